/*
 * Runs fragment transactions for one BaseActivity and keeps MainActivity's tab-bar visibility in
 * step with them. navigateTo replaces the container's content, then sets visibility from the new
 * fragment's tag. clearBackStack pops one entry on the main thread and recomputes visibility from
 * the fragments now visible. The tab bar shows only for the home, permissions and ZallaRel
 * fragments, matched by their class-name tags; for any other activity type the visibility updates
 * do nothing.
 */
package app.ui;

import adapters.CommonUtilsKt;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.beltera.beltera.usescase.main.MainActivity;

import home2.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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

    /**
     * Static bridge to the private applyNavForTag, used by the local action class in
     * clearBackStack.
     */
    public static final void access$updateNavForTag(FragmentNavigator navigator, String str) {
        navigator.applyNavForTag(str);
    }

    /**
     * Default-argument entry: bit 2 of mask makes addToBackStack false and bit 4 makes bundle
     * null; containerId is always passed through and obj is ignored. Example: mask 6 gives
     * navigateTo(fragment, false, null, containerId).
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

    private final void applyNavForTag(String tag) {
        BaseActivity current = this.activity;
        if (current instanceof MainActivity) {
            MutableLiveData isTabVisible = ((MainActivity) current).getViewModel().isTabVisible();
            boolean visible = true;
            // Each new instance is built only to read its class-name tag. Example: the tag of any
            // other fragment fails all three checks and leaves visible false.
            if (!Intrinsics.areEqual(tag, new HomeFragment().getTAG())) {
                if (!Intrinsics.areEqual(tag, new PermissionsFragment().getTAG())) {
                    if (!Intrinsics.areEqual(tag, new ZallaRelFragment().getTAG())) {
                        visible = false;
                    }
                }
            }

            // postValue delivers the value on the main thread later, so this works from any
            // thread.
            isTabVisible.postValue(visible);
        }
    }

    private final void updateNavState() {
        BaseActivity current = this.activity;
        if (current instanceof MainActivity) {
            MutableLiveData isTabVisible = ((MainActivity) current).getViewModel().isTabVisible();
            Fragment home = this.fragmentManager.findFragmentByTag(new HomeFragment().getTAG());
            Boolean visible;
            // isVisible needs the fragment to be added, not hidden and showing its view, so a
            // fragment found by tag but replaced on the back stack counts as not visible.
            if (home == null || !home.isVisible()) {
                Fragment zallaRel = this.fragmentManager.findFragmentByTag(new ZallaRelFragment().getTAG());
                if (zallaRel == null || !zallaRel.isVisible()) {
                    Fragment permissions = this.fragmentManager.findFragmentByTag(new PermissionsFragment().getTAG());
                    if (permissions == null || !permissions.isVisible()) {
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

            // setValue must run on the main thread; updateNavState is reached through the
            // main-thread action in clearBackStack.
            isTabVisible.setValue(visible);
        }
    }

    public static final void refreshNavState(final FragmentNavigator navigator) {
        navigator.updateNavState();
    }

    public final void addFragment(Fragment fragment, int containerId, Bundle args) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // Adds the fragment without a tag or back-stack entry, so the tag lookups here never find
        // it and popping the back stack does not remove it.
        transaction.add(containerId, fragment);
        if (args != null) {
            fragment.setArguments(args);
        }

        transaction.commit();
    }

    public final void clearBackStack() {
        final class ClearBackStackAction extends Lambda implements Function0 {
            ClearBackStackAction() {
                super(0);
            }

            public final void action() {
                FragmentNavigator.this.activity.setLoading(false, false);
                // Pops only the top entry, synchronously, so the fragment state and entry count
                // read next already reflect it.
                fragmentManager.popBackStackImmediate();
                FragmentNavigator.refreshNavState(FragmentNavigator.this);
                // With the stack empty, the home tag is applied; its posted value arrives after
                // the setValue above and overrides it.
                if (fragmentManager.getBackStackEntryCount() == 0) {
                    String homeTag = new HomeFragment().getTAG();
                    FragmentNavigator.access$updateNavForTag(FragmentNavigator.this, homeTag);
                }

            }

            @Override
            public Object invoke() {
                this.action();
                return Unit.INSTANCE;
            }
        }
        CommonUtilsKt.runOnMainThread(new ClearBackStackAction());
    }

    public final void navigateTo(BaseFragment fragmentToGo, boolean addToBackStack, Bundle bundle, int containerId) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(fragmentToGo.getTAG());
        }

        transaction.replace(containerId, fragmentToGo, fragmentToGo.getTAG());
        if (bundle != null) {
            // Arguments are set before the commit, which runs asynchronously, so they are in place
            // when the fragment is created.
            fragmentToGo.setArguments(bundle);
        }

        transaction.commit();
        String tag = fragmentToGo.getTAG();
        // Visibility changes from the tag right away, before the committed transaction has run.
        this.applyNavForTag(tag);
    }
}
