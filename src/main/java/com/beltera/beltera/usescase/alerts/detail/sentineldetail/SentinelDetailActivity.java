/*
 * Shows sentinel alert details in a two-page ViewPager2, an alerts list and a map, driven by
 * AlertDetailViewModel. setupViews binds the layout and gets the activity-scoped view model. It
 * then hands the view model function references to this activity's methods, observes the current
 * alert to start countdowns, loads alerts, and wires the pager and tabs. The view model calls back
 * to show errors or progress, open the finish sheet, start an alert, dial after a permission
 * check, or broadcast a location. binding, copies and viewModel are set in setupViews, and reads
 * of them throw if that has not happened.
 */
package com.beltera.beltera.usescase.alerts.detail.sentineldetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SentinelDetailBinding;

import sheets.AlertDetailSheet;

import app.ui.BaseActivity;
import app.ui.ActionDialogFragment;

import adapters.DateUtils;
import adapters.AlertContextKt;
import adapters.StringCache;
import adapters.CommonUtilsKt;

import app.service.ApiService;

import app.zallarel.ZallaRelFragment;

import pager.AlertTabsAdapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.beltera.domain.model.dto.Alert;
import com.beltera.domain.model.dto.Dialog;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;

@SuppressWarnings("all")
public final class SentinelDetailActivity extends BaseActivity {
    public AlertDetailViewModel viewModel;
    /**
     * Layout binding set in setupViews; getBinding exposes it to the page-change callback.
     */
    private SentinelDetailBinding binding;

    /**
     * Stored by checkContactPermissions so the number is still available when the permission
     * result arrives and onRequestPermissionsResult dials it.
     */
    private String phoneNumber;

    /**
     * Created in setupTabs and read back only to attach it to the pager.
     */
    private AlertTabsAdapter adapter;

    /**
     * Translation lookup shared with the layout; tab titles and dialog texts pass through it.
     */
    private StringCache copies;


    /**
     * ACTION_CALL dials directly without a confirmation step, which is why CALL_PHONE must be
     * granted first; the URI is the number prefixed with tel:, e.g. 5550100 becomes tel:5550100.
     */
    private final void callPhoneNumber() {
        Intent callPhone = new Intent(Intent.ACTION_CALL);
        String telUri = "tel:" + phoneNumber;
        Uri number = Uri.parse(telUri);
        callPhone.setData(number);
        startActivity(callPhone);
    }

    /**
     * Reached from the view model through CheckContactPermissionsRef. Dialing happens at once only
     * when READ_CONTACTS and CALL_PHONE are both granted. If either is missing, both are requested
     * together under request code 13, and dialing is left to onRequestPermissionsResult.
     */
    private final void checkContactPermissions(String phoneNumber) {
        this.phoneNumber = phoneNumber;

        int readContactPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS");
        int phoneCallPermission = ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE");

        if(readContactPermission == PackageManager.PERMISSION_GRANTED && phoneCallPermission == PackageManager.PERMISSION_GRANTED){
            callPhoneNumber();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS", "android.permission.CALL_PHONE"}, 13);
        }
    }

    /**
     * requestCode is not compared, so the outcome depends only on grantResults and on which
     * fragments are attached.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Scans every attached fragment; one ZallaRelFragment anywhere in the list is enough to
        // set relatedShown.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        boolean relatedShown = false;
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof ZallaRelFragment) {
                relatedShown = true;
            }
        }
        // The call is placed only while no fragment of this class is found in the manager.
        if (!relatedShown) {
            // Both requested permissions are needed to place the call
            boolean granted = grantResults.length != 0;
            // granted starts true only when results exist, so an empty array, as delivered when a
            // request is interrupted, counts as denied. Any non-granted entry then clears it, e.g.
            // {GRANTED, DENIED} gives false.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // On denial only a log entry is written; the user sees no message and no call is
            // placed.
            if(!granted){
                String message = "no tengo permisos!";
                CommonUtilsKt.logIfDebugBuildOrDefault(message);
            } else {
                callPhoneNumber();
            }
        }
    }

    /**
     * Runs in a fixed order: binding and translations, then the view model, its callbacks and the
     * alert observer, then loading, the page listener and tabs, and last the binding's view model
     * and lifecycle owner. Callbacks are installed before loadSentinelAlerts, so anything the load
     * reports back already has a receiver.
     */
    @Override
    public void setupViews() {
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.sentinel_detail);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
        this.binding = (SentinelDetailBinding)contentBinding;
        // The layout's copies variable is set from this shared cache before any view model exists.
        this.copies = StringCache.Companion.getInstance();
        SentinelDetailBinding detailBinding = this.binding;
        // The null check is an uninitialized-property guard that throws instead of continuing; the
        // same guard precedes each later read of binding, copies, adapter or viewModel.
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        StringCache stringCache = this.copies;
        if (stringCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
        }

