/*
 * Binds a scrolling screen of four translated text views and four images. Only the StringCache
 * drives the views. Setting it marks a dirty bit and requests a rebind, and executeBindings then
 * looks up four string resources, translates them and sets the texts. The selected index is stored
 * but never read during binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.R;
import adapters.TextBindingAdapter;

public class ScrollFormBinding3 extends ImageGridBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    private final ScrollView scrollView;
    /**
     * Bits: 2 is viewModel and 4 is a full rebind. The value -1 holds until invalidateAll in the
     * constructor sets 4.
     */
    private long dirtyFlags = -1;

    public ScrollFormBinding3(DataBindingComponent component, View rootView) {
        // mapBindings fills 9 slots: 0 is the scroll view, 1 to 4 are the tagged text views, and 5
        // to 8 are the images found by id through viewIdMap.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 9, includes, viewIdMap));
    }

    private ScrollFormBinding3(DataBindingComponent component, View rootView, Object[] objs) {
        super(component, rootView, 0, (ImageView) objs[5], (ImageView) objs[6], (ImageView) objs[7], (ImageView) objs[8], (TextView) objs[2], (TextView) objs[3], (TextView) objs[4], (TextView) objs[1]);
        this.scrollView = (ScrollView) objs[0];
        // Tags are cleared only on the root and the text views; the images, found by id, are left
        // as they are.
        this.scrollView.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids: 39 is the selected index and 14 the string cache. Any other id returns
        // false.
        if (39 == variableId) {
            setSelectedIndex((Integer) variable);
        } else if (14 != variableId) {
            return false;
        } else {
            setViewModel((StringCache) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(StringCache viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setSelectedIndex(Integer SelectedIndex) {
        // Stores the index without setting a dirty bit or requesting a rebind, so changing it
        // updates no view.
        this.mPosition = SelectedIndex;
    }
    public Integer getSelectedIndex() {
        return mPosition;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StringCache viewModel = this.mViewModel;
        String textOneJavaLangStringViewModelGetTranslationTextOneGetResourcesGetString2131952113 = null;
        String textTwoJavaLangStringViewModelGetTranslationTextTwoGetResourcesGetString2131952114 = null;
        String textThreeJavaLangStringViewModelGetTranslationTextThreeGetResourcesGetString2131952115 = null;
        String textFourJavaLangStringViewModelGetTranslationTextFourGetResourcesGetString2131952128 = null;
        // Mask 6 (4|2): the texts are recomputed on a new cache or a full rebind. A null cache
        // sets all four texts to null.
        if ((dirtyFlags2 & 6) != 0 && viewModel != null) {
            textTwoJavaLangStringViewModelGetTranslationTextTwoGetResourcesGetString2131952114 = viewModel.getTranslation(this.textTwo.getResources().getString(2131952114));
            textThreeJavaLangStringViewModelGetTranslationTextThreeGetResourcesGetString2131952115 = viewModel.getTranslation(this.textThree.getResources().getString(2131952115));
            textFourJavaLangStringViewModelGetTranslationTextFourGetResourcesGetString2131952128 = viewModel.getTranslation(this.textFour.getResources().getString(2131952128));
            textOneJavaLangStringViewModelGetTranslationTextOneGetResourcesGetString2131952113 = viewModel.getTranslation(this.textOne.getResources().getString(2131952113));
        }
        if ((dirtyFlags2 & 6) != 0) {
            TextBindingAdapter.setText(this.textOne, textOneJavaLangStringViewModelGetTranslationTextOneGetResourcesGetString2131952113);
            TextBindingAdapter.setText(this.textTwo, textTwoJavaLangStringViewModelGetTranslationTextTwoGetResourcesGetString2131952114);
            TextBindingAdapter.setText(this.textThree, textThreeJavaLangStringViewModelGetTranslationTextThreeGetResourcesGetString2131952115);
            TextBindingAdapter.setText(this.textFour, textFourJavaLangStringViewModelGetTranslationTextFourGetResourcesGetString2131952128);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no dirty bits, nothing is waiting to bind.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    static {
        // Each id maps one image view to its slot in the mapBindings array, 5 to 8 in order.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.buttonOne, 5);
        viewIdMap.put(R.id.logo_one_image, 6);
        viewIdMap.put(R.id.logo_two_image, 7);
        viewIdMap.put(R.id.logo_two_image_two, 8);
    }
}
