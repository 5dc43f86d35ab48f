/*
 * Binds a layout to a string cache, which supplies translated static texts, and to a
 * BecomePremiumViewModel, whose price, title, description and promo code LiveData drive the
 * primary button and an included layout. Setters and LiveData callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * lock, recomputes only the values whose masks match, writes them to the views and finally runs
 * the included binding. The one click listener leads back through _internalCallbackOnClick to the
 * premium model's buy function.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import adapters.BindingAdapters;
import adapters.PremiumListener;
import adapters.StringCache;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.divider.MaterialDivider;
import com.beltera.beltera.usescase.premium.BecomePremiumViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import presenters.ClickHandler;
import adapters.TextBindingAdapter;

public class PremiumBinding3 extends PremiumBinding2 implements ClickHandler.Listener {

  /**
   * The size of 28 equals the slot count that mapBindings fills below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);

  private static final SparseIntArray sViewsWithIds;

  /**
   * Slot 0 of the binding array, which is the layout's root container.
   */
  private final ConstraintLayout rootLayout;

  /**
   * A single ClickHandler instance is created in the constructor and attached to the button only
   * when the full-rebind bit is set.
   */
  private final View.OnClickListener clickListener;

  /**
   * Pending-work bits: 0x1 promo code, 0x2 included layout, 0x4 price, 0x8 title, 0x10
   * description, 0x40 string cache, 0x80 premium model and 0x100 full rebind. Bits 0x200 to 0x1000
   * are branch markers that executeBindings adds only to its local copy. The value starts at -1,
   * so every bit reads as set until the constructor's invalidateAll replaces it.
   */
  private long dirtyFlags = -1L;

  static {
    // The view in binding slot 5 hosts the item_product_premium include, and that include's
    // binding is stored in slot 11.
    sIncludes.setIncludes(5, new String[] {"item_product_premium"}, new int[] {11}, new int[] {2131558583});
    // Views found only by their id are given binding slots 12 to 27, so mapBindings can place them
    // in the array that the private constructor unpacks.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362299, 12);
    sViewsWithIds.put(2131362575, 13);
    sViewsWithIds.put(2131361975, 14);
    sViewsWithIds.put(2131361994, 15);
    sViewsWithIds.put(2131361983, 16);
    sViewsWithIds.put(2131362610, 17);
    sViewsWithIds.put(2131362094, 18);
    sViewsWithIds.put(2131361978, 19);
    sViewsWithIds.put(2131361979, 20);
    sViewsWithIds.put(2131362288, 21);
    sViewsWithIds.put(2131361980, 22);
    sViewsWithIds.put(2131362289, 23);
    sViewsWithIds.put(2131361981, 24);
    sViewsWithIds.put(2131362290, 25);
    sViewsWithIds.put(2131361982, 26);
    sViewsWithIds.put(2131362291, 27);
  }

  // This class's names for views that its base holds under other names.
  private final ConstraintLayout plan1;
  private final TextView plan3Detail;
  private final TextView plan3Feature1;
  private final TextView plan3Feature2;
  private final TextView plan3Feature3;
  private final TextView plan3Feature4;
  private final Button search;
  private final EditText textLabelCopy;
  private final TextView textTitle;
  public PremiumBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and returns the 28-slot array that the private
    // constructor casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private PremiumBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 is the number of observed local fields, which matches onFieldChange cases 0 to 4 and
    // the updateLiveDataRegistration indices used in executeBindings.
    super(bindingComponent, root, 5
        , (Button) bindings[10]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[19]
        , (ConstraintLayout) bindings[20]
        , (ConstraintLayout) bindings[22]
        , (ConstraintLayout) bindings[24]
        , (ConstraintLayout) bindings[26]
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[15]
        , (TextView) bindings[3]
        , (MaterialDivider) bindings[18]
        , (ImageView) bindings[21]
        , (ImageView) bindings[23]
        , (ImageView) bindings[25]
        , (ImageView) bindings[27]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (ImageView) bindings[12]
        , (PremiumBinding) bindings[11]
        , (ScrollView) bindings[13]
        , (Space) bindings[17]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (EditText) bindings[4]
        );
    // Each alias refers to the same view object as the base field, so a change made through either
    // name reaches the same view.
    this.plan1 = this.layoutNote;
    this.plan3Detail = this.textValue;
    this.plan3Feature1 = this.textFirst;
    this.plan3Feature2 = this.textSecond;
    this.plan3Feature3 = this.textThird;
    this.plan3Feature4 = this.textFourth;
    this.search = this.buttonPrimary;
    this.textLabelCopy = this.inputField;
    this.textTitle = this.textLabel;
    // Clearing the tags removes the binding markers that mapBindings used to locate these views.
    this.search.setTag(null);
    this.plan1.setTag(null);
    this.plan3Detail.setTag(null);
    this.plan3Feature1.setTag(null);
    this.plan3Feature2.setTag(null);
    this.plan3Feature3.setTag(null);
    this.plan3Feature4.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Marks this binding as the container of the included binding, so rebind requests from the
    // include go through this binding.
    setContainedBinding(this.includedToolbar);
    this.textTitle.setTag(null);
    this.textSubtitle.setTag(null);
    this.textLabelCopy.setTag(null);
    // Associates this binding with the root view, so the binding can later be looked up from that
    // view.
    setRootTag(root);
    // listeners
    this.clickListener = new ClickHandler(this, 1);
    // Sets 0x100 and schedules the first pass, which attaches the listener and computes every
    // value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs. 0x100 is part of every mask in executeBindings (0x140,
      // 0x185, 0x188, 0x190, 0x180), so one bit forces everything to recompute.
      dirtyFlags = 0x100L;
    }
    // The included binding keeps its own flags, so it has to be invalidated separately.
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Work is pending when this binding has unprocessed bits or the included binding still has
    // some.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable ids 10, 14 and 49 are accepted. Any other id returns false, so the caller can
    // tell the variable is not part of this layout.
    if (10 == variableId) {
      setPremiumListener((PremiumListener) null);
    }
    else if (14 == variableId) {
      setViewModel((StringCache) variable);
    }
    else if (49 == variableId) {
      setPremiumModel((BecomePremiumViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included binding observe its LiveData under the same
    // lifecycle.
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable StringCache ViewModel) {
    // The field is written before the bit is set, so a pass that runs after the bit appears reads
    // the new cache.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setPremiumModel(@Nullable BecomePremiumViewModel PremiumModel) {
    // Bit 0x80 is part of the price, title, description and setPremiumPlan masks, so a new model
    // re-registers its observers and refreshes the included layout.
    this.mPremiumModel = PremiumModel;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  public void setPremiumListener(@Nullable PremiumListener PremiumListener) {
  }

  @Override
  protected boolean onFieldChange(int localineID, Object object, int fieldId) {
    // localineID is the index passed to updateLiveDataRegistration or used for the included
    // binding. A true result tells the base class to schedule a rebind, and an unknown index
    // returns false.
    switch (localineID) {
      case 0 :
        return onChangePromoCode((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeProductPremiumState((PremiumBinding) object, fieldId);
      case 2 :
        return onChangePremiumPrice((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangePremiumTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 4 :
        return onChangePremiumDescription((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangePromoCode(androidx.lifecycle.MutableLiveData PremiumModelPromoCode, int fieldId) {
    // LiveData observers report field id 0. The handler only records the bit, and the value is
    // read later in executeBindings.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProductPremiumState(PremiumBinding ProductPremiumState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePremiumPrice(androidx.lifecycle.MutableLiveData PremiumModelPremiumPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePremiumTitle(androidx.lifecycle.MutableLiveData PremiumModelPremiumTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePremiumDescription(androidx.lifecycle.MutableLiveData PremiumModelPremiumDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means a change that arrives during this pass sets fresh
    // bits and triggers another pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    StringCache viewModel = mViewModel;
    BecomePremiumViewModel PremiumModel = mPremiumModel;
    String includedDescriptionText;
    String plan3Feature2Text;
    String plan3Feature1Text;
    String textTitleText;
    String plan3DetailText;
    String plan3Feature3Text;
    String plan3Feature4Text;
    String searchText;
    String textLabelCopyHint;
    String textSubtitleText;
    // The ten texts depend only on the string cache, so they are rebuilt for 0x40 or 0x100. Each
    // resource string is passed through getTranslation. If the cache is null, all ten stay null
    // and are handed to the adapters as null.
    if ((dirtyFlags & 0x140L) != 0L && viewModel != null) {
      includedDescriptionText = viewModel.getTranslation(getRoot().getResources().getString(2131952041));
      plan3Feature2Text = viewModel.getTranslation(this.plan3Feature2.getResources().getString(2131951822));
      textLabelCopyHint = viewModel.getTranslation(this.textLabelCopy.getResources().getString(2131952223));
      plan3Feature1Text = viewModel.getTranslation(this.plan3Feature1.getResources().getString(2131951821));
      textTitleText = viewModel.getTranslation(this.textTitle.getResources().getString(2131952399));
      plan3DetailText = viewModel.getTranslation(this.plan3Detail.getResources().getString(2131952210));
      textSubtitleText = viewModel.getTranslation(this.textSubtitle.getResources().getString(2131952214));
      plan3Feature3Text = viewModel.getTranslation(this.plan3Feature3.getResources().getString(2131951823));
      plan3Feature4Text = viewModel.getTranslation(this.plan3Feature4.getResources().getString(2131951824));
      searchText = viewModel.getTranslation(this.search.getResources().getString(2131951792));
    }
    else {
      plan3Feature4Text = null;
      searchText = null;
      textSubtitleText = null;
      plan3Feature3Text = null;
      includedDescriptionText = null;
      plan3DetailText = null;
      plan3Feature2Text = null;
      textLabelCopyHint = null;
      plan3Feature1Text = null;
      textTitleText = null;
    }
    boolean PremiumModelPremiumPriceNotEmpty;
    String PremiumModelPremiumTitleGetValue;
    int includedToolbarVisibility;
    String PremiumModelPremiumDescriptionGetValue;
    // 0x19d is the union of the price, title and description masks, so one test skips the whole
    // block when none of those inputs changed.
    if ((dirtyFlags & 0x19dL) != 0L) {
      // The price is re-read for its own bit, for model or full-rebind bits, and also for the
      // promo bit 0x1, because a promo change has to re-decide the button state that is derived
      // from the price.
      long premiumPriceFlags = dirtyFlags & 0x185L;
      if (premiumPriceFlags != 0L) {
        LiveData<?> PremiumModelPremiumPrice = null;
        if (PremiumModel != null) {
          PremiumModelPremiumPrice = PremiumModel.getPremiumPrice();
        }
        // Points slot 2 at the current LiveData, or at nothing when the model is null, so a
        // replaced model stops driving this binding.
        updateLiveDataRegistration(2, PremiumModelPremiumPrice);
        String PremiumModelPremiumPriceGetValue = null;
        if (PremiumModelPremiumPrice != null) {
          PremiumModelPremiumPriceGetValue = (String) PremiumModelPremiumPrice.getValue();
        }
        boolean PremiumModelPremiumPriceEmpty = false;
        // A null price leaves empty as false, so null counts as not empty. For example, "" sets
        // empty to true and marks 0x200, while "9.99" marks 0x400.
        if (PremiumModelPremiumPriceGetValue != null) {
          PremiumModelPremiumPriceEmpty = PremiumModelPremiumPriceGetValue.isEmpty();
        }
        PremiumModelPremiumPriceNotEmpty = !PremiumModelPremiumPriceEmpty;
        // The branch bits remember which side was taken, so the promo code block below runs only
        // when the price was empty.
        if (premiumPriceFlags != 0L) {
          if (!PremiumModelPremiumPriceEmpty) {
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x200L;
          }
        }
      }
      else {
        PremiumModelPremiumPriceNotEmpty = false;
      }
      long premiumTitleFlags = dirtyFlags & 0x188L;
      if (premiumTitleFlags != 0L) {
        LiveData<?> PremiumModelPremiumTitle = null;
        if (PremiumModel != null) {
          PremiumModelPremiumTitle = PremiumModel.getPremiumTitle();
        }
        updateLiveDataRegistration(3, PremiumModelPremiumTitle);
        PremiumModelPremiumTitleGetValue = null;
        if (PremiumModelPremiumTitle != null) {
          PremiumModelPremiumTitleGetValue = (String) PremiumModelPremiumTitle.getValue();
        }
        boolean PremiumModelPremiumTitleEmpty = false;
        if (PremiumModelPremiumTitleGetValue != null) {
          PremiumModelPremiumTitleEmpty = PremiumModelPremiumTitleGetValue.isEmpty();
        }
        if (premiumTitleFlags != 0L) {
          if (PremiumModelPremiumTitleEmpty) {
            dirtyFlags |= 0x1000L;
          }
          else {
            dirtyFlags |= 0x800L;
          }
        }
        // An empty title hides the included layout. A null title keeps it visible, because isEmpty
        // is only checked on non-null values.
        includedToolbarVisibility = PremiumModelPremiumTitleEmpty ? View.GONE : View.VISIBLE;
      }
      else {
        // The 0 here is never applied: the visibility is written only under 0x188, and in that
        // case the branch above has computed it.
        includedToolbarVisibility = 0;
        PremiumModelPremiumTitleGetValue = null;
      }
      if ((dirtyFlags & 0x190L) != 0L) {
        LiveData<?> PremiumModelPremiumDescription = null;
        if (PremiumModel != null) {
          PremiumModelPremiumDescription = PremiumModel.getPremiumDescription();
        }
        updateLiveDataRegistration(4, PremiumModelPremiumDescription);
        PremiumModelPremiumDescriptionGetValue = null;
        if (PremiumModelPremiumDescription != null) {
          PremiumModelPremiumDescriptionGetValue = (String) PremiumModelPremiumDescription.getValue();
        }
      }
      else {
        PremiumModelPremiumDescriptionGetValue = null;
      }
    }
    else {
      PremiumModelPremiumDescriptionGetValue = null;
      includedToolbarVisibility = 0;
      PremiumModelPremiumTitleGetValue = null;
      PremiumModelPremiumPriceNotEmpty = false;
    }
    boolean searchEnabled;
    // the promo code is only read when the price is empty
    if ((dirtyFlags & 0x200L) != 0L) {
      LiveData<?> PremiumModelPromoCode = null;
      if (PremiumModel != null) {
        PremiumModelPromoCode = PremiumModel.getPromoCode();
      }
      // The promo code registration in slot 0 is refreshed only on this path.
      updateLiveDataRegistration(0, PremiumModelPromoCode);
      String PremiumModelPromoCodeGetValue = null;
      if (PremiumModelPromoCode != null) {
        PremiumModelPromoCodeGetValue = (String) PremiumModelPromoCode.getValue();
      }
      searchEnabled = !(PremiumModelPromoCodeGetValue != null ? PremiumModelPromoCodeGetValue.isEmpty() : false);
    }
    else {
      searchEnabled = false;
    }
    // A non-empty price always enables the button, whatever the promo result. When none of the
    // price bits are set, the value becomes false but is not written, because setEnabled is
    // guarded by the same mask.
    long searchEnabledFlags = dirtyFlags & 0x185L;
    if (searchEnabledFlags != 0L) {
      if (PremiumModelPremiumPriceNotEmpty) {
        searchEnabled = true;
      }
    }
    else {
      searchEnabled = false;
    }

    if (searchEnabledFlags != 0L) {
      this.search.setEnabled(searchEnabled);
    }
    // Only the full-rebind bit attaches the listener, so this happens once per invalidateAll and
    // not on every change.
    if ((dirtyFlags & 0x100L) != 0L) {
      this.search.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x140L) != 0L) {
      TextBindingAdapter.bindText(this.search, searchText);
      BindingAdapters.bindString(this.plan3Detail, plan3DetailText);
      BindingAdapters.bindString(this.plan3Feature1, plan3Feature1Text);
      BindingAdapters.bindString(this.plan3Feature2, plan3Feature2Text);
      BindingAdapters.bindString(this.plan3Feature3, plan3Feature3Text);
      BindingAdapters.bindString(this.plan3Feature4, plan3Feature4Text);
      // Whenever the texts are rebuilt, the included binding gets the same string cache and a
      // translated description.
      this.includedToolbar.setViewModel(viewModel);
      this.includedToolbar.setDescription(includedDescriptionText);
      TextBindingAdapter.bindText(this.textTitle, textTitleText);
      BindingAdapters.bindString(this.textSubtitle, textSubtitleText);
      this.textLabelCopy.setHint(textLabelCopyHint);
    }
    if ((dirtyFlags & 0x188L) != 0L) {
      // Visibility and title share the title mask. They are written together from the value read
      // in the title block.
      this.includedToolbar.getRoot().setVisibility(includedToolbarVisibility);
      this.includedToolbar.setTitle(PremiumModelPremiumTitleGetValue);
    }
    if ((dirtyFlags & 0x190L) != 0L) {
      this.includedToolbar.setSubtitle(PremiumModelPremiumDescriptionGetValue);
    }
    // 0x180 means a model change or a full rebind. The included layout gets the model object
    // itself, so only those two cases need this call.
    if ((dirtyFlags & 0x180L) != 0L) {
      this.includedToolbar.setPremiumPlan(PremiumModel);
    }
    // Runs the included layout's pending bindings in this same pass, so both layouts are updated
    // together.
    executeBindingsOn(includedToolbar);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    BecomePremiumViewModel PremiumModel = mPremiumModel;
    // With a null model or a null buy function the click does nothing. The function's Unit result
    // is not used.
    if (PremiumModel != null) {
      Function0<?> PremiumModelBuyProduct = PremiumModel.getBuyProduct();
      if (PremiumModelBuyProduct != null) {
        Unit PremiumModelBuyProductData = (Unit) PremiumModelBuyProduct.invoke();
      }
    }
  }
}
