/*
 * Drives a PIN-creation screen: setupViews inflates the layout, builds the view model and gives it
 * eight callbacks that route its events into the validation, request and dialog methods here, then
 * creates the network observer. validateAndSave checks the three text fields and, when they pass,
 * builds a PinRequest that sendRequest submits through ApiService with that shared observer. The
 * observer turns the reply either into an error dialog that re-enables the form, or into a success
 * path that marks the user as having a PIN and shows a dialog whose accept button sets an OK
 * result and closes the screen. The view model's load state is LOADING while a request runs and
 * FINISHED after either reply. All four fields are assigned in setupViews, so the dialog,
 * validation and request methods rely on it having run first.
 */
package com.beltera.beltera.usescase.createPin;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ActionDialogFragment;
import app.ui.BaseActivity;
import app.ui.GlobalActionHandler;

import adapters.AppEnvironment;
import adapters.LoadState;
import adapters.StringCache;

import android.content.Context;
import android.text.Editable;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.service.ApiService;

import com.beltera.domain.model.dto.Dialog;
import com.beltera.domain.model.request.PinRequest;
import com.beltera.domain.model.response.ResponseGlobal;
import com.beltera.beltera.App;
import com.beltera.beltera.R;

import app.ui.binding.CreatePinBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import listeners.UiStateListener;

import app.network.ProgressObserver;

/**
 * Implements UiStateListener so that setupViews can hand the activity itself to the layout binding
 * as its uiState.
 */
public final class CreatePinActivity extends BaseActivity implements UiStateListener {
    /**
     * Created in setupViews by CreatePinViewModel.Companion.of; it holds the load state and the
     * callbacks registered in setupViews.
     */
    private CreatePinViewModel viewModel;
    /**
     * Binding for activity_create_pin, giving access to pinField, confirmPinField, hintField and
     * saveButton, which the checks and setFieldsEnabled read.
     */
    private CreatePinBinding binding;
    /**
     * Shared StringCache instance through which every dialog label is translated; the dialog
     * methods read it without a check, so they need setupViews to have assigned it.
     */
    private StringCache copies;
    /**
     * The single observer reused by every sendRequest call, assigned at the end of setupViews.
     */
    private ProgressObserver observer;

