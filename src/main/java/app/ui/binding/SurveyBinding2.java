/*
 * Binds a survey layout to a string cache, which supplies translated labels, and to a
 * SurveyViewModel whose question type, worst-option flag, sent flag and service type LiveData set
 * visibilities, the answer hint and the title. Setters and LiveData callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings copies and clears those bits, derives each
 * value only when its mask matches, and writes the results to the views. Two ClickHandler
 * listeners call back into _internalCallbackOnClick and are told apart by source id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import adapters.BindingAdapters;
import adapters.StringCache;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import model.ServiceType;
import com.beltera.beltera.usescase.survey.SurveyViewModel;
import presenters.ClickHandler;
import adapters.TextBindingAdapter;

public class SurveyBinding2 extends SurveyBinding implements ClickHandler.Listener {

  /**
   * Null because this layout has no included layouts to map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Slot 0 of the binding array, which is the root container.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Created with source id 2 and attached to the answer button.
   */
  private final View.OnClickListener onAnswerClickListener;

  /**
   * Created with source id 1 and attached to the skip button.
   */
  private final View.OnClickListener onSkipClickListener;

  /**
   * Bits: 0x1 question type, 0x2 worst option, 0x4 survey sent, 0x8 service type, 0x10 string
   * cache, 0x20 survey model, 0x40 full rebind. Bits 0x80 to 0x40000 are branch markers added only
   * to executeBindings' local copy. The value starts at -1 until the constructor's invalidateAll
   * replaces it.
   */
  private long dirtyFlags = -1L;

  static {
    // These two ids locate views that have no binding expressions and place them in slots 13 and
    // 14 of the binding array.
    sViewsWithIds.put(2131362023, 13);
    sViewsWithIds.put(2131362551, 14);
  }

  // This class's names for views that its base holds under other names.
  private final Button buttonAnswer;
  private final Button buttonSkip;
  private final LinearLayout layoutAnswer;
  private final LinearLayout layoutSkip;
  private final RadioButton radioBest;
  private final RadioButton radioNext;
  private final RadioButton radioWorst;
  private final TextView textTitle;
  public SurveyBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 15 slots, which the private constructor casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private SurveyBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 observed local fields match the four LiveData registrations, indices 0 to 3, and the
    // four onFieldChange cases.
    super(bindingComponent, root, 4
        , (Button) bindings[12]
        , (Button) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[7]
        , (EditText) bindings[5]
        , (RatingBar) bindings[3]
        , (RadioButton) bindings[9]
        , (RadioButton) bindings[10]
        , (RadioButton) bindings[11]
        , (RadioGroup) bindings[14]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        );
    this.buttonAnswer = this.buttonFirst;
    this.buttonSkip = this.buttonSecond;
    this.layoutAnswer = this.layoutTop;
    this.layoutSkip = this.layoutBottom;
    this.radioBest = this.radioFirst;
    this.radioNext = this.radioSecond;
    this.radioWorst = this.radioThird;
    this.textTitle = this.textHint;
    // Clearing the tags removes the binding markers that mapBindings used to locate each view.
    this.buttonAnswer.setTag(null);
    this.buttonSkip.setTag(null);
    this.layoutAnswer.setTag(null);
    this.layoutSkip.setTag(null);
    this.inputAnswer.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ratingBar.setTag(null);
    this.radioBest.setTag(null);
    this.radioNext.setTag(null);
    this.radioWorst.setTag(null);
    this.textError.setTag(null);
    this.textQuestion.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    // listeners
    this.onAnswerClickListener = new ClickHandler(this, 2);
    this.onSkipClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is part of every mask in executeBindings, so a full pass recomputes every value and
      // attaches both listeners.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // There is no included binding, so only this class's own bits count as pending work.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable ids 14 and 49 belong to this layout. Any other id returns false.
    if (14 == variableId) {
      setViewModel((StringCache) variable);
    }
    else if (49 == variableId) {
      setSurveyModel((SurveyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StringCache ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setSurveyModel(@Nullable SurveyViewModel SurveyModel) {
    this.mSurveyModel = SurveyModel;
    synchronized(this) {
      // 0x20 is part of every LiveData mask (0x71, 0x61, 0x62, 0x64, 0x78), so a new model
      // re-registers all four observers.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localineID, Object object, int fieldId) {
    // localineID is the registration index from updateLiveDataRegistration. A true result makes
    // the base class schedule a rebind, and unknown indices return false.
    switch (localineID) {
      case 0 :
        return onChangeQuestionType((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeShowWorstOption((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeSurveySent((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangeServiceType((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeQuestionType(androidx.lifecycle.MutableLiveData SurveyModelQuestionType, int fieldId) {
    // LiveData reports field id 0. Only the bit is recorded here, and the value is read in
    // executeBindings.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShowWorstOption(androidx.lifecycle.MutableLiveData SurveyModelShowWorstOption, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSurveySent(androidx.lifecycle.MutableLiveData SurveyModelSurveySent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeServiceType(androidx.lifecycle.MutableLiveData SurveyModelServiceType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock makes changes that arrive mid-pass set fresh bits and
    // schedule another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    StringCache viewModel = mViewModel;
    SurveyViewModel SurveyModel = mSurveyModel;
    String buttonSkipText;
    String radioWorstText;
    String textQuestionText;
    String buttonAnswerText;
    String radioBestText;
    String radioNextText;
    String textErrorText;
    // The seven labels depend only on the string cache, so they are rebuilt for 0x10 or 0x40 and
    // stay null when the cache is null.
    if ((dirtyFlags & 0x50L) != 0L && viewModel != null) {
      buttonSkipText = viewModel.getTranslation(this.buttonSkip.getResources().getString(2131952277));
      radioWorstText = viewModel.getTranslation(this.radioWorst.getResources().getString(2131952376));
      textQuestionText = viewModel.getTranslation(this.textQuestion.getResources().getString(2131951686));
      buttonAnswerText = viewModel.getTranslation(this.buttonAnswer.getResources().getString(2131952277));
      radioBestText = viewModel.getTranslation(this.radioBest.getResources().getString(2131952374));
      radioNextText = viewModel.getTranslation(this.radioNext.getResources().getString(2131952375));
      textErrorText = viewModel.getTranslation(this.textError.getResources().getString(2131952372));
    }
    else {
      textErrorText = null;
      buttonSkipText = null;
      radioNextText = null;
      buttonAnswerText = null;
      radioWorstText = null;
      textQuestionText = null;
      radioBestText = null;
    }
    boolean isServiceTypeSentinel;
    int layoutAnswerVisibility;
    int layoutSkipVisibility;
    boolean isQuestionTypeOne;
    int radioWorstVisibility;
    int ratingBarVisibility;
    // 0x7f covers every input bit, so the whole block is skipped when nothing relevant changed.
    if ((dirtyFlags & 0x7fL) != 0L) {
      // The question type is also re-read for the cache bit 0x10, because the hint it selects is a
      // translated string.
      long questionTypeFlags = dirtyFlags & 0x71L;
      if (questionTypeFlags != 0L) {
        LiveData<?> SurveyModelQuestionType = null;
        if (SurveyModel != null) {
          SurveyModelQuestionType = SurveyModel.getQuestionType();
        }
        updateLiveDataRegistration(0, SurveyModelQuestionType);
        // safeUnbox turns a missing value into 0. For example, a null type gives 0, which is
        // neither 1 nor 2, so the rating bar shows and the default hint is used.
        int questionType = safeUnbox(SurveyModelQuestionType != null ? (Integer) SurveyModelQuestionType.getValue() : null);
        isQuestionTypeOne = questionType == 1;
        if (questionTypeFlags != 0L) {
          if (isQuestionTypeOne) {
            dirtyFlags |= 0x10000L;
          }
          else {
            dirtyFlags |= 0x8000L;
          }
        }
        // The rating bar does not depend on the cache, so this mask leaves out 0x10. Type 2 hides
        // the bar, and every other value, including 0, shows it.
        long ratingBarFlags = dirtyFlags & 0x61L;
        if (ratingBarFlags != 0L) {
          boolean isNotQuestionTypeTwo = questionType != 2;
          if (ratingBarFlags != 0L) {
            dirtyFlags |= isNotQuestionTypeTwo ? 256L : 128L;
          }
          ratingBarVisibility = isNotQuestionTypeTwo ? View.VISIBLE : View.GONE;
        }
        else {
          ratingBarVisibility = 0;
        }
      }
      else {
        ratingBarVisibility = 0;
        isQuestionTypeOne = false;
      }
      long showWorstOptionFlags = dirtyFlags & 0x62L;
      if (showWorstOptionFlags != 0L) {
        LiveData<?> SurveyModelShowWorstOption = null;
        if (SurveyModel != null) {
          SurveyModelShowWorstOption = SurveyModel.getShowWorstOption();
        }
        updateLiveDataRegistration(1, SurveyModelShowWorstOption);
        // A null flag unboxes to false, which hides the worst option.
        boolean showWorstOption = safeUnbox(SurveyModelShowWorstOption != null ? (Boolean) SurveyModelShowWorstOption.getValue() : null);
        if (showWorstOptionFlags != 0L) {
          dirtyFlags |= showWorstOption ? 4096L : 2048L;
        }
        radioWorstVisibility = showWorstOption ? View.VISIBLE : View.GONE;
      }
      else {
        radioWorstVisibility = 0;
      }
      long surveySentFlags = dirtyFlags & 0x64L;
      if (surveySentFlags != 0L) {
        LiveData<?> SurveyModelSurveySent = null;
        if (SurveyModel != null) {
          SurveyModelSurveySent = SurveyModel.getSurveySent();
        }
        updateLiveDataRegistration(2, SurveyModelSurveySent);
        boolean surveySent = safeUnbox(SurveyModelSurveySent != null ? (Boolean) SurveyModelSurveySent.getValue() : null);
        if (surveySentFlags != 0L) {
          dirtyFlags |= !surveySent ? 16384L : 8192L;
        }
        if ((dirtyFlags & 0x64L) != 0L) {
          dirtyFlags |= surveySent ? 1024L : 512L;
        }
        // The two layouts are always opposite: true shows the skip layout only, and false or null
        // shows the answer layout only.
        layoutAnswerVisibility = surveySent ? View.GONE : View.VISIBLE;
        layoutSkipVisibility = surveySent ? View.VISIBLE : View.GONE;
      }
      else {
        layoutAnswerVisibility = 0;
        layoutSkipVisibility = 0;
      }
      long serviceTypeFlags = dirtyFlags & 0x78L;
      if (serviceTypeFlags != 0L) {
        LiveData<?> SurveyModelServiceType = null;
        if (SurveyModel != null) {
          SurveyModelServiceType = SurveyModel.getServiceType();
        }
        updateLiveDataRegistration(3, SurveyModelServiceType);
        // The enum constant is compared by reference. A null or any other service type gives the
        // default title.
        isServiceTypeSentinel = (SurveyModelServiceType != null ? (ServiceType) SurveyModelServiceType.getValue() : null) == ServiceType.SENTINEL;
        if (serviceTypeFlags != 0L) {
          if (isServiceTypeSentinel) {
            dirtyFlags |= 0x40000L;
          }
          else {
            dirtyFlags |= 0x20000L;
          }
        }
      }
      else {
        isServiceTypeSentinel = false;
      }
    }
    else {
      layoutSkipVisibility = 0;
      layoutAnswerVisibility = 0;
      ratingBarVisibility = 0;
      radioWorstVisibility = 0;
      isQuestionTypeOne = false;
      isServiceTypeSentinel = false;
    }
    String inputAnswerHintTypeOne;
    String textTitleDefault;
    String inputAnswerHint;
    String textTitleText;
    // The branch bits decide which translated strings are fetched. For example, type 1 marks
    // 0x10000, so only the type-one hint is translated and the default hint stays null.
    if ((dirtyFlags & 0x78000L) != 0L) {
      if ((dirtyFlags & 0x10000L) != 0L && viewModel != null) {
        inputAnswerHintTypeOne = viewModel.getTranslation(this.inputAnswer.getResources().getString(2131952378));
      }
      else {
        inputAnswerHintTypeOne = null;
      }
      if ((dirtyFlags & 0x8000L) != 0L && viewModel != null) {
        inputAnswerHint = viewModel.getTranslation(this.inputAnswer.getResources().getString(2131951907));
      }
      else {
        inputAnswerHint = null;
      }
      if ((dirtyFlags & 0x20000L) != 0L && viewModel != null) {
        textTitleDefault = viewModel.getTranslation(this.textTitle.getResources().getString(2131952230));
      }
      else {
        textTitleDefault = null;
      }
      if ((dirtyFlags & 0x40000L) != 0L && viewModel != null) {
        textTitleText = viewModel.getTranslation(this.textTitle.getResources().getString(2131952234));
      }
      else {
        textTitleText = null;
      }
    }
    else {
      textTitleText = null;
      inputAnswerHint = null;
      textTitleDefault = null;
      inputAnswerHintTypeOne = null;
    }
    // The mask matches the question-type block, so setHint runs exactly when the type was re-read.
    // Type 1 swaps in the type-one hint, and any other type keeps the default.
    long inputAnswerFlags = dirtyFlags & 0x71L;
    if (inputAnswerFlags != 0L) {
      if (isQuestionTypeOne) {
        inputAnswerHint = inputAnswerHintTypeOne;
      }
    }
    else {
      inputAnswerHint = null;
    }
    // Under the service-type mask, a sentinel type keeps its own translated title and any other
    // value falls back to the default.
    boolean textTitleChanged = (dirtyFlags & 0x78L) != 0L;
    if (textTitleChanged) {
      if (!isServiceTypeSentinel) {
        textTitleText = textTitleDefault;
      }
    }
    else {
      textTitleText = null;
    }

    // Both listeners are attached only on a full rebind, once per invalidateAll.
    if ((dirtyFlags & 0x40L) != 0L) {
      this.buttonAnswer.setOnClickListener(onAnswerClickListener);
      this.buttonSkip.setOnClickListener(onSkipClickListener);
    }
    if ((dirtyFlags & 0x50L) != 0L) {
      TextBindingAdapter.bindText(this.buttonAnswer, buttonAnswerText);
      TextBindingAdapter.bindText(this.buttonSkip, buttonSkipText);
      TextBindingAdapter.bindText(this.radioBest, radioBestText);
      TextBindingAdapter.bindText(this.radioNext, radioNextText);
      TextBindingAdapter.bindText(this.radioWorst, radioWorstText);
      BindingAdapters.bindString(this.textError, textErrorText);
      BindingAdapters.bindString(this.textQuestion, textQuestionText);
    }
    // Both visibilities come from the same sent flag, so they are written together.
    if ((dirtyFlags & 0x64L) != 0L) {
      this.layoutAnswer.setVisibility(layoutAnswerVisibility);
      this.layoutSkip.setVisibility(layoutSkipVisibility);
    }
    if (inputAnswerFlags != 0L) {
      this.inputAnswer.setHint(inputAnswerHint);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      this.ratingBar.setVisibility(ratingBarVisibility);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
      this.radioWorst.setVisibility(radioWorstVisibility);
    }
    if (textTitleChanged) {
      BindingAdapters.bindString(this.textTitle, textTitleText);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Branches on the source ids set in the constructor: 2 for the answer button and 1 for the
    // skip button.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        SurveyViewModel surveyModel = mSurveyModel;
        // The answer click does nothing if the model or its step function is null. The function's
        // Unit result is not used.
        if (surveyModel != null) {
          Function0<?> surveyModelShowStep2 = surveyModel.getShowStep2();
          if (surveyModelShowStep2 != null) {
            Unit surveyModelShowStep2Data = (Unit) surveyModelShowStep2.invoke();
          }
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        SurveyViewModel surveyModel = mSurveyModel;
        // The skip click calls submitSurvey only when a model is bound.
        if (surveyModel != null) {
          surveyModel.submitSurvey();
        }
        break;
      }
    }
  }
}
