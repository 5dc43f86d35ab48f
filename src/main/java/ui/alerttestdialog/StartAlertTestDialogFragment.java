/*
 * Hosts the alert-test dialog in a DialogFragment. The dialog window drops its title bar, and the
 * view is a ComposeView whose content calls startAlertTestDialog with three values: the showSwitch
 * flag, a remembered action that dismisses this fragment, and the caller's onStart. Both
 * constructor values are fixed at construction and read back through their getters on each
 * composition. A fragment rebuilt from saved state holds only an empty onStart and dismisses
 * itself in onCreate.
 */
package ui.alerttestdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartAlertTestDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Passed straight to startAlertTestDialog, where true shows the close button and false puts a
     * spacer in its place.
     */
    private final boolean showSwitch;
    /**
     * Run by the dialog's start button before the fragment is dismissed. Every constructor goes
     * through the two-argument one, so this is never null.
     */
    private final Function0 onStart;

    // bit 0 of mask set: showSwitch takes its default value
    public StartAlertTestDialogFragment(boolean showSwitch, Function0 onStart, int mask, DefaultConstructorMarker marker) {
        // Example: mask = 1 gives showSwitch = true whatever value was passed, and mask = 0 keeps
        // the given value.
        this((mask & 1) != 0 ? true : showSwitch, onStart);
    }

    // The system's rebuild (rotation, process restore) comes through here, without the caller's
    // onStart: onCreate then closes the dialog.
    public StartAlertTestDialogFragment() {
        this(true, () -> Unit.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is restoring the fragment rather than a caller
        // showing it.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    public StartAlertTestDialogFragment(boolean showSwitch, Function0 onStart) {
        // Throws at once on a null callback, instead of failing later when the start button is
        // clicked.
        Intrinsics.checkNotNullParameter(onStart, "onStart");
        this.showSwitch = showSwitch;
        this.onStart = onStart;
    }

    public final Function0 getOnStart() {
        return this.onStart;
    }

    public final boolean getShowSwitch() {
        return this.showSwitch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // requireContext throws if the fragment is not attached. The ComposeView needs that
        // context to be built.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView composeView = new ComposeView(context);
        // The Compose body of the view. It captures the enclosing fragment, so each pass reads the
        // current showSwitch and onStart through the getters.
        final class FragmentContent extends Lambda implements Function2 {
            FragmentContent() {
                super(2);
            }

            public final void invoke(Composer composer, int i) {
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-956823200, i, -1, "com.beltera.beltera.ui.screens.alerttestdialog.StartAlertTestDialogFragment.onCreateView.<anonymous>.<anonymous> (StartAlertTestDialogFragment.kt:33)");
                }
                boolean showSwitch = StartAlertTestDialogFragment.this.getShowSwitch();
                // remembered dismiss action, recreated only when the fragment changes
                composer.startReplaceableGroup(1628794);
                // changed compares the fragment with the value stored on the previous pass. A new
                // DismissFragmentAction is therefore made only on the first pass or for a
                // different fragment; otherwise the stored one is reused, and startAlertTestDialog
                // sees the same onDismiss instance and can skip.
                boolean fragmentChanged = composer.changed(StartAlertTestDialogFragment.this);
                StartAlertTestDialogFragment fragment = StartAlertTestDialogFragment.this;
                Object remembered = composer.rememberedValue();
                if (fragmentChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new DismissFragmentAction(fragment);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onDismiss = (Function0) remembered;
                composer.endReplaceableGroup();
                // Flags 0 leave every argument slot empty, so startAlertTestDialog compares all
                // three arguments itself.
                StartAlertTestDialogKt.startAlertTestDialog(showSwitch, onDismiss, StartAlertTestDialogFragment.this.getOnStart(), composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // The key matches the one FragmentContent passes to traceEventStart. The returned view
        // becomes the dialog's content.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-956823200, true, new FragmentContent()));
        return composeView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Window features must be requested before the dialog receives its content view. Dropping
        // the title here, right after super creates the dialog, keeps that order.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        Window window = dialog.getWindow();
        // Throws if the dialog has no window, rather than failing inside requestFeature.
        Intrinsics.checkNotNull(window);
        // no title bar on the dialog window
        window.requestFeature(1);
        return dialog;
    }

    /**
     * Holds no members; it only gives the static Companion field its type.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
