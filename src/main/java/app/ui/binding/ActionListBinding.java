/*
 * Binds a scrolling screen whose button and text views show translated strings, and whose button
 * and two images pass clicks to an InputHelper. Each setter stores its variable, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then uses those bits: bits 2 or 8 refresh the
 * texts, and only bit 8 attaches the click listeners. Clicks go through ClickHandler instances
 * tagged with a source id, which call back into onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.alarm.InputHelper;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;
import adapters.TextBindingAdapter;

public class ActionListBinding extends ActionListBindingImpl implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;
    private final ImageView firstImage;
    private final ImageView secondImage;
    private final ScrollView scrollRoot;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    /**
     * One bit per change source: 2 for the view model, 4 for the item actions, 8 for a full
     * invalidation. The -1 initial value is replaced by 8 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        includedViewIds = null;
    }

    public ActionListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array with the views of root; slot 0 is the ScrollView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, includedViewIds));
    }

    private ActionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[1]);
        firstButton.setTag(null);
        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag(null);
        firstImage = (ImageView) bindings[2];
        firstImage.setTag(null);
        secondImage = (ImageView) bindings[4];
        secondImage.setTag(null);
        secondLabel.setTag(null);
        thirdLabel.setTag(null);
        firstLabel.setTag(null);
        setRootTag(root);
        // Source ids route clicks in onClick: 3 goes to onStopClicked, 1 to onSosClicked and 2 to
        // onInfoClicked. The listeners themselves are attached to views in executeBindings.
        firstClickListener = new ClickHandler(this, 3);
        secondClickListener = new ClickHandler(this, 1);
        thirdClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActionHandler((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 == variableId) {
            setItemActions((InputHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionHandler(GlobalActionHandler actionHandler) {
        // Only stores the handler: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.actionHandler = actionHandler;
    }

    @Override
    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setItemActions(InputHelper itemActions) {
        // Bit 4 matches neither mask in executeBindings (10 and 8), so the rebind this setter
        // requests changes no view.
        this.itemActions = itemActions;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        InputHelper itemActions;
        // Each case reads itemActions at click time, so a later setItemActions applies without a
        // rebind. A null holder does nothing.
        switch (sourceId) {
            case 1:
                itemActions = this.itemActions;
                if (itemActions != null) {
                    itemActions.onSosClicked();
                }
                break;
            case 2:
                itemActions = this.itemActions;
                if (itemActions != null) {
                    itemActions.onInfoClicked();
                }
                break;
            case 3:
                itemActions = this.itemActions;
                if (itemActions != null) {
                    itemActions.onStopClicked();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        StringCache viewModel;
        String valueLabelTwo;
        String valueButton;
        String valueLabelOne;
        String valueLabelThree;
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // marks a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        valueLabelTwo = null;
        valueButton = null;
        valueLabelOne = null;
        valueLabelThree = null;
        // Mask 10 is bits 2 and 8. Example: after setViewModel alone the flags are 2; 2 & 10 = 2,
        // so the texts refresh, while 2 & 8 = 0, so the listeners stay as they are. With a null
        // view model the four values stay null and are still written below.
        if (((dirtyFlags & 10) != 0) && (viewModel != null)) {
            valueLabelOne = viewModel.getTranslation(firstLabel.getResources().getString(2131951663));
            valueLabelTwo = viewModel.getTranslation(firstButton.getResources().getString(2131951873));
            valueButton = viewModel.getTranslation(secondLabel.getResources().getString(2131952068));
            valueLabelThree = viewModel.getTranslation(thirdLabel.getResources().getString(2131952069));
        }
        if ((dirtyFlags & 10) != 0) {
            BindingAdapters.setText(firstButton, valueLabelTwo);
            TextBindingAdapter.setText(secondLabel, valueButton);
            BindingAdapters.setText(thirdLabel, valueLabelThree);
            TextBindingAdapter.setText(firstLabel, valueLabelOne);
        }
        if ((dirtyFlags & 8) != 0) {
            // Only a full invalidation sets bit 8, so the listeners are attached after
            // construction and again only after another invalidateAll.
            firstButton.setOnClickListener(firstClickListener);
            firstImage.setOnClickListener(secondClickListener);
            secondImage.setOnClickListener(thirdClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
