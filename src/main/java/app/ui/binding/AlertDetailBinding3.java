/*
 * Binds one alert card: the title is a translated string resource, the subtitle is the alert text,
 * and a tap on the card reports the alert id to the alert callback. Four of the five variables set
 * their own dirty bit and request a rebind when set. The detail view model is the exception and is
 * only stored. executeBindings masks those bits so each view is rewritten only when an input it
 * depends on changed. The icon animation and click listener are applied only on a full
 * invalidation.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import features.AlertsFeature;
import presenters.ClickHandler;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;
import adapters.TextBindingAdapter;

public class AlertDetailBinding3 extends IconTextBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final CardView cardRoot;

    private final android.view.View.OnClickListener cardClickListener;

    static {
        sIncludes = null;
        // With no id map, mapBindings locates all four views by their binding tags.
        sViewsWithIds = null;
    }

    public AlertDetailBinding3(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AlertDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);

        this.iconView.setTag(null);

        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        this.setRootTag(root);

        // Listener attached to the card on a full refresh, created with this binding and source id
        // 1. _internalCallbackOnClick does not branch on that id.
        this.cardClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Value 32 is the full-refresh bit. Bits 1, 2, 4 and 8 belong to alert id, callback,
            // alert text and resolver.
            this.mDirtyFlags = 32;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // Recognised ids are 39 (alert id), 1 (callback), 48 (alert text), 14 (resolver) and 49
        // (detail view model). A wrong value type throws ClassCastException, and an unknown id
        // leaves the result false.
        boolean set = false;

        if (39 == variableId) {

            this.setAlertId((Integer) value);

            set = true;

        }

        else if (1 == variableId) {
            this.setAlertCallback((AlertsFeature.AlertCallback) value);

            set = true;
        }

        else if (48 == variableId) {
            this.setAlertText((String) value);

            set = true;
        }

        else if (14 == variableId) {
            this.setStringResolver((StringCache) value);

            set = true;
        }

        else if (49 == variableId) {
            this.setDetailViewModel((AlertDetailViewModel) value);

            set = true;
        }

        return set;
    }

    public void setAlertCallback(AlertsFeature.AlertCallback alertCallback) {
        this.stateHolder = alertCallback;

        synchronized (this) {
            // Bit 2 matches no mask in executeBindings. The callback is read only when the card is
            // tapped, so changing it rewrites no view.
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    public AlertsFeature.AlertCallback getAlertCallback() {
        return stateHolder;
    }

    public void setStringResolver(StringCache stringResolver) {
        this.viewModel = stringResolver;

        synchronized (this) {
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getStringResolver() {
        return viewModel;
    }

    public void setAlertId(Integer alertId) {
        this.badgeCount = alertId;

        synchronized (this) {
            // Bit 1 likewise updates no view, because the id is read at click time.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(39);
        super.requestRebind();
    }
    public Integer getAlertId() {
        return badgeCount;
    }

    public void setAlertText(String alertText) {
        this.label = alertText;

        synchronized (this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(48);
        super.requestRebind();
    }
    public String getAlertText() {
        return label;
    }

    public void setDetailViewModel(AlertDetailViewModel detailViewModel) {
        // Stored only: there is no dirty bit, notification or rebind, and executeBindings never
        // reads this value.
        this.alertDetailViewModel = detailViewModel;
    }
    public AlertDetailViewModel getDetailViewModel() {
        return alertDetailViewModel;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // Reads both fields at click time, so the most recent setter calls apply. A null callback
        // drops the click, while a null alert id is passed on unchanged.
        Integer alertId = this.badgeCount;
        AlertsFeature.AlertCallback alertCallback = this.stateHolder;

        if (alertCallback != null) {
            alertCallback.onAlertClick(alertId);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String alertText = this.label;
        StringCache resolver = this.viewModel;

        // Mask 36 is alert text (4) or full refresh (32); mask 40 is resolver (8) or full refresh.
        // Example: setAlertText("x") leaves flags at 4, so textDirty is 4, titleDirty is 0, and
        // only the subtitle is rewritten.
        long textDirty = dirtyFlags & 36;
        long titleDirty = dirtyFlags & 40;

        // A null resolver yields a null title, which is still written whenever titleDirty is set.
        String title = titleDirty != 0L && resolver != null
                ? resolver.getTranslation(this.titleView.getResources().getString(2131952306))
                : null;

        // Runs only after invalidateAll. It starts the icon's entrance animation and attaches the
        // card listener once per full refresh rather than on every variable change.
        if ((0x20L & dirtyFlags) != 0L) {
            BindingAdapters.startIconAnimation(this.iconView, R.anim.item_in);
            this.cardRoot.setOnClickListener(this.cardClickListener);
        }

        if (titleDirty != 0L) {
            TextBindingAdapter.setText(this.titleView, title);
        }

        if (textDirty != 0L) {
            TextBindingAdapter.setText(this.subtitleView, alertText);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }
}
