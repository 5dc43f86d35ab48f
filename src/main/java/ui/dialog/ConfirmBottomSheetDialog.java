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

import core.VoidResult;

import functions.Action;

import internal.DefaultsMarker;
import internal.LambdaBase;
import internal.NullChecks;

import viewmodel.BaseViewModel;

public final class ConfirmBottomSheetDialog extends BottomSheetDialogFragment {
    private ViewDataBinding binding;
    private final BaseViewModel theme;
    private Integer layoutResId;
    private Drawable iconDrawable;
    private String title;
    private String message;
    private String positiveLabel;
    private String negativeLabel;
    private Action positiveAction;
    private Action negativeAction;
    private Action dismissAction;
    private StringCache viewModel;
    private boolean cancelable;
    private String extraText;


    public ConfirmBottomSheetDialog() {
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
            Action positive,
            Action negative,
            Action dismiss,
            StringCache viewModel, boolean cancelable, String extraText, int defaultsMask,
            DefaultsMarker marker) {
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
            Action positive,
            Action negative,
            Action dismiss,
            StringCache viewModel, boolean cancelable, String extraText) {
        super();
        NullChecks.checkParameter(positive, "positive");
        NullChecks.checkParameter(negative, "negative");
        NullChecks.checkParameter(dismiss, "dismissed");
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

    private final void onPositiveClick(View it) {
        t2();
        positiveAction.call();
    }

    private final void onNegativeClick(View it) {
        negativeAction.call();
        t2();
    }

    private final void onDismissClick(View it) {
        t2();
    }

    public final ViewDataBinding getBinding() {
        ViewDataBinding current = this.binding;
        if (current == null) {
            NullChecks.throwUninitialized("binding");
            current = null;
        }
        return current;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        NullChecks.checkParameter(inflater, "inflater");
        Integer num = layoutResId;
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater,
                num != null ? num : 2131558569,
                container,
                false);
        NullChecks.checkExpression(inflated, "inflate(...)");
        this.binding = inflated;
        ViewDataBinding rootBinding = null;
        if (inflated == null) {
            NullChecks.throwUninitialized("binding");
            inflated = null;
        }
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
            NullChecks.throwUninitialized("binding");
            binding = null;
        }
        Button findViewById = binding.getRoot().findViewById(R.id.positiveButton);
        if (findViewById != null) {
            findViewById.setOnClickListener(view -> onPositiveClick(view));
        }
        try {
            var binding2 = this.binding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("binding");
                binding2 = null;
            }
            Button findViewById2 = binding2.getRoot().findViewById(R.id.negativeButton);
            if (findViewById2 != null) {
                findViewById2.setOnClickListener(view -> onNegativeClick(view));
            }
        } catch (Exception e) {
            var binding3 = this.binding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("binding");
                binding3 = null;
            }
            ImageView findViewById2 = binding3.getRoot().findViewById(R.id.negativeButton);
            if (findViewById2 != null) {
                findViewById2.setOnClickListener(view -> onNegativeClick(view));
            }
        }


        var binding3 = this.binding;
        if (binding3 == null) {
            NullChecks.throwUninitialized("binding");
            binding3 = null;
        }
        ImageView findViewById2 = binding3.getRoot().findViewById(R.id.dismiss);
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(view -> onDismissClick(view));
        }

        ViewDataBinding currentBinding = this.binding;
        if (currentBinding == null) {
            NullChecks.throwUninitialized("binding");
        } else {
            rootBinding = currentBinding;
        }
        View root = rootBinding.getRoot();
        NullChecks.checkExpression(root, "getRoot(...)");
        return root;
    }


    @Override
    public int getTheme() {
        return 2132017152;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = new BottomSheetDialog(T1(), getTheme());
        BottomSheetBehavior<?> behavior = dialog.getBehavior();
        behavior.c0(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet,
                    int newState) {
                NullChecks.checkParameter(bottomSheet, "bottomSheet");
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN: {
                        dismissAction.call();
                        break;
                    }
                    default:
                        // do nothing.
                }
            }

            @Override
            public void onSlide(View bottomSheet,
                    float slideOffset) {
                NullChecks.checkParameter(bottomSheet, "bottomSheet");

            }
        });
        return dialog;
    }

    // No-op default for the positive button.
    private static final class DefaultPositiveAction extends LambdaBase implements Action {
        static final DefaultPositiveAction INSTANCE = new DefaultPositiveAction();

        DefaultPositiveAction() {
            super(0);
        }



        void invoke() {
        }

        @Override
        public Object call() {
            invoke();
            return VoidResult.INSTANCE;
        }
    }

    // No-op default for the negative button.
    private static final class DefaultNegativeAction extends LambdaBase implements Action {
        static final DefaultNegativeAction INSTANCE = new DefaultNegativeAction();

        DefaultNegativeAction() {
            super(0);
        }



        void invoke() {
        }

        @Override
        public Object call() {
            invoke();
            return VoidResult.INSTANCE;
        }
    }

    // No-op default for hiding the sheet.
    private static final class DefaultDismissAction extends LambdaBase implements Action {
        static final DefaultDismissAction INSTANCE = new DefaultDismissAction();

        DefaultDismissAction() {
            super(0);
        }



        void invoke() {
        }

        @Override
        public Object call() {
            invoke();
            return VoidResult.INSTANCE;
        }
    }
}
