/*
 * Binds a scroll panel of four text views and four image views to a translation cache. Only
 * setViewModel sets a dirty bit (bit 2) and requests a rebind. executeBindings then resolves four
 * resource strings through the cache and writes them to the four texts, or writes null while no
 * cache is set. setCountValue stores a count without any rebind, and setEvent ignores its
 * argument, so neither changes the views. invalidateAll sets bit 3, which falls under the same 0xc
 * mask as bit 2.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.view.View;
import android.widget.TextView;

import adapters.StringCache;
import adapters.TextBindingAdapter;

public class ScrollPanelBinding extends StatusIconsBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new android.util.SparseIntArray();
        // Views found by id fill slots 5 to 8, which the constructor passes as the four ImageView
        // arguments; slots 1 to 4 hold texts and slot 0 is the root.
        viewIdIndex.put(R.id.dividerView, 5);
        viewIdIndex.put(R.id.interactiveIcon, 6);
        viewIdIndex.put(R.id.navigateIcon, 7);
        viewIdIndex.put(R.id.statusIcon, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView rootScroll;

    private long pendingFlags = -1L;

    // This class's own names for variables that its base holds under other names.
    private Integer countValue;
    public ScrollPanelBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots are filled: the root, four texts and four images.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdIndex));
    }
    private ScrollPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text slots are passed in the order 2, 3, 4, 1, to match the base constructor's
        // parameters.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );


        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 3, which only invalidateAll sets; it still passes the 0xc test, so the
            // texts are written on the first pass.
            pendingFlags = 8;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;

        // Id 1 goes to setEvent and id 39 to setCountValue, and neither of those marks a bit; only
        // id 14 leads to a rebind.
        if (1 == variableId) {
            setEvent((Object) variable);
        }
        else if (39 == variableId) {
            setCountValue((Integer) variable);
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
    public void setViewModel(@androidx.annotation.Nullable StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 makes the next pass translate and rewrite all four texts.
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setEvent(@androidx.annotation.Nullable Object Event) {
    }


    /**
     * Both this class's countValue and the base's count are written. No bit is set and no rebind
     * is requested, and executeBindings reads neither field, so the value can only be seen through
     * getCountValue.
     */
    public void setCountValue(@androidx.annotation.Nullable Integer CountValue) {
        this.countValue = CountValue;
        this.count = CountValue;

    }
    public Integer getCountValue() {
        // Reads the base's count, which setCountValue keeps equal to this class's countValue.
        return count;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // viewModel
        StringCache viewModel = this.viewModel;
        // viewModelThirdString
        String viewModelThirdString = null;
        // viewModelSecondString
        String viewModelSecondString = null;
        // viewModelFirstString
        String viewModelFirstString = null;
        // viewModelFourthString
        String viewModelFourthString = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;




        // Example: setViewModel(null) on a bound panel makes the bits 4. The mask test passes but
        // the null check fails, so all four strings stay null and TextBindingAdapter.setText is
        // called with null for each view.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dirtyFlags & 0xcL) != 0 && viewModelJavaLangObjectNull) {

            // Each string is read from the Resources of the view it will fill, then passed through
            // getTranslation.
            viewModelThirdString = viewModel.getTranslation(this.thirdText.getResources().getString(2131952109));
            viewModelSecondString = viewModel.getTranslation(this.secondText.getResources().getString(2131952108));
            viewModelFirstString = viewModel.getTranslation(this.firstText.getResources().getString(2131952107));
            viewModelFourthString = viewModel.getTranslation(this.fourthText.getResources().getString(2131952127));
        }
        // 0xc combines bit 2 (viewModel) and bit 3 (invalidateAll).
        if ((dirtyFlags & 0xcL) != 0) {

            TextBindingAdapter.setText(this.firstText, viewModelFirstString);
            TextBindingAdapter.setText(this.secondText, viewModelSecondString);
            TextBindingAdapter.setText(this.thirdText, viewModelThirdString);
            TextBindingAdapter.setText(this.fourthText, viewModelFourthString);
        }
    }
}
