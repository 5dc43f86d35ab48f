package com.beltera.beltera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import com.beltera.beltera.R;

/**
 * Binding of activity_settings_reminder (settings reminder): the yes/no choice, the progress bar shown while saving,
 * the copies and the screen that saves.
 */
public class ActivitySettingsReminderBinding extends ViewDataBinding {
    public final RadioButton radioYes;
    public final RadioButton radioNo;
    public final ProgressBar progressBar;
    public final Button buttonSave;

    protected StringCache copies;
    protected com.beltera.beltera.usescase.settingsreminder.SettingsReminderView view;
    // Set while the labels are still to be read from the copies.
    private boolean dirty = true;

    public ActivitySettingsReminderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.radioYes = root.findViewById(R.id.radioYes);
        this.radioNo = root.findViewById(R.id.radioNo);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.buttonSave = root.findViewById(R.id.buttonSave);
        // The save button tells the screen to store the chosen reminder.
        if (this.buttonSave != null) {
            this.buttonSave.setOnClickListener(v -> {
                if (this.view != null) {
                    this.view.onSaveClicked();
                }
            });
        }
        setRootTag(root);
    }

    public StringCache getCopies() {
        return copies;
    }

    public void setCopies(@Nullable StringCache copies) {
        this.copies = copies;
        invalidateAll();
    }

    public com.beltera.beltera.usescase.settingsreminder.SettingsReminderView getView() {
        return view;
    }

    public void setView(@Nullable com.beltera.beltera.usescase.settingsreminder.SettingsReminderView view) {
        this.view = view;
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
        StringCache copies = this.copies;
        dirty = false;
        // The yes/no choice and the save button are labelled from the copies.
        if (copies != null) {
            BindingAdapters.setText(radioYes, copies.getTranslation(radioYes.getResources().getString(R.string.yes)));
            BindingAdapters.setText(radioNo, copies.getTranslation(radioNo.getResources().getString(R.string.no)));
            BindingAdapters.setText(buttonSave, copies.getTranslation(buttonSave.getResources().getString(R.string.ACCEPT)));
        }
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
