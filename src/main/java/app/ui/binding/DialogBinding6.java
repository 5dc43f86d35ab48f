/*
 * Binds a dialog made of a header with an image, two text views and an included buttons layout. It
 * is driven by a Dialog model, a GlobalActionHandler and an ActionDialogFragment. Setters mark
 * dirty bits and request a rebind. executeBindings sets each text view's text and hides the view
 * when its string is null or empty. It then passes the three variables into the buttons binding
 * and runs that child's pending bindings.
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
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;

import com.beltera.domain.model.dto.Dialog;

public class DialogBinding6 extends DialogBaseBinding4 {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout contentLayout;
    private final ConstraintLayout headerLayout;
    /**
     * Bits: 1 is the presenter, 2 the dialog, 4 the listener and 8 a full rebind. The value -1
     * lasts only until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    private final DialogBaseBinding5 buttonsBinding;

    static {
        // The buttons layout is included inside slot 1, the header layout, and its binding fills
        // slot 4. viewIdMap finds one more view by id for slot 5, the image passed to the
        // superclass.
        includes.setIncludes(1, new String[]{"buttons_dialog"}, new int[]{4}, new int[]{2131558471});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362319, 5);
    }

    public DialogBinding6(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, includes, viewIdMap));
    }

    private DialogBinding6(DataBindingComponent component, View rootView, Object[] objs) {
        super(component, rootView, 0, (ImageView) objs[5], (TextView) objs[3], (TextView) objs[2]);
        this.contentLayout = (ConstraintLayout) objs[0];
        this.contentLayout.setTag(null);
        this.headerLayout = (ConstraintLayout) objs[1];
        this.headerLayout.setTag(null);
        this.buttonsBinding = (DialogBaseBinding5) objs[4];
        // Contained so that the buttons binding rebinds together with this one.
        setContainedBinding(this.buttonsBinding);
        this.textTitle.setTag(null);
        this.textMessage.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The child is invalidated too, so a full rebind refreshes both layouts.
        this.buttonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids: 2 is the presenter, 17 the dialog and 19 the listener. Any other id
        // returns false.
        if (2 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        } else if (17 == variableId) {
            setDialog((Dialog) variable);
        } else if (19 != variableId) {
            return false;
        } else {
            setListener((ActionDialogFragment) variable);
        }
        return true;
    }

    public void setPresenter(GlobalActionHandler presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public GlobalActionHandler getPresenter() {
        return mPresenter;
    }

    public void setDialog(Dialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Dialog getDialog() {
        return mDialog;
    }

    public void setListener(ActionDialogFragment listener) {
        this.mClickHandler = listener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public ActionDialogFragment getListener() {
        return mClickHandler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GlobalActionHandler presenter = this.mPresenter;
        Dialog dialog = this.mDialog;
        ActionDialogFragment listener = this.mClickHandler;
        boolean isEmptyText = false;
        boolean isEmptyTitle = false;
        String text = null;
        String title = null;
        // Mask 10 (8|2): only a new dialog or a full rebind recomputes the strings and their
        // emptiness.
        if ((dirtyFlags2 & 10) != 0) {
            if (dialog != null) {
                text = dialog.getText();
                title = dialog.getTitle();
            }
            // A null string does not count as empty here; the null case is caught by hideText and
            // hideTitle below.
            isEmptyText = text != null ? text.isEmpty() : false;
            isEmptyTitle = title != null ? title.isEmpty() : false;
            dirtyFlags2 |= isEmptyText ? 128 : 64;
            dirtyFlags2 |= isEmptyTitle ? 32 : 16;
        }
        // a missing text or title hides its view
        boolean hideText = (dirtyFlags2 & 64) != 0 && text == null;
        boolean hideTitle = (dirtyFlags2 & 16) != 0 && title == null;
        int textVisibility = 0;
        int titleVisibility = 0;
        // Null and empty strings both hide their view. For example, a title of "" gives
        // isEmptyTitle true, hideTitle true and visibility 8 (GONE), while a title "Hi" keeps
        // visibility 0.
        if ((dirtyFlags2 & 10) != 0) {
            if (isEmptyTitle) {
                hideTitle = true;
            }
            if (isEmptyText) {
                hideText = true;
            }
            dirtyFlags2 |= hideTitle ? 2048 : 1024;
            dirtyFlags2 |= hideText ? 512 : 256;
            titleVisibility = hideTitle ? 8 : 0;
            textVisibility = hideText ? 8 : 0;
        }
        // Mask 9 (8|1) passes the presenter to the buttons binding as its model. Mask 12 (8|4)
        // further down passes the listener as its presenter.
        if ((dirtyFlags2 & 9) != 0) {
            this.buttonsBinding.setModel(presenter);
        }
        if ((dirtyFlags2 & 10) != 0) {
            this.buttonsBinding.setDialog(dialog);
            // textTitle receives the dialog text with the text's visibility, and textMessage
            // receives the title with the title's visibility.
            BindingAdapters.setText(this.textTitle, text);
            this.textTitle.setVisibility(textVisibility);
            BindingAdapters.setText(this.textMessage, title);
            this.textMessage.setVisibility(titleVisibility);
        }
        if ((dirtyFlags2 & 12) != 0) {
            this.buttonsBinding.setPresenter(listener);
        }
        // The child binds in this same pass, after it has received the new variables.
        executeBindingsOn(this.buttonsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while this binding or the buttons binding has dirty bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
