/*
 * Draws a dialog in Jetpack Compose, written directly against the Composer runtime API: a dimmed
 * full-screen box centers a card holding a warning icon, a bold title, a message, a filled button
 * that runs onViewTasks and a text button that runs onContinueWithoutTasks. Every visible string
 * is read as an Android resource and then passed through the shared StringCache instance's
 * getTranslation. The text button's label goes through HtmlText, which hosts a classic TextView
 * via AndroidView and feeds it a Spanned built by toSpanned, so markup in that string is rendered.
 * Each composable opens a restart group, can skip when its inputs are unchanged, and registers a
 * lambda that re-runs it on recomposition.
 */
package ui.pendingtask;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import adapters.StringCache;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import androidx.core.content.res.ResourcesCompat;

import com.beltera.beltera.R;

import androidx.compose.ui.Modifier;

import app.compose.JavaCompose;
import ui.alerttestdialog.DialogCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class PendingTasksDialogKt {

    /**
     * The changed int carries the caller's change flags: bit 0 forces a run, and bits 1-3 (mask
     * 14) describe html, where 4 means changed and 2 means unchanged.
     */
    public static final void HtmlText(final String html, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(html, "html");
        // The group key must be identical on every call so the runtime can match this group with
        // its stored slot data; endRestartGroup below closes the group on both the skip path and
        // the run path.
        Composer composerStartRestartGroup = composer.startRestartGroup(-1084203016);
        int dirty;
        // If the caller did not already report html's state, the composer is asked. For example,
        // changed = 0 with an equal html gives dirty = 0 | 2 = 2.
        if ((changed & 14) == 0) {
            dirty = (composerStartRestartGroup.changed(html) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 keeps the force bit and part of html's state bits. Exactly 2 means html is
        // reported unchanged and nothing forces a run, so dirty = 2 skips the body when the
        // composer allows skipping. A changed html gives dirty = 4, and 4 & 11 = 0, so the body
        // runs.
        if ((dirty & 11) == 2 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1084203016, dirty, -1, "com.beltera.beltera.usescase.pendingtaskdialog.HtmlText (WidgetValidationDialogActivity.kt:179)");
            }
            // This replaceable group wraps the remembered factory so its slot stays aligned across
            // recompositions; it is closed before the next group opens.
            composerStartRestartGroup.startReplaceableGroup(1425308273);
            boolean htmlChanged = composerStartRestartGroup.changed(html);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // A new factory is built when html changed or when nothing is stored yet (the Empty
            // marker on first composition). Otherwise the stored lambda is reused, so AndroidView
            // sees the same factory instance.
            if (htmlChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new Function1() {
                    // Creates the TextView: opaque black text (-16777216 is 0xFF000000), centered
                    // alignment (4 is View.TEXT_ALIGNMENT_CENTER), a bundled font resource and a
                    // size of 16 in the default sp unit.
                    public final TextView invoke(Context context) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        TextView textView = new TextView(context);
                        textView.setText(PendingTasksDialogKt.toSpanned(html));
                        textView.setTextColor(-16777216);
                        textView.setTextAlignment(4);
                        textView.setTypeface(ResourcesCompat.getFont(context, R.font.futura_medium_bt));
                        textView.setTextSize(16.0f);
                        return textView;
                    }

                    // Bridges the erased Function1 signature to the typed overload above.
                    @Override
                    public Object invoke(Object context) {
                        return invoke((Context) context);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function1 factory = (Function1) objRememberedValue;
            composerStartRestartGroup.endReplaceableGroup();
            // The second remembered lambda is AndroidView's update callback. Because it is
            // recreated whenever html changes, AndroidView receives a new callback and re-applies
            // the text to the existing TextView instead of rebuilding the view.
            composerStartRestartGroup.startReplaceableGroup(1425308645);
            boolean htmlChangedForUpdate = composerStartRestartGroup.changed(html);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (htmlChangedForUpdate || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new Function1() {
                    @Override
                    public Object invoke(Object textView) {
                        invoke((TextView) textView);
                        return Unit.INSTANCE;
                    }

                    // Sets the text again from the current html. The captured html is the one this
                    // lambda was created with, which is why the lambda must be recreated when html
                    // changes.
                    public final void invoke(TextView textView) {
                        Intrinsics.checkNotNullParameter(textView, "textView");
                        textView.setText(PendingTasksDialogKt.toSpanned(html));
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Null is passed for the modifier. The trailing 2 (bit 1) marks that parameter as
            // defaulted, and 0 passes no change flags.
            AndroidView_androidKt.AndroidView(factory, null, (Function1) objRememberedValue2, composerStartRestartGroup, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means the runtime may recompose this function on its own; the lambda
        // registered here replays it with the same html.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer2, Object force) {
                    invoke((Composer) composer2, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int force) {
                    // ORing 1 sets the force bit so the replayed call does not skip.
                    // updateChangedFlags then adjusts the remaining bits for reuse.
                    PendingTasksDialogKt.HtmlText(html, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            });
        }
    }

    /**
     * Bits 1-3 (mask 14) of changed describe onViewTasks and bits 4-6 (mask 112) describe
     * onContinueWithoutTasks. In them, 4 or 32 means a different instance, and 2 or 16 means the
     * same one.
     */
    public static final void PendingTasksDialog(final Function0 onViewTasks, final Function0 onContinueWithoutTasks, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onViewTasks, "onViewTasks");
        Intrinsics.checkNotNullParameter(onContinueWithoutTasks, "onContinueWithoutTasks");
        Composer composerStartRestartGroup = composer.startRestartGroup(-757055230);
        if ((changed & 14) == 0) {
            // changedInstance compares by identity, so a caller that passes a new lambda object on
            // every call is treated as changed each time.
            dirty = (composerStartRestartGroup.changedInstance(onViewTasks) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            // Fills the second callback's slot only when the caller left it empty.
            dirty |= composerStartRestartGroup.changedInstance(onContinueWithoutTasks) ? 32 : 16;
        }
        // Mask 91 keeps the force bit and the state bits of both callbacks. 18 (2 + 16) means both
        // are unchanged and nothing forces a run, so the body is skipped. A new onViewTasks gives
        // dirty = 4 | 16 = 20, and 20 & 91 = 16, so the body runs.
        if ((dirty & 91) == 18 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-757055230, dirty, -1, "com.beltera.beltera.usescase.pendingtaskdialog.PendingTasksDialog (WidgetValidationDialogActivity.kt:80)");
            }
            // Captured as final so the card, button and text-button lambdas below all translate
            // through this one instance.
            final StringCache stringCacheInstance = StringCache.Companion.getInstance();
            Modifier.Companion companion = Modifier.Companion;
            // Full-size half-transparent black backdrop that centers the card
            Modifier modifierPadding = JavaCompose.padding(JavaCompose.background(SizeKt.fillMaxSize(companion, 1.0f), PendingCompose.argb(2147483648L)), 16f);
            // The box aligns its child to the center and does not propagate min constraints
            // (false). This and the following calls open the layout node that the endNode near the
            // end of this branch closes.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // The composite key hash identifies this position in the tree and is stored on the
            // node below.
            int iCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalScope = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeWithGroup = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPadding);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Without an applier there is no UI tree to emit into, and invalidApplier throws
            // instead of creating a node.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // When inserting (first composition or new content), the node is created from the
            // constructor; otherwise the node already at this slot is reused. Every
            // startReusableNode here is matched by exactly one endNode.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor = composerStartRestartGroup;
            // Node properties are applied in this order: measure policy, resolved composition
            // locals, the key hash, and then the materialized modifier.
            JavaCompose.setNode(composerConstructor, boxMeasurePolicy, companion2.getSetMeasurePolicy());
            JavaCompose.setNode(composerConstructor, compositionLocalMapCurrentCompositionLocalScope, companion2.getSetResolvedCompositionLocals());
            Function2 setBlock = companion2.getSetCompositeKeyHash();
            // The key hash is pushed only when inserting or when it differs from the remembered
            // value, which avoids a redundant apply on each recomposition.
            if (composerConstructor.getInserting() || !Intrinsics.areEqual(composerConstructor.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                composerConstructor.updateRememberedValue(Integer.valueOf(iCurrentCompositeKeyHash));
                composerConstructor.apply(Integer.valueOf(iCurrentCompositeKeyHash), setBlock);
            }
            JavaCompose.setNode(composerConstructor, modifierMaterializeWithGroup, companion2.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // The card's 16 corner radius; the cast narrows the helper's return type to
            // RoundedCornerShape.
            RoundedCornerShape shapeRoundedCornerShape = (RoundedCornerShape) JavaCompose.roundedCornerShape(16f);
            CardElevation cardElevation = PendingCompose.cardElevation(8f, composerStartRestartGroup, 0);
            // The card fills the width and wraps its height. The trailing 20 (4 + 16) sets bits 2
            // and 4, marking the two null slots (colors and border) as defaulted. 196614 carries
            // the call's change flags.
            CardKt.Card(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(companion, 1.0f), Alignment.Companion.getCenterVertically(), false), shapeRoundedCornerShape, null, cardElevation, null, (Function3) ComposableLambdaKt.composableLambda(composerStartRestartGroup, -1094972934, true, new Function3() {
                @Override
                public Object invoke(Object cardScope, Object composer2, Object changed2) {
                    invoke((ColumnScope) cardScope, (Composer) composer2, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }

                // Card content runs in the card's ColumnScope. It skips when (changed2 & 81)
                // equals 16, meaning no input change is reported, and the composer allows
                // skipping.
                public final void invoke(ColumnScope cardScope, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    if ((changed2 & 81) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1094972934, changed2, -1, "com.beltera.beltera.usescase.pendingtaskdialog.PendingTasksDialog.<anonymous>.<anonymous> (WidgetValidationDialogActivity.kt:96)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        
                        Modifier columnModifier = JavaCompose.padding(JavaCompose.background(modifierCompanion, DialogCompose.white()), 24f, 28f);
                        Alignment.Companion alignmentCompanion = Alignment.Companion;
                        Alignment.Horizontal horizontalAlignment = alignmentCompanion.getCenterHorizontally();
                        // The column stacks its children from the top and centers them
                        // horizontally. This opens a second node, which the endNode after the text
                        // button closes.
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer2, 48);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap columnLocalMap = composer2.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer2, columnModifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 columnConstructor = nodeCompanion.getConstructor();
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(columnConstructor);
                        } else {
                            composer2.useNode();
                        }
                        Composer columnUpdater = composer2;
                        JavaCompose.setNode(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                        JavaCompose.setNode(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 columnSetBlock = nodeCompanion.getSetCompositeKeyHash();
                        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                            columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                            columnUpdater.apply(Integer.valueOf(columnKeyHash), columnSetBlock);
                        }
                        JavaCompose.setNode(columnUpdater, columnMaterialized, nodeCompanion.getSetModifier());
                        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                        // 80dp box holding the centered warning icon
                        Modifier iconBoxModifier = JavaCompose.size(modifierCompanion, 80f);
                        // The icon box is a third node, opened with the same sequence and closed
                        // right after the icon is drawn.
                        MeasurePolicy iconBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getCenter(), false);
                        int iconBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap iconBoxLocalMap = composer2.getCurrentCompositionLocalMap();
                        Modifier iconBoxMaterialized = ComposedModifierKt.materializeModifier(composer2, iconBoxModifier);
                        Function0 iconBoxConstructor = nodeCompanion.getConstructor();
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(iconBoxConstructor);
                        } else {
                            composer2.useNode();
                        }
                        Composer iconBoxUpdater = composer2;
                        JavaCompose.setNode(iconBoxUpdater, iconBoxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                        JavaCompose.setNode(iconBoxUpdater, iconBoxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 iconBoxSetBlock = nodeCompanion.getSetCompositeKeyHash();
                        if (iconBoxUpdater.getInserting() || !Intrinsics.areEqual(iconBoxUpdater.rememberedValue(), Integer.valueOf(iconBoxKeyHash))) {
                            iconBoxUpdater.updateRememberedValue(Integer.valueOf(iconBoxKeyHash));
                            iconBoxUpdater.apply(Integer.valueOf(iconBoxKeyHash), iconBoxSetBlock);
                        }
                        JavaCompose.setNode(iconBoxUpdater, iconBoxMaterialized, nodeCompanion.getSetModifier());
                        BoxScopeInstance iconBoxScopeInstance = BoxScopeInstance.INSTANCE;
                        // painterResource loads the drawable by its resource id, and the icon is
                        // tinted with PendingCompose.black().
                        DialogCompose.icon(PainterResources_androidKt.painterResource(2131231327, composer2, 6), "Warning Icon", Modifier.Companion, PendingCompose.black(), composer2, 0);
                        // Closes the icon box. This must come before the spacer, or the spacer
                        // would become a child of the box rather than of the column.
                        composer2.endNode();
                        SpacerKt.Spacer(JavaCompose.height(modifierCompanion, 16f), composer2, 6);
                        // Title and message are resource strings passed through getTranslation
                        // before they are displayed.
                        String title = stringCacheInstance.getTranslation(StringResources_androidKt.stringResource(2131951961, composer2, 6));
                        FontFamily titleFontFamily = PendingCompose.fontFamily(2131296256);
                        float titleFontSize = 22f;
                        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                        int materialThemeStable = MaterialTheme.$stable;
                        TextStyle titleBaseStyle = materialTheme.getTypography(composer2, materialThemeStable).getTitleLarge();
                        FontWeight titleFontWeight = FontWeight.Companion.getBold();
                        // The title style starts from the theme's titleLarge and overrides the
                        // color and sets bold weight. The font family and size 22 are passed
                        // separately to centeredText.
                        TextStyle titleStyle = PendingCompose.copyStyle(titleBaseStyle, PendingCompose.black(), titleFontWeight);
                                                PendingCompose.centeredText(title, titleFontSize, titleFontFamily, titleStyle, composer2, 0);
                        SpacerKt.Spacer(JavaCompose.height(modifierCompanion, 12f), composer2, 6);
                        String message = stringCacheInstance.getTranslation(StringResources_androidKt.stringResource(2131952442, composer2, 6));
                        FontFamily messageFontFamily = PendingCompose.fontFamily(2131296257);
                        float messageFontSize = 16f;
                        // The message uses bodyLarge with only the color replaced, keeping the
                        // theme's weight.
                        TextStyle messageStyle = PendingCompose.copyStyle(materialTheme.getTypography(composer2, materialThemeStable).getBodyLarge(), PendingCompose.black());
                        PendingCompose.centeredText(message, messageFontSize, messageFontFamily, messageStyle, composer2, 0);
                        SpacerKt.Spacer(JavaCompose.height(modifierCompanion, 24f), composer2, 6);
                        ButtonColors buttonColors = PendingCompose.buttonColors(PendingCompose.black(), DialogCompose.white(), composer2, 0);
                        // RoundedCornerShape(50) is a percentage, so the 48-high button gets fully
                        // rounded ends.
                        RoundedCornerShape buttonShape = RoundedCornerShapeKt.RoundedCornerShape(50);
                        // The full-width, 48-high primary action calls onViewTasks. The default
                        // mask 484 (4 + 32 + 64 + 128 + 256) marks parameters 2, 5, 6, 7 and 8 as
                        // defaulted. So the false passed for enabled is ignored and the button
                        // stays enabled, and the null elevation, border, padding and interaction
                        // source also fall back to defaults.
                        ButtonKt.Button(onViewTasks, JavaCompose.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 48f), false, buttonShape, buttonColors, null, null, null,
                                null, (Function3) ComposableLambdaKt.composableLambda(composer2, -1502144672, true, new Function3() {
                                    @Override
                                    public Object invoke(Object rowScope, Object composer3, Object changed3) {
                                        invoke((RowScope) rowScope, (Composer) composer3, ((Number) changed3).intValue());
                                        return Unit.INSTANCE;
                                    }

                                    // The button label is a translated resource string in its own
                                    // font family at size 16. It skips under the same flag rule as
                                    // the card content.
                                    public final void invoke(RowScope rowScope, Composer composer3, int changed3) {
                                        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                                        if ((changed3 & 81) == 16 && composer3.getSkipping()) {
                                            composer3.skipToGroupEnd();
                                        } else {
                                            if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventStart(-1502144672, changed3, -1, "com.beltera.beltera.usescase.pendingtaskdialog.PendingTasksDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetValidationDialogActivity.kt:156)");
                                            }
                                            FontFamily buttonFontFamily = PendingCompose.fontFamily(2131296258);
                                            float buttonFontSize = 16f;
                                            PendingCompose.text(stringCacheInstance.getTranslation(StringResources_androidKt.stringResource(2131951935, composer3, 6)), buttonFontSize, buttonFontFamily, composer3, 0);
                                            if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventEnd();
                                            }
                                        }
                                    }
                                }), composer2, 805306416, 484);
                        // This 12 spacer separates the two actions inside the column.
                        SpacerKt.Spacer(JavaCompose.height(modifierCompanion, 12f), composer2, 6);
                        // The secondary action runs onContinueWithoutTasks. The default mask 510
                        // sets bits 1 through 8, so every parameter between onClick and content
                        // takes its default, including the false passed for enabled.
                        ButtonKt.TextButton(onContinueWithoutTasks, null, false, null, null, null, null, null, null,
                                (Function3) ComposableLambdaKt.composableLambda(composer2, 751210413, true, new Function3() {
                                    @Override
                                    public Object invoke(Object rowScope, Object composer3, Object changed3) {
                                        invoke((RowScope) rowScope, (Composer) composer3, ((Number) changed3).intValue());
                                        return Unit.INSTANCE;
                                    }

                                    public final void invoke(RowScope rowScope, Composer composer3, int changed3) {
                                        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                                        if ((changed3 & 81) == 16 && composer3.getSkipping()) {
                                            composer3.skipToGroupEnd();
                                        } else {
                                            if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventStart(751210413, changed3, -1, "com.beltera.beltera.usescase.pendingtaskdialog.PendingTasksDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetValidationDialogActivity.kt:169)");
                                            }
                                            // The label goes through HtmlText, so markup in the
                                            // translated string is rendered as styled text rather
                                            // than shown literally.
                                            PendingTasksDialogKt.HtmlText(stringCacheInstance.getTranslation(StringResources_androidKt.stringResource(2131951799, composer3, 6)), composer3, 0);
                                            if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventEnd();
                                            }
                                        }
                                    }
                                }), composer2, 805306368, 510);
                        // Closes the column node opened for the card content; it must come after
                        // both buttons so they stay children of the column.
                        composer2.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }), composerStartRestartGroup, 196614, 20);
            // Closes the outer backdrop box, balancing the first startReusableNode.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // As in HtmlText, a non-null scope lets the runtime re-run the dialog on its own.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer2, Object force) {
                    invoke((Composer) composer2, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int force) {
                    // Replays the dialog with the same two callbacks and the force bit set, so
                    // this run does not skip.
                    PendingTasksDialogKt.PendingTasksDialog(onViewTasks, onContinueWithoutTasks, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            });
        }
    }

    /**
     * Parses HTML with flag 0, which is Html.FROM_HTML_MODE_LEGACY. checkNotNull throws a
     * NullPointerException if the platform returns null, so callers always receive a Spanned. Both
     * the TextView factory and its update callback call this.
     */
    public static final Spanned toSpanned(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        Spanned spannedFromHtml = Html.fromHtml(source, 0);
        Intrinsics.checkNotNull(spannedFromHtml);
        return spannedFromHtml;
    }
}
