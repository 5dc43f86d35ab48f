package com.beltera.beltera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.alertrunninginfo.AlertRunningInfoActivity;

/**
 * Binding of activity_alert_running_info (legacy "alert running" info): title and info texts, the
 * premium button shown only to users without premium, the close button that calls the activity's
 * handleBack, and the copies.
 */
public class AlertRunningInfoBinding extends ViewDataBinding {

    public final TextView textTitle;
    public final TextView textInfo;
    public final View btnPremium;
    public final View imageClose;

    protected AlertRunningInfoActivity activity;
    protected Boolean test;
    protected Boolean premium;
    protected String info;
    protected String title;
    protected StringCache copies;

    public AlertRunningInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.textTitle = root.findViewById(R.id.textTitle);
        this.textInfo = root.findViewById(R.id.textInfo);
        this.btnPremium = root.findViewById(R.id.btnPremium);
        this.imageClose = root.findViewById(R.id.imageClose);
        setRootTag(root);
    }

    public void setActivity(@Nullable AlertRunningInfoActivity activity) {
        this.activity = activity;
        imageClose.setOnClickListener(activity == null ? null : v -> activity.handleBack(v.getContext()));
    }

    public void setTest(@Nullable Boolean test) {
        this.test = test;
    }

    public void setPremium(@Nullable Boolean premium) {
        this.premium = premium;
        if (btnPremium != null) {
            btnPremium.setVisibility(Boolean.TRUE.equals(premium) ? View.GONE : View.VISIBLE);
        }
    }

    public void setInfo(@Nullable String info) {
        this.info = info;
        if (textInfo != null) {
            textInfo.setText(info);
        }
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        if (textTitle != null) {
            textTitle.setText(title);
        }
    }

    public void setCopies(@Nullable StringCache copies) {
        this.copies = copies;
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
