/*
 * Builds a Jetpack Compose screen directly against the Composer API. WidgetPreLoginScreen is the
 * entry point: it keeps a saveable boolean and, by its value, emits either WidgetTutorial or
 * WidgetPreLogin, passing them the caller's callbacks wrapped in remembered lambdas.
 * WidgetPreLogin shows text, an image and a button that calls finishActivity or addWidget
 * depending on isWidgetAdded. WidgetTutorial shows the same text over a three-page pager with a
 * RectanglesIndicator that follows the current page. Each composable runs in the same order: open
 * a restart group, fold argument changes into a dirty mask, either skip or emit layout nodes, then
 * close the group and register a lambda that calls the function again.
 */
package app.login.screen;

import app.compose.JavaCompose;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlinx.coroutines.CoroutineScope;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.layout.ContentScale;

import app.theme2.AppTypography;
import app.theme2.ThemeColors;
import app.ui.composables.ComposablesKt;

import androidx.compose.runtime.saveable.RememberSaveableKt;

import com.beltera.domain.model.utils.ExtensionsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.foundation.ImageKt;

/**
 * Holds only static composables. All state lives in the Composer slot table through remembered
 * values, not in fields, so each call site keeps its own state.
 */
public abstract class WidgetPreLoginScreenKt {
    /**
     * Draws count rounded bars in a Row that is packed to its end and vertically centred, filling
     * the bar at selectedIndex with selectedColor and every other bar with unselectedColor. Bit i
     * of defaults, with bits 0 to 8 following the parameter order, means the caller omitted that
     * argument. changed carries the caller's knowledge of each argument in 3-bit slots starting at
     * bit 1, and bit 0 forces a rerun.
     */
    public static final void RectanglesIndicator(int count, int selectedIndex, Modifier modifier, long selectedColor, long unselectedColor, float width, float height, float cornerRadius, float spacing, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // The group key has to stay the same for this call site across recompositions so that the
        // slot table lines up. Every path below, including the skip path, must reach
        // endRestartGroup.
        Composer scopedComposer = composer.startRestartGroup(176468873);
        // count's slot is bits 1-3. A defaulted argument is marked 6 (static). An uncertain slot
        // (0) is resolved by asking the composer, which gives 4 when the value differs from the
        // last composition and 2 when it is equal. A non-zero slot from the caller is kept as is.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (scopedComposer.changed(count) ? 4 : 2) | changed;
        }
        // The same three-way rule repeats for each later parameter, with its slot shifted left by
        // 3 bits each time. selectedIndex uses 0x70 with 32 or 16, modifier uses 0x380 with 256 or
        // 128, and so on up to spacing at 0xe000000.
        if ((2 & defaults) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= scopedComposer.changed(selectedIndex) ? 32 : 16;
        }
        // The default bits are kept in locals because the body below must know which arguments to
        // replace, while the skip branch must leave them untouched.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= scopedComposer.changed(modifier) ? 256 : 128;
        }
        int selectedColorDefault = defaults & 8;
        if (selectedColorDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= scopedComposer.changed(selectedColor) ? 2048 : 1024;
        }
        int unselectedColorDefault = 0x10 & defaults;
        if (unselectedColorDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= scopedComposer.changed(unselectedColor) ? 16384 : 8192;
        }
        int widthDefault = 0x20 & defaults;
        if (widthDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= scopedComposer.changed(width) ? 131072 : 65536;
        }
        int heightDefault = defaults & 0x40;
        if (heightDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= scopedComposer.changed(height) ? 1048576 : 524288;
        }
        int cornerRadiusDefault = 0x80 & defaults;
        if (cornerRadiusDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= scopedComposer.changed(cornerRadius) ? 8388608 : 4194304;
        }
        int spacingDefault = 0x100 & defaults;
        if (spacingDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= scopedComposer.changed(spacing) ? 67108864 : 33554432;
        }
        Modifier indicatorModifier;
        // Mask 0xb6db6db keeps bit 0 and, in each of the nine slots, its lowest and highest bit.
        // The target 0x2492492 needs bit 0 clear and each slot's lowest bit set. That holds for
        // same (2) and static (6) but not for different (4). Example: a changed selectedIndex puts
        // 32 in its slot, which is bit 5; masked bit 4 then reads 0, the target is missed and the
        // row is redrawn.
        if ((dirty & 0xb6db6db) == 38347922 && scopedComposer.getSkipping()) {
            scopedComposer.skipToGroupEnd();
            // On the skip path the caller's modifier is kept as given. The restart lambda captures
            // it, and because defaults is forwarded unchanged, the default is applied again when
            // the body next runs.
            indicatorModifier = modifier;
        } else {
            // Defaults are applied only when the body runs. With all of them in place, three bars
            // span 3*28 + 2*4 = 92 units in width and 3 in height.
            if (modifierDefault != 0) {
                indicatorModifier = Modifier.Companion;
            } else {
                indicatorModifier = modifier;
            }
            if (selectedColorDefault != 0) {
                selectedColor = JavaCompose.black();
            }
            unselectedColor = unselectedColorDefault != 0 ? JavaCompose.gray() : unselectedColor;
            if (widthDefault != 0) {
                width = (float) 28;
            }
            if (heightDefault != 0) {
                height = (float) 3;
            }
            if (cornerRadiusDefault != 0) {
                cornerRadius = (float) 4;
            }
            if (spacingDefault != 0) {
                spacing = (float) 4;
            }
            // The trace hooks run only while a composition trace is recording. The label string is
            // only the reported name.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(176468873, dirty, -1,
                        "com.beltera.beltera.ui.screens.register.RectanglesIndicator (WidgetPreLoginScreen.kt:254)");
            }
            // End arrangement packs the bars against the row's trailing edge. The measure policy
            // is obtained before the node exists because it is written into the node further down.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getEnd(), Alignment.Companion.getCenterVertically(), scopedComposer, 54);
            // The composite key hash, the current CompositionLocal map and the materialized
            // modifier are collected while the composer still sits at this position. They are
            // applied after the node is created or reused.
            int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(scopedComposer, 0);
            CompositionLocalMap rowLocals = scopedComposer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(scopedComposer, indicatorModifier);
            // The companion supplies the node constructor and the setters for measure policy,
            // locals, key hash and modifier. Every layout that this class emits uses them in the
            // same order.
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.getConstructor();
            // A null applier means the code is not running inside a UI composition. invalidApplier
            // fails at once rather than letting the node calls below fail later.
            if (scopedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            scopedComposer.startReusableNode();
            // On first composition (inserting), a new layout node is created from the factory. On
            // recomposition the node already at this slot is reused and then updated by the
            // setNode calls.
            if (scopedComposer.getInserting()) {
                scopedComposer.createNode(rowFactory);
            } else {
                scopedComposer.useNode();
            }
            Composer rowUpdater = scopedComposer;
            JavaCompose.setNode(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            JavaCompose.setNode(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // copy, so an unchanged hash is not applied again on every recomposition.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            JavaCompose.setNode(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The bars are emitted inside a replaceable group because their number depends on
            // count. A change of count then replaces this group's contents instead of shifting the
            // slots that follow.
            scopedComposer.startReplaceableGroup(1235219952);
            // A count of 0 or less emits nothing. A selectedIndex outside 0..count-1 leaves every
            // bar unselected.
            for (int index = 0; index < count; index++) {
                Modifier.Companion companion = Modifier.Companion;
                // Each bar applies size, then a clip to the rounded shape, then the background, so
                // the colour is cut to the rounded corners. With background placed before clip,
                // the colour would be painted as a plain rectangle.
                BoxKt.Box(JavaCompose.background(ClipKt.clip(JavaCompose.size(companion, width, height),
                        JavaCompose.roundedCornerShape(cornerRadius)), index == selectedIndex ? selectedColor : unselectedColor), scopedComposer, 0);
                // A spacer goes only between bars. With count 3, spacers follow bars 0 and 1 but
                // not bar 2.
                if (index != count - 1) {
                    SpacerKt.Spacer(JavaCompose.width(companion, spacing), scopedComposer, 0);
                }
            }
            scopedComposer.endReplaceableGroup();
            // Closes the Row that startReusableNode opened. The two calls must balance, or the
            // node tree falls out of step with the slot table.
            scopedComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when the runtime keeps one for this group. The
        // lambda registered on it is what the runtime calls to recompose this function on its own.
        ScopeUpdateScope scopeUpdateScope = scopedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The possibly defaulted values are copied into effectively final locals so that the
            // local class can capture them. count and selectedIndex are captured directly as
            // parameters.
            Modifier restartModifier = indicatorModifier;
            long restartSelectedColor = selectedColor;
            long restartUnselectedColor = unselectedColor;
            float restartWidth = width;
            float restartHeight = height;
            float restartCornerRadius = cornerRadius;
            float restartSpacing = spacing;
            // Recomposes the indicator with the values it was last composed with.
            final class RectanglesIndicatorRestart extends Lambda implements Function2 {
                RectanglesIndicatorRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    // changed | 1 sets bit 0, which the skip test requires to be clear, so the
                    // restarted call runs its body. defaults is passed unchanged, so omitted
                    // arguments keep their defaults.
                    WidgetPreLoginScreenKt.RectanglesIndicator(count, selectedIndex, restartModifier, restartSelectedColor, restartUnselectedColor, restartWidth, restartHeight, restartCornerRadius, restartSpacing, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    // This is the generic entry the runtime calls. It unboxes the two arguments
                    // and returns Unit, as Function2 requires.
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new RectanglesIndicatorRestart());
        }
    }

    /**
     * Shows one full-width image, fitted and centred, whose drawable depends on page. Only page
     * feeds the skip test, so the image is recomposed only when page changes or a restart forces
     * it.
     */
    public static final void TutorialPage(int page, Composer composer, int changed) {
        Composer scopedComposer = composer.startRestartGroup(612362721);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (scopedComposer.changed(page) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 0xb keeps bit 0 and the lowest and highest bits of page's slot. The target 2 means
        // page is same or static and nothing forces a rerun.
        if ((dirty & 0xb) == 2 && scopedComposer.getSkipping()) {
            scopedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(612362721, dirty, -1,
                        "com.beltera.beltera.ui.screens.register.TutorialPage (WidgetPreLoginScreen.kt:226)");
            }
            // Page 1 and page 2 each pick their own drawable. Page 0 and any other value, for
            // example 3 or -1, keep the first one, so an out-of-range page still shows an image.
            int imageRes = 2131231416;
            if (page != 0) {
                if (page != 1) {
                    if (page == 2) {
                        imageRes = 2131231418;
                    }
                } else {
                    imageRes = 2131231417;
                }
            }
            // fillMaxWidth followed by wrapContentHeight lets the image take the full width and
            // only its fitted height. The null content description gives it no accessibility text.
            ImageKt.Image(PainterResources_androidKt.painterResource(imageRes, scopedComposer, 0), null, SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), Alignment.Companion.getCenterVertically(), false), Alignment.Companion.getCenter(), ContentScale.Companion.getFit(),
                    1.0F, null, scopedComposer, 440, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = scopedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class TutorialPageRestart extends Lambda implements Function2 {
                TutorialPageRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    // Runs again with the same page and the force bit set.
                    WidgetPreLoginScreenKt.TutorialPage(page, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new TutorialPageRestart());
        }
    }

    /**
     * Lays out a full-size column with its content pushed to the bottom. An inner padded column
     * holds a spacer, the title, the description and a centred image, and a bottom column holds
     * one button. The argument checks run before the restart group starts, so a null argument
     * fails without leaving a group open.
     */
    public static final void WidgetPreLogin(Context context, Modifier modifier, Function0 addWidget, Function0 finishActivity, boolean isWidgetAdded, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(addWidget, "addWidget");
        Intrinsics.checkNotNullParameter(finishActivity, "finishActivity");
        Composer scopedComposer = composer.startRestartGroup(1375928951);
        // context's slot (bits 1-3) is never resolved here. The Function0 arguments go through
        // changedInstance, which compares by identity rather than by equals.
        if ((changed & 0x70) == 0) {
            dirty = (scopedComposer.changed(modifier) ? 32 : 16) | changed;
        }
        if ((changed & 0x380) == 0) {
            dirty |= scopedComposer.changedInstance(addWidget) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= scopedComposer.changedInstance(finishActivity) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= scopedComposer.changed(isWidgetAdded) ? 16384 : 8192;
        }
        // 0xb6d1 keeps bit 0 and the low and high bits of slots 1 to 4 only. The target 0x2490
        // needs modifier, addWidget, finishActivity and isWidgetAdded all to be same or static,
        // whatever context's slot holds.
        if ((0xb6d1 & dirty) == 9360 && scopedComposer.getSkipping()) {
            scopedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1375928951, dirty, -1,
                        "com.beltera.beltera.ui.screens.register.WidgetPreLogin (WidgetPreLoginScreen.kt:94)");
            }
            // A slot holding Composer.Empty has no stored value yet, so a new state starting at
            // true is created and stored. Later recompositions read back the same object.
            Object remembered = scopedComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                scopedComposer.updateRememberedValue(remembered);
            }
            MutableState shownState = (MutableState) remembered;
            // The outer column fills the available space and uses bottom arrangement, so its two
            // child columns sit at the bottom edge when they are shorter than the screen.
            Modifier rootModifier = SizeKt.fillMaxSize(modifier, 1.0F);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical rootArrangement = arrangement.getBottom();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(rootArrangement, alignment.getStart(), scopedComposer, 6);
            int rootKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(scopedComposer, 0);
            CompositionLocalMap rootLocals = scopedComposer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(scopedComposer, rootModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rootFactory = node.getConstructor();
            if (scopedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            scopedComposer.startReusableNode();
            if (scopedComposer.getInserting()) {
                scopedComposer.createNode(rootFactory);
            } else {
                scopedComposer.useNode();
            }
            Composer rootUpdater = scopedComposer;
            JavaCompose.setNode(rootUpdater, rootPolicy, node.getSetMeasurePolicy());
            JavaCompose.setNode(rootUpdater, rootLocals, node.getSetResolvedCompositionLocals());
            Function2 rootSetKeyHash = node.getSetCompositeKeyHash();
            if (rootUpdater.getInserting() || !Intrinsics.areEqual(rootUpdater.rememberedValue(), rootKeyHash)) {
                rootUpdater.updateRememberedValue(rootKeyHash);
                rootUpdater.apply(rootKeyHash, rootSetKeyHash);
            }
            JavaCompose.setNode(rootUpdater, rootMaterialized, node.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // The inner column spans the width, pads 16 on every side and centres its children
            // horizontally. Space-between spreads them out when the column is taller than its
            // children.
            Modifier contentModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            float contentPadding = 16;
            Modifier paddedContent = JavaCompose.padding(contentModifier, (float) contentPadding);
            Alignment.Horizontal contentAlignment = alignment.getCenterHorizontally();
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangement.getSpaceBetween(), contentAlignment, scopedComposer, 48);
            int contentKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(scopedComposer, 0);
            CompositionLocalMap contentLocals = scopedComposer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(scopedComposer, paddedContent);
            Function0 contentFactory = node.getConstructor();
            if (scopedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            scopedComposer.startReusableNode();
            if (scopedComposer.getInserting()) {
                scopedComposer.createNode(contentFactory);
            } else {
                scopedComposer.useNode();
            }
            Composer contentUpdater = scopedComposer;
            JavaCompose.setNode(contentUpdater, contentPolicy, node.getSetMeasurePolicy());
            JavaCompose.setNode(contentUpdater, contentLocals, node.getSetResolvedCompositionLocals());
            Function2 contentSetKeyHash = node.getSetCompositeKeyHash();
            if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), contentKeyHash)) {
                contentUpdater.updateRememberedValue(contentKeyHash);
                contentUpdater.apply(contentKeyHash, contentSetKeyHash);
            }
            JavaCompose.setNode(contentUpdater, contentMaterialized, node.getSetModifier());
            Modifier.Companion companion = Modifier.Companion;
            // A spacer sized only by padding takes 16 on each side, which makes an empty 32 by 32
            // area above the title.
            SpacerKt.Spacer(JavaCompose.padding(companion, (float) contentPadding), scopedComposer, 6);
            // getResourceText loads a string by resource id within the composition. Both text
            // calls use the same body style, dark primary colour and centred alignment.
            String title = ComposablesKt.getResourceText(2131951648, scopedComposer, 6);
            TextStyle titleStyle = AppTypography.getBodyLarge();
            long titleColor = ThemeColors.getDarkPrimary();
            TextAlign.Companion textAlign = TextAlign.Companion;
            int titleAlign = JavaCompose.textAlignCenter();
            JavaCompose.text(title, SizeKt.fillMaxWidth(companion, 1.0F), titleColor, titleAlign, titleStyle, scopedComposer, 0);
            float sectionSpacing = 20;
            SpacerKt.Spacer(JavaCompose.padding(companion, (float) sectionSpacing), scopedComposer, 6);
            // The description string is passed through fromHtmlToAnnotated, so the second text
            // call receives an AnnotatedString rather than a plain String.
            AnnotatedString description = ExtensionsKt.fromHtmlToAnnotated(ComposablesKt.getResourceText(2131951830, scopedComposer, 6));
            TextStyle descriptionStyle = AppTypography.getBodyLarge();
            long descriptionColor = ThemeColors.getDarkPrimary();
            int descriptionAlign = JavaCompose.textAlignCenter();
            JavaCompose.text(description, SizeKt.fillMaxWidth(companion, 1.0F), descriptionColor, descriptionAlign, descriptionStyle, scopedComposer, 0);
            SpacerKt.Spacer(JavaCompose.padding(companion, (float) sectionSpacing), scopedComposer, 6);
            Painter widgetImage = PainterResources_androidKt.painterResource(2131231415, scopedComposer, 6);
            Alignment imageAlignment = alignment.getCenter();
            // align on the column scope centres this image horizontally on its own, apart from the
            // column's default alignment.
            ImageKt.Image(widgetImage, null, columnScope.align(companion, alignment.getCenterHorizontally()), imageAlignment, ContentScale.Companion.getFit(), 1.0F, null, scopedComposer, 3128, 0);
            // Closes the inner column. The bottom column that follows is its sibling inside the
            // outer column.
            scopedComposer.endNode();
            Modifier bottomModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            float bottomPadding = 28;
            // Only the bottom edge gets padding, 28, which keeps the button off the lower edge.
            Modifier paddedBottom = JavaCompose.padding(bottomModifier, 0.0F, 0.0F, 0.0F, (float) bottomPadding);
            Alignment.Horizontal bottomAlignment = alignment.getCenterHorizontally();
            MeasurePolicy bottomPolicy = ColumnKt.columnMeasurePolicy(arrangement.getSpaceBetween(), bottomAlignment, scopedComposer, 48);
            int bottomKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(scopedComposer, 0);
            CompositionLocalMap bottomLocals = scopedComposer.getCurrentCompositionLocalMap();
            Modifier bottomMaterialized = ComposedModifierKt.materializeModifier(scopedComposer, paddedBottom);
            Function0 bottomFactory = node.getConstructor();
            if (scopedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            scopedComposer.startReusableNode();
            if (scopedComposer.getInserting()) {
                scopedComposer.createNode(bottomFactory);
            } else {
                scopedComposer.useNode();
            }
            Composer bottomUpdater = scopedComposer;
            JavaCompose.setNode(bottomUpdater, bottomPolicy, node.getSetMeasurePolicy());
            JavaCompose.setNode(bottomUpdater, bottomLocals, node.getSetResolvedCompositionLocals());
            Function2 bottomSetKeyHash = node.getSetCompositeKeyHash();
            if (bottomUpdater.getInserting() || !Intrinsics.areEqual(bottomUpdater.rememberedValue(), bottomKeyHash)) {
                bottomUpdater.updateRememberedValue(bottomKeyHash);
                bottomUpdater.apply(bottomKeyHash, bottomSetKeyHash);
            }
            JavaCompose.setNode(bottomUpdater, bottomMaterialized, node.getSetModifier());
            Modifier buttonModifier = JavaCompose.padding(companion, (float) bottomPadding, 0.0F);
            String buttonText = ComposablesKt.getResourceText(2131951651, scopedComposer, 6);
            // The click lambda sits in its own replaceable group so that its remembered slot keeps
            // a fixed position.
            scopedComposer.startReplaceableGroup(952530313);
            // The non-short-circuit | makes all three checks run each time. Each check reads and
            // updates its own slot, so skipping one would shift every later remembered value. A
            // new lambda is built whenever any captured input changed, so the stored lambda never
            // calls an outdated callback or reads an old isWidgetAdded.
            boolean invalid = scopedComposer.changed(isWidgetAdded) | scopedComposer.changedInstance(finishActivity) | scopedComposer.changedInstance(addWidget);
            Object onClick = scopedComposer.rememberedValue();
            if (invalid || onClick == composerCompanion.getEmpty()) {
                // Closes the screen once the widget exists, otherwise asks to add it.
                final class ButtonClick extends Lambda implements Function0 {
                    ButtonClick() {
                        super(0);
                    }

                    /**
                     * Example: with isWidgetAdded false, a tap calls addWidget. Once the caller
                     * passes true, the lambda is rebuilt and the same button calls finishActivity.
                     */
                    public final void run() {
                        if (isWidgetAdded) {
                            finishActivity.invoke();
                        } else {
                            addWidget.invoke();
                        }
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                }
                onClick = new ButtonClick();
                scopedComposer.updateRememberedValue(onClick);
            }
            Function0 onButtonClick = (Function0) onClick;
            scopedComposer.endReplaceableGroup();
            // GlobalButton receives the modifier, text and click. Its defaults value 120 sets bits
            // 3 to 6 (8+16+32+64), so the four trailing arguments given as null or 0 take their
            // defaults. The 6 marks the modifier as static.
            ComposablesKt.GlobalButton(buttonModifier, buttonText, onButtonClick, null, 0L, 0L, null, scopedComposer, 6, 120);
            // The two endNode calls close the bottom column and then the outer column, matching
            // the two startReusableNode calls still open.
            scopedComposer.endNode();
            scopedComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = scopedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class WidgetPreLoginRestart extends Lambda implements Function2 {
                WidgetPreLoginRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    // The restart forwards all five inputs unchanged, with the force bit set.
                    WidgetPreLoginScreenKt.WidgetPreLogin(context, modifier, addWidget, finishActivity, isWidgetAdded, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new WidgetPreLoginRestart());
        }
    }

    /**
     * Fills the screen with the light surface colour inside 16 of padding and, in a space-between
     * column, emits either WidgetTutorial or WidgetPreLogin depending on tutorialVisible. The
     * caller's callbacks are wrapped in remembered lambdas so the children receive the same
     * instances across recompositions until an input changes.
     */
    public static final void WidgetPreLoginScreen(Function0 finishActivity, Function0 addWidget, boolean isWidgetAdded, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(finishActivity, "finishActivity");
        Intrinsics.checkNotNullParameter(addWidget, "addWidget");
        Composer scopedComposer = composer.startRestartGroup(320963867);
        if ((changed & 0xe) == 0) {
            dirty = (scopedComposer.changedInstance(finishActivity) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= scopedComposer.changedInstance(addWidget) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= scopedComposer.changed(isWidgetAdded) ? 256 : 128;
        }
        // 0x2db checks bit 0 and all three slots. The target 0x92 means finishActivity, addWidget
        // and isWidgetAdded are each same or static.
        if ((dirty & 0x2db) == 146 && scopedComposer.getSkipping()) {
            scopedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(320963867, dirty, -1,
                        "com.beltera.beltera.ui.screens.register.WidgetPreLoginScreen (WidgetPreLoginScreen.kt:53)");
            }
            // rememberSaveable with no inputs keeps the boolean across activity recreation through
            // saved instance state. InitialFalseState runs only when nothing was restored, so a
            // fresh screen starts in the WidgetPreLogin branch.
            MutableState tutorialVisible = RememberSaveableKt.<MutableState<Boolean>>rememberSaveable(new Object[0], null, null, (Function0<MutableState<Boolean>>) (Function0) InitialFalseState.INSTANCE, scopedComposer, 3080, 6);
            // The Android Context is read from LocalContext, which also subscribes this scope to
            // changes of that local.
            Context context = (Context) scopedComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object remembered = scopedComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                scopedComposer.updateRememberedValue(remembered);
            }
            MutableState shownState = (MutableState) remembered;
            Modifier.Companion companion = Modifier.Companion;
            Modifier rootModifier = JavaCompose.padding(JavaCompose.background(SizeKt.fillMaxSize(companion, 1.0F), ThemeColors.getLightSurface()),
                    (float) 16);
            Arrangement.HorizontalOrVertical rootArrangement = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(rootArrangement, alignment.getStart(), scopedComposer, 0);
            int rootKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(scopedComposer, 0);
            CompositionLocalMap rootLocals = scopedComposer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(scopedComposer, rootModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rootFactory = node.getConstructor();
            if (scopedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            scopedComposer.startReusableNode();
            if (scopedComposer.getInserting()) {
                scopedComposer.createNode(rootFactory);
            } else {
                scopedComposer.useNode();
            }
            Composer rootUpdater = scopedComposer;
            JavaCompose.setNode(rootUpdater, rootPolicy, node.getSetMeasurePolicy());
            JavaCompose.setNode(rootUpdater, rootLocals, node.getSetResolvedCompositionLocals());
            Function2 rootSetKeyHash = node.getSetCompositeKeyHash();
            if (rootUpdater.getInserting() || !Intrinsics.areEqual(rootUpdater.rememberedValue(), rootKeyHash)) {
                rootUpdater.updateRememberedValue(rootKeyHash);
                rootUpdater.apply(rootKeyHash, rootSetKeyHash);
            }
            JavaCompose.setNode(rootUpdater, rootMaterialized, node.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // Reading the state here subscribes this restart scope to it. When tutorialVisible
            // changes, the runtime recomposes this function and the other branch is emitted.
            if (TutorialVisible$lambda$1(tutorialVisible)) {
                // Each branch has its own group key. Switching branches therefore discards the old
                // branch's slots and nodes instead of trying to reuse them for the other
                // composable.
                scopedComposer.startReplaceableGroup(1350619800);
                Modifier tutorialModifier = columnScope.align(SizeKt.fillMaxWidth(companion, 1.0F), alignment.getCenterHorizontally());
                scopedComposer.startReplaceableGroup(952527987);
                // HideTutorial is rebuilt only when the state object itself changes.
                // rememberSaveable returns the same object across recompositions, so it is
                // normally created once.
                boolean stateChanged = scopedComposer.changed(tutorialVisible);
                Object hideRemembered = scopedComposer.rememberedValue();
                if (stateChanged || hideRemembered == composerCompanion.getEmpty()) {
                    final class HideTutorial extends Lambda implements Function0 {
                        HideTutorial() {
                            super(0);
                        }

                        public final void run() {
                            // Writes false through the public forwarder to the private setter. The
                            // read in the if above then sends the next recomposition to the
                            // WidgetPreLogin branch.
                            WidgetPreLoginScreenKt.access$TutorialVisible$lambda$2(tutorialVisible, false);
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }
                    }
                    hideRemembered = new HideTutorial();
                    scopedComposer.updateRememberedValue(hideRemembered);
                }
                Function0 hideTutorial = (Function0) hideRemembered;
                scopedComposer.endReplaceableGroup();
                scopedComposer.startReplaceableGroup(952528046);
                // finishActivity is compared by identity, so a caller that passes a new lambda on
                // each composition gets a new wrapper on each composition.
                boolean finishChanged = scopedComposer.changedInstance(finishActivity);
                Object finishRemembered = scopedComposer.rememberedValue();
                if (finishChanged || finishRemembered == composerCompanion.getEmpty()) {
                    final class TutorialFinish extends Lambda implements Function0 {
                        TutorialFinish() {
                            super(0);
                        }

                        public final void run() {
                            finishActivity.invoke();
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }
                    }
                    finishRemembered = new TutorialFinish();
                    scopedComposer.updateRememberedValue(finishRemembered);
                }
                Function0 onFinish = (Function0) finishRemembered;
                scopedComposer.endReplaceableGroup();
                // Flag 8 sets the top bit of context's slot, which WidgetTutorial's skip test
                // ignores. The other slots stay 0, so WidgetTutorial resolves them itself.
                WidgetTutorial(context, tutorialModifier, hideTutorial, onFinish, scopedComposer, 8);
                scopedComposer.endReplaceableGroup();
            } else {
                scopedComposer.startReplaceableGroup(1350620124);
                Modifier preLoginModifier = columnScope.align(SizeKt.fillMaxWidth(companion, 1.0F), alignment.getCenterHorizontally());
                scopedComposer.startReplaceableGroup(952528285);
                boolean addChanged = scopedComposer.changedInstance(addWidget);
                Object addRemembered = scopedComposer.rememberedValue();
                if (addChanged || addRemembered == composerCompanion.getEmpty()) {
                    final class AddWidgetClick extends Lambda implements Function0 {
                        AddWidgetClick() {
                            super(0);
                        }

                        public final void run() {
                            addWidget.invoke();
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }
                    }
                    addRemembered = new AddWidgetClick();
                    scopedComposer.updateRememberedValue(addRemembered);
                }
                Function0 onAddWidget = (Function0) addRemembered;
                scopedComposer.endReplaceableGroup();
                scopedComposer.startReplaceableGroup(952528335);
                boolean finishChanged = scopedComposer.changedInstance(finishActivity);
                Object finishRemembered = scopedComposer.rememberedValue();
                if (finishChanged || finishRemembered == composerCompanion.getEmpty()) {
                    final class PreLoginFinish extends Lambda implements Function0 {
                        PreLoginFinish() {
                            super(0);
                        }

                        public final void run() {
                            finishActivity.invoke();
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }
                    }
                    finishRemembered = new PreLoginFinish();
                    scopedComposer.updateRememberedValue(finishRemembered);
                }
                Function0 onFinish = (Function0) finishRemembered;
                scopedComposer.endReplaceableGroup();
                // dirty << 6 & 0xe000 moves this function's isWidgetAdded slot (bits 7-9) into
                // WidgetPreLogin's fifth slot (bits 13-15). Example: an unchanged isWidgetAdded
                // gives 128 here, which shifts to 8192, the same value WidgetPreLogin would
                // compute, so it does not ask the composer again. The 8 again marks context's
                // slot.
                WidgetPreLogin(context, preLoginModifier, onAddWidget, onFinish, isWidgetAdded, scopedComposer, dirty << 6 & 0xe000 | 8);
                scopedComposer.endReplaceableGroup();
            }
            // Closes the root column in both branches, after the branch group has ended.
            scopedComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = scopedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class WidgetPreLoginScreenRestart extends Lambda implements Function2 {
                WidgetPreLoginScreenRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    WidgetPreLoginScreenKt.WidgetPreLoginScreen(finishActivity, addWidget, isWidgetAdded, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new WidgetPreLoginScreenRestart());
        }
    }

    /**
     * Reads the boolean held in the saveable state. The unboxing assumes the state never holds
     * null.
     */
    private static final boolean TutorialVisible$lambda$1(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * Boxes the new visibility value and stores it in the state. Readers subscribed to the state
     * are then recomposed.
     */
    private static final void TutorialVisible$lambda$2(MutableState mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Shows the title and description above a horizontal pager with three pages and a three-bar
     * indicator, followed by a button that calls onShowTutorial. Its skip test covers only
     * modifier and onShowTutorial.
     */
    public static final void WidgetTutorial(Context context, Modifier modifier, Function0 onShowTutorial, Function0 finishActivity, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onShowTutorial, "onShowTutorial");
        Intrinsics.checkNotNullParameter(finishActivity, "finishActivity");
        Composer scopedComposer = composer.startRestartGroup(149497155);
        if ((changed & 0x70) == 0) {
            dirty = (scopedComposer.changed(modifier) ? 32 : 16) | changed;
        }
        if ((changed & 0x380) == 0) {
            dirty |= scopedComposer.changedInstance(onShowTutorial) ? 256 : 128;
        }
        // 0x2d1 keeps bit 0 and the slots of modifier (bits 4-6) and onShowTutorial (bits 7-9).
        // The target 0x90 needs both to be same or static.
        if ((dirty & 0x2d1) == 144 && scopedComposer.getSkipping()) {
            scopedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(149497155, dirty, -1,
                        "com.beltera.beltera.ui.screens.register.WidgetTutorial (WidgetPreLoginScreen.kt:162)");
            }
            // The pager starts at page 0 with offset 0, and DefaultStepCount supplies its count of
            // 3. That count matches the 3 passed to RectanglesIndicator below, and changing one
            // without the other would let the bars and the pages disagree.
            PagerState pagerState = PagerStateKt.rememberPagerState(0, 0.0F, DefaultStepCount.INSTANCE, scopedComposer, 390, 0);
            // A composition-scoped coroutine scope is created once and stored inside a canceller.
            // The runtime notifies the canceller when this slot is forgotten, so the scope is
            // cancelled together with the composition.
            Object remembered = scopedComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.getEmpty()) {
                CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, scopedComposer);
                CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
                scopedComposer.updateRememberedValue(canceller);
                remembered = canceller;
            }
            ((CompositionScopedCoroutineScopeCanceller) remembered).getCoroutineScope();
            Modifier rootModifier = SizeKt.fillMaxSize(modifier, 1.0F);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical rootArrangement = arrangement.getBottom();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(rootArrangement, alignment.getStart(), scopedComposer, 6);
            int rootKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(scopedComposer, 0);
            CompositionLocalMap rootLocals = scopedComposer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(scopedComposer, rootModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rootFactory = node.getConstructor();
            if (scopedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            scopedComposer.startReusableNode();
            if (scopedComposer.getInserting()) {
                scopedComposer.createNode(rootFactory);
            } else {
                scopedComposer.useNode();
            }
            Composer rootUpdater = scopedComposer;
            JavaCompose.setNode(rootUpdater, rootPolicy, node.getSetMeasurePolicy());
            JavaCompose.setNode(rootUpdater, rootLocals, node.getSetResolvedCompositionLocals());
            Function2 rootSetKeyHash = node.getSetCompositeKeyHash();
            if (rootUpdater.getInserting() || !Intrinsics.areEqual(rootUpdater.rememberedValue(), rootKeyHash)) {
                rootUpdater.updateRememberedValue(rootKeyHash);
                rootUpdater.apply(rootKeyHash, rootSetKeyHash);
            }
            JavaCompose.setNode(rootUpdater, rootMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier contentModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            float contentPadding = 16;
            Modifier paddedContent = JavaCompose.padding(contentModifier, (float) contentPadding);
            Alignment.Horizontal contentAlignment = alignment.getCenterHorizontally();
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangement.getSpaceBetween(), contentAlignment, scopedComposer, 48);
            int contentKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(scopedComposer, 0);
            CompositionLocalMap contentLocals = scopedComposer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(scopedComposer, paddedContent);
            Function0 contentFactory = node.getConstructor();
            if (scopedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            scopedComposer.startReusableNode();
            if (scopedComposer.getInserting()) {
                scopedComposer.createNode(contentFactory);
            } else {
                scopedComposer.useNode();
            }
            Composer contentUpdater = scopedComposer;
            JavaCompose.setNode(contentUpdater, contentPolicy, node.getSetMeasurePolicy());
            JavaCompose.setNode(contentUpdater, contentLocals, node.getSetResolvedCompositionLocals());
            Function2 contentSetKeyHash = node.getSetCompositeKeyHash();
            if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), contentKeyHash)) {
                contentUpdater.updateRememberedValue(contentKeyHash);
                contentUpdater.apply(contentKeyHash, contentSetKeyHash);
            }
            JavaCompose.setNode(contentUpdater, contentMaterialized, node.getSetModifier());
            Modifier.Companion companion = Modifier.Companion;
            SpacerKt.Spacer(JavaCompose.padding(companion, (float) contentPadding), scopedComposer, 6);
            String title = ComposablesKt.getResourceText(2131951648, scopedComposer, 6);
            TextStyle titleStyle = AppTypography.getBodyLarge();
            long titleColor = ThemeColors.getDarkPrimary();
            TextAlign.Companion textAlign = TextAlign.Companion;
            int titleAlign = JavaCompose.textAlignCenter();
            JavaCompose.text(title, SizeKt.fillMaxWidth(companion, 1.0F), titleColor, titleAlign, titleStyle, scopedComposer, 0);
            float sectionSpacing = 20;
            SpacerKt.Spacer(JavaCompose.padding(companion, (float) sectionSpacing), scopedComposer, 6);
            AnnotatedString description = ExtensionsKt.fromHtmlToAnnotated(ComposablesKt.getResourceText(2131951830, scopedComposer, 6));
            TextStyle descriptionStyle = AppTypography.getBodyLarge();
            long descriptionColor = ThemeColors.getDarkPrimary();
            int descriptionAlign = JavaCompose.textAlignCenter();
            JavaCompose.text(description, SizeKt.fillMaxWidth(companion, 1.0F), descriptionColor, descriptionAlign, descriptionStyle, scopedComposer, 0);
            SpacerKt.Spacer(JavaCompose.padding(companion, (float) sectionSpacing), scopedComposer, 6);
            // The pager wraps its content height, and its page content comes from
            // WidgetPreLoginSingletons. Because the indicator call below reads
            // pagerState.getCurrentPage() in this scope, a page change recomposes WidgetTutorial.
            JavaCompose.horizontalPager(pagerState, SizeKt.wrapContentHeight(companion, Alignment.Companion.getCenterVertically(), false), WidgetPreLoginSingletons.INSTANCE.pageContent(), scopedComposer, 0);
            // The selected bar follows pagerState.getCurrentPage(). defaults 504 (0x1f8) sets bits 3-8, so the
            // two colours, the size, the corner and the spacing all use their defaults; only
            // count, selectedIndex and modifier are given. In changed 390 (0x186), count's slot is
            // 6 and modifier's slot is 0x180.
            RectanglesIndicator(3, pagerState.getCurrentPage(), JavaCompose.padding(companion, 0.0F, (float) contentPadding, 0.0F, 0.0F), 0L, 0L, 0.0F, 0.0F, 0.0F, 0.0F, scopedComposer, 390,
                    504);
            scopedComposer.endNode();
            Modifier bottomModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            float bottomPadding = 28;
            Modifier paddedBottom = JavaCompose.padding(bottomModifier, 0.0F, 0.0F, 0.0F, (float) bottomPadding);
            Alignment.Horizontal bottomAlignment = alignment.getCenterHorizontally();
            MeasurePolicy bottomPolicy = ColumnKt.columnMeasurePolicy(arrangement.getSpaceBetween(), bottomAlignment, scopedComposer, 48);
            int bottomKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(scopedComposer, 0);
            CompositionLocalMap bottomLocals = scopedComposer.getCurrentCompositionLocalMap();
            Modifier bottomMaterialized = ComposedModifierKt.materializeModifier(scopedComposer, paddedBottom);
            Function0 bottomFactory = node.getConstructor();
            if (scopedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            scopedComposer.startReusableNode();
            if (scopedComposer.getInserting()) {
                scopedComposer.createNode(bottomFactory);
            } else {
                scopedComposer.useNode();
            }
            Composer bottomUpdater = scopedComposer;
            JavaCompose.setNode(bottomUpdater, bottomPolicy, node.getSetMeasurePolicy());
            JavaCompose.setNode(bottomUpdater, bottomLocals, node.getSetResolvedCompositionLocals());
            Function2 bottomSetKeyHash = node.getSetCompositeKeyHash();
            if (bottomUpdater.getInserting() || !Intrinsics.areEqual(bottomUpdater.rememberedValue(), bottomKeyHash)) {
                bottomUpdater.updateRememberedValue(bottomKeyHash);
                bottomUpdater.apply(bottomKeyHash, bottomSetKeyHash);
            }
            JavaCompose.setNode(bottomUpdater, bottomMaterialized, node.getSetModifier());
            Modifier buttonModifier = JavaCompose.padding(companion, (float) bottomPadding, 0.0F);
            String buttonText = ComposablesKt.getResourceText(2131951649, scopedComposer, 6);
            scopedComposer.startReplaceableGroup(952532546);
            // The lambda is rebuilt when onShowTutorial changes by identity. WidgetPreLoginScreen
            // passes its HideTutorial lambda here, so a tap sets tutorialVisible to false.
            boolean tutorialChanged = scopedComposer.changedInstance(onShowTutorial);
            Object onClick = scopedComposer.rememberedValue();
            if (tutorialChanged || onClick == composerCompanion.getEmpty()) {
                final class ShowTutorialClick extends Lambda implements Function0 {
                    ShowTutorialClick() {
                        super(0);
                    }

                    public final void run() {
                        onShowTutorial.invoke();
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                }
                onClick = new ShowTutorialClick();
                scopedComposer.updateRememberedValue(onClick);
            }
            Function0 onButtonClick = (Function0) onClick;
            scopedComposer.endReplaceableGroup();
            ComposablesKt.GlobalButton(buttonModifier, buttonText, onButtonClick, null, 0L, 0L, null, scopedComposer, 6, 120);
            // Closes the bottom column and then the root column, balancing the two nodes still
            // open.
            scopedComposer.endNode();
            scopedComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = scopedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class WidgetTutorialRestart extends Lambda implements Function2 {
                WidgetTutorialRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    // The restart forwards the same four inputs, with the force bit set.
                    WidgetPreLoginScreenKt.WidgetTutorial(context, modifier, onShowTutorial, finishActivity, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new WidgetTutorialRestart());
        }
    }

    /**
     * Public forwarder to the private setter. HideTutorial, a local class inside
     * WidgetPreLoginScreen, calls the setter through it.
     */
    public static final void access$TutorialVisible$lambda$2(MutableState mutableState, boolean z) {
        TutorialVisible$lambda$2(mutableState, z);
    }
}
