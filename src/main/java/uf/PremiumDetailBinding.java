package uf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.StringCache;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.premium.premiumdetail.PremiumDetailActivity;
import jh.PremiumViewModel;

/**
 * Binding of activity_premium_detail (premium plans): the promo code field, and the copies, the
 * activity and the plans view model the layout reads. The four plan rows show their prices and
 * pick their plan, the selected one marked; the buttons call the view model's layout actions
 * (back, buy, check the promo code, go home, this one shown only to a user already premium); the
 * progress follows the view model's loading.
 */
public class PremiumDetailBinding extends ViewDataBinding {
    public final EditText promoCodeInput;
    public final TextView backButton;
    public final TextView yearPlan;
    public final TextView yearPlusPlan;
    public final TextView monthPlan;
    public final TextView monthPlusPlan;
    public final TextView buyButton;
    public final TextView checkPromoButton;
    public final TextView homeButton;
    public final View progress;

    protected StringCache copies;
    protected PremiumDetailActivity activity;
    protected PremiumViewModel viewModel;
    private boolean dirty = true;

    public PremiumDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Local fields 0-6: alreadyPremium, loading, selectedProductId and the four prices.
        super(bindingComponent, root, 7);
        this.promoCodeInput = root.findViewById(R.id.promoCodeInput);
        this.backButton = root.findViewById(R.id.backButton);
        this.yearPlan = root.findViewById(R.id.yearPlan);
        this.yearPlusPlan = root.findViewById(R.id.yearPlusPlan);
        this.monthPlan = root.findViewById(R.id.monthPlan);
        this.monthPlusPlan = root.findViewById(R.id.monthPlusPlan);
        this.buyButton = root.findViewById(R.id.buyButton);
        this.checkPromoButton = root.findViewById(R.id.checkPromoButton);
        this.homeButton = root.findViewById(R.id.homeButton);
        this.progress = root.findViewById(R.id.premiumProgress);
        backButton.setOnClickListener(v -> { if (viewModel != null) viewModel.back(); });
        buyButton.setOnClickListener(v -> { if (viewModel != null) viewModel.buy(); });
        checkPromoButton.setOnClickListener(v -> { if (viewModel != null) viewModel.checkPromoCode(); });
        homeButton.setOnClickListener(v -> { if (viewModel != null) viewModel.goToHome(); });
        yearPlan.setOnClickListener(v -> { if (viewModel != null) viewModel.selectProduct(viewModel.getYearProductId().getValue()); });
        yearPlusPlan.setOnClickListener(v -> { if (viewModel != null) viewModel.selectProduct(viewModel.getYearPlusProductId().getValue()); });
        monthPlan.setOnClickListener(v -> { if (viewModel != null) viewModel.selectProduct(viewModel.getMonthProductId().getValue()); });
        monthPlusPlan.setOnClickListener(v -> { if (viewModel != null) viewModel.selectProduct(viewModel.getMonthPlusProductId().getValue()); });
        setRootTag(root);
    }

    public void setCopies(@Nullable StringCache copies) {
        this.copies = copies;
        dirty = true;
        requestRebind();
    }

    public void setActivity(@Nullable PremiumDetailActivity activity) {
        this.activity = activity;
    }

    public void setViewModel(@Nullable PremiumViewModel viewModel) {
        this.viewModel = viewModel;
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 14 is the copies variable, as in the other layouts.
        if (14 == variableId) {
            setCopies((StringCache) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the view model's live values changing rebinds the whole screen.
        if (fieldId != 0) return false;
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        StringCache copies = this.copies;
        if (copies != null) {
            backButton.setText(copies.getTranslation(R.string.BACK));
            buyButton.setText(copies.getTranslation(R.string.premium_buy));
            checkPromoButton.setText(copies.getTranslation(R.string.ACCEPT));
            homeButton.setText(copies.getTranslation(R.string.continue_text));
        }
        PremiumViewModel viewModel = this.viewModel;
        if (viewModel == null) return;
        updateLiveDataRegistration(0, viewModel.getAlreadyPremium());
        updateLiveDataRegistration(1, viewModel.getLoading());
        updateLiveDataRegistration(2, viewModel.getSelectedProductId());
        String selected = viewModel.getSelectedProductId().getValue();
        bindPlan(3, yearPlan, viewModel.getYearPrice(), viewModel.getYearProductId(), selected);
        bindPlan(4, yearPlusPlan, viewModel.getYearPlusPrice(), viewModel.getYearPlusProductId(), selected);
        bindPlan(5, monthPlan, viewModel.getMonthPrice(), viewModel.getMonthProductId(), selected);
        bindPlan(6, monthPlusPlan, viewModel.getMonthPlusPrice(), viewModel.getMonthPlusProductId(), selected);
        homeButton.setVisibility(Boolean.TRUE.equals(viewModel.getAlreadyPremium().getValue()) ? View.VISIBLE : View.GONE);
        progress.setVisibility(Boolean.TRUE.equals(viewModel.getLoading().getValue()) ? View.VISIBLE : View.GONE);
    }

    private void bindPlan(int localFieldId, TextView plan, LiveData<String> price, LiveData<String> productId, String selected) {
        updateLiveDataRegistration(localFieldId, price);
        plan.setText(price.getValue());
        plan.setSelected(selected != null && selected.equals(productId.getValue()));
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
