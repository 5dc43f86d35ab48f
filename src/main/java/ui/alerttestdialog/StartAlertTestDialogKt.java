/*
 * Builds the alert-test dialog in Compose. startAlertTestDialog opens a Dialog whose content is a
 * column holding an optional close button, a title, a formatted description, a row of three
 * infoItem tiles, a highlighted note and a start button. infoItem draws one bordered tile with an
 * icon, a title and a subtitle. Both functions follow the same steps: open a restart group, merge
 * the caller's change flags with their own comparisons into a dirty mask, skip when nothing
 * differs, otherwise emit layout nodes, and finally register a restart lambda that reruns them
 * with the same arguments.
 */
package ui.alerttestdialog;

import app.compose.JavaCompose;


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
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.material3.IconButtonKt;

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

public abstract class StartAlertTestDialogKt {
    public static final void infoItem(final String title, final String subtitle, final int iconRes, Composer parentComposer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Composer composer = parentComposer.startRestartGroup(1877938578);
        // Each argument owns three bits of changed: title uses bits 1-3 (mask 14), subtitle bits
        // 4-6 (112) and iconRes bits 7-9 (896). A zero slot means the caller left that comparison
        // to this function.
        if ((changed & 14) == 0) {
            // In their own slots, an unchanged title gives 2 and a changed one 4; subtitle uses 16
            // and 32, and iconRes uses 128 and 256.
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.changed(iconRes) ? 256 : 128;
        }
        // 731 keeps bit 0 and the low two bits of each slot, so the result equals 146 (2 + 16 +
        // 128) only when every slot reports unchanged and no forced run is asked. Example: a
        // changed subtitle gives 2 | 32 | 128 = 162, and 162 & 731 = 130, so the body runs. With
        // the caller's 384 in the iconRes slot and the texts unchanged, dirty = 402, and 402 & 731
        // = 146, so the tile skips.
        if ((dirty & 731) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1877938578, dirty, -1, "com.beltera.beltera.ui.screens.alerttestdialog.InfoItem (StartAlertTestDialog.kt:133)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier boxModifier = JavaCompose.padding(DialogCompose.border(JavaCompose.size(companion, 95f), 1f, ThemeColors.getDarkOnSurface(), JavaCompose.roundedCornerShape(10f)), 5f);
            // Children are stacked from the top of the tile and centred horizontally.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 0);
            // emit the column layout node
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            // Emitting a node needs an applier; invalidApplier throws when the composer has none.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The first composition creates the node. Later passes reuse it, and only the setters
            // below update it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            JavaCompose.setNode(updater, measurePolicy, node.getSetMeasurePolicy());
            JavaCompose.setNode(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            // The key hash is kept as a remembered value, so its setter runs only on insert or
            // when the hash differs from the stored one.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            JavaCompose.setNode(updater, materialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier iconModifier = JavaCompose.padding(companion, 3f);
            // (dirty >> 6) & 14 moves the iconRes slot into painterResource's first-argument slot,
            // so that call knows whether the id changed. Example: 384 becomes 6, and an unchanged
            // 128 becomes 2.
            DialogCompose.icon(PainterResources_androidKt.painterResource(iconRes, composer, (dirty >> 6) & 14), title, iconModifier, ThemeColors.getDarkOnPrimary(), composer, 0);
            JavaCompose.text(title, AppButtonStyles.getTertiaryButtonStyle(), AppTypography.getLabelMedium(), composer, 0);
            TextStyle labelMedium = AppTypography.getLabelMedium();
            DialogCompose.text(subtitle, ThemeColors.getDarkSecondary(), 10f, labelMedium, composer, 0);
            // Closes the column opened by startReusableNode, so the icon and both texts above are
            // its children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this pass can trigger a recomposition;
        // no restart lambda is then registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // recomposes this item with the same arguments
            final class InfoItemRestart extends Lambda implements Function2 {
                InfoItemRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int flags) {
                    // changed | 1 sets bit 0, so the rerun cannot mask to 146 and redraws.
                    // Example: 146 | 1 = 147, and 147 & 731 = 147.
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

    public static final void startAlertTestDialog(final boolean showSwitch, final Function0 onDismiss, final Function0 onStart, Composer parentComposer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onStart, "onStart");
        Composer composer = parentComposer.startRestartGroup(19844366);
        if ((changed & 14) == 0) {
            dirty = (composer.changed(showSwitch) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            // The callbacks are compared by instance, so a new lambda object on each pass counts
            // as a change even if it does the same thing.
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.changedInstance(onStart) ? 256 : 128;
        }
        // Skips only when dirty & 731 is 146. The fragment passes 0, so all three arguments are
        // compared here.
        if ((dirty & 731) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(19844366, dirty, -1, "com.beltera.beltera.ui.screens.alerttestdialog.StartAlertTestDialog (StartAlertTestDialog.kt:47)");
            }
            // The Dialog's content. It reads showSwitch, onDismiss and onStart captured from the
            // enclosing call, and is wrapped with composableLambda under the same key it traces.
            final class DialogContent extends Lambda implements Function2 {
                DialogContent() {
                    super(2);
                }

                public final void invoke(Composer dialogComposer, int flags) {
                    if ((flags & 11) == 2 && dialogComposer.getSkipping()) {
                        dialogComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-214288091, flags, -1, "com.beltera.beltera.ui.screens.alerttestdialog.StartAlertTestDialog.<anonymous> (StartAlertTestDialog.kt:52)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    long backgroundColor = DialogCompose.white();
                    // The three spacings are reused below. 20 sets the outer corner radius and the
                    // row's padding; 10 sets the column padding, the spacer and the note's
                    // corners; 8 sets the gap under the title and the note's padding.
                    float largeSpacing = 20;
                    Modifier backgroundModifier = JavaCompose.background(companion, backgroundColor, JavaCompose.roundedCornerShape(largeSpacing));
                    float mediumSpacing = 10;
                    Modifier paddingModifier = JavaCompose.padding(backgroundModifier, mediumSpacing);
                    boolean showClose = showSwitch;
                    Function0 dismiss = onDismiss;
                    Function0 start = onStart;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Vertical verticalArrangement = arrangement.getTop();
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getCenterHorizontally(), dialogComposer, 0);
                    // emit the column layout node
                    int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(dialogComposer, 0);
                    CompositionLocalMap columnLocalMap = dialogComposer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(dialogComposer, paddingModifier);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0 columnConstructor = node.getConstructor();
                    // Same applier check as in infoItem: without an applier no node can be
                    // emitted.
                    if (dialogComposer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    dialogComposer.startReusableNode();
                    if (dialogComposer.getInserting()) {
                        dialogComposer.createNode(columnConstructor);
                    } else {
                        dialogComposer.useNode();
                    }
                    Composer columnUpdater = dialogComposer;
                    JavaCompose.setNode(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                    JavaCompose.setNode(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
                    Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
                    // As in infoItem, the key-hash setter runs only on insert or when the stored
                    // hash differs.
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                        columnUpdater.updateRememberedValue(columnKeyHash);
                        columnUpdater.apply(columnKeyHash, setColumnKeyHash);
                    }
                    JavaCompose.setNode(columnUpdater, columnMaterialized, node.getSetModifier());
                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                    // Each branch has its own replaceable group key, so toggling showSwitch swaps
                    // the close button and the spacer instead of reusing the other branch's slots.
                    if (showClose) {
                        dialogComposer.startReplaceableGroup(1953708406);
                        // The close button calls onDismiss and is aligned to the column's end. Its
                        // icon is the shared closeButtonContent wrapper.
                        IconButtonKt.IconButton(dismiss, columnScope.align(companion, alignment.getEnd()), false, null, null, ComposableSingletons.INSTANCE.getCloseButtonContent(), dialogComposer, 196608, 28);
                        dialogComposer.endReplaceableGroup();
                    } else {
                        dialogComposer.startReplaceableGroup(1953708686);
                        SpacerKt.Spacer(JavaCompose.padding(companion, mediumSpacing), dialogComposer, 6);
                        dialogComposer.endReplaceableGroup();
                    }
                    Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0f);
                    float smallSpacing = 8;
                    Modifier titleModifier = JavaCompose.padding(fullWidth, 0.0f, 0.0f, 0.0f, smallSpacing);
                    String title = ComposablesKt.getResourceText(2131951684, dialogComposer, 6);
                    TextStyle headlineMedium = AppTypography.getHeadlineMedium();
                    TextAlign.Companion textAlign = TextAlign.Companion;
                    DialogCompose.centeredText(title, titleModifier, headlineMedium, dialogComposer, 0);
                    // The description text is turned into an AnnotatedString by
                    // fromHtmlToAnnotated before it is drawn.
                    AnnotatedString description = ExtensionsKt.fromHtmlToAnnotated(ComposablesKt.getResourceText(2131951683, dialogComposer, 6));
                    TextStyle labelMedium = AppTypography.getLabelMedium();
                    DialogCompose.centeredText(description, labelMedium, dialogComposer, 0);
                    Modifier rowModifier = SizeKt.fillMaxWidth(JavaCompose.padding(companion, 0.0f, largeSpacing, 0.0f, 0.0f), 1.0f);
                    // The row spaces the three tiles evenly and centres them vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getSpaceEvenly(), alignment.getCenterVertically(), dialogComposer, 6);
                    // emit the row layout node
                    int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(dialogComposer, 0);
                    CompositionLocalMap rowLocalMap = dialogComposer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(dialogComposer, rowModifier);
                    Function0 rowConstructor = node.getConstructor();
                    if (dialogComposer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    dialogComposer.startReusableNode();
                    if (dialogComposer.getInserting()) {
                        dialogComposer.createNode(rowConstructor);
                    } else {
                        dialogComposer.useNode();
                    }
                    Composer rowUpdater = dialogComposer;
                    JavaCompose.setNode(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
                    JavaCompose.setNode(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
                    Function2 setRowKeyHash = node.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        rowUpdater.updateRememberedValue(rowKeyHash);
                        rowUpdater.apply(rowKeyHash, setRowKeyHash);
                    }
                    JavaCompose.setNode(rowUpdater, rowMaterialized, node.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // Each tile passes 384, which fills only the iconRes slot. infoItem then skips
                    // comparing the icon id but compares the title and subtitle itself.
                    StartAlertTestDialogKt.infoItem(ComposablesKt.getResourceText(2131951693, dialogComposer, 6), ComposablesKt.getResourceText(2131951692, dialogComposer, 6), 2131231199, dialogComposer, 384);
                    StartAlertTestDialogKt.infoItem(ComposablesKt.getResourceText(2131951695, dialogComposer, 6), ComposablesKt.getResourceText(2131951694, dialogComposer, 6), 2131231271, dialogComposer, 384);
                    StartAlertTestDialogKt.infoItem(ComposablesKt.getResourceText(2131951697, dialogComposer, 6), ComposablesKt.getResourceText(2131951696, dialogComposer, 6), 2131231135, dialogComposer, 384);
                    // Closes the row before the note and button are added, so those stack in the
                    // column below the tiles rather than inside the row.
                    dialogComposer.endNode();
                    // The note spans the full width, with its tinted background in a 10-radius
                    // shape and 8 of padding inside it.
                    Modifier highlightedModifier = JavaCompose.padding(JavaCompose.background(SizeKt.fillMaxWidth(JavaCompose.padding(companion, 0.0f, smallSpacing), 1.0f), DialogCompose.withAlpha(ThemeColors.getLightPrimaryContainer(), 0.3f), JavaCompose.roundedCornerShape(mediumSpacing)), smallSpacing);
                    String highlightedText = ComposablesKt.getResourceText(2131951691, dialogComposer, 6);
                    TextStyle highlightedStyle = AppTypography.getLabelMedium();
                    DialogCompose.centeredText(highlightedText, highlightedModifier, AppButtonStyles.getTertiaryButtonStyle(), highlightedStyle, dialogComposer, 0);
                    float buttonSidePadding = 12;
                    float startPadding = buttonSidePadding;
                    float endPadding = buttonSidePadding;
                    Modifier buttonModifier = JavaCompose.padding(companion, startPadding, 32f, endPadding, 6f);
                    String resourceText = ComposablesKt.getResourceText(2131952343, dialogComposer, 6);
                    // remembered click action, recreated only when either callback changes
                    dialogComposer.startReplaceableGroup(928403502);
                    // The single | runs both changedInstance calls on every pass. Each call also
                    // stores the current callback for the next comparison, which a
                    // short-circuiting || could leave out of date.
                    boolean actionsChanged = dialogComposer.changedInstance(start) | dialogComposer.changedInstance(dismiss);
                    Object remembered = dialogComposer.rememberedValue();
                    if (actionsChanged || remembered == Composer.Companion.getEmpty()) {
                        // A click runs onStart and then onDismiss.
                        remembered = new DismissAndStartAction(start, dismiss);
                        dialogComposer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    dialogComposer.endReplaceableGroup();
                    ComposablesKt.GlobalToggleButton(buttonModifier, resourceText, onClick, null, 0L, 0L, null, dialogComposer, 0, 120);
                    // Closes the outer column, matching its startReusableNode, after the button is
                    // added as the last child.
                    dialogComposer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object dialogComposer, Object flags) {
                    invoke((Composer) dialogComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The first two false flags turn off dismissal by back press and by tapping outside,
            // so the dialog closes through its own buttons. ((dirty >> 3) & 14) moves onDismiss's
            // slot into the first slot, and 432 (48 + 384) fills the slots of the properties and
            // content arguments.
            AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(false, false, true), (Function2) ComposableLambdaKt.composableLambda(composer, -214288091, true, new DialogContent()), composer, ((dirty >> 3) & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // As in infoItem, a null scope means no restart lambda is needed.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // recomposes the dialog with the same arguments
            final class DialogRestart extends Lambda implements Function2 {
                DialogRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int flags) {
                    // changed | 1 forces the rerun past the 146 skip test, as in infoItem.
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
