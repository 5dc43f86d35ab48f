package com.beltera.beltera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.R;

/**
 * Binding of activity_premium_info (premium info): the copies and the screen. The title and the
 * description are the copies' premium texts; the close button calls the screen's handleBack.
 */
public class ActivityPremiumInfoBinding extends ViewDataBinding {
    public final TextView textTitle;
    public final TextView textDescription;
    public final TextView closeButton;

    protected StringCache copies;
    protected com.beltera.beltera.usescase.premium.premiumdetail.PremiumInfoActivity view;

    public ActivityPremiumInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.textTitle = root.findViewById(R.id.textTitle);
        this.textDescription = root.findViewById(R.id.textDescription);
        this.closeButton = root.findViewById(R.id.closeButton);
        setRootTag(root);
    }

    public StringCache getCopies() {
        return copies;
    }

    public void setCopies(@Nullable StringCache copies) {
        this.copies = copies;
        if (copies != null) {
            textTitle.setText(copies.getTranslation(R.string.premium_text_title));
            textDescription.setText(copies.getTranslation(R.string.premium_included_description_text));
            closeButton.setText(copies.getTranslation(R.string.BACK));
        }
    }

    public com.beltera.beltera.usescase.premium.premiumdetail.PremiumInfoActivity getView() {
        return view;
    }

    public void setView(@Nullable com.beltera.beltera.usescase.premium.premiumdetail.PremiumInfoActivity view) {
        this.view = view;
        closeButton.setOnClickListener(view == null ? null : v -> view.handleBack(v.getContext()));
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
