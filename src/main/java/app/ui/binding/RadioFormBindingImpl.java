/*
 * Binds a scrolling form with three radio buttons, a submit button, a title and an included
 * toolbar. A RadioOption listener supplies the value each button stands for, and a count holds the
 * selected value; executeBindings checks the button whose value equals it. Texts come from string
 * resources passed through the StringCache's getTranslation. Clicks go through ClickHandler ids 1
 * to 4 into onCallbackClick, which forwards them to the RadioPresenter. The toolbar binding is a
 * child: invalidation, pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.beltera.beltera.R;

import radio.RadioPresenter;
import radio.ScrollFeature.RadioOption;
import adapters.CheckedBinding;
import adapters.TextBindingAdapter;
import presenters.ClickHandler;
import adapters.BindingAdapters;
import adapters.StringCache;

public class RadioFormBindingImpl extends ScrollBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view at slot 1 holds one include, the toolbar layout, whose binding goes to slot 7
        // of the eight-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"toolbar"},
            new int[]{7},
            new int[]{R.layout.toolbar});
        sViewsWithIds = null;
    }

    private final ScrollView mScrollView;
    private final ConstraintLayout mContainer;
    private final RadioButton mRadioFirst;
    private final RadioButton mRadioSecond;
    private final RadioButton mRadioThird;
    private final Button mSubmitButton;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public RadioFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RadioFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A variable count of 1 covers the toolbar binding, which is watched as local field 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ToolbarBinding) bindings[7]
            );
        this.mScrollView = (ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mRadioFirst = (RadioButton) bindings[3];
        this.mRadioFirst.setTag(null);
        this.mRadioSecond = (RadioButton) bindings[4];
        this.mRadioSecond.setTag(null);
        this.mRadioThird = (RadioButton) bindings[5];
        this.mRadioThird.setTag(null);
        this.mSubmitButton = (Button) bindings[6];
        this.mSubmitButton.setTag(null);
        this.scrollTitle.setTag(null);
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(includedContent);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        // Ids 1 to 3 are the radio buttons in order and 4 is the submit button; the listeners are
        // attached on a full rebind.
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // mark all bindings dirty
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is the full rebind; 0x1 is the toolbar, 0x2 the count, 0x4 the listener,
            // 0x8 the presenter and 0x10 the string cache. The toolbar is invalidated as well, so
            // both redraw in full.
            mDirtyFlags = 0x20L;
        }
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, since executeBindings runs it.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar observes the same lifecycle.
        includedContent.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any other field id is ignored and reports no change.
     */
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        // 0 stands for a change of every field
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 1 and 14 both name a view model: 1 takes the RadioPresenter and 14 the StringCache,
        // each through its own setter.
        boolean variableSet = true;
        if (8 == variableId) {
            set_Count((Integer) variable);
        }
        else if (10 == variableId) {
            setListener((RadioOption) variable);
        }
        else if (1 == variableId) {
            setViewModel((RadioPresenter) variable);
        }
        else if (14 == variableId) {
            setViewModel2((StringCache) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The presenter gets bit 0x8; the toolbar binding and every click read it.
     */
    @Override
    public void setViewModel(RadioPresenter ViewModel) {
        this.mViewModel = ViewModel;
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * The count is the selected value, not a number of items: executeBindings compares it with
     * each option's value.
     */
    @Override
    public void set_Count(Integer Count) {
        this.m_Count = Count;
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setListener(RadioOption Listener) {
        this.mListener = Listener;
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel2(StringCache ViewModel) {
        this.mViewModel2 = ViewModel;
        this.stringResolver = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * setCount and setStringResolver are other names for set_Count and setViewModel2, so both
     * routes set the same bits.
     */
    @Override
    public void setCount(Integer count) {
        set_Count(count);
    }
    @Override
    public void setStringResolver(StringCache stringResolver) {
        setViewModel2(stringResolver);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer selection = m_Count;
        RadioOption listener = mListener;
        RadioPresenter viewModel = mViewModel;
        StringCache viewModel2 = mViewModel2;
        boolean buttonFirstIsSelected = false;
        boolean buttonSecondIsSelected = false;
        boolean buttonThirdIsSelected = false;
        String scrollTitleText = null;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String toolbarText = null;
        String submitText = null;

        // Mask 0x26 means count, listener or full rebind. A null count reads as 0 through
        // safeUnbox, and with no listener all three values stay 0. Example: values 10, 20 and 30
        // with a count of 20 give false, true and false, so only the second button is checked.
        if ((dirtyFlags & 0x26L) != 0) {
            int selected = safeUnbox(selection);
            int firstValue = 0;
            int secondValue = 0;
            int thirdValue = 0;
            if (listener != null) {
                secondValue = listener.secondValue();
                thirdValue = listener.thirdValue();
                firstValue = listener.firstValue();
            }
            buttonSecondIsSelected = selected == secondValue;
            buttonThirdIsSelected = selected == thirdValue;
            buttonFirstIsSelected = selected == firstValue;
        }
        // Mask 0x30 means string cache or full rebind. Each text is a string resource fetched
        // through that view's own resources and handed to getTranslation; with no cache, every
        // text stays null.
        if ((dirtyFlags & 0x30L) != 0) {

                if(viewModel2 != null) {
                    scrollTitleText = viewModel2.getTranslation(scrollTitle.getResources().getString(2131952103));
                    firstText = viewModel2.getTranslation(mRadioFirst.getResources().getString(2131952322));
                    secondText = viewModel2.getTranslation(mRadioSecond.getResources().getString(2131951880));
                    thirdText = viewModel2.getTranslation(mRadioThird.getResources().getString(2131951888));
                    toolbarText = viewModel2.getTranslation(getRoot().getResources().getString(2131952102));
                    submitText = viewModel2.getTranslation(mSubmitButton.getResources().getString(2131952260));
                }
        }

        if ((dirtyFlags & 0x26L) != 0) {
            CheckedBinding.setChecked(this.mRadioFirst, buttonFirstIsSelected);
            CheckedBinding.setChecked(this.mRadioSecond, buttonSecondIsSelected);
            CheckedBinding.setChecked(this.mRadioThird, buttonThirdIsSelected);
        }
        // Listeners are set only on a full rebind; they read mListener and mViewModel at click
        // time, so later changes to those need no new listener.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mRadioFirst.setOnClickListener(mCallback1);
            this.mRadioSecond.setOnClickListener(mCallback2);
            this.mRadioThird.setOnClickListener(mCallback3);
            this.mSubmitButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                TextBindingAdapter.setText(this.mRadioFirst, firstText);
                TextBindingAdapter.setText(this.mRadioSecond, secondText);
                TextBindingAdapter.setText(this.mRadioThird, thirdText);
                TextBindingAdapter.setText(this.mSubmitButton, submitText);
                BindingAdapters.setText(this.scrollTitle, scrollTitleText);
                // The toolbar's title goes through the child binding's setter rather than a view
                // here.
                this.includedContent.setText(toolbarText);
        }
        // Mask 0x28 means presenter or full rebind; the presenter becomes the toolbar's listener.
        if ((dirtyFlags & 0x28L) != 0) {
            this.includedContent.setListener(viewModel);
        }
        // Runs last so the toolbar binds with the text and listener set just above.
        executeBindingsOn(includedContent);
    }
    // callbacks
    @Override
    public final void onCallbackClick(int sourceId , View view) {
        switch(sourceId) {
            // Options 1 to 3 call selectOption with the listener's value for that button, and only
            // when both the presenter and the listener are set; otherwise the click does nothing.
            case 1: {
                // listener
                RadioOption listener = mListener;
                // viewModel
                RadioPresenter viewModel = mViewModel;


                if ((viewModel) != (null)) {


                    if ((listener) != (null)) {


                        viewModel.selectOption(listener.firstValue());
                    }
                }
                break;
            }
            case 2: {
                // listener
                RadioOption listener = mListener;
                // viewModel
                RadioPresenter viewModel = mViewModel;


                if ((viewModel) != (null)) {


                    if ((listener) != (null)) {


                        viewModel.selectOption(listener.secondValue());
                    }
                }
                break;
            }
            case 3: {
                // listener
                RadioOption listener = mListener;
                // viewModel
                RadioPresenter viewModel = mViewModel;


                if ((viewModel) != (null)) {


                    if ((listener) != (null)) {


                        viewModel.selectOption(listener.thirdValue());
                    }
                }
                break;
            }
            // Submit needs only the presenter.
            case 4: {
                // viewModel
                RadioPresenter viewModel = mViewModel;


                if ((viewModel) != (null)) {


                    viewModel.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
