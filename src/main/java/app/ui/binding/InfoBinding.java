/*
 * Binds an info screen layout (action button, icon, feature list, texts and an included toolbar
 * header) to four variables and to the LiveData inside the info object. Each setter stores its
 * value, sets its own bit in dirtyFlags under the lock, notifies the property id and requests a
 * rebind. LiveData and toolbar changes arrive through onFieldChange and set their own bits.
 * executeBindings takes and clears the bits, recomputes only the groups whose mask they hit,
 * writes the views, then runs the included header binding. Action button clicks go through
 * ClickHandler to onClick, which runs the info object's accept action.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.BindingAdapters;
import adapters.StringCache;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.info.InfoViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import presenters.ClickHandler;
import model.InfoType;

public class InfoBinding extends BaseInfoBinding implements ClickHandler.Listener {
    
    /**
     * Describes the single include: the toolbar layout goes in slot 7 of the 9-slot bindings
     * array, inside the root view in slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views found by id rather than by binding tag; the header option id lands in slot 8, which
     * the constructor passes on as the Guideline.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Built once with source id 1 and attached to the action button only when the binding is fully
     * invalidated.
     */
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    // One bit per binding that still has to be executed
    private long dirtyFlags = -1L;
    
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{7}, new int[]{2131558677});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header_info_header_option_text, 8);
    }
    
    /**
     * mapBindings walks the view tree once and fills 9 slots from binding tags, the include table
     * and the id table, then hands the array to the private constructor.
     */
    public InfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    
    /**
     * Casts each slot to the type the base class expects; the 2 is the number of observable local
     * fields handled by onFieldChange (toolbar binding and info LiveData).
     */
    private InfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (Button) bindings[6], (Guideline) bindings[8], (ImageView) bindings[1],
                (RecyclerView) bindings[4], (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[2], (ToolbarBinding) bindings[7]);
        // The tags have done their job in mapBindings and are cleared on every mapped view.
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // Registers the toolbar binding as a child binding of this one.
        setContainedBinding(this.headerView);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Sets bit 64, which each group mask in executeBindings (68, 72, 80, 98) includes, so the
        // first pass writes every view.
        invalidateAll();
    }
    
    /**
     * Local field 0 is the toolbar binding; only property id 0 (whole-object change) sets bit 1,
     * and returning true lets the framework schedule a rebind.
     */
    private boolean onChangeToolbar(ToolbarBinding rebinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Local field 1 is the info LiveData registered in executeBindings; bit 2 is part of mask 98,
     * so the info-driven views are recomputed on each new value.
     */
    private boolean onChangeViewModel(MutableLiveData lifecycleOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        // Overwrites instead of OR-ing because bit 64 alone already selects every group; the
        // header is invalidated too so the toolbar redraws.
        synchronized (this) {
            dirtyFlags = 64;
        }
        this.headerView.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int varId, Object obj, int rebindCode) {
        // Ids follow the registration order: 0 toolbar, 1 info LiveData; any other id returns
        // false and causes no rebind.
        switch (varId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) obj, rebindCode);
            case 1:
                return onChangeViewModel((MutableLiveData) obj, rebindCode);
        }
        
        return false;
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header's LiveData observers then follow the same lifecycle as this binding's.
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 22, 14, 20 and 49 map to the four setters; any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (22 == variableId) {
            setEnabledFlag((Boolean) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (20 == variableId) {
            setCountValue((Integer) variable);
        } else if (49 != variableId) {
            return false;
        } else {
            setInfo((InfoViewModel) variable);
        }
        return true;
    }
    
    @Override
    public void setViewModel(StringCache viewModel) {
        // Each setter stores its value, sets its bit under the lock, notifies its property id and
        // requests a rebind; bit 8 feeds mask 72, the translated button and subtitle texts.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    public void setCountValue(Integer countValue) {
        // Bit 16 feeds mask 80; the count is applied as a text color, not as text.
        this.countValue = countValue;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    
    @Override
    public void setEnabledFlag(Boolean enabledFlag) {
        // Bit 4 feeds mask 68, the visibility of the button, title and header.
        this.enabledFlag = enabledFlag;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    @Override
    public void setInfo(InfoViewModel info) {
        // Bit 32 feeds mask 98, where the new info object's LiveData is registered in place of
        // whatever local field 1 observed before.
        this.info = info;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    
    @Override
    public final void onClick(int sourceId, View callbackArg_1) {
        // Reads info at click time, so a click before setInfo or with no accept action does
        // nothing; the action's return value is discarded.
        InfoViewModel infoViewModel = this.info;
        if (infoViewModel != null) {
            Function0 action = infoViewModel.getAcceptAction();
            if (action != null) {
                Unit item = (Unit) action.invoke();
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabledFlag = this.enabledFlag;
        StringCache vm = this.viewModel;
        Integer countValue = this.countValue;
        InfoViewModel info = this.info;
        // Mask 68 is invalidate (64) plus enabledFlag (4); 0 and 8 are View.VISIBLE and View.GONE,
        // so true shows the button and hides the title, while null unboxes to false and gives the
        // reverse.
        long enabledFlagDirty = dirtyFlags & 68;
        int enabledFlagIsNot_f;
        int titleTextVisibility;
        if (enabledFlagDirty != 0) {
            boolean enabledFlagGetValue = ViewDataBinding.safeUnbox(enabledFlag);
            if (enabledFlagDirty != 0) {
                dirtyFlags |= enabledFlagGetValue ? 5120L : 2560L;
            }
            enabledFlagIsNot_f = enabledFlagGetValue ? 0 : 8;
            if (enabledFlagGetValue) {
                titleTextVisibility = 8;
            } else {
                titleTextVisibility = 0;
            }
        } else {
            enabledFlagIsNot_f = 0;
            titleTextVisibility = 0;
        }
        Drawable imageImageViewColorDrawable = null;
        String actionButtonTextViewText;
        String subtitleTextViewText;
        // Mask 72 is invalidate plus view model; without a view model both texts stay null and are
        // still written below, clearing the views.
        if ((dirtyFlags & 72) != 0 && vm != null) {
            actionButtonTextViewText = vm.getTranslation(this.actionButton.getResources().getString(2131951616));
            subtitleTextViewText = vm.getTranslation(this.subtitleText.getResources().getString(2131951979));
        } else {
            subtitleTextViewText = null;
            actionButtonTextViewText = null;
        }
        int countValueColor;
        // Mask 80: a null count unboxes to 0, which as an ARGB color is fully transparent.
        if ((dirtyFlags & 80) != 0) {
            countValueColor = ViewDataBinding.safeUnbox(countValue);
        } else {
            countValueColor = 0;
        }
        // Mask 98 is invalidate, info (32) and info-LiveData change (2); null info or an empty
        // LiveData leaves every field null and the color 0.
        long infoDirty = dirtyFlags & 98;
        String infoGetDesc;
        InfoType infoGetType;
        boolean infoIsNight;
        int subtitleTextVisibility;
        String infoGetTitle;
        int infoGetColor;
        String infoGetFooter;
        List infoGetFeatures;
        if (infoDirty != 0) {
            LiveData infoLiveData = info != null ? info.getInfoLiveData() : null;
            updateLiveDataRegistration(1, infoLiveData);
            InfoViewModel.InfoObject infoObject;
            if (infoLiveData != null) {
                infoObject = (InfoViewModel.InfoObject) infoLiveData.getValue();
            } else {
                infoObject = null;
            }
            if (infoObject != null) {
                infoGetTitle = infoObject.getTitle();
                infoGetColor = infoObject.getColor();
                infoGetFooter = infoObject.getFooter();
                infoGetFeatures = infoObject.getFeatures();
                infoGetType = infoObject.getType();
                infoGetDesc = infoObject.getDesc();
            } else {
                infoGetType = null;
                infoGetDesc = null;
                infoGetTitle = null;
                infoGetFooter = null;
                infoGetFeatures = null;
                infoGetColor = 0;
            }
            // NIGHT shows the subtitle (0); any other type, null included, hides it (8) and sets
            // bit 128, which drives the icon lookup below.
            infoIsNight = infoGetType == InfoType.NIGHT;
            if (infoDirty != 0) {
                dirtyFlags |= infoIsNight ? 65792L : 32896L;
            }
            subtitleTextVisibility = infoIsNight ? 0 : 8;
        } else {
            infoGetType = null;
            infoGetDesc = null;
            infoGetTitle = null;
            infoGetFooter = null;
            infoGetFeatures = null;
            subtitleTextVisibility = 0;
            infoIsNight = false;
            infoGetColor = 0;
        }
        // Icon for any type other than NIGHT: sentinel or default
        long sentinelDirty = dirtyFlags & 128;
        Drawable sentinelDrawable;
        // Bit 128 is set only by the non-NIGHT branch, so this drawable is loaded only when it
        // will be shown; with type null, for example, the type is not SENTINEL and the second
        // resource is loaded.
        if (sentinelDirty != 0) {
            boolean infoIsSentinel = infoGetType == InfoType.SENTINEL;
            if (sentinelDirty != 0) {
                dirtyFlags |= infoIsSentinel ? 16384L : 8192L;
            }
            sentinelDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), infoIsSentinel ? 2131231383 : 2131231384);
        } else {
            sentinelDrawable = null;
        }
        long iconDirty = dirtyFlags & 98;
        // NIGHT loads its own drawable here; every other type reuses the sentinel-or-default
        // drawable from above.
        Drawable iconDrawable = iconDirty != 0
                ? infoIsNight ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), 2131231382) : sentinelDrawable
                : imageImageViewColorDrawable;
        if ((dirtyFlags & 72) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonTextViewText);
            BindingAdapters.setText(this.subtitleText, subtitleTextViewText);
        }
        if ((dirtyFlags & 68) != 0) {
            this.actionButton.setVisibility(enabledFlagIsNot_f);
            this.titleText.setVisibility(titleTextVisibility);
            this.headerView.setVisible(enabledFlag);
        }
        if ((dirtyFlags & 64) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        // All info-derived values are written together: the footer fills titleText and the
        // description fills footerText; with no info, the list gets null items, the background
        // color 0 and the texts are cleared.
        if (iconDirty != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
            this.rootLayout.setBackgroundColor(infoGetColor);
            BindingAdapters.setItems(this.listView, infoGetFeatures, 2131558579, info);
            BindingAdapters.setText(this.titleText, infoGetFooter);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            BindingAdapters.setText(this.footerText, infoGetDesc);
            this.headerView.setText(infoGetTitle);
        }
        if ((dirtyFlags & 80) != 0) {
            this.subtitleText.setTextColor(countValueColor);
            this.footerText.setTextColor(countValueColor);
        }
        // Runs the header's pending bindings after setVisible and setText have updated it in this
        // pass.
        executeBindingsOn(this.headerView);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included header still has work of its
        // own.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
