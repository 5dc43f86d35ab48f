package app.vallenex.sos;

import B0.ContentScale;
import B0.LayoutKt;
import B0.MeasurePolicy;

import C.RowKt;

import C9.Function0;
import C9.Function2;

import D0.ComposeUiNode;

import D9.Intrinsics;
import D9.Lambda;

import G0.PainterResources_androidKt;

import I0.SemanticsModifierKt;

import K.TextKt;

import K0.TextStyle;

import R.ComposablesKt;
import R.Composer;
import R.ComposerKt;
import R.CompositionLocalMap;
import R.MutableState;
import R.RecomposeScopeImplKt;
import R.ScopeUpdateScope;
import R.SnapshotStateKt;
import R.Updater;

import V0.Dp;

import Z.ComposableLambdaKt;

import Z0.ConstraintLayoutKt;
import Z0.ConstraintLayoutScope;
import Z0.Measurer;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel;

import composables.AppStrings;

import app.compose.modifier.Alignment;
import app.compose.modifier.ComposedModifierKt;
import app.compose.modifier.Modifier;

import l0.ColorFilter;

import p9.Pair;
import p9.Unit;

import q0.Painter;

import app.theme2.AppTheme;
import app.theme2.AppTypography;
import app.theme2.ThemeColors;

import y.ImageKt;

/**
 * Screen pieces for the night alarm info view. Each function takes the caller's change bits in
 * `changed`. Where a `defaultMask` is present, its bit 1 means the modifier argument was left out
 * and Modifier.a_5 is used in its place.
 */
