/*
 * valleNexInfoScreen wraps a content lambda in AppTheme. That lambda paints a full-size light
 * surface and hosts a ConstraintLayout whose content, through ScopedInfoContent and
 * ValleNexInfoContentLambda, stacks headerInfo, imageBodyInfo and bodyInfoDetail; bodyInfoDetail
 * calls itemInfoDetail four times. headerInfo, imageBodyInfo, bodyInfoDetail and itemInfoDetail
 * each open a restart group and emit one layout node by the same create-or-reuse steps. Each then
 * closes the group and, when the composer returns a scope, registers a lambda that calls the
 * function again with its arguments. Of these four, only imageBodyInfo and bodyInfoDetail test
 * their change bits to skip the body. The view model reaches headerInfo, whose click handler is
 * the only place it is written.
 */
package app.vallenex.sos;

import app.compose.JavaCompose;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.semantics.SemanticsModifierKt;


import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel;

import app.ui.composables.ComposablesKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Pair;
import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;

import app.theme2.AppTheme;
import app.theme2.AppTypography;
import app.theme2.ThemeColors;

import androidx.compose.foundation.ImageKt;

/**
 * Screen pieces for the night alarm info view. Each function takes the caller's change bits in
 * `changed`. Where a `defaultMask` is present, its bit 1 means the modifier argument was left out
 * and Modifier.Companion is used in its place.
 */
