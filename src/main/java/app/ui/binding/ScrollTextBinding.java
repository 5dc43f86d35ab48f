package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.f_2;
import androidx.databinding.q_2;

import adapters.StringCache;
import bindingadapters.TextBindingAdapter;
import com.beltera.beltera.R;
import dialogs.DialogData;

/**
 * Bits of mDirtyFlags: 4 viewModel, 8 full rebind.
 */
public class ScrollTextBinding extends ImageLabelBinding {
    private static final androidx.databinding.q_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 3 is the slot for titleImage, which the constructor reads as the ImageView. An
        // array length of 4 covers indices 0 to 3.
        sViewsWithIds.put(R.id.titleImage, 3);
    }
    // views
    private final ScrollView mRootScroll;
    private final TextView mTitleView;
    private long mDirtyFlags = -1L;

    public ScrollTextBinding(f_2 bindingComponent, View root) {
        this(bindingComponent, root, q_2.F(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScrollTextBinding(f_2 bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields, so G has no cases and always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                );
        this.mRootScroll = (ScrollView) bindings[0];
        this.mRootScroll.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.textSubtitle.setTag(null);
        P(root);
        C();
    }

    @Override
    public void C() {
        synchronized(this) {
            // 8 is the full-rebind bit and is part of the 0xc mask in l().
            mDirtyFlags = 0x8L;
        }
        K();
    }

    @Override
    public boolean y() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean Q(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            setEventListener(null);
        }
        else if (39 == variableId) {
            setPosition((Integer) variable);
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
    public void setViewModel(StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        e(14);
        super.K();
    }

    @Override
    protected boolean G(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void l() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String localTitle = null;
        String localSecond = null;
        StringCache ModelTranslations = viewModel;

        // 0xc means viewModel (4) or full rebind (8). With no StringCache both texts stay null and
        // are still written.
        if ((dirtyFlags & 0xcL) != 0) {
            if (ModelTranslations != null) {
                localTitle = ModelTranslations.getTranslation(mTitleView.getResources().getString(2131952121));
                localSecond = ModelTranslations.getTranslation(textSubtitle.getResources().getString(2131952126));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapter.setText(this.mTitleView, localTitle);
            TextBindingAdapter.setText(this.textSubtitle, localSecond);
        }
    }

    public void setEventListener(DialogData EventListener) {
    }

    public void setPosition(Integer Position) {
        this.position = Position;
    }
}
