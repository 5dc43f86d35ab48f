/*
 * Binds the screen that starts a pre-alert: six strings from resources, a continue button, a
 * tappable second text, a progress bar and a footer. The setters for the resolver, the loading
 * flag and the step each mark a bit and request a rebind. The step also supplies two LiveData
 * values, which the binding observes in local field slots 0 and 1, so their changes mark bits
 * through onFieldChange. executeBindings turns the bits into text, visibility and progress
 * updates. The two click sources run the step's init-now and cancel actions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.GlobalActionHandler;
import adapters.TextBindingAdapter;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.prevalert.initprevalert.InitPrevalertViewModel;
import kotlin.jvm.functions.Function0;
import presenters.ClickHandler;

public class InitPreAlertBinding extends InitPrevalertBinding implements ClickHandler.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no expressions, so they are found by id and placed at indexes 9 and
     * 10 for the base.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.textReason, 10);
    }
    // views
    private final ConstraintLayout mRootLayout;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 1 navigation-events value, 2 error-events value, 8 resolver, 0x10 loading, 0x20 step,
     * 0x40 full rebind; invalidateAll replaces the initial -1 with 0x40.
     */
    private long mDirtyFlags = -1L;

    // This class's names for views that its base holds under other names.
    private final Button buttonFirst;
    private final LinearLayout layoutFooter;
    private final TextView textDescription;
    private final TextView textFourth;
    private final TextView textSecond;
    private final TextView textThird;
    private final TextView textTitle;
    public InitPreAlertBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the root layout, 9 and 10 are the id-only views above, and 1 to 8 are
        // the views whose tags are cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private InitPreAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two observed slots that executeBindings fills with the step's
        // navigation-events and error-events LiveData.
        super(bindingComponent, root, 2
                , (Button) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[7]
                , (ProgressBar) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        this.buttonFirst = this.continueButton;
        this.layoutFooter = this.contentLayout;
        this.textDescription = this.stepThreeText;
        this.textFourth = this.titleText;
        this.textSecond = this.subtitleText;
        this.textThird = this.messageText;
        this.textTitle = this.stepTwoText;
        this.buttonFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.layoutFooter.setTag(null);
        this.progressBar.setTag(null);
        this.textTitle.setTag(null);
        this.textDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1, 14, 31 and 49 are handled; any other id returns false, and a value of the wrong
        // type throws at its cast.
        if (1 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        }
        else if (14 == variableId) {
            setViewModel((StringCache) variable);
        }
        else if (31 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (49 == variableId) {
            setStep((InitPrevalertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(GlobalActionHandler Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public void setViewModel(StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            // Bit 0x10 re-runs only the loading block, which sets the title's visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setStep(InitPrevalertViewModel step) {
        this.step = step;
        synchronized(this) {
            // Bit 0x20 re-runs the progress and footer blocks, which also move the LiveData
            // observation to the new step.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the navigation-events LiveData and slot 1 the error-events LiveData, as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onLoadingChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData TitleObj, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 1; returning true makes the base
        // schedule a rebind, which refreshes the progress bar.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveData BoolObj, int fieldId) {
        // As above, but bit 2 leads to the footer's visibility being recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together keeps any bit a setter or observer sets during
            // the updates for the next pass.
            mDirtyFlags = 0;
        }
        StringCache ModelTranslations = viewModel;
        Boolean loadingState = loading;
        InitPrevalertViewModel ViewModelStep = step;
        int textTitleVisibility = 0;
        int progressValue = 0;
        int layoutFooterVisibility = 0;
        String mModelInitAlertTitle = null;
        String mModelInitAlertSubTitle = null;
        String mModelInitAlertTextFirst = null;
        String mModelInitAlertTextSecond = null;
        String mModelInitAlertTextThird = null;
        String mModelInitAlertTextFourth = null;

        // 0x48 is resolver (8) plus full rebind (0x40); with a null resolver all six strings stay
        // null and are applied as null.
        if ((dirtyFlags & 0x48L) != 0) {
            if (ModelTranslations != null) {
                mModelInitAlertTitle = ModelTranslations.getTranslation(textTitle.getResources().getString(2131952388));
                mModelInitAlertSubTitle = ModelTranslations.getTranslation(textDescription.getResources().getString(2131951717));
                mModelInitAlertTextSecond = ModelTranslations.getTranslation(textSecond.getResources().getString(2131951750));
                mModelInitAlertTextThird = ModelTranslations.getTranslation(textThird.getResources().getString(2131952216));
                mModelInitAlertTextFourth = ModelTranslations.getTranslation(textFourth.getResources().getString(2131951752));
                mModelInitAlertTextFirst = ModelTranslations.getTranslation(buttonFirst.getResources().getString(2131951936));
            }
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // safeUnbox turns a null flag into false, so an unset loading value hides the title.
            boolean isLoading = ViewDataBinding.safeUnbox(loadingState);
            if((dirtyFlags & 0x50L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // the title is only shown while loading
            textTitleVisibility = isLoading ? View.VISIBLE : View.GONE;
        }

        // 0x61 covers a full rebind, a new step and a new navigation-events value. Example:
        // setStep alone gives 0x20, which enters this block and the error block but skips the text
        // and title blocks.
        if ((dirtyFlags & 0x61L) != 0) {
            LiveData navigationEventsGetNavigationEvents = null;
            if (ViewModelStep != null) {
                navigationEventsGetNavigationEvents = ViewModelStep.getNavigationEvents();
            }
            // Moves slot 0's observation to the current step's LiveData, so updates from a
            // replaced step stop arriving; a null step passes null.
            updateLiveDataRegistration(0
                , navigationEventsGetNavigationEvents);

            // A null step, LiveData or value unboxes to 0; a value that is not an Integer throws
            // at the cast.
            progressValue = ViewDataBinding.safeUnbox(navigationEventsGetNavigationEvents != null ? (Integer) navigationEventsGetNavigationEvents.getValue() : null);
        }

        if ((dirtyFlags & 0x62L) != 0) {
            LiveData errorEventsGetErrorEvents = null;
            if (ViewModelStep != null) {
                errorEventsGetErrorEvents = ViewModelStep.getErrorEvents();
            }
            updateLiveDataRegistration(1
                , errorEventsGetErrorEvents);

            // Null at any level becomes false, which sets the footer to GONE; true sets it to 0,
            // which is View.VISIBLE.
            boolean PresenterPassToBooleanStepError = ViewDataBinding.safeUnbox(errorEventsGetErrorEvents != null ? (Boolean) errorEventsGetErrorEvents.getValue() : null);
            if((dirtyFlags & 0x62L) != 0) {
                if(PresenterPassToBooleanStepError) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            layoutFooterVisibility = PresenterPassToBooleanStepError ? 0 : View.GONE;
        }
        // This runs only on a full rebind, so both click listeners are attached once and the
        // footer's listener is cleared.
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonFirst.setOnClickListener(mCallback1);
            this.textSecond.setOnClickListener(mCallback2);
            this.layoutFooter.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextBindingAdapter.setText(this.buttonFirst, mModelInitAlertTextFirst);
            BindingAdapters.bindText(this.textSecond, mModelInitAlertTextSecond);
            BindingAdapters.bindText(this.textThird, mModelInitAlertTextThird);
            BindingAdapters.bindText(this.textFourth, mModelInitAlertTextFourth);
            BindingAdapters.bindText(this.textTitle, mModelInitAlertTitle);
            BindingAdapters.bindText(this.textDescription, mModelInitAlertSubTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.layoutFooter.setVisibility(layoutFooterVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.progressBar.setProgress(progressValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.textTitle.setVisibility(textTitleVisibility);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        InitPrevalertViewModel step = this.step;
        // step.getCancelPrevAlertAction()
        Function0 stepGetCancelPrevAlertAction = null;
        // step.getInitNowAction()
        Function0 stepGetInitNowAction = null;
        // Without a step a click does nothing; source 1 runs the init-now action and source 2 the
        // cancel action, each only when the step returns one.
        boolean stepJavaLangObjectNull = (step) != (null);
        if (stepJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    stepGetInitNowAction = step.getInitNowAction();
                    if (stepGetInitNowAction != null) {
                        stepGetInitNowAction.invoke();
                    }
                    break;
                }
                case 2: {
                    stepGetCancelPrevAlertAction = step.getCancelPrevAlertAction();
                    if (stepGetCancelPrevAlertAction != null) {
                        stepGetCancelPrevAlertAction.invoke();
                    }
                    break;
                }
            }
        }
    }
}