public abstract class ValleNexInfoComposables {
    /**
     * Emits the detail list: a column that fills the width, wraps its height and places four
     * itemInfoDetail rows with SpaceBetween at the start edge.
     */
    public static final void bodyInfoDetail(Modifier modifier, Composer composer, final int changed, final int defaultMask) {
        // The fixed key ties this restart group to this call site across recompositions. The
        // endRestartGroup below closes it.
        Composer composerP = composer.startRestartGroup(1101796348);
        int defaultMask2 = defaultMask & 1;
        int changed2;
        // Bits 1 to 3 of changed (mask 14) describe the modifier. A left-out modifier has 6 ORed
        // in. A passed one whose bits are still 0 is compared by the composer, which adds 4 when
        // it differs from last time and 2 when it is the same. Bits the caller already set are
        // kept as they are.
        if (defaultMask2 != 0) {
            changed2 = changed | 6;
        } else if ((changed & 14) == 0) {
            changed2 = (composerP.changed(modifier) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        // Mask 11 keeps bit 0 plus bits 1 and 3, and the body is skipped only when that gives
        // exactly 2 and the composer is skipping. Worked: a left-out modifier with changed 0 gives
        // 6, and 6 & 11 = 2, so it may skip. A changed modifier gives 4, and 4 & 11 = 0, so the
        // body runs. A set bit 0 makes the result odd, so the body runs.
        if ((changed2 & 11) == 2 && composerP.getSkipping()) {
            composerP.skipToGroupEnd();
        } else {
            // The default is swapped in only after the skip test, so on the skipped path modifier
            // keeps the caller's value.
            if (defaultMask2 != 0) {
                modifier = Modifier.Companion;
            }
            // When a trace is running, traceEventStart here is matched by traceEventEnd after the
            // node closes.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1101796348, changed2, -1, "com.beltera.beltera.ui.screens.vallenex.BodyInfoDetail (ValleNexInfoScreen.kt:131)");
            }
            // Fill the width, wrap the height centered vertically, then hand padding values 36 and
            // 12 to JavaCompose.padding.
            Modifier modifierK = JavaCompose.padding(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(modifier, 1.0f), Alignment.Companion.getCenterVertically(), false), (float) 36, (float) 12);
            // Rows go top to bottom with SpaceBetween, so spare height is shared out between them,
            // and they are aligned to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getStart(), composerP, 0);
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerP, 0);
            CompositionLocalMap compositionLocalMapD = composerP.getCurrentCompositionLocalMap();
            // materializeModifier resolves any composed modifier elements against this composer
            // before the node receives the modifier.
            Modifier modifierE = ComposedModifierKt.materializeModifier(composerP, modifierK);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 resourceA = companion2.getConstructor();
            // A null applier means this is not running inside a UI composition, and invalidApplier
            // reports it before any node is touched.
            if (composerP.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composerP.startReusableNode();
            // A new node is built from the constructor only while the composer is inserting. On
            // recomposition the existing node is reused in place.
            if (composerP.getInserting()) {
                composerP.createNode(resourceA);
            } else {
                composerP.useNode();
            }
            Composer composerA = composerP;
            JavaCompose.setNode(composerA, measurePolicy, companion2.getSetMeasurePolicy());
            JavaCompose.setNode(composerA, compositionLocalMapD, companion2.getSetResolvedCompositionLocals());
            Function2 function2B = companion2.getSetCompositeKeyHash();
            // The key hash is stored and pushed to the node only on first insertion or when it
            // differs from the remembered one, so an unchanged hash costs no apply.
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                composerA.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composerA.apply(Integer.valueOf(compositeKeyHash), function2B);
            }
            JavaCompose.setNode(composerA, modifierE, companion2.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Each row pairs a drawable with a string by resource id. itemInfoDetail has no skip
            // test, so all four rows are rebuilt whenever this body runs.
            itemInfoDetail(PainterResources_androidKt.painterResource(2131231220, composerP, 6), ComposablesKt.getResourceText(2131952060, composerP, 6), composerP, 8);
            itemInfoDetail(PainterResources_androidKt.painterResource(2131231221, composerP, 6), ComposablesKt.getResourceText(2131952061, composerP, 6), composerP, 8);
            itemInfoDetail(PainterResources_androidKt.painterResource(2131231222, composerP, 6), ComposablesKt.getResourceText(2131952062, composerP, 6), composerP, 8);
            itemInfoDetail(PainterResources_androidKt.painterResource(2131231223, composerP, 6), ComposablesKt.getResourceText(2131952063, composerP, 6), composerP, 8);
            // Closes the column node opened by startReusableNode; the four rows above become its
            // children.
            composerP.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // This is reached on both the skipped and the executed path. When composerP.endRestartGroup() returns
        // null, no restart is set up.
        ScopeUpdateScope recomposeScopeW = composerP.endRestartGroup();
        if (recomposeScopeW != null) {
            // Holds modifier as it stands now: Modifier.Companion if the body ran with the
            // default, or the caller's value if the body was skipped. defaultMask is passed on
            // unchanged, so a restart swaps again.
            Modifier restartModifier = modifier;
            // Recomposes with the same arguments when the scope is invalidated.
            final class BodyInfoDetailRestart extends Lambda implements Function2 {
                BodyInfoDetailRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int i) {
                    // changed | 1 sets bit 0, which the skip test reads, so the re-run reaches the
                    // body. updateChangedFlags adjusts the remaining flags.
                    bodyInfoDetail(restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The composer keeps this lambda and calls it with a composer of its own when the
            // group is invalidated.
            recomposeScopeW.updateScope(new BodyInfoDetailRestart());
        }
    }

    /**
     * Emits the top bar: a box with a tinted back icon and a BACK label at its center start, both
     * clickable, and a title text in its center. viewModel must be non-null. There is no skip
     * test, so the body runs on every call, and changed only feeds tracing and the restart.
     */
    public static final void headerInfo(Modifier modifier, final ValleNexViewModel viewModel, Composer composer, final int changed, final int defaultMask) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composerP = composer.startRestartGroup(-1714571039);
        // Bit 0 of defaultMask picks Modifier.Companion. The change bits are not adjusted because
        // nothing here skips.
        Modifier modifierModifier = (defaultMask & 1) != 0 ? Modifier.Companion : modifier;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1714571039, changed, -1, "com.beltera.beltera.ui.screens.vallenex.HeaderInfo (ValleNexInfoScreen.kt:76)");
        }
        // Wraps the height first, then fills the full width.
        Modifier modifierG = SizeKt.fillMaxWidth(SizeKt.wrapContentHeight(modifierModifier, Alignment.Companion.getCenterVertically(), false), 1.0f);
        Alignment.Companion companion = Alignment.Companion;
        // Box policy with TopStart as the default alignment and false for propagating minimum
        // constraints; each child below sets its own alignment.
        MeasurePolicy measurePolicyH = BoxKt.maybeCachedBoxMeasurePolicy(companion.getTopStart(), false);
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerP, 0);
        CompositionLocalMap compositionLocalMapD = composerP.getCurrentCompositionLocalMap();
        Modifier modifierE = ComposedModifierKt.materializeModifier(composerP, modifierG);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 resourceA = companion2.getConstructor();
        if (composerP.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composerP.startReusableNode();
        if (composerP.getInserting()) {
            composerP.createNode(resourceA);
        } else {
            composerP.useNode();
        }
        Composer composerA = composerP;
        JavaCompose.setNode(composerA, measurePolicyH, companion2.getSetMeasurePolicy());
        JavaCompose.setNode(composerA, compositionLocalMapD, companion2.getSetResolvedCompositionLocals());
        Function2 function2B = companion2.getSetCompositeKeyHash();
        if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            composerA.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            composerA.apply(Integer.valueOf(compositeKeyHash), function2B);
        }
        JavaCompose.setNode(composerA, modifierE, companion2.getSetModifier());
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        Painter painterC = PainterResources_androidKt.painterResource(2131231115, composerP, 6);
        // The icon is drawn through a tint of the dark primary theme color.
        ColorFilter colorFilter = JavaCompose.tint(ThemeColors.getDarkPrimary());
        Modifier.Companion companion3 = Modifier.Companion;
        // The icon wraps its own width and height and sits at the box's center start, the same
        // spot as the BACK label.
        Modifier modifierD = boxScope.align(SizeKt.wrapContentWidth(SizeKt.wrapContentHeight(companion3, Alignment.Companion.getCenterVertically(), false), Alignment.Companion.getCenterHorizontally(), false), companion.getCenterStart());
        // One value of 16 serves as padding for the icon, the BACK label and the title.
        float f = 16;
        // Captures viewModel. Each click runs selectSos, which writes BUTTON_SOS into the holder
        // from getSelectedButton. The icon and the label each get their own instance.
        final class SosClickHandler extends Lambda implements Function0 {
            SosClickHandler() {
                super(0);
            }

