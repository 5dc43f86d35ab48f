/*
 * Shows a confirmation bottom sheet with a title, message, icon, extra text and button labels,
 * plus three callbacks for the positive, negative and dismiss outcomes. The constructors only
 * store these values. onCreateView inflates a data-binding layout, pushes the values into binding
 * variables and attaches click handlers to the positive, negative and dismiss views.
 * onCreateDialog builds the BottomSheetDialog and calls dismissAction when the sheet reaches the
 * hidden state. binding stays unset until onCreateView, so getBinding fails if called earlier.
 */
package ui.dialog;

import adapters.StringCache;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import base.BaseViewModel;

import com.beltera.beltera.R;

public final class ConfirmBottomSheetDialog extends BottomSheetDialogFragment {
    /**
     * Set only in onCreateView; each read checks for null and throws
     * UninitializedPropertyAccessException while it is unset.
     */
    private ViewDataBinding binding;
    private final BaseViewModel theme;
    private Integer layoutResId;
    private Drawable iconDrawable;
    private String title;
    private String message;
    private String positiveLabel;
    private String negativeLabel;
    /**
     * The constructor rejects null for these three, so they always hold either a caller's action
     * or one of the no-op defaults below.
     */
    private Function0 positiveAction;
    private Function0 negativeAction;
    private Function0 dismissAction;
    private StringCache viewModel;
    private boolean cancelable;
    private String extraText;


    public ConfirmBottomSheetDialog() {
        // 8191 is 0x1FFF, which sets all 13 low bits, so every argument takes its default: null
        // for the values, false for cancelable, and the no-op actions for the callbacks.
        this(null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null, null, false, null, 8191, null);

    }

    // Every bit set in defaultsMask replaces the matching argument with its default value.
    public ConfirmBottomSheetDialog(BaseViewModel theme,
            Integer layoutResId,
            Drawable icon,
            String title,
            String message,
            String positiveLabel,
            String negativeLabel,
            Function0 positive,
            Function0 negative,
            Function0 dismiss,
            StringCache viewModel, boolean cancelable, String extraText, int defaultsMask,
            DefaultConstructorMarker marker) {
        // A mask of 0x88 (8 plus 0x80) drops only the title and the positive action, giving a null
        // title and DefaultPositiveAction. The last test is written the other way round but has
        // the same effect: bit 0x1000 yields null.
        this((defaultsMask & 1) != 0 ? null : theme,
                (defaultsMask & 2) != 0 ? null : layoutResId,
                (defaultsMask & 4) != 0 ? null : icon,
                (defaultsMask & 8) != 0 ? null : title,
                (defaultsMask & 0x10) != 0 ? null : message,
                (defaultsMask & 0x20) != 0 ? null : positiveLabel,
                (defaultsMask & 0x40) != 0 ? null : negativeLabel,
                (defaultsMask & 0x80) != 0 ? DefaultPositiveAction.INSTANCE : positive,
                (defaultsMask & 0x100) != 0 ? DefaultNegativeAction.INSTANCE : negative,
                (defaultsMask & 0x200) != 0 ? DefaultDismissAction.INSTANCE : dismiss,
                (defaultsMask & 0x400) != 0 ? null : viewModel,
                (defaultsMask & 0x800) != 0 ? false : cancelable,
                (defaultsMask & 0x1000) == 0 ? extraText : null);
    }

    public ConfirmBottomSheetDialog(BaseViewModel theme,
            Integer layoutResId,
            Drawable icon,
            String title,
            String message,
            String positiveLabel,
            String negativeLabel,
            Function0 positive,
            Function0 negative,
            Function0 dismiss,
            StringCache viewModel, boolean cancelable, String extraText) {
        super();
        // Fails at construction rather than later at click time if any callback is null.
        Intrinsics.checkNotNullParameter(positive, "positive");
        Intrinsics.checkNotNullParameter(negative, "negative");
        Intrinsics.checkNotNullParameter(dismiss, "dismissed");
        this.positiveAction = positive;
        this.negativeAction = negative;
        this.dismissAction = dismiss;
        this.theme = theme;
        this.layoutResId = layoutResId;
        this.iconDrawable = icon;
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.viewModel = viewModel;
        this.cancelable = cancelable;
        this.extraText = extraText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system (rotation, process restore) through the no-argument constructor, so
        // without its texts and actions: it closes instead of showing an empty sheet.
        if (savedInstanceState != null) {
            // Dismissing here avoids running with the no-op defaults and null texts that the
            // no-argument constructor leaves.
            dismiss();
        }
    }

