package ui.alerttestdialog;

import O.h0_2;
import O.z_2;

import R.j_2;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import app.theme2.AppButtonStyles;
import app.theme2.AppTypography;
import app.theme2.ThemeColors;
import app.ui.composables.ComposablesKt;

import com.beltera.domain.model.utils.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Composables for the alert-test dialog: the dialog itself and the icon tiles shown in its row.
 */
public abstract class StartAlertTestDialogKt {
    /**
     * One tile with icon, title and subtitle stacked in a bordered column. In changed, each
     * argument has three bits: title uses mask 14, subtitle 112 and iconRes 896.
     */
    public static final void infoItem(final String title, final String subtitle, final int iconRes, Composer parentComposer, final int changed) {
        int dirty;
        Intrinsics.g(title, "title");
        Intrinsics.g(subtitle, "subtitle");
        Composer composer = parentComposer.p(1877938578);
        // A zero slot means the caller knows nothing, so the value is compared here; the slot gets
        // 4 when it differs and 2 when it matches.
        if ((changed & 14) == 0) {
            dirty = (composer.P(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.P(subtitle) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.h(iconRes) ? 256 : 128;
        }
        // 731 covers bit 0 plus the low two bits of each slot. 146 is 2 + 16 + 128, meaning all
        // three arguments are unchanged; anything else, such as bit 0 set, runs the body.
        if ((dirty & 731) != 146 || !composer.s()) {
            if (ComposerKt.H()) {
                ComposerKt.traceEventStart(1877938578, dirty, -1, "com.beltera.beltera.ui.screens.alerttestdialog.InfoItem (StartAlertTestDialog.kt:133)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier boxModifier = PaddingKt.h(BorderKt.f(SizeKt.l(companion, Dp.g(95)), Dp.g(1), ThemeColors.getDarkOnSurface(), RoundedCornerShapeKt.c(Dp.g(10))), Dp.g(5));
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), Alignment.Companion.k(), composer, 0);
            // emit the column layout node
            int compositeKeyHash = j_2.a(composer, 0);
            CompositionLocalMap localMap = composer.D();
            Modifier materialized = ComposedModifierKt.e(composer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.a();
            if (composer.u() == null) {
                j_2.b();
            }
            composer.r();
            if (composer.m()) {
                composer.l(constructor);
            } else {
                composer.F();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, node.c());
            Updater.c(updater, localMap, node.e());
            Function2 setCompositeKeyHash = node.b();
            if (updater.m() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.T(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materialized, node.d());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier iconModifier = PaddingKt.h(companion, Dp.g(3));
            // iconRes flags sit in bits 7 to 9, so shifting right by 6 moves them into the first
            // slot (256 >> 6 = 4). title is passed second, so its flags shift left by 3 into the
            // second slot.
            z_2.a(PainterResources_androidKt.painterResource(iconRes, composer, (dirty >> 6) & 14), title, iconModifier, ThemeColors.getDarkOnPrimary(), composer, ((dirty << 3) & 112) | 3464, 0);
            // title is the first argument here, so its slot is taken as is under mask 14.
            h0_2.b(title, null, 0L, 0L, null, null, AppButtonStyles.getTertiaryButtonStyle(), 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.getLabelMedium(), composer, (dirty & 14) | 1572864, 1572864, 65470);
            TextStyle labelMedium = AppTypography.getLabelMedium();
            long fontSize = TextUnitKt.f(10);
            // subtitle's slot (mask 112) shifted right by 3 lands in the first slot, so 32 becomes
            // 4.
            h0_2.b(subtitle, null, ThemeColors.getDarkSecondary(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, composer, ((dirty >> 3) & 14) | 3456, 1572864, 65522);
            composer.N();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        } else {
            composer.z();
        }
        // Registered on both the skipped and the rendered path, so a later recomposition can call
        // this item again.
        ScopeUpdateScope scope = composer.w();
        if (scope != null) {
            // recomposes this item with the same arguments
            final class InfoItemRestart extends Lambda implements Function2 {
                InfoItemRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int flags) {
                    // Passes the original changed rather than dirty. changed | 1 sets bit 0, which
                    // 146 never has, so this call cannot take the skip path.
                    StartAlertTestDialogKt.infoItem(title, subtitle, iconRes, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object flags) {
                    invoke((Composer) restartComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new InfoItemRestart());
        }
    }

    /**
     * Shows the dialog with back press and outside taps set not to dismiss it. onDismiss is given
     * to the Dialog and to the close control (when showSwitch is true), and it also runs after
     * onStart from the main button.
     */
    public static final void startAlertTestDialog(final boolean showSwitch, final Function0 onDismiss, final Function0 onStart, Composer parentComposer, final int changed) {
        int dirty;
        Intrinsics.g(onDismiss, "onDismiss");
        Intrinsics.g(onStart, "onStart");
        Composer composer = parentComposer.p(19844366);
        // Same slot layout as infoItem: showSwitch 14, onDismiss 112, onStart 896, with 4 marking
        // a changed value and 2 an equal one.
        if ((changed & 14) == 0) {
            dirty = (composer.c(showSwitch) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.k(onDismiss) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.k(onStart) ? 256 : 128;
        }
        // When all three arguments are equal, the tested bits of dirty are 2 | 16 | 128 = 146 and
        // the body may be skipped.
        if ((dirty & 731) != 146 || !composer.s()) {
            if (ComposerKt.H()) {
                ComposerKt.traceEventStart(19844366, dirty, -1, "com.beltera.beltera.ui.screens.alerttestdialog.StartAlertTestDialog (StartAlertTestDialog.kt:47)");
            }
            // Dialog body: a column holding the optional close control, title, description, tile
            // row, highlighted text and main button.
            final class DialogContent extends Lambda implements Function2 {
                DialogContent() {
                    super(2);
                }

                public final void invoke(Composer dialogComposer, int flags) {
                    if ((flags & 11) == 2 && dialogComposer.s()) {
                        dialogComposer.z();
                        return;
                    }
                    if (ComposerKt.H()) {
                        ComposerKt.traceEventStart(-214288091, flags, -1, "com.beltera.beltera.ui.screens.alerttestdialog.StartAlertTestDialog.<anonymous> (StartAlertTestDialog.kt:52)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    long backgroundColor = Color.Companion.g();
                    // largeSpacing sets both the corner radius and the gap above the tile row, so
                    // changing it moves both.
                    float largeSpacing = 20;
                    Modifier backgroundModifier = BackgroundKt.a(companion, backgroundColor, RoundedCornerShapeKt.c(Dp.g(largeSpacing)));
                    // mediumSpacing is reused for the outer padding, the spacer that replaces the
                    // close control, and the highlight corners.
                    float mediumSpacing = 10;
                    Modifier paddingModifier = PaddingKt.h(backgroundModifier, Dp.g(mediumSpacing));
                    boolean showClose = showSwitch;
                    Function0 dismiss = onDismiss;
                    Function0 start = onStart;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.m_2 verticalArrangement = arrangement.g();
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.k(), dialogComposer, 0);
                    // emit the column layout node
                    int columnKeyHash = j_2.a(dialogComposer, 0);
                    CompositionLocalMap columnLocalMap = dialogComposer.D();
                    Modifier columnMaterialized = ComposedModifierKt.e(dialogComposer, paddingModifier);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0 columnConstructor = node.a();
                    if (dialogComposer.u() == null) {
                        j_2.b();
                    }
                    dialogComposer.r();
                    if (dialogComposer.m()) {
                        dialogComposer.l(columnConstructor);
                    } else {
                        dialogComposer.F();
                    }
                    Composer columnUpdater = Updater.a(dialogComposer);
                    Updater.c(columnUpdater, columnPolicy, node.c());
                    Updater.c(columnUpdater, columnLocalMap, node.e());
                    Function2 setColumnKeyHash = node.b();
                    if (columnUpdater.m() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                        columnUpdater.H(columnKeyHash);
                        columnUpdater.T(columnKeyHash, setColumnKeyHash);
                    }
                    Updater.c(columnUpdater, columnMaterialized, node.d());
                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                    // Each branch has its own group key, so toggling showSwitch swaps the close
                    // control for a 10dp spacer instead of reusing its slots.
                    if (showClose) {
                        dialogComposer.e(1953708406);
                        O.y_2.a(dismiss, columnScope.a(companion, alignment.j()), false, null, null, ComposableSingletons.INSTANCE.getCloseButtonContent(), dialogComposer, 196608, 28);
                        dialogComposer.M();
                    } else {
                        dialogComposer.e(1953708686);
                        SpacerKt.Spacer(PaddingKt.h(companion, Dp.g(mediumSpacing)), dialogComposer, 6);
                        dialogComposer.M();
                    }
                    Modifier fullWidth = SizeKt.g(companion, 0.0f, 1, null);
                    // smallSpacing pads below the title and around the highlighted text.
                    float smallSpacing = 8;
                    Modifier titleModifier = PaddingKt.l(fullWidth, 0.0f, 0.0f, 0.0f, Dp.g(smallSpacing), 7, null);
                    String title = ComposablesKt.getResourceText(2131951684, dialogComposer, 6);
                    TextStyle headlineMedium = AppTypography.getHeadlineMedium();
                    TextAlign.Companion textAlign = TextAlign.Companion;
                    h0_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null, headlineMedium, dialogComposer, 48, 1572864, 65020);
                    AnnotatedString description = ExtensionsKt.fromHtmlToAnnotated(ComposablesKt.getResourceText(2131951683, dialogComposer, 6));
                    TextStyle labelMedium = AppTypography.getLabelMedium();
                    h0_2.c(description, null, 0L, 0L, null, null, null, 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null, null, labelMedium, dialogComposer, 0, 12582912, 130558);
                    Modifier rowModifier = SizeKt.g(PaddingKt.l(companion, 0.0f, Dp.g(largeSpacing), 0.0f, 0.0f, 13, null), 0.0f, 1, null);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.d(), alignment.l(), dialogComposer, 6);
                    // emit the row layout node
                    int rowKeyHash = j_2.a(dialogComposer, 0);
                    CompositionLocalMap rowLocalMap = dialogComposer.D();
                    Modifier rowMaterialized = ComposedModifierKt.e(dialogComposer, rowModifier);
                    Function0 rowConstructor = node.a();
                    if (dialogComposer.u() == null) {
                        j_2.b();
                    }
                    dialogComposer.r();
                    if (dialogComposer.m()) {
                        dialogComposer.l(rowConstructor);
                    } else {
                        dialogComposer.F();
                    }
                    Composer rowUpdater = Updater.a(dialogComposer);
                    Updater.c(rowUpdater, rowPolicy, node.c());
                    Updater.c(rowUpdater, rowLocalMap, node.e());
                    Function2 setRowKeyHash = node.b();
                    if (rowUpdater.m() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                        rowUpdater.H(rowKeyHash);
                        rowUpdater.T(rowKeyHash, setRowKeyHash);
                    }
                    Updater.c(rowUpdater, rowMaterialized, node.d());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // Three tiles in one row, each with its own title, subtitle and icon resource.
                    StartAlertTestDialogKt.infoItem(ComposablesKt.getResourceText(2131951693, dialogComposer, 6), ComposablesKt.getResourceText(2131951692, dialogComposer, 6), 2131231199, dialogComposer, 384);
                    StartAlertTestDialogKt.infoItem(ComposablesKt.getResourceText(2131951695, dialogComposer, 6), ComposablesKt.getResourceText(2131951694, dialogComposer, 6), 2131231271, dialogComposer, 384);
                    StartAlertTestDialogKt.infoItem(ComposablesKt.getResourceText(2131951697, dialogComposer, 6), ComposablesKt.getResourceText(2131951696, dialogComposer, 6), 2131231135, dialogComposer, 384);
                    dialogComposer.N();
                    Modifier highlightedModifier = PaddingKt.h(BackgroundKt.a(SizeKt.g(PaddingKt.j(companion, 0.0f, Dp.g(smallSpacing), 1, null), 0.0f, 1, null), Color.l(ThemeColors.getLightPrimaryContainer(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null), RoundedCornerShapeKt.c(Dp.g(mediumSpacing))), Dp.g(smallSpacing));
                    String highlightedText = ComposablesKt.getResourceText(2131951691, dialogComposer, 6);
                    TextStyle highlightedStyle = AppTypography.getLabelMedium();
                    h0_2.b(highlightedText, highlightedModifier, 0L, 0L, null, null, AppButtonStyles.getTertiaryButtonStyle(), 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null, highlightedStyle, dialogComposer, 1572864, 1572864, 64956);
                    float buttonSidePadding = 12;
                    float startPadding = Dp.g(buttonSidePadding);
                    float endPadding = Dp.g(buttonSidePadding);
                    Modifier buttonModifier = PaddingKt.k(companion, startPadding, Dp.g(32), endPadding, Dp.g(6));
                    String resourceText = ComposablesKt.getResourceText(2131952343, dialogComposer, 6);
                    // remembered click action, recreated only when either callback changes
                    dialogComposer.e(928403502);
                    // Uses | rather than || so both calls run on every pass, whatever the first
                    // returns.
                    boolean actionsChanged = dialogComposer.k(start) | dialogComposer.k(dismiss);
                    Object remembered = dialogComposer.f();
                    if (actionsChanged || remembered == Composer.Companion.a()) {
                        remembered = new DismissAndStartAction(start, dismiss);
                        dialogComposer.H(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    dialogComposer.M();
                    // A click runs onStart first, then onDismiss.
                    ComposablesKt.GlobalToggleButton(buttonModifier, resourceText, onClick, null, 0L, 0L, null, dialogComposer, 0, 120);
                    dialogComposer.N();
                    if (ComposerKt.H()) {
                        ComposerKt.P();
                    }
                }

                @Override
                public Object invoke(Object dialogComposer, Object flags) {
                    invoke((Composer) dialogComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            // onDismiss's slot shifted right by 3 becomes the first slot, matching its place as
            // Dialog's first argument. Key -214288091 matches the trace key in DialogContent.
            AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(false, false, false, 4, null), ComposableLambdaKt.composableLambda(composer, -214288091, true, new DialogContent()), composer, ((dirty >> 3) & 14) | 432, 0);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        } else {
            composer.z();
        }
        // Registered on both the skipped and the rendered path, so a later recomposition can call
        // the dialog again.
        ScopeUpdateScope scope = composer.w();
        if (scope != null) {
            // recomposes the dialog with the same arguments
            final class DialogRestart extends Lambda implements Function2 {
                DialogRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int flags) {
                    // Passes the original changed. Bit 0 set by changed | 1 never appears in 146,
                    // so this call cannot take the skip path.
                    StartAlertTestDialogKt.startAlertTestDialog(showSwitch, onDismiss, onStart, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object flags) {
                    invoke((Composer) restartComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new DialogRestart());
        }
    }
}