            public final void selectSos() {
                viewModel.getSelectedButton().setValue(InfoAction.BUTTON_SOS);
            }

            @Override
            public Object invoke() {
                selectSos();
                return Unit.INSTANCE;
            }
        }
        // Image gets center alignment, Crop scaling, full alpha and the tint. The fixed string is
        // its content description.
        ImageKt.Image(painterC, "back image", JavaCompose.clickable(JavaCompose.padding(modifierD, (float) f), new SosClickHandler()), Alignment.Companion.getCenter(), ContentScale.Companion.getCrop(), 1.0f, colorFilter, composerP, 1597496, 0);
        // The word BACK over the back icon goes back to the SOS page, as the icon does.
        JavaCompose.text(ComposablesKt.getResourceText(com.beltera.beltera.R.string.BACK, composerP, 6), JavaCompose.clickable(JavaCompose.padding(boxScope.align(companion3, companion.getCenterStart()), (float) f), new SosClickHandler()), ThemeColors.getLightSurface(), AppTypography.getTypography().getBodyLarge(), composerP, 0);
        // The title sits in the center of the box with the same padding, in dark primary
        // body-large text.
        Modifier modifierH = JavaCompose.padding(boxScope.align(companion3, companion.getCenter()), (float) f);
        String strS = ComposablesKt.getResourceText(2131952067, composerP, 6);
        TextStyle textStyleA = AppTypography.getTypography().getBodyLarge();
        long darkPrimary = ThemeColors.getDarkPrimary();
        // Captured after the default swap; a restart passes defaultMask again, so the swap
        // repeats.
        Modifier restartModifier = modifierModifier;
        JavaCompose.text(strS, modifierH, darkPrimary, textStyleA, composerP, 0);
        composerP.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope recomposeScopeW = composerP.endRestartGroup();
        if (recomposeScopeW != null) {
            final class HeaderInfoRestart extends Lambda implements Function2 {
                HeaderInfoRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int i) {
                    // Re-runs with the same modifier and viewModel, with bit 0 set as in the other
                    // restarts.
                    headerInfo(restartModifier, viewModel, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            recomposeScopeW.updateScope(new HeaderInfoRestart());
        }
    }

    /**
     * Emits a centered column holding the picture from BodyImageComposables.bodyImage above one
     * text line. The change bits and defaultMask follow the bodyInfoDetail rules: 6 for a left-out
     * modifier, 4 or 2 from the composer's comparison.
     */
    public static final void imageBodyInfo(Modifier modifier, Composer composer, final int changed, final int defaultMask) {
        int changed2 = changed;
        Composer composerP = composer.startRestartGroup(1337234382);
        int defaultMask2 = defaultMask & 1;
        Modifier modifier2;
        if (defaultMask2 != 0) {
            changed2 = changed | 6;
            // modifier2 starts as the passed value on every branch. Only the executed body
            // replaces it with Modifier.Companion.
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            changed2 = (composerP.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        // A result of 2 with a skipping composer means the modifier bits show no change, and the
        // node is left as it was.
        if ((changed2 & 11) == 2 && composerP.getSkipping()) {
            composerP.skipToGroupEnd();
        } else {
            if (defaultMask2 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1337234382, changed2, -1, "com.beltera.beltera.ui.screens.vallenex.ImageBodyInfo (ValleNexInfoScreen.kt:109)");
            }
            // Fill the width, wrap the height, then padding values 0 and 36.
            Modifier modifierK = JavaCompose.padding(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(modifier2, 1.0f), Alignment.Companion.getCenterVertically(), false), 0.0f, (float) 36);
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Horizontal horizontal = companion.getCenterHorizontally();
            // Children are centered horizontally and spaced with SpaceBetween; 48 is the
            // change-bits argument for this policy call.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), horizontal, composerP, 48);
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerP, 0);
            CompositionLocalMap compositionLocalMapD = composerP.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composerP, modifierK);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 resourceA = companion2.getConstructor();
            if (composerP.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composerP.startReusableNode();
            if (composerP.getInserting()) {
                composerP.createNode(resourceA);
            } else {
                composerP.useNode();
            }
            Composer composerA = composerP;
            JavaCompose.setNode(composerA, measurePolicy, companion2.getSetMeasurePolicy());
            JavaCompose.setNode(composerA, compositionLocalMapD, companion2.getSetResolvedCompositionLocals());
            Function2 function2B = companion2.getSetCompositeKeyHash();
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                composerA.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composerA.apply(Integer.valueOf(compositeKeyHash), function2B);
            }
            JavaCompose.setNode(composerA, modifierE, companion2.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // bodyImage receives no modifier from here and change bits 0.
            BodyImageComposables.bodyImage(composerP, 0);
            // The text also aligns itself to the horizontal center through the column scope.
            Modifier modifierD = columnScope.align(Modifier.Companion, companion.getCenterHorizontally());
            JavaCompose.text(ComposablesKt.getResourceText(2131952064, composerP, 6), modifierD, ThemeColors.getDarkPrimary(), AppTypography.getTypography().getBodyLarge(), composerP, 0);
            composerP.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope recomposeScopeW = composerP.endRestartGroup();
        if (recomposeScopeW != null) {
            // Takes modifier2 after any default swap, or the caller's value when the body was
            // skipped.
            Modifier restartModifier = modifier2;
            final class ImageBodyInfoRestart extends Lambda implements Function2 {
                ImageBodyInfoRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int i) {
                    imageBodyInfo(restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            recomposeScopeW.updateScope(new ImageBodyInfoRestart());
        }
    }

    /**
     * Emits one row: the picture at its own size, then the text vertically centered, with
     * SpaceEvenly spreading them over the width. Both arguments must be non-null. With no skip
     * test the row is rebuilt on every call, and changed feeds only tracing and the restart.
     */
    public static final void itemInfoDetail(final Painter detailImage, final String detailText, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(detailImage, "detailImage");
        Intrinsics.checkNotNullParameter(detailText, "detailText");
        Composer composerP = composer.startRestartGroup(-1059399290);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1059399290, changed, -1, "com.beltera.beltera.ui.screens.vallenex.ItemInfoDetail (ValleNexInfoScreen.kt:158)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // The row fills the width, wraps its height and gets padding values 0 and 12.
        Modifier modifierK = JavaCompose.padding(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(companion, 1.0f), Alignment.Companion.getCenterVertically(), false), 0.0f, (float) 12);
        Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getSpaceEvenly();
        Alignment.Companion companion2 = Alignment.Companion;
        // Top is the default vertical alignment. The text overrides it with CenterVertically,
        // while the image keeps Top.
        MeasurePolicy measurePolicyB = RowKt.rowMeasurePolicy(horizontal, companion2.getTop(), composerP, 0);
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerP, 0);
        CompositionLocalMap compositionLocalMapD = composerP.getCurrentCompositionLocalMap();
        Modifier modifierE = ComposedModifierKt.materializeModifier(composerP, modifierK);
        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
        Function0 resourceA = companion3.getConstructor();
        if (composerP.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composerP.startReusableNode();
        if (composerP.getInserting()) {
            composerP.createNode(resourceA);
        } else {
            composerP.useNode();
        }
        Composer composerA = composerP;
        JavaCompose.setNode(composerA, measurePolicyB, companion3.getSetMeasurePolicy());
        JavaCompose.setNode(composerA, compositionLocalMapD, companion3.getSetResolvedCompositionLocals());
        Function2 function2B = companion3.getSetCompositeKeyHash();
        if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            composerA.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            composerA.apply(Integer.valueOf(compositeKeyHash), function2B);
        }
        JavaCompose.setNode(composerA, modifierE, companion3.getSetModifier());
        RowScope rowScope = RowScopeInstance.INSTANCE;
        // Fit scaling keeps the whole picture inside its bounds. No color filter is passed, so the
        // drawable keeps its own colors.
        ImageKt.Image(detailImage, "body detail info image", SizeKt.wrapContentWidth(SizeKt.wrapContentHeight(companion, Alignment.Companion.getCenterVertically(), false), Alignment.Companion.getCenterHorizontally(), false), Alignment.Companion.getCenter(), ContentScale.Companion.getFit(), 1.0f, null, composerP, 440, 0);
        // 16 is the first of four padding values, and the other three are 0.
        Modifier modifierL = JavaCompose.padding(rowScope.align(companion, companion2.getCenterVertically()), (float) 16, 0.0f, 0.0f, 0.0f);
        JavaCompose.text(detailText, modifierL, ThemeColors.getDarkPrimary(), AppTypography.getTypography().getBodyLarge(), composerP, 0);
        composerP.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope recomposeScopeW = composerP.endRestartGroup();
        if (recomposeScopeW != null) {
            final class ItemInfoDetailRestart extends Lambda implements Function2 {
                ItemInfoDetailRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int i) {
                    // Re-runs with the same picture and text.
                    itemInfoDetail(detailImage, detailText, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            recomposeScopeW.updateScope(new ItemInfoDetailRestart());
        }
    }

    /**
     * Entry point of the screen: after checking viewModel it composes AppTheme with ScreenContent
     * as the content. This function itself never skips; only its content lambda tests its bits.
     */
    public static final void valleNexInfoScreen(final ValleNexViewModel viewModel, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composerP = composer.startRestartGroup(1976573712);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1976573712, changed, -1, "com.beltera.beltera.ui.screens.vallenex.ValleNexInfoScreen (ValleNexInfoScreen.kt:32)");
        }
        // The theme's content skips when its bits allow. Otherwise it fills the screen with the
        // light surface color and puts the constraint layout there.
        final class ScreenContent extends Lambda implements Function2 {
            ScreenContent() {
                super(2);
            }

            public final void invoke(Composer contentComposer, int contentChanged) {
                if ((contentChanged & 11) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1499949862, contentChanged, -1,
                                "com.beltera.beltera.ui.screens.vallenex.ValleNexInfoScreen.<anonymous> (ValleNexInfoScreen.kt:34)");
                    }
                    Modifier background = JavaCompose.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ThemeColors.getLightSurface());
                    // The view model is handed on to the layout content through ScopedInfoContent.
                    ValleNexViewModel contentViewModel = viewModel;
                    // ConstraintLayout at optimization level 257, without animation; the library
                    // keeps the measurer and the scope, ValleNexInfoContentLambda lays out the
                    // header, the image body and the detail list in it.
                    ConstraintLayoutKt.ConstraintLayout(background, 257, null, null,
                            (Function3) ComposableLambdaKt.composableLambda(contentComposer, -819894182, true, new ScopedInfoContent(contentViewModel)), contentComposer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }
        // composableLambda stores ScreenContent under key -1499949862, the same key its trace
        // start uses, and true marks it as tracked.
        AppTheme.AppTheme(false, ComposableLambdaKt.composableLambda(composerP, -1499949862, true, new ScreenContent()), composerP, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope recomposeScopeW = composerP.endRestartGroup();
        if (recomposeScopeW != null) {
            final class ValleNexInfoScreenRestart extends Lambda implements Function2 {
                ValleNexInfoScreenRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int i) {
                    valleNexInfoScreen(viewModel, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            recomposeScopeW.updateScope(new ValleNexInfoScreenRestart());
        }
    }

    /**
     * The ConstraintLayout content: runs ValleNexInfoContentLambda in the scope the layout hands
     * in. The layout re-measures by itself when the helpers change, so no callback is needed.
     */
    static final class ScopedInfoContent extends Lambda implements Function3 {
        /**
         * The view model that each content pass hands to ValleNexInfoContentLambda.
         */
        final ValleNexViewModel viewModel;

        ScopedInfoContent(ValleNexViewModel viewModel) {
            super(3);
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            new ValleNexInfoContentLambda((ConstraintLayoutScope) scope, 6, NoHelpersAction.INSTANCE, viewModel)
                    .invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * A no-op that returns Unit. It fills the callback slot that ValleNexInfoContentLambda runs
     * when the helpers hash moves during a pass.
     */
    static final class NoHelpersAction extends Lambda implements Function0 {
        /**
         * Shared because it holds no state.
         */
        static final NoHelpersAction INSTANCE = new NoHelpersAction();

        NoHelpersAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }
}
