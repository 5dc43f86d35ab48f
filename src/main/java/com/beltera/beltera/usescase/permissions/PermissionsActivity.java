/*
 * Activity that shows a PermissionFragment in its screen container. It binds itself as the model
 * and the shared StringCache as localizer, then copies two boolean flags from its launch intent
 * into the fragment's arguments. Back handling simply finishes the activity.
 */
package com.beltera.beltera.usescase.permissions;

import kotlin.jvm.internal.Intrinsics;

import app.permission.PermissionFragment;

import app.ui.BaseActivity;
import app.ui.GlobalActionHandler;

import app.ui.binding.FrameBinding;

import adapters.StringCache;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltera.beltera.R;

public final class PermissionsActivity extends BaseActivity implements GlobalActionHandler {
    private FrameBinding binding;

    @Override
    public void handleBack(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.finish();
    }

    @Override
    public void setupViews() {
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(
                this,
                2131558440
        );
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(...)");
        // The binding must be assigned before setModel and setLocalizer below; setupViews is the
        // only place it is set.
        this.binding = (FrameBinding)viewDataBinding;

        this.binding.setModel
                        (this);

        this.binding.setLocalizer(StringCache.Companion.getInstance());

        Bundle bundle = new Bundle();
        // Each flag defaults to false when the launching intent lacks the extra, so the fragment
        // always receives both keys.
        bundle.putBoolean(
                "extra_hide_back",
                this.getIntent().getBooleanExtra("extra_hide_back", false)
        );

        bundle.putBoolean(
                "extra_overlay_permission",
                this.getIntent().getBooleanExtra("extra_overlay_permission", false)
        );

        getScopeHolder().addFragment(new PermissionFragment(), R.id.screen, bundle);
    }
}
