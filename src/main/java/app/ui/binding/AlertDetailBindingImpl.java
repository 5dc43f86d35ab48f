/*
 * Drives the alert detail screen from three variables: a StringCache translator, an
 * AlertDetailViewModel and an unread GlobalActionHandler. Setters for the translator and the view
 * model OR a bit into mDirtyFlags and request a rebind. A change in the observed info LiveData
 * sets its own bit through onFieldChange. executeBindings takes and clears the bits under the
 * lock, then rewrites only the view groups whose mask matches. Click handling reads settingsItem
 * at tap time, so replacing the view model needs no new listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.divider.MaterialDivider;
import com.beltera.beltera.R;
import adapters.TextBindingAdapter;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;
import kotlin.jvm.functions.Function0;
import home.AlertDetailViewModel;
import kotlin.Unit;
import adapters.BindingAdapters;
import adapters.StringCache;

/**
 * Binds the alert detail screen. Fourteen texts are translated through the StringCache, and one
 * text comes from a LiveData on the AlertDetailViewModel. Eight click listeners all route into
 * _internalCallbackOnClick by source id.
 */
public class AlertDetailBindingImpl extends DividerListBinding implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions. They take slots 20 to 28, after the bound views in
     * slots 0 to 19, which is why mapBindings is asked for 29 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textLabelSpace, 20);
        sViewsWithIds.put(R.id.lineDivider1, 21);
        sViewsWithIds.put(R.id.lineDivider0, 22);
        sViewsWithIds.put(R.id.row6, 23);
        sViewsWithIds.put(R.id.row3, 24);
        sViewsWithIds.put(R.id.row2, 25);
        sViewsWithIds.put(R.id.row7, 26);
        sViewsWithIds.put(R.id.row4, 27);
        sViewsWithIds.put(R.id.row1, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    private final android.widget.TextView footerText;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.TextView hintText;
    @NonNull
    private final android.widget.TextView captionText;
    /**
     * Built once in the constructor and attached in the first full rebind. Each one wraps this
     * object with a fixed source id that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener clearClickListener;
    private final View.OnClickListener toggleClickListener;
    private final View.OnClickListener rootClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener moreClickListener;
    private final View.OnClickListener shareClickListener;
    /**
     * Dirty bits: 0x1 info LiveData changed, 0x4 translator set, 0x8 view model set, 0x10 full
     * rebind. The initial -1 never reaches executeBindings, because the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1;

    public AlertDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 29-entry array indexed by binding slot.
        // The private constructor then casts each entry to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private AlertDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which executeBindings later fills
        // with the info LiveData.
        super(bindingComponent, root, 1
                , (MaterialDivider) bindings[22]
                , (MaterialDivider) bindings[21]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[20]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the layout tags that mapBindings used to find each bound view, so the views no
        // longer carry them.
        this.icon1.setTag(null);
        this.row5.setTag(null);
        this.row8.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[11];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[12];
        this.subtitleText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[13];
        this.descriptionText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[14];
        this.valueText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[15];
        this.labelText.setTag(null);
        this.footerText = (android.widget.TextView) bindings[16];
        this.footerText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.hintText = (android.widget.TextView) bindings[6];
        this.hintText.setTag(null);
        this.captionText = (android.widget.TextView) bindings[9];
        this.captionText.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        setRootTag(root);
        // listeners
        iconClickListener = new ClickHandler(this, 4);
        clearClickListener = new ClickHandler(this, 8);
        toggleClickListener = new ClickHandler(this, 5);
        rootClickListener = new ClickHandler(this, 1);
        deleteClickListener = new ClickHandler(this, 6);
        editClickListener = new ClickHandler(this, 2);
        moreClickListener = new ClickHandler(this, 3);
        shareClickListener = new ClickHandler(this, 7);

        // Runs after every listener field is assigned, so the first executeBindings, which sees
        // bit 0x10, attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are folded into the full-rebind bit.
            // 0x10 matches every mask used in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use for writing. Any set bit, including
        // the full-rebind bit, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Maps variable ids 1, 14 and 49 to their typed setters. It returns false for any other
        // id, and a value of the wrong type fails at the cast with ClassCastException.
        if (1 == variableId) {
            setItem((GlobalActionHandler) value);
        }
        else if (14 == variableId) {
            setViewModel((StringCache) value);
        }
        else if (49 == variableId) {
            setSettings((AlertDetailViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GlobalActionHandler item) {
        // Stores the handler only. No dirty bit is set and no rebind is requested.
        this.itemActions = item;
    }
    @Override
    public void setViewModel(@Nullable StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Example: bit 0x4 matches mask 0x14, so all fourteen translated texts are recomputed.
            // It misses masks 0x19 and 0x10, so the LiveData and the listeners are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSettings(@Nullable AlertDetailViewModel viewModel) {
        this.settingsItem = viewModel;
        synchronized(this) {
            // Bit 0x8 matches mask 0x19, so the next pass reads getInfo from the new view model
            // and moves the LiveData observer to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the info LiveData registered by updateLiveDataRegistration.
                // Other slots are ignored.
                return onAlertStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onAlertStateChanged(androidx.lifecycle.MutableLiveData LiveDataAction, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives with fieldId 0. Setting 0x1 and returning true lets the
            // base class schedule a rebind that re-reads only the info value.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The view model is read when the tap happens, not when the listener was made, so
                // a later setSettings takes effect on the next click. The Unit returned by invoke
                // is discarded.
                AlertDetailViewModel viewModel = settingsItem;
                Unit itemAlert = null;
                Function0<Unit> item = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    item = viewModel.getAlertResource();
                    if (item != null) {
                        itemAlert = item.invoke();
                    }
                }
                break;
            }
            case 2: {
                AlertDetailViewModel viewModel2 = settingsItem;
                Unit itemAlert2 = null;
                Function0<Unit> item2 = null;
                // viewModel2 != null
                boolean viewModel2JavaLangObjectNull = false;
                viewModel2JavaLangObjectNull = (viewModel2) != (null);
        
                if (viewModel2JavaLangObjectNull) {
                    item2 = viewModel2.getAlertResource();
                    if (item2 != null) {
                        itemAlert2 = item2.invoke();
                    }
                }
                break;
            }
            case 3: {
                AlertDetailViewModel viewModel3 = settingsItem;
                Unit itemAlert3 = null;
                Function0<Unit> item3 = null;
                // viewModel3 != null
                boolean viewModel3JavaLangObjectNull = false;
                viewModel3JavaLangObjectNull = (viewModel3) != (null);
        
                if (viewModel3JavaLangObjectNull) {
                    item3 = viewModel3.getAlertResource();
                    if (item3 != null) {
                        itemAlert3 = item3.invoke();
                    }
                }
                break;
            }
            case 4: {
                AlertDetailViewModel viewModel4 = settingsItem;
                Unit itemAlert4 = null;
                Function0<Unit> item4 = null;
                // viewModel4 != null
                boolean viewModel4JavaLangObjectNull = false;
                viewModel4JavaLangObjectNull = (viewModel4) != (null);
        
                if (viewModel4JavaLangObjectNull) {
                    item4 = viewModel4.getIconResource();
                    if (item4 != null) {
                        itemAlert4 = item4.invoke();
                    }
                }
                break;
            }
            case 5: {
                AlertDetailViewModel viewModel5 = settingsItem;
                Unit itemAlert5 = null;
                Function0<Unit> item5 = null;
                // viewModel5 != null
                boolean viewModel5JavaLangObjectNull = false;
                viewModel5JavaLangObjectNull = (viewModel5) != (null);
        
                if (viewModel5JavaLangObjectNull) {
                    item5 = viewModel5.getToggleResource();
                    if (item5 != null) {
                        itemAlert5 = item5.invoke();
                    }
                }
                break;
        
            }
            case 6: {
                AlertDetailViewModel viewModel6 = settingsItem;
                Unit itemAlert6 = null;
                Function0<Unit> item6 = null;
                // viewModel6 != null
                boolean viewModel6JavaLangObjectNull = false;
                viewModel6JavaLangObjectNull = (viewModel6) != (null);
        
                if (viewModel6JavaLangObjectNull) {
                    item6 = viewModel6.getDeleteResource();
                    if (item6 != null) {
                        itemAlert6 = item6.invoke();
                    }
                }
                break;
            }
            case 7: {
                AlertDetailViewModel viewModel7 = settingsItem;
                Unit itemAlert7 = null;
                Function0<Unit> item7 = null;
                // viewModel7 != null
                boolean viewModel7JavaLangObjectNull = false;
                viewModel7JavaLangObjectNull = (viewModel7) != (null);
        
                if (viewModel7JavaLangObjectNull) {
                    item7 = viewModel7.getShareResource();
                    if (item7 != null) {
                        itemAlert7 = item7.invoke();
                    }
                }
                break;
            }
            case 8: {
                AlertDetailViewModel viewModel8 = settingsItem;
                Unit itemAlert8 = null;
                Function0<Unit> item8 = null;
                // viewModel8 != null
                boolean viewModel8JavaLangObjectNull = false;
                viewModel8JavaLangObjectNull = (viewModel8) != (null);
        
                if (viewModel8JavaLangObjectNull) {
                    item8 = viewModel8.getClearResource();
                    if (item8 != null) {
                        itemAlert8 = item8.invoke();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringCache viewModel = this.viewModel;
        AlertDetailViewModel settingsItem = this.settingsItem;
        String label6ResolveString = null;
        String captionResolveString = null;
        String label1ResolveString = null;
        String hintResolveString = null;
        String label4ResolveString = null;
        String label5ResolveString = null;
        String titleResolveString = null;
        String labelResolveString = null;
        String subtitleResolveString = null;
        String valueResolveString = null;
        String label3ResolveString = null;
        String label7ResolveString = null;
        String descriptionResolveString = null;
        String footerResolveString = null;
        LiveData<String> info = null;
        String infoValue = null;

        // Runs when the translator was set (0x4) or on a full rebind (0x10). If the translator is
        // null, all fourteen strings stay null and are still written below.
        if ((dirtyFlags & 0x14L) != 0 && viewModel != null) {
            // Each resource id is resolved against the target view's own Resources, and that text
            // passes through getTranslation. The view receives the translated result.
            label6ResolveString = viewModel.getTranslation(this.label6.getResources().getString(2131952044));
            captionResolveString = viewModel.getTranslation(this.captionText.getResources().getString(2131951666));
            label1ResolveString = viewModel.getTranslation(this.label1.getResources().getString(2131951709));
            hintResolveString = viewModel.getTranslation(this.hintText.getResources().getString(2131952043));
            label4ResolveString = viewModel.getTranslation(this.label4.getResources().getString(2131952049));
            label5ResolveString = viewModel.getTranslation(this.label5.getResources().getString(2131952382));
            titleResolveString = viewModel.getTranslation(this.titleText.getResources().getString(2131952035));
            labelResolveString = viewModel.getTranslation(this.labelText.getResources().getString(2131951787));
            subtitleResolveString = viewModel.getTranslation(this.subtitleText.getResources().getString(2131952366));
            valueResolveString = viewModel.getTranslation(this.valueText.getResources().getString(2131952261));
            label3ResolveString = viewModel.getTranslation(this.label3.getResources().getString(2131952220));
            label7ResolveString = viewModel.getTranslation(this.label7.getResources().getString(2131952034));
            descriptionResolveString = viewModel.getTranslation(this.descriptionText.getResources().getString(2131951966));
            footerResolveString = viewModel.getTranslation(this.footerText.getResources().getString(2131951768));
        }

        // Runs for an info change (0x1), a new view model (0x8) or a full rebind (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

            if (settingsItem != null) {
                // read viewModel.info
                info = settingsItem.getInfo();
            }

            // Runs even when info is null. Registering null for slot 0 drops the observer on any
            // previous LiveData, so an old view model's updates stop reaching this screen.
            updateLiveDataRegistration(0, info);

            if (info != null) {
                infoValue = info.getValue();
            }
        }
        // The listeners are final fields, so they are set only on a full rebind and never replaced
        // afterwards.
        if ((dirtyFlags & 0x10L) != 0) {
            // The view fields are named differently from the actions they trigger: icon1 fires
            // source 1, row5 source 5, row8 source 6, iconImage source 4, label2 source 2, label3
            // source 8, label4 source 3 and label5 source 7.
            this.icon1.setOnClickListener(this.rootClickListener);
            this.row5.setOnClickListener(this.toggleClickListener);
            this.row8.setOnClickListener(this.deleteClickListener);
            this.iconImage.setOnClickListener(this.iconClickListener);
            this.label2.setOnClickListener(this.editClickListener);
            this.label3.setOnClickListener(this.clearClickListener);
            this.label4.setOnClickListener(this.moreClickListener);
            this.label5.setOnClickListener(this.shareClickListener);
        }
        // Same mask as the computation above, so each string written here was recomputed in this
        // pass, or is null when the translator is null.
        if ((dirtyFlags & 0x14L) != 0) {
            TextBindingAdapter.setText(this.titleText, titleResolveString);
            TextBindingAdapter.setText(this.subtitleText, subtitleResolveString);
            TextBindingAdapter.setText(this.descriptionText, descriptionResolveString);
            TextBindingAdapter.setText(this.valueText, valueResolveString);
            TextBindingAdapter.setText(this.labelText, labelResolveString);
            TextBindingAdapter.setText(this.footerText, footerResolveString);
            TextBindingAdapter.setText(this.hintText, hintResolveString);
            TextBindingAdapter.setText(this.captionText, captionResolveString);
            // label1, label3 and label5 go through BindingAdapters.setValue, while the other
            // translated views go through TextBindingAdapter.setText.
            BindingAdapters.setValue(this.label1, label1ResolveString);
            BindingAdapters.setValue(this.label3, label3ResolveString);
            TextBindingAdapter.setText(this.label4, label4ResolveString);
            BindingAdapters.setValue(this.label5, label5ResolveString);
            TextBindingAdapter.setText(this.label6, label6ResolveString);
            TextBindingAdapter.setText(this.label7, label7ResolveString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // label2 shows the LiveData's current value. It gets null when there is no view model,
            // when getInfo returns null or when the LiveData holds no value yet.
            TextBindingAdapter.setText(this.label2, infoValue);
        }
    }
}
