package uf;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.premium.premiumdetail.PremiumDetailActivity;
import jh.PremiumViewModel;

/**
 * Binding of activity_premium_detail (premium plans): the promo code field, and the copies, the
 * activity and the plans view model the layout reads.
 */
public class PremiumDetailBinding extends ViewDataBinding {
    public final EditText promoCodeInput;

    protected StringCache copies;
    protected PremiumDetailActivity activity;
    protected PremiumViewModel viewModel;

    public PremiumDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.promoCodeInput = root.findViewById(R.id.promoCodeInput);
        setRootTag(root);
    }

    public void setCopies(@Nullable StringCache copies) {
        this.copies = copies;
    }

    public void setActivity(@Nullable PremiumDetailActivity activity) {
        this.activity = activity;
    }

    public void setViewModel(@Nullable PremiumViewModel viewModel) {
        this.viewModel = viewModel;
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
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
