/*
 * Shows a screen where the user types a PIN to delete their account, and reacts to the results of
 * the delete request. onCreateView inflates the layout, gets the shared StringCache and a
 * DeleteAccountViewModel scoped to this fragment, and seeds the view model's userMediator with
 * ApiService.getHasPin. It then registers five callbacks on the view model and asks it to load the
 * profile. When the view model fires accept, the fragment checks the input and, after a confirm
 * dialog, calls deleteAccountWithPin with the typed text; a successful delete leads to
 * accountDeleted, which restarts the app at SplashActivity. binding, copies and viewModel are set
 * in onCreateView and read everywhere else, so nothing else may run before it.
 */
package app.profile;

import app.service.ApiService;
import app.ui.BaseFragment;
import app.ui.binding.TextInputBinding;

import adapters.StringCache;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.beltera.beltera.R;
import com.beltera.beltera.usescase.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountFragment extends BaseFragment {
    /**
     * Set once in onCreateView; each read below goes through
     * Intrinsics.throwUninitializedPropertyAccessException, which throws if it is still null.
     */
    private TextInputBinding binding;
    /**
     * Shared instance from StringCache.getInstance, used to translate each resource string before
     * it is shown.
     */
    private StringCache copies;
    /**
     * Comes from ViewModelProvider, so it can outlive this fragment's view; the callbacks set in
     * observeViewModel point back at this fragment.
     */
    private DeleteAccountViewModel viewModel;

    /**
     * Runs when the view model's accept callback fires. Empty input only shows a message; any
     * other input opens a confirm dialog whose title, text and both button labels are translated
     * through copies.
     */
    private final void accept() {
        TextInputBinding textInputBinding = this.binding;
        if (textInputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            textInputBinding = null;
        }
        // The text is not trimmed, so only a length of 0 counts as missing: for input " " the
        // length is 1 and the confirm dialog opens.
        if (textInputBinding.inputField.getText().toString().length() == 0) {
            StringCache stringCache = this.copies;
            if (stringCache == null) {
                Intrinsics.throwUninitializedPropertyAccessException("copies");
                stringCache = null;
            }
            // Empty input stops here with a translated enter_pin message, and no request is sent.
            String string = getString(R.string.enter_pin);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            showMessage(stringCache.getTranslation(string));
        } else {
            StringCache stringCache2 = this.copies;
            if (stringCache2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("copies");
                stringCache2 = null;
            }
            String string2 = getString(R.string.confirm_deletion);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String translation = stringCache2.getTranslation(string2);
            StringCache stringCache3 = this.copies;
            if (stringCache3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("copies");
                stringCache3 = null;
            }
            String string3 = getString(R.string.confirm_deletion_text);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String translation2 = stringCache3.getTranslation(string3);
            StringCache stringCache4 = this.copies;
            if (stringCache4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("copies");
                stringCache4 = null;
            }
            String string4 = getString(R.string.delete);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            String translation3 = stringCache4.getTranslation(string4);
            StringCache stringCache5 = this.copies;
            if (stringCache5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("copies");
                stringCache5 = null;
            }
            String string5 = getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            // The first handler sends the PIN for deletion; the second leaves the screen through
            // handleBack instead of only closing the dialog.
            showConfirmDialog(translation, translation2, translation3, stringCache5.getTranslation(string5), new Function1() {
                public final Object invoke(Object obj) {
                    Unit result;
                    result = DeleteAccountFragment.onDeleteConfirmed(DeleteAccountFragment.this, (DialogInterface) obj);
                    return result;
                }
            }, new Function1() {
                public final Object invoke(Object obj) {
                    Unit result;
                    result = DeleteAccountFragment.onDeleteCancelled(DeleteAccountFragment.this, (DialogInterface) obj);
                    return result;
                }
            });
        }
    }

    /**
     * Reads the PIN from the input when the dialog is confirmed, not when accept ran, so the text
     * at that moment is what gets sent. The DialogInterface is only checked for null.
     */
    private static final Unit onDeleteConfirmed(DeleteAccountFragment deleteAccountFragment, DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DeleteAccountViewModel deleteAccountViewModel = deleteAccountFragment.viewModel;
        TextInputBinding textInputBinding = null;
        if (deleteAccountViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            deleteAccountViewModel = null;
        }
        TextInputBinding textInputBinding2 = deleteAccountFragment.binding;
        if (textInputBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            textInputBinding = textInputBinding2;
        }
        deleteAccountViewModel.deleteAccountWithPin(textInputBinding.inputField.getText().toString());
        return Unit.INSTANCE;
    }

    /**
     * Passes the fragment's context to handleBack; requireContext throws IllegalStateException if
     * the fragment is no longer attached.
     */
    private static final Unit onDeleteCancelled(DeleteAccountFragment deleteAccountFragment, DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Context requireContext = deleteAccountFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        deleteAccountFragment.handleBack(requireContext);
        return Unit.INSTANCE;
    }

    /**
     * Builds and wires the view; the order matters because each later step reads fields that an
     * earlier step set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the framework attaches the returned root to the container
        // itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The cast requires the layout's generated binding to be a TextInputBinding, otherwise a
        // ClassCastException is thrown here.
        this.binding = (TextInputBinding) inflate;
        this.copies = StringCache.Companion.getInstance();
        TextInputBinding textInputBinding = this.binding;
        ViewDataBinding viewDataBinding = null;
        if (textInputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            textInputBinding = null;
        }
        StringCache stringCache2 = this.copies;
        if (stringCache2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache2 = null;
        }
        // The binding's viewModel variable receives the StringCache, not DeleteAccountViewModel;
        // the view model goes into the callback variable further down.
        textInputBinding.setViewModel(stringCache2);
        TextInputBinding textInputBinding2 = this.binding;
        if (textInputBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            textInputBinding2 = null;
        }
        textInputBinding2.setPresenter(this);
        DeleteAccountViewModel.Companion companion = DeleteAccountViewModel.Companion;
        // ViewModelProvider keyed by this fragment returns the same instance while the fragment's
        // store lives, so a rebuilt view reuses the view model and its LiveData.
        this.viewModel = companion.create(this);
        DeleteAccountViewModel deleteAccountViewModel = this.viewModel;
        if (deleteAccountViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            deleteAccountViewModel = null;
        }
        MutableLiveData<Boolean> hasPinLiveData = deleteAccountViewModel.getUserMediator();
        ApiService apiService = new ApiService();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // postValue queues the value for the main thread, so userMediator does not hold it yet
        // when onCreateView returns.
        hasPinLiveData.postValue(apiService.getHasPin(requireContext));
        TextInputBinding textInputBinding3 = this.binding;
        if (textInputBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            textInputBinding3 = null;
        }
        DeleteAccountViewModel deleteAccountViewModel2 = this.viewModel;
        if (deleteAccountViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            deleteAccountViewModel2 = null;
        }
        // Setting the view model as the binding's callback variable lets layout expressions reach
        // it.
        textInputBinding3.setCallback(deleteAccountViewModel2);
        // Must run before loadUserProfile, because that call first invokes getShowProgress, which
        // throws if setShowProgress has not run yet.
        observeViewModel();
        DeleteAccountViewModel deleteAccountViewModel3 = this.viewModel;
        if (deleteAccountViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            deleteAccountViewModel3 = null;
        }
        deleteAccountViewModel3.loadUserProfile();
        TextInputBinding textInputBinding4 = this.binding;
        if (textInputBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            textInputBinding4 = null;
        }
        // Without a lifecycle owner, LiveData used in the layout's bindings would not update the
        // views.
        textInputBinding4.setLifecycleOwner(getViewLifecycleOwner());
        TextInputBinding textInputBinding5 = this.binding;
        if (textInputBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewDataBinding = textInputBinding5;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Registers the fragment's handlers on the view model. Each setter overwrites the previous
     * value, so calling this again after the view is recreated replaces handlers left from the
     * earlier view.
     */
    private final void observeViewModel() {
        DeleteAccountViewModel deleteAccountViewModel = this.viewModel;
        DeleteAccountViewModel deleteAccountViewModel2 = null;
        if (deleteAccountViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            deleteAccountViewModel = null;
        }
        deleteAccountViewModel.setPasswordSent(new Function0() {
            public final Object invoke() {
                Unit result;
                result = DeleteAccountFragment.onPasswordSent(DeleteAccountFragment.this);
                return result;
            }
        });
        DeleteAccountViewModel deleteAccountViewModel3 = this.viewModel;
        if (deleteAccountViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            deleteAccountViewModel3 = null;
        }
        deleteAccountViewModel3.setAccept(new Function0() {
            public final Object invoke() {
                Unit result;
                result = DeleteAccountFragment.onAccept(DeleteAccountFragment.this);
                return result;
            }
        });
        DeleteAccountViewModel deleteAccountViewModel4 = this.viewModel;
        if (deleteAccountViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            deleteAccountViewModel4 = null;
        }
        deleteAccountViewModel4.setPasswordServerError(new Function1() {
            public final Object invoke(Object obj) {
                Unit result;
                result = DeleteAccountFragment.onPasswordServerError(DeleteAccountFragment.this, (String) obj);
                return result;
            }
        });
        DeleteAccountViewModel deleteAccountViewModel5 = this.viewModel;
        if (deleteAccountViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            deleteAccountViewModel5 = null;
        }
        deleteAccountViewModel5.setAccountDeleted(new Function0() {
            public final Object invoke() {
                Unit result;
                result = DeleteAccountFragment.onAccountDeleted(DeleteAccountFragment.this);
                return result;
            }
        });
        DeleteAccountViewModel deleteAccountViewModel6 = this.viewModel;
        if (deleteAccountViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            deleteAccountViewModel2 = deleteAccountViewModel6;
        }
        // The two Booleans from the view model reach this fragment's showProgress unchanged:
        // (true, true) when a request starts and (false, false) when it ends.
        deleteAccountViewModel2.setShowProgress(new Function2() {
            public final Object invoke(Object obj, Object obj2) {
                Unit result;
                result = DeleteAccountFragment.onShowProgress(DeleteAccountFragment.this, (Boolean) obj, (Boolean) obj2);
                return result;
            }
        });
    }

    private static final Unit onPasswordSent(DeleteAccountFragment deleteAccountFragment) {
        deleteAccountFragment.passwordSent();
        return Unit.INSTANCE;
    }

    private static final Unit onAccept(DeleteAccountFragment deleteAccountFragment) {
        deleteAccountFragment.accept();
        return Unit.INSTANCE;
    }

    /**
     * The String is checked for null and then shown as is; the view model passes either a server
     * message or a translated fixed text here.
     */
    private static final Unit onPasswordServerError(DeleteAccountFragment deleteAccountFragment, String it) {
        Intrinsics.checkNotNullParameter(it, "p0");
        deleteAccountFragment.passwordServerError(it);
        return Unit.INSTANCE;
    }

    private static final Unit onAccountDeleted(DeleteAccountFragment deleteAccountFragment) {
        deleteAccountFragment.accountDeleted();
        return Unit.INSTANCE;
    }

    /**
     * Unboxes both Booleans, so a null argument throws NullPointerException here.
     */
    private static final Unit onShowProgress(DeleteAccountFragment deleteAccountFragment, Boolean isVisible, Boolean it) {
        deleteAccountFragment.showProgress(isVisible.booleanValue(), it.booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Shows a one-button dialog with the translated password_sent_text. The button handler only
     * dismisses; the Function0 handler, onPasswordSentClosed, then passes the context to
     * handleBack.
     */
    private final void passwordSent() {
        StringCache stringCache = this.copies;
        StringCache stringCache2 = null;
        if (stringCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache = null;
        }
        String string = getString(R.string.password_sent_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String translation = stringCache.getTranslation(string);
        StringCache stringCache3 = this.copies;
        if (stringCache3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
        } else {
            stringCache2 = stringCache3;
        }
        String string2 = getString(R.string.accept);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        showDialog(translation, stringCache2.getTranslation(string2), new Function1() {
            public final Object invoke(Object obj) {
                Unit result;
                result = DeleteAccountFragment.dismissDialog((DialogInterface) obj);
                return result;
            }
        }, new Function0() {
            public final Object invoke() {
                Unit result;
                result = DeleteAccountFragment.onPasswordSentClosed(DeleteAccountFragment.this);
                return result;
            }
        });
    }

    private static final Unit dismissDialog(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * requireContext throws if the fragment has been detached by the time this handler runs.
     */
    private static final Unit onPasswordSentClosed(DeleteAccountFragment deleteAccountFragment) {
        Context requireContext = deleteAccountFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        deleteAccountFragment.handleBack(requireContext);
        return Unit.INSTANCE;
    }

    /**
     * Shows the text without translating it, since callers pass either text that is already
     * translated or a server message.
     */
    private final void passwordServerError(String message) {
        showMessage(message);
    }

    /**
     * getContext returns null once the fragment is detached; in that case the token is kept and no
     * activity starts.
     */
    private final void accountDeleted() {
        Context it = getContext();
        if (it != null) {
            // Overwrites the stored user token with an empty string before the restart, so
            // SplashActivity starts after it has been replaced.
            new ApiService().setUserToken(it, "");
            Intent intent = new Intent(it, SplashActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK only acts together with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