    /**
     * Builds the observer that receives createPin results; it captures the activity, so viewModel,
     * binding and copies are read when a reply arrives, not when the observer is built.
     */
    private final void createObserver() {
        observer = new ProgressObserver(null, 1, null) {
            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                CreatePinViewModel createPinViewModel = viewModel;
                // throwUninitializedPropertyAccessException throws, so the null assignment after
                // it is never reached; the same pattern guards every field read in this class.
                if (createPinViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    createPinViewModel = null;
                }
                // Ends the LOADING state that sendRequest set before the call.
                createPinViewModel.getLoadState().postValue(LoadState.FINISHED);
                // Re-enables confirmPinField, hintField and saveButton so the user can correct the
                // input and resend; pinField is never toggled.
                setFieldsEnabled(true);
                ActionDialogFragment.factory companion = ActionDialogFragment.factory;
                // Error dialog with a translated title, the server message as given, and one
                // translated accept button; no handler is passed, so nothing in this class reacts
                // to that button.
                Dialog layout = new Dialog().title(copies.getTranslation(CreatePinActivity.this.getString(R.string.title_error))).text(message).possitiveButton(copies.getTranslation(CreatePinActivity.this.getString(R.string.accept))).layout(R.layout.dialog_decision);
                FragmentManager fragmentManager = CreatePinActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                // Each dialog in this class is shown under the activity's local class name as its
                // tag.
                companion.newInstance(layout, null).show(fragmentManager, CreatePinActivity.this.getLocalClassName());
            }

            @Override
            public void handleData(Object obj) {
                // Casts without checking; a payload that is not a ResponseGlobal throws
                // ClassCastException.
                handleResponse((ResponseGlobal) obj);
            }

            // Success path: ends loading, records that the user now has a PIN, then shows the
            // server's message with a handler that closes the screen.
            public void handleResponse(ResponseGlobal responseGlobal) {
                Intrinsics.checkNotNullParameter(responseGlobal, "response");
                CreatePinViewModel createPinViewModel = viewModel;
                if (createPinViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    createPinViewModel = null;
                }
                createPinViewModel.getLoadState().postValue(LoadState.FINISHED);
                // setHasPin runs before the dialog appears, so the flag is stored even if the user
                // never presses accept.
                new ApiService().setHasPin(CreatePinActivity.this, true);
                ActionDialogFragment.factory companion = ActionDialogFragment.factory;
                // Unlike the error dialogs this one has no title; its text is
                // responseGlobal.getMessage() untranslated.
                Dialog layout = new Dialog().text(responseGlobal.getMessage()).possitiveButton(copies.getTranslation(CreatePinActivity.this.getString(R.string.accept))).layout(R.layout.dialog_decision);
                FragmentManager fragmentManager = CreatePinActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                companion.newInstance(layout, new GlobalActionHandler() {
                    @Override
                    public void onActionButton(int which, AppCompatDialogFragment dialog) {
                        // The dialog is dismissed first, so it is gone before the activity
                        // finishes.
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.dismiss();
                        // -1 is Activity.RESULT_OK, so the caller receives a success result when
                        // finish closes this screen.
                        CreatePinActivity.this.setResult(-1);
                        CreatePinActivity.this.finish();
                    }

                    @Override
                    public void onDismissButton(int which, AppCompatDialogFragment dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                    }

                    @Override
                    public void handleBack(Context context) {
                        // Back navigation and the logging below use the shared GlobalActionHelper
                        // implementations with this handler as the first argument.
                        GlobalActionHandler.GlobalActionHelper.navigateBack(this, context);
                    }

                    @Override
                    public void onLoggedAction(int which, AppCompatDialogFragment dialog) {
                        GlobalActionHandler.GlobalActionHelper.logDialogAction(this, which, dialog);
                    }
                }).show(fragmentManager, CreatePinActivity.this.getLocalClassName());
            }
        };
    }

    /**
     * Reached from validateAndSave and from the view model's setShowPinError callback; sets
     * LOADING, then hands the request to a new ApiService together with the shared observer and
     * the app's service config.
     */
    private final void sendRequest(PinRequest pinRequest) {
        CreatePinViewModel createPinViewModel = viewModel;
        ProgressObserver progressObserver = null;
        if (createPinViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            createPinViewModel = null;
        }
        // Set before the call so that the state reads LOADING for the whole request; both observer
        // reply paths set it back to FINISHED.
        createPinViewModel.getLoadState().setValue(LoadState.LOADING);
        ApiService apiService = new ApiService();
        // observer is assigned only at the end of setupViews, so calling this earlier throws
        // instead of sending.
        ProgressObserver progressObserver2 = observer;
        if (progressObserver2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observer");
        } else {
            progressObserver = progressObserver2;
        }
        // the fourth argument keeps its default value
        apiService.createPin(this, pinRequest, progressObserver, null, App.Companion.getServiceConfig());
    }

    /**
     * Shown when any of the three fields is empty, and through the setOnBack callback; its single
     * accept button is a negative button and no handler is attached.
     */
    private final void showEmptyFieldError() {
        ActionDialogFragment.factory companion = ActionDialogFragment.factory;
        Dialog layout = new Dialog().title(copies.getTranslation(getString(R.string.title_error))).text(copies.getTranslation(getString(R.string.save_pin_required_fields))).negativeButton(copies.getTranslation(getString(R.string.accept))).layout(R.layout.dialog_decision);
        FragmentManager fragmentManager = CreatePinActivity.this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        companion.newInstance(layout, null).show(fragmentManager, getLocalClassName());
    }

    /**
     * Toggles confirmPinField, hintField and saveButton together while leaving pinField as it is;
     * called with true after an API error and with whatever flag the setShowPinMismatch callback
     * passes.
     */
    private final void setFieldsEnabled(boolean enabled) {
        CreatePinBinding createPinBinding = binding;
        CreatePinBinding createPinBinding2 = null;
        if (createPinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            createPinBinding = null;
        }
        createPinBinding.confirmPinField.setEnabled(enabled);
        CreatePinBinding createPinBinding3 = binding;
        if (createPinBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            createPinBinding3 = null;
        }
        createPinBinding3.hintField.setEnabled(enabled);
        CreatePinBinding createPinBinding4 = binding;
        if (createPinBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            createPinBinding2 = createPinBinding4;
        }
        createPinBinding2.saveButton.setEnabled(enabled);
    }

    /**
     * Shows the translated verify_errors text with one accept button; reached through the view
     * model's setResetPass callback.
     */
    private final void showResetPassDialog() {
        ActionDialogFragment.factory companion = ActionDialogFragment.factory;
        Dialog layout = new Dialog().title(copies.getTranslation(getString(R.string.title_error))).text(copies.getTranslation(getString(R.string.verify_errors))).negativeButton(copies.getTranslation(getString(R.string.accept))).layout(R.layout.dialog_decision);
        FragmentManager fragmentManager = CreatePinActivity.this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        companion.newInstance(layout, null).show(fragmentManager, getLocalClassName());
    }

    /**
     * Shows the pin_confirm_pin_error_match text; validateAndSave uses it when confirmPinField and
     * hintField differ, and the setOnSkip callback also leads here.
     */
    private final void showSamePinError() {
        ActionDialogFragment.factory companion = ActionDialogFragment.factory;
        Dialog layout = new Dialog().title(copies.getTranslation(getString(R.string.title_error))).text(copies.getTranslation(getString(R.string.pin_confirm_pin_error_match))).negativeButton(copies.getTranslation(getString(R.string.accept))).layout(R.layout.dialog_decision);
        FragmentManager fragmentManager = CreatePinActivity.this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        companion.newInstance(layout, null).show(fragmentManager, getLocalClassName());
    }

    /**
     * Checks run in a fixed order and stop at the first failure: pinField, confirmPinField and
     * hintField must each be non-empty, confirmPinField must not be 1 to 3 characters long, and
     * confirmPinField must equal hintField. For example pin "1111", confirm "123", hint "123"
     * passes the empty checks and stops at showSizeError.
     */
    private final void validateAndSave() {
        CreatePinBinding createPinBinding = binding;
        CreatePinBinding createPinBinding2 = null;
        if (createPinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            createPinBinding = null;
        }
        // Empty means a length of 0 after toString; whitespace counts as content and passes this
        // check.
        if (createPinBinding.pinField.getText().toString().length() == 0) {
            showEmptyFieldError();
            return;
        }
        CreatePinBinding createPinBinding3 = binding;
        if (createPinBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            createPinBinding3 = null;
        }
        if (createPinBinding3.confirmPinField.getText().toString().length() == 0) {
            showEmptyFieldError();
            return;
        }
        CreatePinBinding createPinBinding4 = binding;
        if (createPinBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            createPinBinding4 = null;
        }
        if (createPinBinding4.hintField.getText().toString().length() == 0) {
            showEmptyFieldError();
            return;
        }
        CreatePinBinding createPinBinding5 = binding;
        if (createPinBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            createPinBinding5 = null;
        }
        // Only confirmPinField's length is checked here; 0 cannot reach this point, 1 to 3 fail,
        // and 4 or more pass with no upper bound.
        int length = createPinBinding5.confirmPinField.getText().toString().length();
        if (1 <= length && length < 4) {
            showSizeError();
            return;
        }
        CreatePinBinding createPinBinding6 = binding;
        if (createPinBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            createPinBinding6 = null;
        }
        String str = createPinBinding6.confirmPinField.getText().toString();
        CreatePinBinding createPinBinding7 = binding;
        if (createPinBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            createPinBinding7 = null;
        }
        // Compares confirmPinField with hintField, not with pinField; confirm "1234" with hint
        // "1235" shows the match error and stops.
        if (!Intrinsics.areEqual(str, createPinBinding7.hintField.getText().toString())) {
            showSamePinError();
            return;
        }
        CreatePinBinding createPinBinding8 = binding;
        if (createPinBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            createPinBinding8 = null;
        }
        String str2 = createPinBinding8.confirmPinField.getText().toString();
        CreatePinBinding createPinBinding9 = binding;
        if (createPinBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            createPinBinding9 = null;
        }
        // Repeats the comparison above, which already returned on a mismatch, so this branch is
        // taken whenever execution gets here.
        if (Intrinsics.areEqual(str2, createPinBinding9.hintField.getText().toString())) {
            // The request is keyed by the user's uuid, like every other PIN check. The new PIN goes
            // into pin and the current PIN into oldPin.
            PinRequest pinRequest = new PinRequest(AppEnvironment.access.getUuid());
            CreatePinBinding createPinBinding10 = binding;
            if (createPinBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                createPinBinding10 = null;
            }
            Editable text = createPinBinding10.confirmPinField.getText();
            // A null Editable becomes an empty string rather than throwing.
            pinRequest.setPin(text != null ? text.toString() : "");
            CreatePinBinding createPinBinding11 = binding;
            if (createPinBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                createPinBinding2 = createPinBinding11;
            }
            // Worked example: pinField "0000", with confirmPinField and hintField both "4321",
            // gives pin "4321" and oldPin "0000".
            pinRequest.setOldPin(createPinBinding2.pinField.getText().toString());
            sendRequest(pinRequest);
        }
    }

    /**
     * Shows the message passed by the setShowConnectionError callback; unlike the other dialogs it
     * sets no layout and no title, and pairs an offline-access negative button with accept, with
     * no handler attached.
     */
    private final void showConnectionErrorDialog(String message) {
        ActionDialogFragment.factory companion = ActionDialogFragment.factory;
        Dialog dialog = new Dialog().text(message).negativeButton(copies.getTranslation(getString(R.string.offline_access))).possitiveButton(copies.getTranslation(getString(R.string.accept)));
        FragmentManager fragmentManager = CreatePinActivity.this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        companion.newInstance(dialog, null).show(fragmentManager, getLocalClassName());
    }

    /**
     * Shown by validateAndSave when confirmPinField holds 1 to 3 characters, and through the
     * setOnCancel callback.
     */
    private final void showSizeError() {
        ActionDialogFragment.factory companion = ActionDialogFragment.factory;
        Dialog layout = new Dialog().title(copies.getTranslation(getString(R.string.title_error))).text(copies.getTranslation(getString(R.string.pin_6_numbers_error))).negativeButton(copies.getTranslation(getString(R.string.accept))).layout(R.layout.dialog_decision);
        FragmentManager fragmentManager = CreatePinActivity.this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        companion.newInstance(layout, null).show(fragmentManager, getLocalClassName());
    }

    /**
     * Runs the base class handling first, then navigates back through handleBack with the activity
     * as the context.
     */
    @Override
    public void onActionButton(int which, AppCompatDialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onActionButton(which, dialog);
        handleBack(this);
    }

    /**
     * Order matters: binding and viewModel are created first because the callbacks and the binding
     * setup read them, copies is fetched before it is bound, and createObserver runs last.
     */
    @Override
    public void setupViews() {
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_pin);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "setContentView(...)");
        binding = (CreatePinBinding) viewBinding;
        CreatePinViewModel.Companion companion = CreatePinViewModel.Companion;
        CreatePinViewModel createPinViewModel = null;
        // The eight callbacks below connect view-model events to this activity's methods; each
        // returns Unit.INSTANCE because it implements a Kotlin Function0 or Function1.
        CreatePinViewModel createdViewModel = companion.of(this);
        viewModel = createdViewModel;
        if (createdViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            createdViewModel = null;
        }
        createdViewModel.setOnSkip(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showSamePinError();
                return Unit.INSTANCE;
            }
        });
        CreatePinViewModel createPinViewModel2 = viewModel;
        if (createPinViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            createPinViewModel2 = null;
        }
        createPinViewModel2.setOnCancel(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showSizeError();
                return Unit.INSTANCE;
            }
        });
        CreatePinViewModel createPinViewModel3 = viewModel;
        if (createPinViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            createPinViewModel3 = null;
        }
        createPinViewModel3.setOnBack(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showEmptyFieldError();
                return Unit.INSTANCE;
            }
        });
        CreatePinViewModel createPinViewModel4 = viewModel;
        if (createPinViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            createPinViewModel4 = null;
        }
        // The Boolean is unboxed into setFieldsEnabled, so a null value would throw
        // NullPointerException.
        createPinViewModel4.setShowPinMismatch(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean enabled) {
                setFieldsEnabled(enabled);
                return Unit.INSTANCE;
            }
        });
        CreatePinViewModel createPinViewModel5 = viewModel;
        if (createPinViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            createPinViewModel5 = null;
        }
        // Lets the view model submit a ready PinRequest directly to sendRequest, which skips
        // validateAndSave's field checks.
        createPinViewModel5.setShowPinError(new Function1<PinRequest, Unit>() {
            @Override
            public Unit invoke(PinRequest pinRequest) {
                Intrinsics.checkNotNullParameter(pinRequest, "p0");
                sendRequest(pinRequest);
                return Unit.INSTANCE;
            }
        });
        CreatePinViewModel createPinViewModel6 = viewModel;
        if (createPinViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            createPinViewModel6 = null;
        }
        // The save action runs the full validation, which sends only if every check passes.
        createPinViewModel6.setOnSavePin(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                validateAndSave();
                return Unit.INSTANCE;
            }
        });
        CreatePinViewModel createPinViewModel7 = viewModel;
        if (createPinViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            createPinViewModel7 = null;
        }
        createPinViewModel7.setResetPass(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showResetPassDialog();
                return Unit.INSTANCE;
            }
        });
        CreatePinViewModel createPinViewModel8 = viewModel;
        if (createPinViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            createPinViewModel8 = null;
        }
        createPinViewModel8.setShowConnectionError(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String str) {
                Intrinsics.checkNotNullParameter(str, "p0");
                showConnectionErrorDialog(str);
                return Unit.INSTANCE;
            }
        });
        // copies is bound as the layout's viewModel variable, while the real view model is bound
        // as presenter and the activity as uiState.
        StringCache stringCache = StringCache.Companion.getInstance();
        copies = stringCache;
        CreatePinBinding createPinBinding = binding;
        if (createPinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            createPinBinding = null;
        }
        if (stringCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache = null;
        }
        createPinBinding.setViewModel(stringCache);
        CreatePinViewModel createPinViewModel9 = viewModel;
        if (createPinViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            createPinViewModel9 = null;
        }
        createPinBinding.setPresenter(createPinViewModel9);
        createPinBinding.setUiState(this);
        CreatePinViewModel createPinViewModel10 = viewModel;
        if (createPinViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            createPinViewModel = createPinViewModel10;
        }
        // createObserver comes after this call, so a request sent before setupViews returns would
        // throw at the observer check in sendRequest.
        createPinViewModel.loadUserEmail();
        createObserver();
    }
}
