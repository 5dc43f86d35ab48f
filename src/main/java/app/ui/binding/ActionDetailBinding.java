/*
 * Binds a dialog layout to a translation cache and a presenter: a scroll view root, a title, a
 * message and a close button. Each setter records a dirty bit under the instance lock and asks for
 * a rebind. executeBindings later takes and clears those bits and, for the bits it finds, looks up
 * translated strings and writes them to the views. Clicks on the close button reach onClick
 * through one shared ClickHandler, and onClick reads the presenter at that moment. The
 * constructor's invalidateAll makes the first pass attach that listener and write all three texts.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;

public class ActionDetailBinding extends ButtonsDialogBinding implements ClickHandler.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(R.id.titleText, 4);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView rootScroll;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener clickListener;

    /**
     * Holds the bits named in the flag mapping below, and every read or write happens under the
     * instance lock. The start value of -1 marks everything dirty until the constructor's
     * invalidateAll narrows it to 4.
     */
    private long pendingFlags = -1L;

    public ActionDetailBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree under root and fills a five-slot array; the private
        // constructor then takes views out of it by slot number.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdIndex));
    }
    private ActionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4, 2 and 1 go to the base class in its parameter order, and slot 0 is the root
        // scroll view. A local field count of 0 means no observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.closeButton.setTag(null);


        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2, and no setter sets it, so the click listener is attached only on a pass
            // that follows invalidateAll.
            pendingFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 and 14 are known here; for any other id the value is ignored and false is
        // returned.
        if (1 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        }
        else if (14 == variableId) {
            setViewModel((StringCache) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable GlobalActionHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0 is outside both masks that executeBindings tests (0x6 and 0x4), so a new
            // presenter changes no view; it is only read when a click arrives.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: from a clean state the dirty bits become 2. In executeBindings, 2 & 0x6 is
            // nonzero, so all three texts are rewritten, while 2 & 0x4 is zero, so the listener is
            // left as it was.
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // presenter
        GlobalActionHandler presenter = this.presenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // The presenter is copied into a local first, so the null check and the call use the same
        // reference. While no presenter is set, a click does nothing.
        PresenterJavaLangObjectNull = (presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            presenter.handleBack(getRoot().getContext());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means a setter that runs after
            // this point sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // viewModel
        StringCache viewModel = this.viewModel;
        // viewModelCloseString
        String viewModelCloseString = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModelTitleString
        String viewModelTitleString = null;
        // viewModelMessageString
        String viewModelMessageString = null;




        viewModelJavaLangObjectNull = (viewModel) != (null);
        // When bit 1 or 2 is dirty but no cache is set, the three strings stay null and the
        // adapters below are still called with null.
        if ((dirtyFlags & 0x6L) != 0 && viewModelJavaLangObjectNull) {


            // Each text is a resource string read through its own view's Resources, then passed
            // through getTranslation; the returned value is what gets shown.
            viewModelCloseString = viewModel.getTranslation(this.closeButton.getResources().getString(2131952385));
            viewModelMessageString = viewModel.getTranslation(this.messageText.getResources().getString(2131952371));

                viewModelTitleString = viewModel.getTranslation(this.titleText.getResources().getString(2131952070));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setText(this.closeButton, viewModelCloseString);
            BindingAdapters.setText(this.titleText, viewModelTitleString);
            BindingAdapters.setText(this.messageText, viewModelMessageString);
        }
    }
}
