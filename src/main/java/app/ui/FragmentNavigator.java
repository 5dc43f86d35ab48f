package app.ui;

import adapters.CommonUtilsKt;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.u_2;

import com.beltera.beltera.usescase.main.MainActivity;

import home2.HomeFragment;

import p9.y_2;

import app.viewmodel.PermissionsFragment;

import app.zallarel.ZallaRelFragment;

public final class FragmentNavigator {
    private final BaseActivity activity;
    private FragmentManager fragmentManager;

    public FragmentNavigator(BaseActivity activity) {
        this.activity = activity;
        FragmentManager manager = activity.getSupportFragmentManager();
        this.fragmentManager = manager;
    }

    public static final void access$updateNavForTag(FragmentNavigator navigator, String str) {
        navigator.applyNavForTag(str);
    }

    /**
     * Bit 2 in mask defaults addToBackStack to false and bit 4 defaults bundle to null;
     * containerId is always used as given.
     */
    public static void navigateTo$default(FragmentNavigator navigator, BaseFragment fragmentToGo, boolean addToBackStack, Bundle bundle, int containerId, int mask, Object obj) {
        if ((mask & 2) != 0) {
            addToBackStack = false;
        }
        if ((mask & 4) != 0) {
            bundle = null;
        }
        navigator.navigateTo(fragmentToGo, addToBackStack, bundle, containerId);
    }

    /**
     * The tab bar is shown only for the home, permissions and trust-contacts screens. A throwaway
     * instance supplies each tag, which works because the tag is the class name.
     */
    private final void applyNavForTag(String tag) {
        BaseActivity current = this.activity;
        if (current instanceof MainActivity) {
            u_2 isTabVisible = ((MainActivity) current).getViewModel().isTabVisible();
            boolean visible = true;
            if (!D9.p_2.b(tag, new HomeFragment().getTAG())) {
                if (!D9.p_2.b(tag, new PermissionsFragment().getTAG())) {
                    if (!D9.p_2.b(tag, new ZallaRelFragment().getTAG())) {
                        visible = false;
                    }
                }
            }

            isTabVisible.m(visible);
        }
    }

    /**
     * Covers the same three screens as applyNavForTag, but judges them from the fragments the
     * manager actually holds, looked up by tag.
     */
    private final void updateNavState() {
        BaseActivity current = this.activity;
        if (current instanceof MainActivity) {
            u_2 isTabVisible = ((MainActivity) current).getViewModel().isTabVisible();
            Fragment home = this.fragmentManager.g0(new HomeFragment().getTAG());
            Boolean visible;
            if (home == null || !home.I0()) {
                Fragment zallaRel = this.fragmentManager.g0(new ZallaRelFragment().getTAG());
                if (zallaRel == null || !zallaRel.I0()) {
                    Fragment permissions = this.fragmentManager.g0(new PermissionsFragment().getTAG());
                    if (permissions == null || !permissions.I0()) {
                        visible = Boolean.FALSE;
                    } else {
                        visible = Boolean.TRUE;
                    }
                } else {
                    visible = Boolean.TRUE;
                }
            } else {
                visible = Boolean.TRUE;
            }

            isTabVisible.o(visible);
        }
    }

    public static final void refreshNavState(final FragmentNavigator navigator) {
        navigator.updateNavState();
    }

    public final void addFragment(Fragment fragment, int containerId, Bundle args) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.b(containerId, fragment);
        if (args != null) {
            // args is applied to the fragment before h() runs.
            fragment.b2(args);
        }

        transaction.h();
    }

    public final void clearBackStack() {
        final class ClearBackStackAction extends D9.q_2 implements C9.a_2 {
            ClearBackStackAction() {
                super(0);
            }

            public final void action() {
                // The loading indicator is hidden first, so it cannot stay on after navigating
                // back.
                FragmentNavigator.this.activity.setLoading(false, false);
                fragmentManager.W0();
                FragmentNavigator.refreshNavState(FragmentNavigator.this);
                // When l0() reports zero, the home tag's rule is applied on top of the result from
                // refreshNavState.
                if (fragmentManager.l0() == 0) {
                    String homeTag = new HomeFragment().getTAG();
                    FragmentNavigator.access$updateNavForTag(FragmentNavigator.this, homeTag);
                }

            }

            @Override
            public Object d() {
                this.action();
                return y_2.a;
            }
        }
        // Runs on the main thread, so callers such as navigateBack may invoke this from any
        // thread.
        CommonUtilsKt.runOnMainThread(new ClearBackStackAction());
    }

    public final void navigateTo(BaseFragment fragmentToGo, boolean addToBackStack, Bundle bundle, int containerId) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        if (addToBackStack) {
            // The back-stack entry is named with the same tag that is used for the fragment.
            transaction.g(fragmentToGo.getTAG());
        }

        transaction.q(containerId, fragmentToGo, fragmentToGo.getTAG());
        if (bundle != null) {
            fragmentToGo.b2(bundle);
        }

        transaction.h();
        String tag = fragmentToGo.getTAG();
        // Tab visibility is set from the tag alone, right after h(), rather than from what the
        // manager holds.
        this.applyNavForTag(tag);
    }
}
