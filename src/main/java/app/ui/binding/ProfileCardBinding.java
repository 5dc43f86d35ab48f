/*
 * Sets a profile card's header, footer, score label and save button to translated strings. The
 * constructor maps ten slots, five by tag and five by view id, hands nine to the base class and
 * keeps the score label itself. setStringsModel stores a StringCache, sets bit 1 and schedules a
 * rebind; executeBindings translates four string resources through it and writes them out.
 * setDataModel only stores its value, and executeBindings never reads it.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import adapters.TextBindingAdapter;
import phone.DataModel;

public class ProfileCardBinding extends ContentBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViews = new SparseIntArray();
    /**
     * Bit 1 marks a new strings model and bit 4 a full rebind; mask 5 in executeBindings is 1 | 4
     * and covers both.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final TextView scoreLabel;

    static {
        // Slots 5 to 9 come from the view ids in this table.
        includedViews.put(2131361989, 5);
        includedViews.put(2131362278, 6);
        includedViews.put(2131362279, 7);
        includedViews.put(2131362264, 8);
        includedViews.put(2131362507, 9);
    }

    public ProfileCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, includedViews));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (ConstraintLayout) bindings[5], (TextView) bindings[3], (LinearLayout) bindings[8], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[9], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        // Slot 1 is kept here as scoreLabel rather than passed to the base class, so only this
        // class reaches it.
        this.scoreLabel = (TextView) bindings[1];

        this.saveButton.setTag(null);
        this.scoreLabel.setTag(null);
        this.footerText.setTag(null);
        this.headerText.setTag(null);
        this.footerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Id 14 goes to setStringsModel and id 49 to setDataModel; other ids return false.
        if (14 == variableId) {

            setStringsModel((StringCache) variableValue);
        }
        else if (49 == variableId) {

            setDataModel((DataModel) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStringsModel(@Nullable StringCache StringsModel) {
        this.stringsModel = StringsModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setDataModel(@Nullable DataModel DataModel) {
        // No dirty bit is set and no rebind is requested, so a new data model by itself changes
        // nothing on screen.
        this.dataModel = DataModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsProxy;
        synchronized(this) {
            // Copying and clearing in one locked step keeps bits set by a concurrent setter for
            // the next pass.
            dirtyFlagsProxy = dirtyFlags;
            dirtyFlags = 0;
        }
        StringCache stringsModel = this.stringsModel;

        String stringsModelTranslationHeaderText = null;
        Resources footerTextResources = null;
        String stringsModelTranslationFooterText = null;
        Resources saveButtonResources = null;
        String stringsModelTranslationSaveButton = null;
        Resources headerTextResources = null;
        String stringsModelTranslationScoreLabel = null;
        Resources scoreLabelResources = null;
        // Example: the constructor leaves flags 4, and 4 & 5 is 4, so the first pass translates
        // all four strings. After setStringsModel alone the copy is 1, which is also nonzero.
        if ((dirtyFlagsProxy & 5) != 0) {

            // A null strings model leaves each translation null, and every view is then set to
            // null.
            if (stringsModel != null) {
                headerTextResources = headerText.getResources();
                stringsModelTranslationHeaderText = stringsModel.getTranslation(headerTextResources.getString(2131951801));
            }

            if (stringsModel != null) {
                footerTextResources = footerText.getResources();
                stringsModelTranslationFooterText = stringsModel.getTranslation(footerTextResources.getString(2131952195));
            }

            if (stringsModel != null) {
                saveButtonResources = saveButton.getResources();
                stringsModelTranslationSaveButton = stringsModel.getTranslation(saveButtonResources.getString(2131951800));
            }

            if (stringsModel != null) {
                scoreLabelResources = scoreLabel.getResources();
                stringsModelTranslationScoreLabel = stringsModel.getTranslation(scoreLabelResources.getString(2131951647));
            }
        }

        if ((dirtyFlagsProxy & 5) != 0) {

            // The save button goes through BindingAdapters.bindText, while the three text views
            // use TextBindingAdapter.setText.
            BindingAdapters.bindText(this.saveButton, stringsModelTranslationSaveButton);
            TextBindingAdapter.setText(this.headerText, stringsModelTranslationHeaderText);
            TextBindingAdapter.setText(this.scoreLabel, stringsModelTranslationScoreLabel);
            TextBindingAdapter.setText(this.footerText, stringsModelTranslationFooterText);
        }
    }
}
