/*
 * Binds an image view and a text view to a Drawable and a String. Each setter stores the value in
 * this class's field and in the base's field, sets its own dirty bit and requests a rebind.
 * executeBindings then pushes through DrawableBinder and BindingAdapters only the values whose
 * bit, or the full-rebind bit, is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.DrawableBinder;
import adapters.BindingAdapters;

public class IconTextBindingImpl extends ImageTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mContainer;
    /**
     * The text view, kept apart from mText2, which holds the bound string.
     */
    private final TextView mText;

    // This class's own names for the two variables its base also holds (drawable, text).
    private Drawable mDrawable;
    private String mText2;
    public IconTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root container at 0, the image at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mText = (TextView) bindings[2];
        this.mText.setTag(null);
        setRootTag(root);
        // mark all bindings dirty
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full rebind, 0x1 the drawable and 0x2 the text; the field holds every
            // bit until this first runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setDrawable((Drawable) variable);
        }
        else if (45 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawable(Drawable Drawable) {
        this.mDrawable = Drawable;
        this.drawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.mText2 = Text;
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and reset under the lock, so a value set during the pass raises a new bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable drawable = mDrawable;
        String text2 = mText2;

        // Mask 0x5 means drawable or full rebind, and 0x6 means text or full rebind. After only
        // setText, the flags are 0x2: 0x2 & 0x5 is 0, so the image is left alone, while 0x2 & 0x6
        // is 0x2, so the text is written.
        if ((dirtyFlags & 0x5L) != 0) {
            DrawableBinder.setImageDrawable(this.imageView, drawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.mText, text2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
