/*
 * Builds the profile screen. onCreateView inflates a data binding and binds a StringCache instance
 * and the fragment itself to it. It then obtains the view model scoped to this fragment, seeds the
 * view model's options data with the PIN status from ApiService, hands it the edit and progress
 * callbacks, and starts loading the user. goToEdit is reached through openEditor from
 * GoToEditAction and forwards the loaded user to a new ProfileFragment. It reads profileViewModel,
 * so it works only after onCreateView has run.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import app.service.ApiService;
import app.ui.BaseFragment;
import app.ui.FragmentNavigator;
import app.ui.binding.ProfileBinding2;

import adapters.StringCache;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class UserProfileFragment extends BaseFragment {

    /**
     * Set in onCreateView; every read goes through a null check that throws
     * UninitializedPropertyAccessException until then.
     */
    private ProfileBinding2 binding;
    private UserProfileViewModel profileViewModel;
    private StringCache copies;

    /**
     * Static bridge that lets GoToEditAction, which holds the fragment only as an Object receiver,
     * reach the private goToEdit.
     */
    public static final void openEditor(UserProfileFragment userProfileFragment) {
        userProfileFragment.goToEdit();
    }

    private final void goToEdit() {
        FragmentNavigator navigator = getNavigator();
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        UserProfileViewModel userProfileViewModel = this.profileViewModel;
        if (userProfileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            userProfileViewModel = null;
        }
        // The user is whatever loadUser last published. If the tap comes before the response
        // arrives, getValue is null and the Bundle stores null under this key.
        args.putParcelable("android.intent.extra.USER", (Parcelable) userProfileViewModel.getUserData().getValue());
        navigator.navigateTo(fragment, true, args, 2131362030);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the view is not added to viewGroup here; the returned root is
        // attached by the framework.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, 2131558550, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = (ProfileBinding2) inflated;
        this.copies = StringCache.Companion.getInstance();
        ProfileBinding2 bindingTyped = this.binding;
        ViewDataBinding rootBinding = null;
        if (bindingTyped == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingTyped = null;
        }
        StringCache cache = this.copies;
        if (cache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            cache = null;
        }
        // The cache instance fills the layout's viewModel variable, while the real view model goes
        // to avatarViewModel further down.
        bindingTyped.setViewModel(cache);
        ProfileBinding2 statsBinding = this.binding;
        if (statsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statsBinding = null;
        }
        // The fragment itself fills the layout's statsViewModel variable.
        statsBinding.setStatsViewModel(this);
        // ViewModelProvider keyed on this fragment returns the same instance when the view is
        // recreated, so loaded data and callbacks are kept on that instance. Each pass through
        // here replaces the callbacks.
        this.profileViewModel = UserProfileViewModel.Companion.createFor(this);
        UserProfileViewModel userProfileViewModel = this.profileViewModel;
        if (userProfileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            userProfileViewModel = null;
        }
        MutableLiveData optionsData = userProfileViewModel.getOptionsData();
        ApiService apiService = new ApiService();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // postValue schedules the update on the main thread, so observers see the PIN flag after
        // this method returns, not immediately.
        optionsData.postValue(apiService.getHasPin(context));
        ProfileBinding2 avatarBinding = this.binding;
        if (avatarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            avatarBinding = null;
        }
        UserProfileViewModel boundViewModel = this.profileViewModel;
        if (boundViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            boundViewModel = null;
        }
        avatarBinding.setAvatarViewModel(boundViewModel);
        UserProfileViewModel editViewModel = this.profileViewModel;
        if (editViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            editViewModel = null;
        }
        // Both callbacks must be installed before loadUser, because loadUser calls
        // getProgressCallback at once and that getter throws while the callback is unset.
        editViewModel.setGoToEditCallback(new GoToEditAction(this));
        UserProfileViewModel progressViewModel = this.profileViewModel;
        if (progressViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            progressViewModel = null;
        }
        progressViewModel.setProgressCallback(new ShowProgressAction(this));
        UserProfileViewModel loadingViewModel = this.profileViewModel;
        if (loadingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            loadingViewModel = null;
        }
        loadingViewModel.loadUser();
        ViewDataBinding lifecycleBinding = this.binding;
        if (lifecycleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lifecycleBinding = null;
        }
        // Gives the binding a lifecycle so layout expressions observe the LiveData (user and
        // options) and stop observing when the view is destroyed.
        lifecycleBinding.setLifecycleOwner(getViewLifecycleOwner());
        ViewDataBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            rootBinding = currentBinding;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