    /**
     * The sheet is closed before positiveAction runs, whereas onNegativeClick runs negativeAction
     * first and closes afterwards.
     */
    private final void onPositiveClick(View it) {
        dismiss();
        positiveAction.invoke();
    }

    private final void onNegativeClick(View it) {
        negativeAction.invoke();
        dismiss();
    }

    /**
     * Only closes the sheet; dismissAction is invoked only from the hidden-state callback in
     * onCreateDialog.
     */
    private final void onDismissClick(View it) {
        dismiss();
    }

    public final ViewDataBinding getBinding() {
        ViewDataBinding current = this.binding;
        if (current == null) {
            // This call always throws, so the null assignment after it is never reached; the same
            // pattern repeats in onCreateView.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }
        return current;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Integer num = layoutResId;
        // A null layoutResId falls back to the fixed default layout; attachToRoot is false because
        // the fragment attaches the returned root view itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater,
                num != null ? num : 2131558569,
                container,
                false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        ViewDataBinding rootBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        // Each stored value goes to a numeric binding variable id; setVariable reports ids the
        // inflated layout doesn't declare by returning false, so custom layouts may declare only
        // some of these variables.
        inflated.setVariable(49, theme);
        inflated.setVariable(46, title);
        inflated.setVariable(26, iconDrawable);
        inflated.setVariable(13, message);
        inflated.setVariable(21, extraText);
        inflated.setVariable(40, positiveLabel);
        inflated.setVariable(35, negativeLabel);
        inflated.setVariable(14, viewModel);
        inflated.setVariable(24, cancelable);
        var binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // A missing view gives null and is skipped, so a layout without a positive button still
        // inflates and works.
        Button findViewById = binding.getRoot().findViewById(R.id.positiveButton);
        if (findViewById != null) {
            findViewById.setOnClickListener(view -> onPositiveClick(view));
        }
        // The negative view may be a Button or an ImageView depending on the layout: assigning an
        // ImageView to a Button variable throws ClassCastException, and the catch repeats the
        // lookup as an ImageView.
        try {
            var binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            Button findViewById2 = binding2.getRoot().findViewById(R.id.negativeButton);
            if (findViewById2 != null) {
                findViewById2.setOnClickListener(view -> onNegativeClick(view));
            }
        } catch (Exception e) {
            var binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            ImageView findViewById2 = binding3.getRoot().findViewById(R.id.negativeButton);
            if (findViewById2 != null) {
                findViewById2.setOnClickListener(view -> onNegativeClick(view));
            }
        }


        var binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        // The dismiss view is looked up only as an ImageView.
        ImageView findViewById2 = binding3.getRoot().findViewById(R.id.dismiss);
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(view -> onDismissClick(view));
        }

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
    public int getTheme() {
        // The same fixed style resource is used by the fragment and by onCreateDialog when it
        // builds the dialog.
        return 2132017152;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        BottomSheetBehavior<?> behavior = dialog.getBehavior();
        // Only STATE_HIDDEN triggers dismissAction; all other state changes and slide offsets are
        // ignored.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet,
                    int newState) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN: {
                        dismissAction.invoke();
                        break;
                    }
                    default:
                        // do nothing.
                }
            }

            @Override
            public void onSlide(View bottomSheet,
                    float slideOffset) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");

            }
        });
        return dialog;
    }

    // No-op default for the positive button.
    private static final class DefaultPositiveAction extends Lambda implements Function0 {
        static final DefaultPositiveAction INSTANCE = new DefaultPositiveAction();

        DefaultPositiveAction() {
            super(0);
        }



        void run() {
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    // No-op default for the negative button.
    private static final class DefaultNegativeAction extends Lambda implements Function0 {
        static final DefaultNegativeAction INSTANCE = new DefaultNegativeAction();

        DefaultNegativeAction() {
            super(0);
        }



        void run() {
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    // No-op default for hiding the sheet.
    private static final class DefaultDismissAction extends Lambda implements Function0 {
        static final DefaultDismissAction INSTANCE = new DefaultDismissAction();

        DefaultDismissAction() {
            super(0);
        }



        void run() {
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }
}
