/*
 * Binds the login tutorial screen: it translates the login button text through a StringCache and
 * wires two indicator ImageViews to step through the LoginTutorialViewModel's pages. setViewModel
 * sets bit 1, setPresenter bit 2 and invalidateAll bit 4, each followed by a rebind request.
 * executeBindings writes the button text on bit 1 or 4 and attaches both click listeners on bit 4.
 * Clicks arrive in onClick through ClickHandler with source id 1 or 2, which call the presenter's
 * next-page or previous-page function, read when the click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beltera.beltera.usescase.loginregister.logintutorial.LoginTutorialViewModel;

import adapters.StringCache;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import presenters.ClickHandler;
import adapters.TextBindingAdapter;

public class LoginTutorialBinding extends LoginTutorialBaseBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three views have ids but no expressions, and mapBindings puts them in slots 4, 5 and 6,
        // which become the ViewPager2, the TabLayout and the RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362854, 4);
        sViewsWithIds.put(2131362645, 5);
        sViewsWithIds.put(2131362542, 6);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    private final ImageView firstIndicator;
    private final View.OnClickListener secondClickListener;
    private final ImageView secondIndicator;
    private long dirtyFlags;

    public LoginTutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginTutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the two indicator images kept in this class, and slot 3 is the login
        // button.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[6]
                , (Button) bindings[3]
                , (TabLayout) bindings[5]
                , (ViewPager2) bindings[4]);
        // Everything counts as dirty until invalidateAll sets the mask to 4.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstIndicator = (ImageView) bindings[1];
        this.firstIndicator.setTag(null);
        this.secondIndicator = (ImageView) bindings[2];
        this.secondIndicator.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // In onClick, source id 2 leads to the previous-page handler and source id 1 to the
        // next-page handler. executeBindings gives the second indicator id 2 and the first
        // indicator id 1.
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Ids 14 and 49 are the resolver and the view model, and any other id returns false.
        if (14 == variableId) {
            this.setViewModel((StringCache) value);
        } else if (49 == variableId) {
            this.setPresenter((LoginTutorialViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StringCache value) {
        this.viewModel = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setPresenter(LoginTutorialViewModel value) {
        // Bit 2 is in no mask of executeBindings, because the presenter is read only when an
        // indicator is clicked.
        this.presenter = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, final View view) {
        // Any other source id falls through and does nothing.
        switch (sourceId) {
            case 1:
                this.onClickNextBtn();
                break;
            case 2:
                this.onClickPrevBtn();
                break;
        }
    }

    /**
     * getPrevPage returns a Kotlin Function0 that may be null. It is invoked only when both it and
     * the presenter exist, and its Unit result is not used.
     */
    private void onClickPrevBtn() {
        final LoginTutorialViewModel presenter = this.presenter;
        Function0 alertResource = null;
        Unit alert = null;
        if (presenter != null) {
            alertResource = presenter.getPrevPage();
            if (alertResource != null) {
                alert = (Unit) alertResource.invoke();
            }
        }
    }

    /**
     * Follows the same path as onClickPrevBtn, but with getNextPage.
     */
    private void onClickNextBtn() {
        final LoginTutorialViewModel presenter = this.presenter;
        Function0 alertResource = null;
        Unit alert = null;
        if (presenter != null) {
            alertResource = presenter.getNextPage();
            if (alertResource != null) {
                alert = (Unit) alertResource.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StringCache resolver = this.viewModel;
        String buttonString = null;
        // Mask 5 is bit 1 or bit 4. Without a resolver the button text stays null, and that null
        // is still written.
        if ((dirtyFlags & 5L) != 0L && resolver != null) {
            buttonString = resolver.getTranslation(this.loginButton.getResources().getString(2131952321));
        }
        // The listeners are attached only on a full refresh, so replacing the view model never
        // detaches them.
        if ((dirtyFlags & 4L) != 0L) {
            this.firstIndicator.setOnClickListener(this.firstClickListener);
            this.secondIndicator.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextBindingAdapter.setText(this.loginButton, buttonString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
        }
        return true;
    }
}
