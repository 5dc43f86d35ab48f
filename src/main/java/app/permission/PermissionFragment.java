/*
 * Fragment that shows permission guidance text and opens the matching system settings page. The
 * extra_overlay_permission argument picks the mode. In overlay mode, settings open through
 * permissionLauncher so the result comes back to onPermissionResult. Otherwise a manufacturer
 * check picks a vendor power or autostart screen, which is started directly, and the host activity
 * is then finished unless it is MainActivity. onCreateView inflates the binding and then calls
 * updateHint, which fills the text for the same mode (through updateDescription for one device
 * group).
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import adapters.BindingAdapters;
import adapters.CommonUtilsKt;
import adapters.StringCache;

import app.service.ApiService;
import app.ui.BaseFragment;
import app.ui.binding.DetailsBaseBinding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltera.beltera.R;
import com.beltera.beltera.usescase.main.MainActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Locale;

public final class PermissionFragment extends BaseFragment implements SettingsLauncher {
    /**
     * Set only in onCreateView; any read before that throws UninitializedPropertyAccessException
     * through Intrinsics, so every view helper here depends on onCreateView having run.
     */
    private DetailsBaseBinding binding;
    /**
     * Used only by the overlay branch of openPermissionSettings; its result is delivered to
     * onPermissionResult.
     */
    private final ActivityResultLauncher permissionLauncher;

    /**
     * An OK result (-1), or a return with the overlay permission granted, closes the screen.
     * Otherwise it stays open so the user can try again.
     */
    private static final void onPermissionResult(PermissionFragment this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // The SDK test comes first because canDrawOverlays exists only from API 23; on older
        // versions only an OK result closes the screen.
        if (result.getResultCode() == -1 || (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this$0.requireContext()))) {
            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            this$0.handleBack(requireContext);
        }
    }

    public PermissionFragment() {
        // Registering in the constructor meets the AndroidX rule that result launchers be
        // registered before the fragment is created, so openPermissionSettings may launch later.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object obj) {
                PermissionFragment.onPermissionResult(PermissionFragment.this, (ActivityResult) obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.permissionLauncher = registerForActivityResult;
    }

    @Override
    public void openPermissionSettings() {
        boolean contains$default;
        // Shared by the two vendor branches; the overlay branch builds its own intent.
        Intent intent = new Intent();
        Bundle arguments = getArguments();
        // A missing arguments bundle counts as false and falls through to the vendor checks.
        if (arguments != null ? arguments.getBoolean("extra_overlay_permission") : false) {
            // The package: URI points the settings page at this app's own entry, built from the
            // context's package name.
            Intent intent2 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + requireContext().getPackageName()));
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // When no activity handles the overlay action, the screen is left through handleBack
            // rather than launching an intent nothing can take.
            if (CommonUtilsKt.canResolveIntent(intent2, requireContext)) {
                this.permissionLauncher.launch(intent2);
                return;
            } else {
                Context requireContext2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                handleBack(requireContext2);
                return;
            }
        }
        // Vendor branches are tried in order: isHuaweiHonorOppo first, then the manufacturer
        // substring test; a device matching neither gets no action at all.
        if (CommonUtilsKt.isHuaweiHonorOppo()) {
            ApiService apiService = new ApiService();
            Context requireContext3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
            // setBatteryChecked runs before the resolve check, so it happens even when the vendor
            // screen is absent; for this same device group updateHint passes getBatteryChecked to
            // updateDescription.
            apiService.setBatteryChecked(requireContext3);
            intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity");
            Context requireContext4 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
            if (CommonUtilsKt.canResolveIntent(intent, requireContext4)) {
                // Started directly, not through permissionLauncher, so onPermissionResult is not
                // called for vendor screens.
                startActivity(intent);
            }
            // Outside MainActivity the host activity is finished whether or not the settings
            // screen could be started.
            if (!(requireActivity() instanceof MainActivity)) {
                requireActivity().finish();
                return;
            }
            return;
        }
        String MANUFACTURER = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(MANUFACTURER, "MANUFACTURER");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // The manufacturer is lowercased with the default locale before a case-sensitive contains,
        // so an upper-case manufacturer value still matches the lowercase substring.
        String lowerCase = MANUFACTURER.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        contains$default = StringsKt.contains(lowerCase, "xiaomi", false);
        if (contains$default) {
            ApiService apiService2 = new ApiService();
            Context requireContext5 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
            apiService2.setBatteryChecked(requireContext5);
            // setComponent here and setClassName above both aim the intent at one explicit
            // activity by package and class.
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            Context requireContext6 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext(...)");
            if (CommonUtilsKt.canResolveIntent(intent, requireContext6)) {
                startActivity(intent);
            }
            // As in the branch above, a host other than MainActivity is finished even when nothing
            // started.
            if (!(requireActivity() instanceof MainActivity)) {
                requireActivity().finish();
            }
        }
    }

    /**
     * Picks subtitle content for the same modes, in the same order, as openPermissionSettings: the
     * overlay hint, then updateDescription for the isHuaweiHonorOppo group, then the
     * manufacturer-substring text; any other device keeps the layout's default text.
     */
    private final void updateHint() {
        Bundle arguments = getArguments();
        boolean z = arguments != null ? arguments.getBoolean("extra_overlay_permission") : false;
        DetailsBaseBinding detailsBaseBinding = null;
        if (z) {
            DetailsBaseBinding detailsBaseBinding2 = this.binding;
            if (detailsBaseBinding2 == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it is never reached; the same pattern guards every binding read in this
                // class.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                detailsBaseBinding2 = null;
            }
            TextView textView = detailsBaseBinding2.tvSubtitle;
            // Every string shown on this screen goes through StringCache.getTranslation before it
            // is set.
            StringCache loadCache = StringCache.Companion.loadCache();
            String string = getString(R.string.notification_overlay_permission_hint);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            textView.setText(loadCache.getTranslation(string));
            DetailsBaseBinding detailsBaseBinding3 = this.binding;
            if (detailsBaseBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                detailsBaseBinding = detailsBaseBinding3;
            }
            // The overlay hint gets alignment 5, while the other texts on this screen get 4.
            detailsBaseBinding.tvSubtitle.setTextAlignment(5);
            return;
        }
        if (CommonUtilsKt.isHuaweiHonorOppo()) {
            ApiService apiService = new ApiService();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // The stored flag picks the battery or no-battery wording, e.g. false leads to
            // improve_notifications_description_no_battery and the no-battery variants of items 2
            // and 3.
            if (apiService.getBatteryChecked(requireContext)) {
                updateDescription(true);
                return;
            } else {
                updateDescription(false);
                return;
            }
        }
        String MANUFACTURER = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(MANUFACTURER, "MANUFACTURER");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = MANUFACTURER.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        boolean z2 = StringsKt.contains(lowerCase, "xiaomi", false);
        if (z2) {
            DetailsBaseBinding detailsBaseBinding4 = this.binding;
            if (detailsBaseBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                detailsBaseBinding4 = null;
            }
            TextView textView2 = detailsBaseBinding4.tvSubtitle;
            StringCache loadCache2 = StringCache.Companion.loadCache();
            String string2 = getString(R.string.improve_notifications_description_xiaomi);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            textView2.setText(loadCache2.getTranslation(string2));
            DetailsBaseBinding detailsBaseBinding5 = this.binding;
            if (detailsBaseBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                detailsBaseBinding = detailsBaseBinding5;
            }
            detailsBaseBinding.tvSubtitle.setTextAlignment(4);
        }
    }

    /**
     * Fills the subtitle and three list items, then makes all four visible (0 is View.VISIBLE);
     * item 1 uses the same string whatever z is.
     */
    private final void updateDescription(boolean z) {
        DetailsBaseBinding detailsBaseBinding = this.binding;
        DetailsBaseBinding detailsBaseBinding2 = null;
        if (detailsBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailsBaseBinding = null;
        }
        detailsBaseBinding.tvSubtitle.setVisibility(0);
        DetailsBaseBinding detailsBaseBinding3 = this.binding;
        if (detailsBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailsBaseBinding3 = null;
        }
        TextView tvSubtitle = detailsBaseBinding3.tvSubtitle;
        Intrinsics.checkNotNullExpressionValue(tvSubtitle, "tvSubtitle");
        StringCache.Companion companion = StringCache.Companion;
        StringCache loadCache = companion.loadCache();
        String string = getString(z ? R.string.improve_notifications_description : R.string.improve_notifications_description_no_battery);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The subtitle goes through BindingAdapters.setHtmlText, while each list item is parsed
        // here with HtmlCompat.fromHtml before being set.
        BindingAdapters.setHtmlText(tvSubtitle, loadCache.getTranslation(string));
        DetailsBaseBinding detailsBaseBinding4 = this.binding;
        if (detailsBaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailsBaseBinding4 = null;
        }
        TextView tvItem1 = detailsBaseBinding4.tvItem1;
        StringCache loadCache2 = companion.loadCache();
        String string2 = getString(R.string.improve_notifications_list_item_1);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        tvItem1.setText(HtmlCompat.fromHtml(loadCache2.getTranslation(string2), 0));
        DetailsBaseBinding detailsBaseBinding5 = this.binding;
        if (detailsBaseBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailsBaseBinding5 = null;
        }
        TextView tvItem2 = detailsBaseBinding5.tvItem2;
        StringCache loadCache3 = companion.loadCache();
        String string3 = getString(z ? R.string.improve_notifications_list_item_2_battery : R.string.improve_notifications_list_item_2_no_battery);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        tvItem2.setText(HtmlCompat.fromHtml(loadCache3.getTranslation(string3), 0));
        DetailsBaseBinding detailsBaseBinding6 = this.binding;
        if (detailsBaseBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailsBaseBinding6 = null;
        }
        TextView tvItem3 = detailsBaseBinding6.tvItem3;
        StringCache loadCache4 = companion.loadCache();
        String string4 = getString(z ? R.string.improve_notifications_list_item_3_battery : R.string.improve_notifications_list_item_3_no_battery);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        tvItem3.setText(HtmlCompat.fromHtml(loadCache4.getTranslation(string4), 0));
        DetailsBaseBinding detailsBaseBinding7 = this.binding;
        if (detailsBaseBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailsBaseBinding7 = null;
        }
        // Visibility is set on every call, after the text, so the items show whichever wording
        // this call chose.
        detailsBaseBinding7.tvItem1.setVisibility(0);
        DetailsBaseBinding detailsBaseBinding8 = this.binding;
        if (detailsBaseBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailsBaseBinding8 = null;
        }
        detailsBaseBinding8.tvItem2.setVisibility(0);
        DetailsBaseBinding detailsBaseBinding9 = this.binding;
        if (detailsBaseBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailsBaseBinding9 = null;
        }
        detailsBaseBinding9.tvItem3.setVisibility(0);
        DetailsBaseBinding detailsBaseBinding10 = this.binding;
        if (detailsBaseBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            detailsBaseBinding2 = detailsBaseBinding10;
        }
        detailsBaseBinding2.tvSubtitle.setTextAlignment(4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_permissions, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        DetailsBaseBinding detailsBaseBinding = (DetailsBaseBinding) inflate;
        this.binding = detailsBaseBinding;
        DetailsBaseBinding detailsBaseBinding2 = null;
        if (detailsBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailsBaseBinding = null;
        }
        // The fragment itself is bound as item and the StringCache as viewModel before any text is
        // filled in.
        detailsBaseBinding.setItem(this);
        DetailsBaseBinding detailsBaseBinding3 = this.binding;
        if (detailsBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailsBaseBinding3 = null;
        }
        detailsBaseBinding3.setViewModel(StringCache.Companion.loadCache());
        Bundle arguments = getArguments();
        // setEnabled runs only when extra_hide_back is true, so it always receives Boolean.TRUE;
        // otherwise the binding keeps its default.
        if (arguments != null && arguments.getBoolean("extra_hide_back")) {
            DetailsBaseBinding detailsBaseBinding4 = this.binding;
            if (detailsBaseBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                detailsBaseBinding4 = null;
            }
            Bundle arguments2 = getArguments();
            detailsBaseBinding4.setEnabled(arguments2 != null ? Boolean.valueOf(arguments2.getBoolean("extra_hide_back")) : null);
        }
        // updateHint must come after binding is assigned, because it and updateDescription read
        // the field.
        updateHint();
        DetailsBaseBinding detailsBaseBinding5 = this.binding;
        if (detailsBaseBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            detailsBaseBinding2 = detailsBaseBinding5;
        }
        View root = detailsBaseBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