public abstract class ValleNexInfoComposables {
    /**
     * Column of four fixed icon-and-text rows, padded by 36 and 12. The body may be skipped
     * depending on the modifier's change bits; see the check below.
     */
    public static final void bodyInfoDetail(Modifier modifier, Composer composer, final int changed, final int defaultMask) {
        Composer composerP = composer.p(1101796348);
        int defaultMask2 = defaultMask & 1;
        int changed2;
        if (defaultMask2 != 0) {
            // A defaulted modifier ORs 6 (binary 110) into its slot, so the caller's bits for it
            // are never consulted; for example, changed 0 becomes 6.
            changed2 = changed | 6;
        } else if ((changed & 14) == 0) {
            // The modifier is tested only when its slot bits (mask 14, binary 1110) are all zero.
            // A true result ORs in 4 and a false one ORs in 2.
            changed2 = (composerP.P(modifier) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        // Mask 11 (binary 1011) must give exactly 2 for the skip path. A defaulted modifier gives
        // 6 & 11 = 2 and may skip, while 4 gives 0 and always runs the body.
        if ((changed2 & 11) == 2 && composerP.s()) {
            composerP.z();
        } else {
            if (defaultMask2 != 0) {
                // The default is applied only on the executed path, so a skipped call leaves
                // `modifier` as passed. The restart gets the same defaultMask and resolves it
                // again.
                modifier = Modifier.a_5;
            }
            if (ComposerKt.H()) {
                ComposerKt.Q(1101796348, changed2, -1, "com.beltera.beltera.ui.screens.vallenex.BodyInfoDetail (ValleNexInfoScreen.kt:131)");
            }
            Modifier modifierK = PaddingKt.i(SizeKt.r(SizeKt.g(modifier, 0.0f, 1, null), null, false, 3, null), Dp.g(36), Dp.g(12));
            MeasurePolicy measurePolicy = ((C.ColumnKt) null).a(((C.Arrangement) null).a.g(), Alignment.a.k(), composerP, 0);
            int compositeKeyHash = ComposablesKt.a(composerP, 0);
            CompositionLocalMap compositionLocalMapD = composerP.D();
            Modifier modifierE = ComposedModifierKt.e(composerP, modifierK);
            ComposeUiNode.Companion companion2 = ComposeUiNode.b_5;
            Function0 resourceA = companion2.a();
            if (composerP.u() == null) {
                ComposablesKt.b();
            }
            composerP.r();
            if (composerP.m()) {
                composerP.l(resourceA);
            } else {
                composerP.F();
            }
            Composer composerA = Updater.a(composerP);
            Updater.c(composerA, measurePolicy, companion2.c());
            Updater.c(composerA, compositionLocalMapD, companion2.e());
            Function2 function2B = companion2.b();
            if (composerA.m() || !Intrinsics.b(composerA.f(), Integer.valueOf(compositeKeyHash))) {
                composerA.H(Integer.valueOf(compositeKeyHash));
                composerA.T(Integer.valueOf(compositeKeyHash), function2B);
            }
            Updater.c(composerA, modifierE, companion2.d());
            C.ColumnScopeInstance columnScope = C.ColumnScopeInstance.a;
            // Rows keep a fixed order, and each pairs drawable 2131231220+n with string
            // 2131952060+n for n = 0..3. A new row has to extend both ranges in step.
            itemInfoDetail(PainterResources_androidKt.c(2131231220, composerP, 6), AppStrings.stringResource(2131952060, composerP, 6), composerP, 8);
            itemInfoDetail(PainterResources_androidKt.c(2131231221, composerP, 6), AppStrings.stringResource(2131952061, composerP, 6), composerP, 8);
            itemInfoDetail(PainterResources_androidKt.c(2131231222, composerP, 6), AppStrings.stringResource(2131952062, composerP, 6), composerP, 8);
            itemInfoDetail(PainterResources_androidKt.c(2131231223, composerP, 6), AppStrings.stringResource(2131952063, composerP, 6), composerP, 8);
            composerP.N();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // This is reached on both the skipped and the executed path. When composerP.w() returns
        // null, no restart is set up.
        ScopeUpdateScope recomposeScopeW = composerP.w();
        if (recomposeScopeW != null) {
            Modifier restartModifier = modifier;
            // Recomposes with the same arguments when the scope is invalidated.
            final class BodyInfoDetailRestart extends Lambda implements Function2 {
                BodyInfoDetailRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int i) {
                    bodyInfoDetail(restartModifier, restartComposer, RecomposeScopeImplKt.a(changed | 1), defaultMask);
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }
            recomposeScopeW.a(new BodyInfoDetailRestart());
        }
    }

    /**
     * Box that fills the width, holding a tinted image padded by 16 that sets the view model's
     * info action on click, plus a title text. The function has no skip check on `changed`, so it
     * runs its body on every call.
     */
    public static final void headerInfo(Modifier modifier, final ValleNexViewModel viewModel, Composer composer, final int changed, final int defaultMask) {
        Intrinsics.g(viewModel, "viewModel");
        Composer composerP = composer.p(-1714571039);
        // The default is resolved before any use, so restartModifier below always holds the
        // resolved modifier, unlike in bodyInfoDetail.
        Modifier modifierModifier = (defaultMask & 1) != 0 ? Modifier.a_5 : modifier;
        if (ComposerKt.H()) {
            ComposerKt.Q(-1714571039, changed, -1, "com.beltera.beltera.ui.screens.vallenex.HeaderInfo (ValleNexInfoScreen.kt:76)");
        }
        Modifier modifierG = SizeKt.g(SizeKt.r(modifierModifier, null, false, 3, null), 0.0f, 1, null);
        Alignment.Companion companion = Alignment.a;
        MeasurePolicy measurePolicyH = BoxKt.h(companion.o(), false);
        int compositeKeyHash = ComposablesKt.a(composerP, 0);
        CompositionLocalMap compositionLocalMapD = composerP.D();
        Modifier modifierE = ComposedModifierKt.e(composerP, modifierG);
        ComposeUiNode.Companion companion2 = ComposeUiNode.b_5;
        Function0 resourceA = companion2.a();
        if (composerP.u() == null) {
            ComposablesKt.b();
        }
        composerP.r();
        if (composerP.m()) {
            composerP.l(resourceA);
        } else {
            composerP.F();
        }
        Composer composerA = Updater.a(composerP);
        Updater.c(composerA, measurePolicyH, companion2.c());
        Updater.c(composerA, compositionLocalMapD, companion2.e());
        Function2 function2B = companion2.b();
        if (composerA.m() || !Intrinsics.b(composerA.f(), Integer.valueOf(compositeKeyHash))) {
            composerA.H(Integer.valueOf(compositeKeyHash));
            composerA.T(Integer.valueOf(compositeKeyHash), function2B);
        }
        Updater.c(composerA, modifierE, companion2.d());
        C.BoxScope boxScope = BoxScopeInstance.a;
        Painter painterC = PainterResources_androidKt.c(2131231115, composerP, 6);
        // The image is tinted with the same ThemeColors.getDarkPrimary() colour that the title
        // text uses below.
        ColorFilter colorFilter = ColorFilter.Companion.b(ColorFilter.b, ThemeColors.getDarkPrimary(), 0, 2, null);
        Modifier.Companion companion3 = Modifier.a_5;
        Modifier modifierD = boxScope.a(SizeKt.v(SizeKt.r(companion3, null, false, 3, null), null, false, 3, null), companion.h());
        float f = 16;
        final class SosClickHandler extends Lambda implements Function0 {
            SosClickHandler() {
                super(0);
            }

            public final void invoke() {
                // Every click writes BUTTON_SOS, including repeated clicks that leave the value
                // unchanged.
                viewModel.getInfoAction().setValue(InfoAction.BUTTON_SOS);
            }

            @Override
            public Object d() {
                invoke();
                return Unit.a;
            }
        }
        ImageKt.a(painterC, "back image", ClickableKt.d(PaddingKt.h(modifierD, Dp.g(f)), false, null, null, new SosClickHandler(), 7, null), null, ContentScale.a.a(), 0.0f, colorFilter, composerP, 1597496, 40);
        Modifier modifierH = PaddingKt.h(boxScope.a(companion3, companion.e()), Dp.g(f));
        String strS = AppStrings.stringResource(2131952067, composerP, 6);
        TextStyle textStyleA = AppTypography.getTypography().a();
        long darkPrimary = ThemeColors.getDarkPrimary();
        Modifier restartModifier = modifierModifier;
        TextKt.b(strS, modifierH, darkPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleA, composerP, 384, 0, 65528);
        composerP.N();
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        ScopeUpdateScope recomposeScopeW = composerP.w();
        if (recomposeScopeW != null) {
            final class HeaderInfoRestart extends Lambda implements Function2 {
                HeaderInfoRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int i) {
                    headerInfo(restartModifier, viewModel, restartComposer, RecomposeScopeImplKt.a(changed | 1), defaultMask);
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }
            recomposeScopeW.a(new HeaderInfoRestart());
        }
    }

    /**
     * Column with vertical padding of 36: BodyImageComposables.bodyImage followed by one line of
     * text. The defaulting and skip rules match bodyInfoDetail.
     */
    public static final void imageBodyInfo(Modifier modifier, Composer composer, final int changed, final int defaultMask) {
        int changed2 = changed;
        Composer composerP = composer.p(1337234382);
        int defaultMask2 = defaultMask & 1;
        Modifier modifier2;
        if (defaultMask2 != 0) {
            changed2 = changed | 6;
            // modifier2 starts as the passed value on every branch. Only the executed body
            // replaces it with Modifier.a_5.
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            changed2 = (composerP.P(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((changed2 & 11) == 2 && composerP.s()) {
            composerP.z();
        } else {
            if (defaultMask2 != 0) {
                modifier2 = Modifier.a_5;
            }
            if (ComposerKt.H()) {
                ComposerKt.Q(1337234382, changed2, -1, "com.beltera.beltera.ui.screens.vallenex.ImageBodyInfo (ValleNexInfoScreen.kt:109)");
            }
            Modifier modifierK = PaddingKt.j(SizeKt.r(SizeKt.g(modifier2, 0.0f, 1, null), null, false, 3, null), 0.0f, Dp.g(36), 1, null);
            Alignment.Companion companion = Alignment.a;
            Alignment.Horizontal horizontal = companion.g();
            MeasurePolicy measurePolicy = ((C.ColumnKt) null).a(((C.Arrangement) null).a.g(), horizontal, composerP, 48);
            int compositeKeyHash = ComposablesKt.a(composerP, 0);
            CompositionLocalMap compositionLocalMapD = composerP.D();
            Modifier modifierE = ComposedModifierKt.e(composerP, modifierK);
            ComposeUiNode.Companion companion2 = ComposeUiNode.b_5;
            Function0 resourceA = companion2.a();
            if (composerP.u() == null) {
                ComposablesKt.b();
            }
            composerP.r();
            if (composerP.m()) {
                composerP.l(resourceA);
            } else {
                composerP.F();
            }
            Composer composerA = Updater.a(composerP);
            Updater.c(composerA, measurePolicy, companion2.c());
            Updater.c(composerA, compositionLocalMapD, companion2.e());
            Function2 function2B = companion2.b();
            if (composerA.m() || !Intrinsics.b(composerA.f(), Integer.valueOf(compositeKeyHash))) {
                composerA.H(Integer.valueOf(compositeKeyHash));
                composerA.T(Integer.valueOf(compositeKeyHash), function2B);
            }
            Updater.c(composerA, modifierE, companion2.d());
            C.ColumnScope columnScope = C.ColumnScopeInstance.a;
            BodyImageComposables.bodyImage(composerP, 0);
            Modifier modifierD = columnScope.a(Modifier.a_5, companion.g());
            TextKt.b(AppStrings.stringResource(2131952064, composerP, 6), modifierD, ThemeColors.getDarkPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.getTypography().a(), composerP, 384, 0, 65528);
            composerP.N();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope recomposeScopeW = composerP.w();
        if (recomposeScopeW != null) {
            // If the body was skipped, this is still the raw argument, and the unchanged
            // defaultMask resolves it again on restart.
            Modifier restartModifier = modifier2;
            final class ImageBodyInfoRestart extends Lambda implements Function2 {
                ImageBodyInfoRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int i) {
                    imageBodyInfo(restartModifier, restartComposer, RecomposeScopeImplKt.a(changed | 1), defaultMask);
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }
            recomposeScopeW.a(new ImageBodyInfoRestart());
        }
    }

    /**
     * Row with the image first, then the text indented by 16, with the row padded vertically by
     * 12. Like headerInfo, it has no skip check and runs its body on every call.
     */
    public static final void itemInfoDetail(final Painter detailImage, final String detailText, Composer composer, final int changed) {
        Intrinsics.g(detailImage, "detailImage");
        Intrinsics.g(detailText, "detailText");
        Composer composerP = composer.p(-1059399290);
        if (ComposerKt.H()) {
            ComposerKt.Q(-1059399290, changed, -1, "com.beltera.beltera.ui.screens.vallenex.ItemInfoDetail (ValleNexInfoScreen.kt:158)");
        }
        Modifier.Companion companion = Modifier.a_5;
        Modifier modifierK = PaddingKt.j(SizeKt.r(SizeKt.g(companion, 0.0f, 1, null), null, false, 3, null), 0.0f, Dp.g(12), 1, null);
        C.Arrangement.Horizontal horizontal = ((C.Arrangement) null).a.f();
        Alignment.Companion companion2 = Alignment.a;
        MeasurePolicy measurePolicyB = RowKt.b(horizontal, companion2.l(), composerP, 0);
        int compositeKeyHash = ComposablesKt.a(composerP, 0);
        CompositionLocalMap compositionLocalMapD = composerP.D();
        Modifier modifierE = ComposedModifierKt.e(composerP, modifierK);
        ComposeUiNode.Companion companion3 = ComposeUiNode.b_5;
        Function0 resourceA = companion3.a();
        if (composerP.u() == null) {
            ComposablesKt.b();
        }
        composerP.r();
        if (composerP.m()) {
            composerP.l(resourceA);
        } else {
            composerP.F();
        }
        Composer composerA = Updater.a(composerP);
        Updater.c(composerA, measurePolicyB, companion3.c());
        Updater.c(composerA, compositionLocalMapD, companion3.e());
        Function2 function2B = companion3.b();
        if (composerA.m() || !Intrinsics.b(composerA.f(), Integer.valueOf(compositeKeyHash))) {
            composerA.H(Integer.valueOf(compositeKeyHash));
            composerA.T(Integer.valueOf(compositeKeyHash), function2B);
        }
        Updater.c(composerA, modifierE, companion3.d());
        C.RowScope rowScope = C.RowScopeInstance.a;
        ImageKt.a(detailImage, "body detail info image", SizeKt.v(SizeKt.r(companion, null, false, 3, null), null, false, 3, null), null, null, 0.0f, null, composerP, 440, 120);
        Modifier modifierL = PaddingKt.l(rowScope.c(companion, companion2.i()), Dp.g(16), 0.0f, 0.0f, 0.0f, 14, null);
        // (changed >> 3) & 14 moves detailText's bits (bits 4-6) down to bits 1-3, the slot of the
        // first argument in this call. For example, 48 becomes 6, and the 8 passed by
        // bodyInfoDetail becomes 0.
        TextKt.b(detailText, modifierL, ThemeColors.getDarkPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.getTypography().a(), composerP, ((changed >> 3) & 14) | 384, 0, 65528);
        composerP.N();
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        ScopeUpdateScope recomposeScopeW = composerP.w();
        if (recomposeScopeW != null) {
            final class ItemInfoDetailRestart extends Lambda implements Function2 {
                ItemInfoDetailRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int i) {
                    itemInfoDetail(detailImage, detailText, restartComposer, RecomposeScopeImplKt.a(changed | 1));
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }
            recomposeScopeW.a(new ItemInfoDetailRestart());
        }
    }

    /**
     * Wraps a constraint layout of header, image body and detail list in AppTheme.appTheme. The
     * outer function has no skip check; only the inner content does.
     */
    public static final void valleNexInfoScreen(final ValleNexViewModel viewModel, Composer composer, final int changed) {
        Intrinsics.g(viewModel, "viewModel");
        Composer composerP = composer.p(1976573712);
        if (ComposerKt.H()) {
            ComposerKt.Q(1976573712, changed, -1, "com.beltera.beltera.ui.screens.vallenex.ValleNexInfoScreen (ValleNexInfoScreen.kt:32)");
        }
        final class ScreenContent extends Lambda implements Function2 {
            ScreenContent() {
                super(2);
            }

            public final void invoke(Composer contentComposer, int contentChanged) {
                // This uses the same mask-11-equals-2 skip rule as bodyInfoDetail, applied to the
                // content's own change bits.
                if ((contentChanged & 11) == 2 && contentComposer.s()) {
                    contentComposer.z();
                } else {
                    if (ComposerKt.H()) {
                        ComposerKt.Q(-1499949862, contentChanged, -1,
                                "com.beltera.beltera.ui.screens.vallenex.ValleNexInfoScreen.<anonymous> (ValleNexInfoScreen.kt:34)");
                    }
                    Modifier background = BackgroundKt.b(SizeKt.e(Modifier.a_5, 0.0f, 1, null), ThemeColors.getBackground(), null, 2, null);
                    ValleNexViewModel contentViewModel = viewModel;
                    contentComposer.e(-270267587);
                    // Remembered measurer, layout scope and remeasure flag of the constraint layout.
                    contentComposer.e(-3687241);
                    Object measurerSlot = contentComposer.f();
                    Composer.Companion composerCompanion = Composer.a;
                    // Each of the three slots is created once, when the stored value equals
                    // composerCompanion.a(), and reused after that. They are read back in this
                    // same order: measurer, scope, then remeasure flag.
                    if (measurerSlot == composerCompanion.a()) {
                        measurerSlot = new Measurer();
                        contentComposer.H(measurerSlot);
                    }
                    contentComposer.M();
                    Measurer measurer = (Measurer) measurerSlot;
                    contentComposer.e(-3687241);
                    Object scopeSlot = contentComposer.f();
                    if (scopeSlot == composerCompanion.a()) {
                        scopeSlot = new ConstraintLayoutScope();
                        contentComposer.H(scopeSlot);
                    }
                    contentComposer.M();
                    ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) scopeSlot;
                    contentComposer.e(-3687241);
                    Object remeasureSlot = contentComposer.f();
                    if (remeasureSlot == composerCompanion.a()) {
                        // The remeasure flag starts as FALSE on first creation only; later passes
                        // reuse the stored state.
                        remeasureSlot = SnapshotStateKt.f(Boolean.FALSE, null, 2, null);
                        contentComposer.H(remeasureSlot);
                    }
                    contentComposer.M();
                    // The pair's first value is the measure policy. The second is handed to the
                    // content lambda, which calls it when the helper count changes.
                    Pair measureResult = ConstraintLayoutKt.f(257, layoutScope, (MutableState) remeasureSlot, measurer, contentComposer, 4544);
                    MeasurePolicy measurePolicy = (MeasurePolicy) measureResult.a();
                    Function0 onHelpersChanged = (Function0) measureResult.b();
                    // The semantics block receives the same remembered measurer instance that the
                    // layout measures with.
                    LayoutKt.a(SemanticsModifierKt.d(background, false, new SemanticsBlock(measurer), 1, null),
                            ComposableLambdaKt.b(contentComposer, -819894182, true, new ValleNexInfoContentLambda(layoutScope, 6, onHelpersChanged, contentViewModel)), measurePolicy, contentComposer, 48, 0);
                    contentComposer.M();
                    if (ComposerKt.H()) {
                        ComposerKt.P();
                    }
                }
            }

            @Override
            public Object o(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            }
        }
        AppTheme.appTheme(false, ComposableLambdaKt.b(composerP, -1499949862, true, new ScreenContent()), composerP, 48, 1);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        ScopeUpdateScope recomposeScopeW = composerP.w();
        if (recomposeScopeW != null) {
            final class ValleNexInfoScreenRestart extends Lambda implements Function2 {
                ValleNexInfoScreenRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int i) {
                    valleNexInfoScreen(viewModel, restartComposer, RecomposeScopeImplKt.a(changed | 1));
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }
            recomposeScopeW.a(new ValleNexInfoScreenRestart());
        }
    }
}
