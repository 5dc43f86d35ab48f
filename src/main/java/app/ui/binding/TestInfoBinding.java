/*
 * Binds a layout of a ScrollView root, a RecyclerView and a title. The title shows a translated
 * string and, when clicked, runs the view model's showPoliceExplanationAlert function; the list
 * shows the view model's info list. Bits 0x1 (viewModelHolder), 0x2 (testInfo) and 0x4
 * (invalidate) decide which views executeBindings updates.
 */
package app.ui.binding;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.BindingAdapters;
import adapters.StringCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.beltera.beltera.usescase.alerts.testinfo.TestInfoViewModel;
import presenters.ClickHandler;

public class TestInfoBinding extends TestInfoBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id: all three views carry tags, so mapBindings fills slots 0 to 2 from
     * their tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener onSOsExpClickListener;

    private long mDirtyFlags;

    public TestInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TestInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ScrollView root itself, so scrollView also serves as the root and no
        // separate root field is kept.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RecyclerView) bindings[1]
                , (ScrollView) bindings[0]
        );
        mDirtyFlags = -1;
        titleView.setTag(null);
        itemsView.setTag(null);
        scrollView.setTag(null);
        setRootTag(root);
        // listeners
        onSOsExpClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 sets the StringCache and id 49 sets the TestInfoViewModel; any other id returns
        // false.
        if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 == variableId) {
            setTestInfo((TestInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StringCache ViewModel) {
        // The value is stored in viewModelHolder, the field that getViewModel reads.
        this.viewModelHolder = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setTestInfo(TestInfoViewModel TestInfo) {
        this.testInfo = TestInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so both paths decline the change.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // testInfo != null
        boolean testInfoJavaLangObjectNull = false;
        // testInfo != null ? testInfo.showPoliceExplanationAlert : null
        Function0 testInfoShowPoliceExplanationAlert = null;
        // testInfo
        TestInfoViewModel testInfo = this.testInfo;


        // The function is fetched again on each click, so replacing testInfo takes effect without
        // a rebind; a null testInfo or a null function turns the click into a no-op, and the Unit
        // result is dropped.
        testInfoJavaLangObjectNull = (testInfo) != (null);
        if (testInfoJavaLangObjectNull) {
            testInfoShowPoliceExplanationAlert = testInfo.getShowPoliceExplanationAlert();
        }

        if (testInfoJavaLangObjectNull) {
            if(testInfoShowPoliceExplanationAlert != null) {
                    Unit alertItem = (Unit) testInfoShowPoliceExplanationAlert.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component1.viewModel
        StringCache viewModel = viewModelHolder;
        // field component2.testInfo
        TestInfoViewModel testInfo = this.testInfo;
        String viewModelInfoText = null;
        List testInfoInfoList = null;

        // Mask 0x5 means viewModelHolder or invalidate; without a StringCache the title is set to
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            if(viewModel != null) {
                    viewModelInfoText = (viewModel.getTranslation((titleView.getResources().getString(2131952390))));
            }
        }

        // Mask 0x6 means testInfo or invalidate; a null testInfo passes a null list.
        if ((dirtyFlags & 0x6L) != 0) {
            if(testInfo != null) {
                    testInfoInfoList = testInfo.getInfoList();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(titleView, viewModelInfoText);
        }
        // The title's click listener is attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            titleView.setOnClickListener(onSOsExpClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter receives the list, a fixed number and testInfo itself; a new
            // viewModelHolder alone (0x1) does not repeat this call.
            BindingAdapters.setItems(itemsView, testInfoInfoList, 2131558584, testInfo);
        }
    }
}
