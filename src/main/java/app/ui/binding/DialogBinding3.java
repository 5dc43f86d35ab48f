/*
 * Binds a dialog layout to a Dialog, a StringCache and two handlers, and feeds the same data to an
 * included button-row binding. Setters mark bits in dirtyFlags and request a rebind.
 * executeBindings clears the mask, shows the dialog's text and title with their visibility,
 * translates the action label, hands actions, dialog and callback to buttonsBinding, and then runs
 * that child's own pending bindings. invalidateAll and hasPendingBindings also cover the child. A
 * click on iconView3 reaches handleClick, which reports a dismiss for the dialog's request code.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Dialog;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;

/**
 * Binds an eight-slot layout whose button row comes from an included layout. The base class holds
 * titleView, subtitleView, actionView and the bound variables read here.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class DialogBinding3 extends AbstractDialogBinding   implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    static {
        // Slot 1, the content layout, contains the "buttons_dialog" layout, and that layout's
        // binding is placed in slot 6 of the mapped array.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"buttons_dialog"},
                new int[]{6},
                new int[]{2131558471});
        // One view that is located by id rather than by tag lands in slot 7.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131362319, 7);
    }
    // Change mask: 0x1 actions, 0x2 strings, 0x4 dialog, 0x8 callback and 0x10 full invalidation.
    // Bits 0x20 to 0x1000 are set inside executeBindings to record which branches the text and
    // title took.
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickListener;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final DialogBaseBinding5 buttonsBinding;
    @NonNull
    private final ImageView iconView3;

    public DialogBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIndexMap));
    }
    private DialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.buttonsBinding = (DialogBaseBinding5) bindings[6];
        // Registers the included button-row binding as a child of this one.
        setContainedBinding(this.buttonsBinding);
        this.iconView3 = (ImageView) bindings[3];
        this.iconView3.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // Routes iconView3's clicks to handleClick with source id 1.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take and clear the mask atomically, so bits that setters add meanwhile are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GlobalActionHandler actions = this.actions;
        StringCache stringResolver = this.stringResolver;
        Dialog dialog = this.dialog;
        ActionDialogFragment baseViewModel = this.baseViewModel;
        // 0x12 covers strings and full invalidation. Without a StringCache the action label
        // becomes null.
        String actionViewValue = (dirtyFlags & 0x12L) != 0L && stringResolver != null
                ? stringResolver.getTranslation(actionView.getResources().getString(2131952205)) : null;
        // 0x14 covers dialog and full invalidation. A null Dialog yields a null text and a null
        // title.
        long dialogDirtyFlags = dirtyFlags & 0x14L;
        boolean dialogTextIsEmpty;
        boolean dialogTitleIsEmpty;
        String dialogText;
        String dialogTitle;
        if (dialogDirtyFlags != 0L) {
            if (dialog != null) {
                dialogText = dialog.getText();
                dialogTitle = dialog.getTitle();
            } else {
                dialogText = null;
                dialogTitle = null;
            }
            // isEmpty is tested only on non-null values. Null counts as not empty here and is
            // caught by the null checks further down.
            dialogTextIsEmpty = dialogText != null ? dialogText.isEmpty() : false;
            dialogTitleIsEmpty = dialogTitle != null ? dialogTitle.isEmpty() : false;
            if (dialogDirtyFlags != 0L) {
                if (dialogTextIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (dialogTitleIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            dialogTextIsEmpty = false;
            dialogTitleIsEmpty = false;
            dialogText = null;
            dialogTitle = null;
        }
        // A missing or empty text or title hides its view
        boolean dialogTextHidden = (dirtyFlags & 0x200L) != 0L && dialogText == null;
        boolean dialogTitleHidden = (dirtyFlags & 0x80L) != 0L && dialogTitle == null;
        long visibilityDirtyFlags = dirtyFlags & 0x14L;
        int dialogTitleIsEmptyViewGONEViewVISIBLE;
        int dialogTextJavaLangObjectNullViewGONEViewVISIBLE;
        // Example: a null text sets 0x200 and is hidden by the null check. The text "" sets 0x400
        // and is hidden by the isEmpty flag here. The text "Hi" sets 0x200 but is non-null, so
        // titleView becomes VISIBLE. The title follows the same path with 0x80 and 0x100.
        if (visibilityDirtyFlags != 0L) {
            if (dialogTitleIsEmpty) {
                dialogTitleHidden = true;
            }
            if (dialogTextIsEmpty) {
                dialogTextHidden = true;
            }
            if (visibilityDirtyFlags != 0L) {
                dirtyFlags |= dialogTitleHidden ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= dialogTextHidden ? 0x40L : 0x20L;
            }
            dialogTitleIsEmptyViewGONEViewVISIBLE = dialogTitleHidden ? View.GONE : View.VISIBLE;
            dialogTextJavaLangObjectNullViewGONEViewVISIBLE = dialogTextHidden ? View.GONE : View.VISIBLE;
        } else {
            // When the dialog is unchanged these zeros are not applied, because the block that
            // sets visibility also requires 0x14.
            dialogTextJavaLangObjectNullViewGONEViewVISIBLE = 0;
            dialogTitleIsEmptyViewGONEViewVISIBLE = 0;
        }

        // 0x11 covers actions and full invalidation. The button row gets the same
        // GlobalActionHandler that this binding uses for clicks.
        if ((dirtyFlags & 0x11L) != 0L) {
            this.buttonsBinding.setModel(actions);
        }
        // The dialog's text goes to titleView and its title to subtitleView, each with the
        // visibility computed above. The button row also receives the Dialog.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.buttonsBinding.setDialog(dialog);
            BindingAdapters.setText(this.titleView, dialogText);
            this.titleView.setVisibility(dialogTextJavaLangObjectNullViewGONEViewVISIBLE);
            BindingAdapters.setText(this.subtitleView, dialogTitle);
            this.subtitleView.setVisibility(dialogTitleIsEmptyViewGONEViewVISIBLE);
        }
        // 0x18 covers callback and full invalidation. The ActionDialogFragment goes to the button
        // row as its presenter.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.buttonsBinding.setPresenter(baseViewModel);
        }
        // The click listener is attached on a full invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.iconView3.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            BindingAdapters.setText(this.actionView, actionViewValue);
        }
        // Runs the button row's own pending changes in this same pass, after its new inputs were
        // set above.
        ViewDataBinding.executeBindingsOn(this.buttonsBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full rebind here also redraws the button row.
        this.buttonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the button row counts as pending for this binding.
        if (this.buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Layout variable ids 2, 14, 17 and 19 map to the four setters; other ids return false.
        if (2 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        }
        else if (14 == variableId) {
            setStrings((StringCache) variable);
        }
        else if (17 == variableId) {
            setDialog((Dialog) variable);
        }
        else if (19 == variableId) {
            setCallback((ActionDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Each setter stores its value, ORs in its own bit, notifies observers of its variable id and
    // requests a rebind. The next executeBindings then refreshes just the views tied to that bit.
    public void setPresenter(@Nullable GlobalActionHandler Presenter) {
        this.actions = Presenter;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public GlobalActionHandler getPresenter() {
        return actions;
    }
    public void setStrings(@Nullable StringCache Strings) {
        this.stringResolver = Strings;
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setDialog(@Nullable Dialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Dialog getDialog() {
        return dialog;
    }
    public void setCallback(@Nullable ActionDialogFragment Callback) {
        this.baseViewModel = Callback;
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int clickSourceId, @Nullable View viewClickSource) {
        GlobalActionHandler actions = this.actions;
        Dialog dialog = this.dialog;
        ActionDialogFragment callback = this.baseViewModel;
        // A dismiss needs both a handler and a Dialog to read the request code from. The callback
        // is passed through even when it is null.
        boolean presenterJavaLangObjectNull = (actions) != (null);
        boolean dialogJavaLangObjectNull = (dialog) != (null);

        if (((presenterJavaLangObjectNull) && (dialogJavaLangObjectNull))) {
            actions.onDismissButton(dialog.getRequestCode(), callback);
        }
    }
}
