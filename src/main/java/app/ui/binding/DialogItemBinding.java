/*
 * Binds a dialog layout: a root ConstraintLayout, an icon and five text views. All five texts come
 * from string resources passed through the StringCache resolver. They refresh only when the
 * resolver changes or on a full rebind. The presenter, dialog and click handler drive no view;
 * handleClick reads them when the icon is tapped and asks the presenter to dismiss by the dialog's
 * request code. Setters mark bits in mDirtyFlags and request a rebind, and executeBindings
 * consumes them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import adapters.TextBindingAdapter;
import com.beltera.domain.model.dto.Dialog;
import presenters.ClickHandler;

public class DialogItemBinding extends DialogBinding5 implements ClickHandler.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private final android.widget.ImageView mIconView;
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bits: 1 presenter, 2 resolver, 4 dialog, 8 click handler, 16 full rebind; invalidateAll in
     * the constructor replaces the initial -1 with 16.
     */
    private long mDirtyFlags = -1L;

    // This class's names for views that its base holds under other names.
    private final TextView textButton;
    private final TextView textExtra;
    private final TextView textMessage;
    private final TextView textSubtitle;
    private final TextView textTitle;
    // This class's own names for variables that its base holds under other names.
    private ActionDialogFragment clickHandler;
    private StringCache resolver;
    public DialogItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root layout, 1 the icon, and 2 to 6 the five text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views reach the base in the order 4, 5, 6, 3, 2, and the aliases below pick
        // them up by the base's names, so reordering these arguments changes which alias each view
        // ends up under.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        this.textButton = this.confirmText;
        this.textExtra = this.extraText;
        this.textMessage = this.messageText;
        this.textSubtitle = this.cancelText;
        this.textTitle = this.titleText;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textMessage.setTag(null);
        this.textExtra.setTag(null);
        this.textButton.setTag(null);
        setRootTag(root);
        // Click source id 1; executeBindings attaches it to the icon.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2, 14, 17 and 19 are handled and return true; any other id returns false without
        // touching state.
        if (2 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setResolver((StringCache) variable);
        } else if (17 == variableId) {
            setDialog((Dialog) variable);
        } else if (19 != variableId) {
            return false;
        } else {
            setClickHandler((ActionDialogFragment) variable);
        }
        return true;
    }

    public void setPresenter(GlobalActionHandler Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 1 refreshes no view, because the presenter is read only on click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public GlobalActionHandler getPresenter() {
        return presenter;
    }

    public void setResolver(StringCache Resolver) {
        this.resolver = Resolver;
        // The base field gets the same resolver, and getResolver returns that one.
        this.viewModel = Resolver;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getResolver() {
        return viewModel;
    }

    public void setDialog(Dialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Dialog getDialog() {
        return dialog;
    }

    public void setClickHandler(ActionDialogFragment DlgFragment) {
        this.clickHandler = DlgFragment;
        // Both names hold the same fragment, and getClickHandler reads the base one.
        this.callback = DlgFragment;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public ActionDialogFragment getClickHandler() {
        return callback;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        GlobalActionHandler presenter = this.presenter;
        Dialog dialog = this.dialog;
        ActionDialogFragment clickHandler = this.clickHandler;
        // Both presenter and dialog are needed to make the call, so a click before either is set
        // does nothing; a null click handler is passed through.
        if (presenter != null && dialog != null) {
            presenter.onDismissButton(dialog.getRequestCode(), clickHandler);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String titleText = null;
        String titleExtra = null;
        String subtitleText = null;
        String subtitleExtra = null;
        String messageText = null;
        String messageExtra = null;
        String extraText = null;
        String buttonText = null;
        synchronized (this) {
            long dirtyFlags2 = this.mDirtyFlags;
            // Taking and clearing the bits together means a setter call during the view updates is
            // kept for the next pass.
            this.mDirtyFlags = 0;
            dirtyFlags = dirtyFlags2;
        }
        StringCache ModelTranslations = this.resolver;
        // 18 is resolver (2) plus full rebind (16). Example: setDialog alone gives 4, and 4 & 18
        // is 0, so no text changes. Without a resolver all eight strings stay null and the views
        // receive nulls.
        if ((18 & dirtyFlags) != 0 && ModelTranslations != null) {
            titleText = ModelTranslations.getTranslation(this.textTitle.getResources().getString(2131951826));
            messageText = ModelTranslations.getTranslation(this.textMessage.getResources().getString(2131951828));
            // This reads the same resource id as subtitleExtra, so both views get the same
            // translated string.
            messageExtra = ModelTranslations.getTranslation(this.textMessage.getResources().getString(2131952424));
            subtitleText = ModelTranslations.getTranslation(this.textSubtitle.getResources().getString(2131951827));
            extraText = ModelTranslations.getTranslation(this.textExtra.getResources().getString(2131951825));
            buttonText = ModelTranslations.getTranslation(this.textButton.getResources().getString(2131951829));
            titleExtra = ModelTranslations.getTranslation(this.textTitle.getResources().getString(2131951956));
            subtitleExtra = ModelTranslations.getTranslation(this.textSubtitle.getResources().getString(2131952424));
        }
        if ((16 & dirtyFlags) != 0) {
            // This runs only on a full rebind, so the listener is attached once and stays for
            // later passes.
            this.mIconView.setOnClickListener(this.mCallback);
        }
        if ((18 & dirtyFlags) != 0) {
            // Title, subtitle and message each get two strings, first through bindText and then
            // through setText; the extra and button views get only setText.
            BindingAdapters.bindText(this.textTitle, titleExtra);
            TextBindingAdapter.setText(this.textTitle, titleText);
            BindingAdapters.bindText(this.textSubtitle, subtitleExtra);
            TextBindingAdapter.setText(this.textSubtitle, subtitleText);
            BindingAdapters.bindText(this.textMessage, messageExtra);
            TextBindingAdapter.setText(this.textMessage, messageText);
            TextBindingAdapter.setText(this.textExtra, extraText);
            TextBindingAdapter.setText(this.textButton, buttonText);
        }
    }
}