        detailBinding.setCopies(stringCache);
        SentinelDetailBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        SentinelDetailActivity activity = this;
        activityBinding.setActivity(activity);
        AlertDetailViewModel.Companion factory = AlertDetailViewModel.Companion;
        // The view model must be set here before any getViewModel call, including those in the
        // callback setup that follows.
        this.setViewModel(factory.fromActivity(activity));
        AlertDetailViewModel detailViewModel = this.getViewModel();
        // True only when extra_mine_first holds the Boolean true; no extras, a missing key, false,
        // or a non-Boolean such as the string "true" all give false.
        detailViewModel.getShowOwnAlertsOnly().setValue(Intrinsics.areEqual(this.getIntent().getExtras() == null ? null : this.getIntent().getExtras().get("extra_mine_first"), true));
        this.setupViewModelCallbacks();
        this.observeAlert();
        this.getViewModel().loadSentinelAlerts();
        this.setupPageChangeListener();
        this.setupTabs();
        // isInitialized is the inverse of ApiService's pending-permission check, so pending
        // permissions make it false.
        this.getViewModel().getIsInitialized().setValue(!(new ApiService()).getHasPendingPermissions(this));
        SentinelDetailBinding modelBinding = this.binding;
        if (modelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The binding gets the view model only after its values are seeded, and the lifecycle
        // owner set next lets the layout's LiveData expressions update on later changes.
        modelBinding.setViewModel(this.getViewModel());
        modelBinding = this.binding;
        if (modelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        modelBinding.setLifecycleOwner(activity);
        // Starts on tab 0, the same value onPageSelected writes for page 0.
        this.getViewModel().getSelectedTab().setValue(0);
    }

    /**
     * Each reference binds this activity as receiver, so the view model calls back into this
     * instance. Errors go to connectionError, sentinel finish to startAlertFromSentinel, and
     * loading to showProgress. Stop opens the finish sheet, phone requests go to the permission
     * check, and coordinates go to the location broadcast.
     */
    private final void setupViewModelCallbacks() {
        this.getViewModel().setConnectionError(new ConnectionErrorRef(this));
        this.getViewModel().setOnSentinelFinish(new StartAlertRef(this));
        this.getViewModel().setLoadingState(new ShowProgressRef(this));
        this.getViewModel().setStopSentinel(new StopSentinelRef(this));
        this.getViewModel().setCheckContactPermissions(new CheckContactPermissionsRef(this));
        this.getViewModel().setSendLocationBroadcast(new SendLocationBroadcastRef(this));
    }

    /**
     * On each current-alert emission, marks remaining time as shown, resolves the display name,
     * and records whether the alert is the user's own. It then starts a countdown whose end time
     * depends on that flag.
     */
    private final void observeAlert() {
        LiveData currentAlert = this.getViewModel().getCurrentAlert();
        Function1 onAlert = value -> {
            Alert alert = (Alert) value;
            MutableLiveData remainingTime = this.getViewModel().getRemainingTime();
            Boolean isTrue = Boolean.TRUE;
            remainingTime.setValue(isTrue);
            AlertContextKt.resolveDisplayName(this, alert);
            this.getViewModel().getAlertDescriptionLive().setValue(alert.isMyOwnAlert());
            // Reads the flag back from the LiveData just written; setValue stores it
            // synchronously, so this is true only when isMyOwnAlert() gave true.
            boolean isOwnAlert = Intrinsics.areEqual(this.getViewModel().getAlertDescriptionLive().getValue(), isTrue);
            Long endsAtMillis = null;
            if (isOwnAlert) {
                // Own alerts pass no end time and skip the refresh-timer restart.
                this.getViewModel().startCountdownUntil(null);
            } else {
                AlertDetailViewModel detailViewModel = this.getViewModel();
                // The end time comes from currentAlertMutable rather than the emitted alert; with
                // no alert there, or no endsAt, endsAtMillis stays null and the countdown receives
                // null.
                Alert shownAlert = (Alert) this.getViewModel().getCurrentAlertMutable().getValue();
                if (shownAlert != null) {
                    String endsAt = shownAlert.getEndsAt();
                    if (endsAt != null) {
                        endsAtMillis = DateUtils.toMillis(endsAt);
                    }
                }

                detailViewModel.startCountdownUntil(endsAtMillis);
                this.getViewModel().restartRefreshTimer();
            }
            return Unit.INSTANCE;
        };
        // Lifecycle-bound: the observer only receives values while this activity is at least
        // started, and LiveData removes it when the activity is destroyed.
        currentAlert.observe(this, new CallbackObserver(onAlert));
    }

    /**
     * Called through SendLocationBroadcastRef. Sends at most one broadcast each time the
     * fast-refresh flag is raised, because the flag is cleared right after sending; while the flag
     * is off, the coordinates are dropped.
     */
    private final void sendLocationBroadcast(String lat, String lon) {
        if (this.getViewModel().isFastRefresh()) {
            Intent intent = new Intent();
            intent.setAction("locationReady");
            // Limiting the intent to this package keeps the locationReady broadcast inside the
            // app.
            intent.setPackage(this.getPackageName());
            intent.putExtra("extra_lat", lat);
            intent.putExtra("extra_lon", lon);
            this.sendBroadcast(intent);
            this.getViewModel().setFastRefresh(false);
        }

    }

    /**
     * Creates the adapter, attaches it to the pager, shows the tab layout, and links tabs to pages
     * with a TabLayoutMediator whose titles are translated through copies.
     */
    private final void setupTabs() {
        final SentinelDetailActivity activity = this;
        AlertTabsAdapter tabsAdapter = new AlertTabsAdapter(activity);
        this.adapter = tabsAdapter;
        SentinelDetailBinding detailBinding = this.binding;
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ViewPager2 viewPager = detailBinding.viewPager;
        tabsAdapter = this.adapter;
        if (tabsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        viewPager.setAdapter(tabsAdapter);
        detailBinding = this.binding;
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        detailBinding.viewPager.requestDisallowInterceptTouchEvent(true);
        detailBinding = this.binding;
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // 0 is View.VISIBLE.
        detailBinding.tabLayout.setVisibility(0);
        detailBinding = this.binding;
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        TabLayout tabLayout = detailBinding.tabLayout;
        SentinelDetailBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ViewPager2 pager = pagerBinding.viewPager;
        // Position 0 gets the translated alerts title and list icon, and position 1 the translated
        // map title and map icon; any other position keeps no text or icon.
        TabLayoutMediator.TabConfigurationStrategy strategy = new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                switch(position) {
                    case 0: {
                        StringCache stringCache = activity.copies;
                        if (stringCache == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("copies");
                        }

                        String title = activity.getString(R.string.alerts_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        tab.setText(stringCache.getTranslation(title));
                        tab.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_alert_list));
                        break;
                    }
                    case 1: {
                        StringCache stringCache = activity.copies;
                        if (stringCache == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("copies");
                        }

                        String title = activity.getString(R.string.map);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        tab.setText(stringCache.getTranslation(title));
                        tab.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_map_tab));
                    }
                }

            }
        };
        // attach() makes the mediator build one tab per adapter page through the strategy and keep
        // tab selection and page position in step.
        new TabLayoutMediator(tabLayout, pager, strategy).attach();
    }

    /**
     * Installed as the view model's onSentinelFinish callback through StartAlertRef, so a finished
     * sentinel starts an alert from this screen.
     */
    private final void startAlertFromSentinel() {
        AlertContextKt.startAlert(this, false, 0, false, false);
    }

    /**
     * Installed as the view model's stopSentinel callback; it only opens AlertDetailSheet under
     * the tag FinishSentinelBottomSheet.
     */
    private final void stopSentinel() {
        String tag = "FinishSentinelBottomSheet";
        AlertDetailSheet sheet = new AlertDetailSheet();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        sheet.show(fragmentManager, tag);
    }

    /**
     * Keeps selectedTab and swipe availability in step with the visible page.
     */
    private final void setupPageChangeListener() {
        SentinelDetailBinding detailBinding = this.binding;
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        detailBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                SentinelDetailBinding pageBinding = getBinding(SentinelDetailActivity.this);
                if (pageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                // Swiping is enabled on page 0 and disabled on page 1 (the map).
                pageBinding.viewPager.setUserInputEnabled(position == 0);
                // Page 1 maps to selectedTab 2, not 1, so swiping to the map sets 2; positions
                // other than 0 and 1 leave selectedTab unchanged.
                switch(position) {
                    case 0:
                        SentinelDetailActivity.this.getViewModel().getSelectedTab().setValue(0);
                        break;
                    case 1:
                        SentinelDetailActivity.this.getViewModel().getSelectedTab().setValue(2);
                }

                // Runs on every selection, whichever page was chosen.
                SentinelDetailActivity.this.getViewModel().dispatchAlertAction(false);
            }
        });
    }

    /**
     * Action 5 first cancels the notification and starts the sentinel flow; every action, 5
     * included, is then passed on to the base class.
     */
    @Override
    public void onActionButton(int action, AppCompatDialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (action == 5) {
            AlertContextKt.cancelNotification(this);
            this.getViewModel().startSentinelFlow();
        }

        super.onActionButton(action, dialog);
    }

    /**
     * Throws if called before setupViews assigns the view model.
     */
    public final AlertDetailViewModel getViewModel() {
        AlertDetailViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    public final void setViewModel(AlertDetailViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    /**
     * Installed as the view model's error callback through ConnectionErrorRef. Shows a dialog with
     * the message and a single translated close button; a null or empty message is replaced by the
     * translated error_message_default text.
     */
    public final void connectionError(String error) {
        ActionDialogFragment.factory companion = ActionDialogFragment.factory;
        Dialog dialog = new Dialog();
        if (error == null || error.length() == 0) {
            StringCache stringCache = this.copies;
            if (stringCache == null) {
                Intrinsics.throwUninitializedPropertyAccessException("copies");
            }

            String defaultMessage = this.getString(R.string.error_message_default);
            Intrinsics.checkNotNullExpressionValue(defaultMessage, "getString(...)");
            error = stringCache.getTranslation(defaultMessage);
        }

        Dialog textDialog = dialog.text(error);
        StringCache closeCopies = this.copies;
        if (closeCopies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
        }

        String close = this.getString(R.string.close);
        Intrinsics.checkNotNullExpressionValue(close, "getString(...)");
        ActionDialogFragment fragment = companion.newInstance(textDialog.negativeButton(closeCopies.getTranslation(close)), null);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        fragment.show(fragmentManager, this.getLocalClassName());
    }

    // Accessors for the callback classes, which cannot reach the private members directly
    public static final SentinelDetailBinding getBinding(SentinelDetailActivity activity) {
        // Returns null before setupViews has run; the page callback checks for that.
        return activity.binding;
    }

    public static final void forwardStartAlert(SentinelDetailActivity $receiver) {
        $receiver.startAlertFromSentinel();
    }

    public static final void forwardStopSentinel(SentinelDetailActivity $receiver) {
        $receiver.stopSentinel();
    }

    public static final void forwardCheckContactPermissions(SentinelDetailActivity $receiver, String p1) {
        $receiver.checkContactPermissions(p1);
    }

    public static final void forwardSendLocationBroadcast(SentinelDetailActivity $receiver, String p1, String p2) {
        $receiver.sendLocationBroadcast(p1, p2);
    }
}
