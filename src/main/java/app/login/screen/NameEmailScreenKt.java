/*
 * Builds the name-and-email step of registration in Compose. nameEmailScreen wraps a
 * ConstraintLayout in AppTheme; ScopedContent and ConstraintContent place headerName at the top,
 * userInfo below it and a toggle button at the bottom, using the Constraints lambdas. userInfo
 * always shows a name field through formColumn. Once a derived state reports that the view-model
 * name is longer than two characters, it also shows an e-mail title and field. The same rule,
 * derived again in nameEmailScreen, is handed to the button, whose ContinueClick logs an analytics
 * event and calls updateUser. Each composable registers a restart lambda that re-runs it with the
 * same arguments.
 */
package app.login.screen;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannedString;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;

import com.beltera.beltera.ui.screens.register.RegisterViewModel;

import app.compose.JavaCompose;
import app.ui.composables.ComposablesKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.theme2.AppTypography;
import app.theme2.ThemeColors;
import app.theme2.AppTheme;

import adapters.AlertContextKt;
import androidx.core.text.HtmlCompat;

import com.google.android.material.textview.MaterialTextView;

/**
 * Only static composables and the Lambda classes passed to Compose live here; each lambda carries
 * the values it needs as captured finals or constructor fields.
 */
public abstract class NameEmailScreenKt {
    /**
     * Emits a Column with an info text view above an EditTextField bound to infoContainer.
     * inputType is passed straight to the field; userInfo passes 1 for the name and 33 for the
     * e-mail. spanned fills the text view and may be null, as it is for the name field. Bit 8 of
     * defaults marks the hint as omitted.
     */
    public static final void formColumn(final MutableState infoContainer, final Spanned spanned, final int inputType, String hint, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(infoContainer, "infoContainer");
        // Opens a restart group under a fixed key. It must be closed by endRestartGroup at the end
        // so Compose can re-run only this function.
        Composer restartComposer = composer.startRestartGroup(-799839484);
        final String resolvedHint;
        // If bit 8 of defaults is set, the hint was left out and null goes to the field. userInfo
        // always passes defaults 0, so its hint string is used.
        if ((defaults & 8) != 0) {
            resolvedHint = null;
        } else {
            resolvedHint = hint;
        }
        // Trace events are recorded only while a composition trace is active; the matching
        // traceEventEnd below closes this one.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-799839484, changed, -1, "com.beltera.beltera.ui.screens.register.FormColumn (NameEmailScreen.kt:164)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Column policy: children are stacked from the top and aligned to the start edge.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), restartComposer, 0);
        // The key hash, the composition locals and the materialized modifier are gathered before
        // the node exists, so they can be written into it right after it is created or reused.
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, companion);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();
        // A layout node cannot be emitted without an applier, so a missing one is reported through
        // invalidApplier.
        if (restartComposer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        // On the first composition a new layout node is created; on later passes the existing node
        // is reused and only its properties are updated.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(constructor);
        } else {
            restartComposer.useNode();
        }
        Composer composerConstructor = restartComposer;
        // Each value is paired with the matching ComposeUiNode setter through JavaCompose.setNode.
        // The measure policy and locals go in before the modifier.
        JavaCompose.setNode(composerConstructor, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        JavaCompose.setNode(composerConstructor, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when it differs from the value remembered
        // last time, so an unchanged node is not touched.
        if (composerConstructor.getInserting() || !Intrinsics.areEqual(composerConstructor.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            composerConstructor.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            composerConstructor.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        JavaCompose.setNode(composerConstructor, materialized, nodeCompanion.getSetModifier());
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // The info text spans the full width and wraps its height. It gets 16 as the fourth of its
        // four padding values, which keeps it apart from the field below.
        Modifier modifierPadding = JavaCompose.padding(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(companion, 1.0f), Alignment.Companion.getCenterVertically(), false), 0.0f, 0.0f, 0.0f, (float) 16);
        // Puts the info text into the view on every update
        final class UpdateInfoText extends Lambda implements Function1 {
            UpdateInfoText() {
                super(1);
            }

            public final void invoke(MaterialTextView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.setText(spanned);
            }

            @Override
            public Object invoke(Object o) {
                invoke((MaterialTextView) o);
                return Unit.INSTANCE;
            }
        }
        // The factory builds the MaterialTextView once. UpdateInfoText then writes spanned into it
        // each time this composes, so a new Spanned from the caller shows up without recreating
        // the view.
        AndroidView_androidKt.AndroidView(InfoTextViewFactory.INSTANCE, modifierPadding, new UpdateInfoText(), restartComposer, 54, 0);
        // The flag bits are moved to match EditTextField's parameter order. Mask 14
        // (infoContainer) and mask 896 (inputType) stay in place. The hint bits, at 1024 and up,
        // are shifted down six places into mask 112. Example: userInfo's 432 gives 0 | 0 | 384 =
        // 384.
        ComposablesKt.EditTextField(infoContainer, resolvedHint, inputType, restartComposer, (changed & 14) | ((changed >> 6) & 112) | (changed & 896), 0);
        // Closes the Column node opened by startReusableNode; the two calls must stay paired or
        // the node tree is left unbalanced.
        restartComposer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing in the group can be invalidated. Otherwise the
        // lambda registered here re-runs formColumn with the same arguments and with bit 0 of
        // changed set.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class RecomposeFormColumn extends Lambda implements Function2 {
                RecomposeFormColumn() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    NameEmailScreenKt.formColumn(infoContainer, spanned, inputType, resolvedHint, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new RecomposeFormColumn());
        }
    }

    /**
     * Emits a full-width Column holding the logo header, a 24 spacer and a headline title taken
     * from a string resource. Bit 1 of defaults means no modifier was given, and
     * Modifier.Companion is used instead. The whole call is skipped when the modifier is known to
     * be unchanged and the composer allows skipping.
     */
    public static final void headerName(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Modifier modifier2;
        Composer restartComposer = composer.startRestartGroup(-1146524253);
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            // A defaulted modifier marks its slot as static (6), so it is never compared.
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        // (dirty & 11) == 2 holds only when the slot reads same or static and bit 0 (force) is
        // clear. Example: dirty 2 or 6 can skip, while dirty 4 or any odd value cannot.
        if ((dirty & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The default modifier is substituted only inside the branch that actually composes.
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1146524253, dirty, -1, "com.beltera.beltera.ui.screens.register.HeaderName (NameEmailScreen.kt:106)");
            }
            // The modifier first wraps its height, centered vertically, and then fills the width.
            Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(SizeKt.wrapContentHeight(modifier2, Alignment.Companion.getCenterVertically(), false), 1.0f);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), restartComposer, 0);
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, modifierFillMaxWidth);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer composerConstructor = restartComposer;
            JavaCompose.setNode(composerConstructor, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            JavaCompose.setNode(composerConstructor, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (composerConstructor.getInserting() || !Intrinsics.areEqual(composerConstructor.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                composerConstructor.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composerConstructor.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            JavaCompose.setNode(composerConstructor, materialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // LogoHeader gets the same modifier2 as the Column, along with the modifier's own flag
            // bits (dirty & 14).
            ComposablesKt.LogoHeader(modifier2, restartComposer, dirty & 14, 0);
            SpacerKt.Spacer(JavaCompose.padding(Modifier.Companion, (float) 24), restartComposer, 6);
            String title = ComposablesKt.getResourceText(2131952011, restartComposer, 6);
            TextStyle style = AppTypography.getHeadlineMedium();
            JavaCompose.text(title, AppTypography.getFontFamily(), style, restartComposer, 0);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // modifier2 is copied into a final so the restart lambda can capture it, together with
            // the original defaults mask.
            final Modifier usedModifier = modifier2;
            final class RecomposeHeaderName extends Lambda implements Function2 {
                RecomposeHeaderName() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    NameEmailScreenKt.headerName(usedModifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new RecomposeHeaderName());
        }
    }

    /**
     * Entry composable for this step. It remembers a derived state that is true while the name is
     * longer than two characters, and it reads the Android Context from LocalContext. Then it
     * renders ThemedContent inside AppTheme. The state and the context travel into the
     * ConstraintLayout content, where they feed the continue button and its click action. It has
     * no skip check, so it runs fully whenever its scope is invalidated.
     */
    public static final void nameEmailScreen(final RegisterViewModel viewModel, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(1279133236);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1279133236, changed, -1, "com.beltera.beltera.ui.screens.register.NameEmailScreen (NameEmailScreen.kt:58)");
        }
        // changed() compares the name's state object, not its text. The derived state is rebuilt
        // only for a different state instance or on the first composition; edits to the text are
        // tracked inside derivedStateOf.
        boolean nameChanged = restartComposer.changed(viewModel.getName());
        Object remembered = restartComposer.rememberedValue();
        if (nameChanged || remembered == Composer.Companion.getEmpty()) {
            // The user may continue once the name has more than two characters
            final class CanContinue extends Lambda implements Function0 {
                CanContinue() {
                    super(0);
                }

                @Override
                public final Boolean invoke() {
                    // Example: "Ana" (3 characters) gives true, and "Al" gives false. The value is
                    // cast to String and its length read, so the name state must hold a non-null
                    // String.
                    return ((String) viewModel.getName().getValue()).length() > 2;
                }
            }
            remembered = SnapshotStateKt.derivedStateOf(new CanContinue());
            restartComposer.updateRememberedValue(remembered);
        }
        final State canContinue = (State) remembered;
        // The Context is read here, outside ThemedContent, and captured so ContinueClick can pass
        // it when sending the analytics event.
        final Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        final class ThemedContent extends Lambda implements Function2 {
            ThemedContent() {
                super(2);
            }

            public final void invoke(Composer composer2, int changed2) {
                // Skips the themed content when the theme reports unchanged inputs and skipping is
                // allowed.
                if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(293864830, changed2, -1, "com.beltera.beltera.ui.screens.register.NameEmailScreen.<anonymous> (NameEmailScreen.kt:65)");
                    }
                    // Fills the screen and applies a ThemeColors background before padding of 12
                    // in the modifier chain, so the background covers the padded edge.
                    Modifier modifierPadding = JavaCompose.padding(JavaCompose.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ThemeColors.getDarkError()), (float) 12);
                    RegisterViewModel registerViewModel = viewModel;
                    State state = canContinue;
                    Context context2 = context;
                    // ConstraintLayout at optimization level 257, without animation. The library
                    // keeps the measurer and the scope; ConstraintContent lays out the three
                    // references in it.
                    ConstraintLayoutKt.ConstraintLayout(modifierPadding, 257, null, null,
                            (Function3) ComposableLambdaKt.composableLambda(composer2, -819894182, true, new ScopedContent(registerViewModel, state, context2)), composer2, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o2) {
                invoke((Composer) o, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }
        }
        // ThemedContent is wrapped in a composableLambda whose key matches the key in its own
        // trace event. AppTheme receives false as its first argument.
        AppTheme.AppTheme(false, ComposableLambdaKt.composableLambda(restartComposer, 293864830, true, new ThemedContent()), restartComposer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When invalidated, the whole screen is re-run with the same view model and bit 0 of
        // changed set.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class RecomposeNameEmailScreen extends Lambda implements Function2 {
                RecomposeNameEmailScreen() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    NameEmailScreenKt.nameEmailScreen(viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new RecomposeNameEmailScreen());
        }
    }

    /**
     * Column under the header that always shows the name field. While the name is longer than two
     * characters it also shows a title and an e-mail field, each with 40 spacing, plus HTML info
     * text above the field. The second padding value, 20, is added to the caller's constrained
     * modifier.
     */
    public static final void userInfo(final Modifier modifier, final RegisterViewModel viewModel, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(1531582351);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1531582351, changed, -1, "com.beltera.beltera.ui.screens.register.UserInfo (NameEmailScreen.kt:125)");
        }
        // As in nameEmailScreen, the derived state is rebuilt only when the name state object
        // changes or nothing is remembered yet.
        boolean nameChanged = restartComposer.changed(viewModel.getName());
        Object remembered = restartComposer.rememberedValue();
        if (nameChanged || remembered == Composer.Companion.getEmpty()) {
            // The e-mail part is shown once the name has more than two characters
            final class ShowEmail extends Lambda implements Function0 {
                ShowEmail() {
                    super(0);
                }

                @Override
                public final Boolean invoke() {
                    return ((String) viewModel.getName().getValue()).length() > 2;
                }
            }
            remembered = SnapshotStateKt.derivedStateOf(new ShowEmail());
            restartComposer.updateRememberedValue(remembered);
        }
        State showEmail = (State) remembered;
        // The info text resource is parsed as HTML in legacy mode on each composition. It is shown
        // only above the e-mail field.
        Spanned spanned = HtmlCompat.fromHtml(ComposablesKt.getResourceText(2131951644, restartComposer, 6), HtmlCompat.FROM_HTML_MODE_LEGACY);
        Modifier modifierPadding = JavaCompose.padding(modifier, 0.0f, (float) 20, 0.0f, 0.0f);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), restartComposer, 0);
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, modifierPadding);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();
        if (restartComposer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(constructor);
        } else {
            restartComposer.useNode();
        }
        Composer composerConstructor = restartComposer;
        JavaCompose.setNode(composerConstructor, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        JavaCompose.setNode(composerConstructor, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        if (composerConstructor.getInserting() || !Intrinsics.areEqual(composerConstructor.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            composerConstructor.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            composerConstructor.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        JavaCompose.setNode(composerConstructor, materialized, nodeCompanion.getSetModifier());
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // Name field: no info text and inputType 1. The hint resource goes through SpannedString
        // to a plain String. formColumn turns flags 432 into 384 for EditTextField.
        formColumn(viewModel.getName(), null, 1, SpannedString.valueOf(ComposablesKt.getResourceText(2131952237, restartComposer, 6)).toString(), restartComposer, 432, 0);
        // The replaceable group brackets the conditional block, so its slots are added or removed
        // as one unit when showEmail flips.
        restartComposer.startReplaceableGroup(-1434898536);
        // Reading the derived value subscribes this scope. Typing "Al" into "Ali" flips it to
        // true, recomposes userInfo and reveals the e-mail block.
        if ((Boolean) showEmail.getValue()) {
            Modifier.Companion companion = Modifier.Companion;
            // The same 40 is used as the second padding value of the spacers above and below the
            // title.
            float spacing = 40;
            SpacerKt.Spacer(JavaCompose.padding(companion, 0.0f, (float) spacing, 0.0f, 0.0f), restartComposer, 6);
            String title = ComposablesKt.getResourceText(2131951872, restartComposer, 6);
            TextStyle style = AppTypography.getHeadlineMedium();
            JavaCompose.text(title, AppTypography.getFontFamily(), style, restartComposer, 0);
            SpacerKt.Spacer(JavaCompose.padding(companion, 0.0f, (float) spacing, 0.0f, 0.0f), restartComposer, 6);
            // E-mail field bound to viewModel.getEmail(), with the parsed HTML above it, inputType
            // 33 and a hint from a string resource.
            formColumn(viewModel.getEmail(), spanned, 33, ComposablesKt.getResourceText(2131951841, restartComposer, 6), restartComposer, 448, 0);
        }
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class RecomposeUserInfo extends Lambda implements Function2 {
                RecomposeUserInfo() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    NameEmailScreenKt.userInfo(modifier, viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new RecomposeUserInfo());
        }
    }

    // Creates the text view that shows the info text above a field
    static final class InfoTextViewFactory extends Lambda implements Function1 {
        /**
         * The factory keeps no state, so one shared instance is passed to every AndroidView call.
         */
        public static final InfoTextViewFactory INSTANCE = new InfoTextViewFactory();

        InfoTextViewFactory() {
            super(1);
        }

        /**
         * Text size 16 uses the view's default unit. The colour from ThemeColors is converted to
         * ARGB for the platform view, and the alignment value is 2.
         */
        public final MaterialTextView invoke(Context it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MaterialTextView view = new MaterialTextView(it);
            view.setTextSize(16.0f);
            view.setTextColor(JavaCompose.toArgb(ThemeColors.getDarkPrimary()));
            view.setTextAlignment(2);
            return view;
        }

        @Override
        public Object invoke(Object o) {
            return invoke((Context) o);
        }
    }

    // Constraints of the header
    static final class HeaderConstraints extends Lambda implements Function1 {
        /**
         * Keeps no state, so one shared instance is used for every header constraint.
         */
        public static final HeaderConstraints INSTANCE = new HeaderConstraints();

        HeaderConstraints() {
            super(1);
        }

        /**
         * Links start, end and top to the parent. fillToConstraints then stretches the width
         * between the start and end links instead of wrapping the content.
         */
        public final void invoke(ConstrainScope $this$constrainAs) {
            Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
            JavaCompose.linkTo($this$constrainAs.getStart(), $this$constrainAs.getParent().getStart());
            JavaCompose.linkTo($this$constrainAs.getEnd(), $this$constrainAs.getParent().getEnd());
            JavaCompose.linkTo($this$constrainAs.getTop(), $this$constrainAs.getParent().getTop());
            $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        }

        @Override
        public Object invoke(Object o) {
            invoke((ConstrainScope) o);
            return Unit.INSTANCE;
        }
    }

    // Constraints of the user info block, placed below the header
    static final class UserInfoConstraints extends Lambda implements Function1 {
        /**
         * Reference to the header; this block's top is linked to its bottom.
         */
        final ConstrainedLayoutReference headerRef;

        /**
         * ConstraintContent builds and remembers this against headerRef, so a new instance appears
         * only when the header reference changes.
         */
        UserInfoConstraints(ConstrainedLayoutReference headerRef) {
            super(1);
            this.headerRef = headerRef;
        }

        public final void invoke(ConstrainScope $this$constrainAs) {
            Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
            JavaCompose.linkTo($this$constrainAs.getStart(), $this$constrainAs.getParent().getStart());
            JavaCompose.linkTo($this$constrainAs.getEnd(), $this$constrainAs.getParent().getEnd());
            JavaCompose.linkTo($this$constrainAs.getTop(), headerRef.getBottom());
            $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        }

        @Override
        public Object invoke(Object o) {
            invoke((ConstrainScope) o);
            return Unit.INSTANCE;
        }
    }

    // Constraints of the continue button, kept at the bottom
    static final class ButtonConstraints extends Lambda implements Function1 {
        public static final ButtonConstraints INSTANCE = new ButtonConstraints();

        ButtonConstraints() {
            super(1);
        }

        /**
         * Same horizontal links as the header, but the bottom is tied to the parent's bottom, so
         * the button stays at the lower edge at full width.
         */
        public final void invoke(ConstrainScope $this$constrainAs) {
            Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
            JavaCompose.linkTo($this$constrainAs.getStart(), $this$constrainAs.getParent().getStart());
            JavaCompose.linkTo($this$constrainAs.getEnd(), $this$constrainAs.getParent().getEnd());
            JavaCompose.linkTo($this$constrainAs.getBottom(), $this$constrainAs.getParent().getBottom());
            $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        }

        @Override
        public Object invoke(Object o) {
            invoke((ConstrainScope) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Click action for the continue button. It holds the Context and view model captured in
     * nameEmailScreen. A new instance is made on every ConstraintContent pass.
     */
    static final class ContinueClick extends Lambda implements Function0 {
        final Context context;
        final RegisterViewModel viewModel;

        ContinueClick(Context context, RegisterViewModel viewModel) {
            super(0);
            this.context = context;
            this.viewModel = viewModel;
        }

        /**
         * The analytics event is sent before updateUser runs on the view model.
         */
        public final void onContinue() {
            AlertContextKt.sendAnalyticsEvents(context, "SAFY_EVENT_nombre_continuar");
            viewModel.updateUser();
        }

        @Override
        public Object invoke() {
            onContinue();
            return Unit.INSTANCE;
        }
    }

    /**
     * Semantics lambda that attaches the given measurer as the design-info provider, which is the
     * hook ConstraintLayout tooling reads.
     */
    public static final class DesignInfoSemantics extends Lambda implements Function1 {
        final Measurer measurer;

        public DesignInfoSemantics(Measurer measurer) {
            super(1);
            this.measurer = measurer;
        }

        public final void invoke(SemanticsPropertyReceiver $this$semantics) {
            Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
            ToolingUtilsKt.setDesignInfoProvider($this$semantics, measurer);
        }

        @Override
        public Object invoke(Object o) {
            invoke((SemanticsPropertyReceiver) o);
            return Unit.INSTANCE;
        }
    }

    // Content of the ConstraintLayout: header, user info and continue button
    /**
     * The ConstraintLayout content: runs ConstraintContent in the scope the layout hands in. The
     * layout itself re-measures when the helpers change, so ConstraintContent is given a no-op.
     */
    static final class ScopedContent extends Lambda implements Function3 {
        final RegisterViewModel viewModel;
        final State canContinue;
        final Context context;

        ScopedContent(RegisterViewModel viewModel, State canContinue, Context context) {
            super(3);
            this.viewModel = viewModel;
            this.canContinue = canContinue;
            this.context = context;
        }

        /**
         * A new ConstraintContent is built each time the layout composes its content. The untyped
         * scope and flags from ConstraintLayout are cast and passed through.
         */
        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            new ConstraintContent((ConstraintLayoutScope) scope, 6, NoHelpersAction.INSTANCE, viewModel, canContinue, context)
                    .invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Does nothing; ConstraintContent calls it only when the helpers hash changes during a pass.
     */
    static final class NoHelpersAction extends Lambda implements Function0 {
        static final NoHelpersAction INSTANCE = new NoHelpersAction();

        NoHelpersAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Lays out the three children inside the ConstraintLayout scope. It resets the scope, creates
     * three references in order (header, user info, button) and constrains each child through
     * constrainAs. The helpers hash is read before the reset and compared after the children
     * compose; a difference triggers onHelpersChanged.
     */
    public static final class ConstraintContent extends Lambda implements Function2 {
        final ConstraintLayoutScope scope;
        final Function0 onHelpersChanged;
        final RegisterViewModel viewModel;
        final State canContinue;
        final Context context;
        final int changedFlags;

        public ConstraintContent(ConstraintLayoutScope scope, int changedFlags, Function0 onHelpersChanged, RegisterViewModel viewModel, State canContinue, Context context) {
            super(2);
            this.scope = scope;
            this.onHelpersChanged = onHelpersChanged;
            this.viewModel = viewModel;
            this.canContinue = canContinue;
            this.context = context;
            this.changedFlags = changedFlags;
        }

        public final void invoke(Composer composer, int changed) {
            // ((changed & 11) ^ 2) == 0 is the same test as (changed & 11) == 2 used elsewhere:
            // unchanged input, not forced, and skipping allowed.
            if (((changed & 11) ^ 2) == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The hash is taken before reset so that helpers added by the children in this
                // pass can be detected afterwards.
                int helpersHashCode = scope.getHelpersHashCode();
                // reset starts the scope fresh before createRefs builds the references again. The
                // three component calls take them in a fixed order, and each child below must use
                // its matching reference.
                scope.reset();
                ConstraintLayoutScope constraintLayoutScope = scope;
                ConstraintLayoutScope.ConstrainedLayoutReferences refs = constraintLayoutScope.createRefs();
                ConstrainedLayoutReference headerRef = refs.component1();
                ConstrainedLayoutReference userInfoRef = refs.component2();
                ConstrainedLayoutReference buttonRef = refs.component3();
                Modifier.Companion companion = Modifier.Companion;
                // The header gets flags 0, so headerName compares its constrained modifier itself.
                NameEmailScreenKt.headerName(constraintLayoutScope.constrainAs(companion, headerRef, HeaderConstraints.INSTANCE), composer, 0, 0);
                // The UserInfoConstraints lambda is remembered in its own replaceable group and
                // rebuilt only when headerRef differs from last time.
                composer.startReplaceableGroup(28274707);
                boolean headerChanged = composer.changed(headerRef);
                Object remembered = composer.rememberedValue();
                if (headerChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new UserInfoConstraints(headerRef);
                    composer.updateRememberedValue(remembered);
                }
                Function1 userInfoConstraints = (Function1) remembered;
                composer.endReplaceableGroup();
                NameEmailScreenKt.userInfo(constraintLayoutScope.constrainAs(companion, userInfoRef, userInfoConstraints), viewModel, composer, 64);
                // canContinue is passed as the State object rather than its value, so reading it
                // is left to GlobalToggleButton. The label comes from a string resource.
                ComposablesKt.GlobalToggleButton(constraintLayoutScope.constrainAs(companion, buttonRef, ButtonConstraints.INSTANCE), ComposablesKt.getResourceText(2131951792, composer, 6), new ContinueClick(context, viewModel), canContinue, 0L, 0L,
                        null, composer, 0, 112);
                // onHelpersChanged runs only if composing the children changed the helpers hash;
                // with NoHelpersAction that call has no effect.
                if (scope.getHelpersHashCode() != helpersHashCode) {
                    onHelpersChanged.invoke();
                }
            }
        }

        @Override
        public Object invoke(Object o, Object o2) {
            invoke((Composer) o, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }
    }
}
