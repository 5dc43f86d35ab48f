package app.login.screen;

import B0.MeasurePolicy;

import C.Arrangement;
import C.ColumnKt;
import C.ColumnScope;
import C.ColumnScopeInstance;
import C.RowKt;
import C.RowScopeInstance;
import C.SpacerKt;

import C9.Function0;
import C9.Function2;

import D0.ComposeUiNode;

import D9.Intrinsics;
import D9.Lambda;

import E.PagerKt;
import E.PagerState;
import E.PagerStateKt;

import G.RoundedCornerShapeKt;

import G0.PainterResources_androidKt;

import K0.AnnotatedString;
import K0.TextStyle;

import M9.CoroutineScope;

import O.TextKt;

import R.Composer;
import R.ComposerKt;
import R.CompositionLocalMap;
import R.CompositionScopedCoroutineScopeCanceller;
import R.EffectsKt;
import R.MutableState;
import R.RecomposeScopeImplKt;
import R.ScopeUpdateScope;
import R.SnapshotStateKt;
import R.Updater;

import U0.TextAlign;

import V0.Dp;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocalsKt;

import app.theme2.AppTypography;
import app.theme2.ThemeColors;
import app.ui.composables.ComposablesKt;

import b0.RememberSaveableKt;

import com.beltera.domain.model.utils.ExtensionsKt;

import app.compose.modifier.Alignment;
import app.compose.modifier.ComposedModifierKt;
import app.compose.modifier.Modifier;

import i0.ClipKt;

import l0.Color;

import p9.Unit;

import q0.Painter;

import t9.EmptyCoroutineContext;

import y.ImageKt;

public abstract class WidgetPreLoginScreenKt {
    /**
     * Draws `count` rounded rectangles in a row, with the one at `selectedIndex` in
     * `selectedColor` and all others in `unselectedColor`. Each of the nine parameters owns a
     * 3-bit slot in `changed`/`dirty`, from bit 0 for count up to bits 25-27 for spacing. Bit n of
     * `defaults` (1, 2, 4 ... 0x100) means parameter n takes its default value.
     */
    public static final void RectanglesIndicator(int count, int selectedIndex, Modifier modifier, long selectedColor, long unselectedColor, float width, float height, float cornerRadius, float spacing, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer scopedComposer = composer.p(176468873);
        // A parameter using its default is marked 6 (0b110) in its slot without being compared.
        // Otherwise a slot the caller left at 0 is filled with 4 or 2 from the composer check, and
        // a nonzero slot from the caller is kept as it is.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (scopedComposer.h(count) ? 4 : 2) | changed;
        }
        if ((2 & defaults) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= scopedComposer.h(selectedIndex) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= scopedComposer.P(modifier) ? 256 : 128;
        }
        int selectedColorDefault = defaults & 8;
        if (selectedColorDefault != 0) {
            // The default slot value is 6 shifted into place: 6 << 9 = 0xc00. The same rule gives
            // 0x6000, 0x30000 and so on for the later parameters.
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= scopedComposer.i(selectedColor) ? 2048 : 1024;
        }
        int unselectedColorDefault = 0x10 & defaults;
        if (unselectedColorDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= scopedComposer.i(unselectedColor) ? 16384 : 8192;
        }
        int widthDefault = 0x20 & defaults;
        if (widthDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= scopedComposer.g(width) ? 131072 : 65536;
        }
        int heightDefault = defaults & 0x40;
        if (heightDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= scopedComposer.g(height) ? 1048576 : 524288;
        }
        int cornerRadiusDefault = 0x80 & defaults;
        if (cornerRadiusDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= scopedComposer.g(cornerRadius) ? 8388608 : 4194304;
        }
        int spacingDefault = 0x100 & defaults;
        if (spacingDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= scopedComposer.g(spacing) ? 67108864 : 33554432;
        }
        Modifier indicatorModifier;
        // The mask keeps the relevant bits of all nine slots, and 38347922 (0x2492492) is the
        // pattern 0b010 in each of them. The body is skipped only when every slot holds that
        // pattern and s() agrees. A slot forced to 6 by a default breaks that match, so any call
        // that relies on defaults always runs the body.
        if ((dirty & 0xb6db6db) == 38347922 && scopedComposer.s()) {
            scopedComposer.z();
            indicatorModifier = modifier;
        } else {
            if (modifierDefault != 0) {
                indicatorModifier = Modifier.Companion;
            } else {
                indicatorModifier = modifier;
            }
            if (selectedColorDefault != 0) {
                selectedColor = Color.Companion.a();
            }
            unselectedColor = unselectedColorDefault != 0 ? Color.Companion.c() : unselectedColor;
            // Defaults are 28 x 3 dp bars with 4 dp corners and 4 dp gaps. Three bars then span
            // 3*28 + 2*4 = 92 dp.
            if (widthDefault != 0) {
                width = Dp.g(28);
            }
            if (heightDefault != 0) {
                height = Dp.g(3);
            }
            if (cornerRadiusDefault != 0) {
                cornerRadius = Dp.g(4);
            }
            if (spacingDefault != 0) {
                spacing = Dp.g(4);
            }
            if (ComposerKt.H()) {
                ComposerKt.Q(176468873, dirty, -1,
                        "com.beltera.beltera.ui.screens.register.RectanglesIndicator (WidgetPreLoginScreen.kt:254)");
            }
            MeasurePolicy rowPolicy = RowKt.b(Arrangement.INSTANCE.b(), Alignment.Companion.i(), scopedComposer, 54);
            int rowKeyHash = R.ComposablesKt.a(scopedComposer, 0);
            CompositionLocalMap rowLocals = scopedComposer.D();
            Modifier rowMaterialized = ComposedModifierKt.e(scopedComposer, indicatorModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.a();
            if (scopedComposer.u() == null) {
                R.ComposablesKt.b();
            }
            scopedComposer.r();
            if (scopedComposer.m()) {
                scopedComposer.l(rowFactory);
            } else {
                scopedComposer.F();
            }
            Composer rowUpdater = Updater.a(scopedComposer);
            Updater.c(rowUpdater, rowPolicy, node.c());
            Updater.c(rowUpdater, rowLocals, node.e());
            Function2 rowSetKeyHash = node.b();
            if (rowUpdater.m() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                rowUpdater.H(rowKeyHash);
                rowUpdater.T(rowKeyHash, rowSetKeyHash);
            }
            Updater.c(rowUpdater, rowMaterialized, node.d());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            scopedComposer.e(1235219952);
            // A count of zero or less draws nothing. A selectedIndex outside 0..count-1 leaves
            // every bar in unselectedColor.
            for (int index = 0; index < count; index++) {
                Modifier.Companion companion = Modifier.Companion;
                BoxKt.a(BackgroundKt.b(ClipKt.a(SizeKt.m(companion, width, height),
                        RoundedCornerShapeKt.c(cornerRadius)), index == selectedIndex ? selectedColor : unselectedColor, null, 2, null), scopedComposer, 0);
                // Spacers go only between bars, so n bars get n-1 gaps and there is no trailing
                // gap.
                if (index != count - 1) {
                    SpacerKt.a(SizeKt.n(companion, spacing), scopedComposer, 0);
                }
            }
            scopedComposer.M();
            scopedComposer.N();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scopeUpdateScope = scopedComposer.w();
        if (scopeUpdateScope != null) {
            // These capture the values after defaults were applied. The restart still passes the
            // original `defaults`, so defaulted parameters are resolved again rather than taken
            // from these copies.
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
                    // Passes the original `changed` with bit 0 set, together with the same
                    // `defaults` mask.
                    WidgetPreLoginScreenKt.RectanglesIndicator(count, selectedIndex, restartModifier, restartSelectedColor, restartUnselectedColor, restartWidth, restartHeight, restartCornerRadius, restartSpacing, restartComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new RectanglesIndicatorRestart());
        }
    }

    /**
     * Shows the image for one tutorial page. Pages 0, 1 and 2 each have their own drawable.
     */
    public static final void TutorialPage(int page, Composer composer, int changed) {
        Composer scopedComposer = composer.p(612362721);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (scopedComposer.h(page) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only page's slot is checked. 2 means it was reported unchanged, and the body is then
        // skipped when s() allows it.
        if ((dirty & 0xb) == 2 && scopedComposer.s()) {
            scopedComposer.z();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(612362721, dirty, -1,
                        "com.beltera.beltera.ui.screens.register.TutorialPage (WidgetPreLoginScreen.kt:226)");
            }
            // Any page other than 1 or 2, including negative values, falls back to the page-0
            // image. Adding a page needs a new branch here and a matching change to
            // DefaultStepCount and the indicator count.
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
            ImageKt.a(PainterResources_androidKt.c(imageRes, scopedComposer, 0), null, SizeKt.r(SizeKt.g(Modifier.Companion, 0.0F, 1, null), null, false, 3, null), null, null,
                    0.0F, null, scopedComposer, 440, 120);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scopeUpdateScope = scopedComposer.w();
        if (scopeUpdateScope != null) {
            final class TutorialPageRestart extends Lambda implements Function2 {
                TutorialPageRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    WidgetPreLoginScreenKt.TutorialPage(page, restartComposer, RecomposeScopeImplKt.a(changed | 1));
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
     * Pre-login layout: a title, an HTML description, the widget image, and a bottom button whose
     * action depends on isWidgetAdded.
     */
    public static final void WidgetPreLogin(Context context, Modifier modifier, Function0 addWidget, Function0 finishActivity, boolean isWidgetAdded, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.g(context, "context");
        Intrinsics.g(modifier, "modifier");
        Intrinsics.g(addWidget, "addWidget");
        Intrinsics.g(finishActivity, "finishActivity");
        Composer scopedComposer = composer.p(1375928951);
        // context has no slot fill here. Slots start at 0x70 for modifier, 0x380 for addWidget,
        // 0x1c00 for finishActivity and 0xe000 for isWidgetAdded.
        if ((changed & 0x70) == 0) {
            dirty = (scopedComposer.P(modifier) ? 32 : 16) | changed;
        }
        if ((changed & 0x380) == 0) {
            dirty |= scopedComposer.k(addWidget) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= scopedComposer.k(finishActivity) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= scopedComposer.c(isWidgetAdded) ? 16384 : 8192;
        }
        // 9360 (0x2490) is 0b010 in each of the four checked slots. context is outside the mask,
        // so a different context alone does not force the body to run.
        if ((0xb6d1 & dirty) == 9360 && scopedComposer.s()) {
            scopedComposer.z();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1375928951, dirty, -1,
                        "com.beltera.beltera.ui.screens.register.WidgetPreLogin (WidgetPreLoginScreen.kt:94)");
            }
            Object remembered = scopedComposer.f();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.a()) {
                remembered = SnapshotStateKt.f(Boolean.TRUE, null, 2, null);
                scopedComposer.H(remembered);
            }
            MutableState shownState = (MutableState) remembered;
            Modifier rootModifier = SizeKt.e(modifier, 0.0F, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.f_2 rootArrangement = arrangement.d();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy rootPolicy = ColumnKt.a(rootArrangement, alignment.k(), scopedComposer, 6);
            int rootKeyHash = R.ComposablesKt.a(scopedComposer, 0);
            CompositionLocalMap rootLocals = scopedComposer.D();
            Modifier rootMaterialized = ComposedModifierKt.e(scopedComposer, rootModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rootFactory = node.a();
            if (scopedComposer.u() == null) {
                R.ComposablesKt.b();
            }
            scopedComposer.r();
            if (scopedComposer.m()) {
                scopedComposer.l(rootFactory);
            } else {
                scopedComposer.F();
            }
            Composer rootUpdater = Updater.a(scopedComposer);
            Updater.c(rootUpdater, rootPolicy, node.c());
            Updater.c(rootUpdater, rootLocals, node.e());
            Function2 rootSetKeyHash = node.b();
            if (rootUpdater.m() || !Intrinsics.areEqual(rootUpdater.f(), rootKeyHash)) {
                rootUpdater.H(rootKeyHash);
                rootUpdater.T(rootKeyHash, rootSetKeyHash);
            }
            Updater.c(rootUpdater, rootMaterialized, node.d());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // The inner column takes the caller's modifier again, not rootModifier, and then adds
            // 16 dp of padding on every side.
            Modifier contentModifier = SizeKt.g(modifier, 0.0F, 1, null);
            float contentPadding = 16;
            Modifier paddedContent = PaddingKt.h(contentModifier, Dp.g(contentPadding));
            Alignment.Horizontal contentAlignment = alignment.g();
            MeasurePolicy contentPolicy = ColumnKt.a(arrangement.g(), contentAlignment, scopedComposer, 48);
            int contentKeyHash = R.ComposablesKt.a(scopedComposer, 0);
            CompositionLocalMap contentLocals = scopedComposer.D();
            Modifier contentMaterialized = ComposedModifierKt.e(scopedComposer, paddedContent);
            Function0 contentFactory = node.a();
            if (scopedComposer.u() == null) {
                R.ComposablesKt.b();
            }
            scopedComposer.r();
            if (scopedComposer.m()) {
                scopedComposer.l(contentFactory);
            } else {
                scopedComposer.F();
            }
            Composer contentUpdater = Updater.a(scopedComposer);
            Updater.c(contentUpdater, contentPolicy, node.c());
            Updater.c(contentUpdater, contentLocals, node.e());
            Function2 contentSetKeyHash = node.b();
            if (contentUpdater.m() || !Intrinsics.areEqual(contentUpdater.f(), contentKeyHash)) {
                contentUpdater.H(contentKeyHash);
                contentUpdater.T(contentKeyHash, contentSetKeyHash);
            }
            Updater.c(contentUpdater, contentMaterialized, node.d());
            Modifier.Companion companion = Modifier.Companion;
            // A 16 dp spacer ahead of the title, the same amount as the content padding.
            SpacerKt.a(PaddingKt.h(companion, Dp.g(contentPadding)), scopedComposer, 6);
            String title = ComposablesKt.s(2131951648, scopedComposer, 6);
            TextStyle titleStyle = AppTypography.c();
            long titleColor = ThemeColors.e();
            TextAlign.Companion textAlign = TextAlign.Companion;
            int titleAlign = textAlign.a();
            TextKt.b(title, SizeKt.g(companion, 0.0F, 1, null), titleColor, 0L, null, null, null, 0L, null, TextAlign.h(titleAlign), 0L, 0, false, 0, 0,
                    null, titleStyle, scopedComposer, 48, 0, 65016);
            float sectionSpacing = 20;
            SpacerKt.a(PaddingKt.h(companion, Dp.g(sectionSpacing)), scopedComposer, 6);
            // The description string is parsed from HTML into an AnnotatedString, so markup in the
            // resource is turned into styling instead of being shown as text.
            AnnotatedString description = ExtensionsKt.fromHtmlToAnnotated(ComposablesKt.s(2131951830, scopedComposer, 6));
            TextStyle descriptionStyle = AppTypography.c();
            long descriptionColor = ThemeColors.e();
            int descriptionAlign = textAlign.a();
            TextKt.c(description, SizeKt.g(companion, 0.0F, 1, null), descriptionColor, 0L, null, null, null, 0L, null, TextAlign.h(descriptionAlign), 0L, 0, false, 0, 0,
                    null, null, descriptionStyle, scopedComposer, 48, 0, 130552);
            SpacerKt.a(PaddingKt.h(companion, Dp.g(sectionSpacing)), scopedComposer, 6);
            Painter widgetImage = PainterResources_androidKt.c(2131231415, scopedComposer, 6);
            Alignment imageAlignment = alignment.e();
            ImageKt.a(widgetImage, null, columnScope.a(companion, alignment.g()), imageAlignment, null, 0.0F, null, scopedComposer, 3128, 112);
            // Closes the content column before the bottom column is opened. The button therefore
            // sits in a sibling column under the content and does not scroll or pad with it.
            scopedComposer.N();
            Modifier bottomModifier = SizeKt.g(companion, 0.0F, 1, null);
            float bottomPadding = 28;
            // Only the bottom edge gets the 28 dp; the 7 leaves the other three edges at their
            // passed 0.
            Modifier paddedBottom = PaddingKt.l(bottomModifier, 0.0F, 0.0F, 0.0F, Dp.g(bottomPadding), 7, null);
            Alignment.Horizontal bottomAlignment = alignment.g();
            MeasurePolicy bottomPolicy = ColumnKt.a(arrangement.g(), bottomAlignment, scopedComposer, 48);
            int bottomKeyHash = R.ComposablesKt.a(scopedComposer, 0);
            CompositionLocalMap bottomLocals = scopedComposer.D();
            Modifier bottomMaterialized = ComposedModifierKt.e(scopedComposer, paddedBottom);
            Function0 bottomFactory = node.a();
            if (scopedComposer.u() == null) {
                R.ComposablesKt.b();
            }
            scopedComposer.r();
            if (scopedComposer.m()) {
                scopedComposer.l(bottomFactory);
            } else {
                scopedComposer.F();
            }
            Composer bottomUpdater = Updater.a(scopedComposer);
            Updater.c(bottomUpdater, bottomPolicy, node.c());
            Updater.c(bottomUpdater, bottomLocals, node.e());
            Function2 bottomSetKeyHash = node.b();
            if (bottomUpdater.m() || !Intrinsics.areEqual(bottomUpdater.f(), bottomKeyHash)) {
                bottomUpdater.H(bottomKeyHash);
                bottomUpdater.T(bottomKeyHash, bottomSetKeyHash);
            }
            Updater.c(bottomUpdater, bottomMaterialized, node.d());
            Modifier buttonModifier = PaddingKt.j(companion, Dp.g(bottomPadding), 0.0F, 2, null);
            String buttonText = ComposablesKt.s(2131951651, scopedComposer, 6);
            scopedComposer.e(952530313);
            // The click lambda captures isWidgetAdded, finishActivity and addWidget by value. All
            // three must stay in this check, or a stored instance would keep acting on an old
            // isWidgetAdded, for example calling addWidget after the widget already exists.
            boolean invalid = scopedComposer.c(isWidgetAdded) | scopedComposer.k(finishActivity) | scopedComposer.k(addWidget);
            Object onClick = scopedComposer.f();
            // The lambda is rebuilt on first composition or when a captured value changed. In
            // every other case the stored instance is reused.
            if (invalid || onClick == composerCompanion.a()) {
                // Closes the screen once the widget exists, otherwise asks to add it.
                final class ButtonClick extends Lambda implements Function0 {
                    ButtonClick() {
                        super(0);
                    }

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
                scopedComposer.H(onClick);
            }
            Function0 onButtonClick = (Function0) onClick;
            scopedComposer.M();
            ComposablesKt.e(buttonModifier, buttonText, onButtonClick, null, 0L, 0L, null, scopedComposer, 6, 120);
            // The first N() closes the bottom column and the second closes the root column. They
            // match the two layout nodes still open at this point.
            scopedComposer.N();
            scopedComposer.N();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scopeUpdateScope = scopedComposer.w();
        if (scopeUpdateScope != null) {
            final class WidgetPreLoginRestart extends Lambda implements Function2 {
                WidgetPreLoginRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    WidgetPreLoginScreenKt.WidgetPreLogin(context, modifier, addWidget, finishActivity, isWidgetAdded, restartComposer, RecomposeScopeImplKt.a(changed | 1));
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
     * Entry composable. It shows WidgetTutorial while the saved flag is true and WidgetPreLogin
     * otherwise.
     */
    public static final void WidgetPreLoginScreen(Function0 finishActivity, Function0 addWidget, boolean isWidgetAdded, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.g(finishActivity, "finishActivity");
        Intrinsics.g(addWidget, "addWidget");
        Composer scopedComposer = composer.p(320963867);
        // Slots are 0xe for finishActivity, 0x70 for addWidget and 0x380 for isWidgetAdded.
        if ((changed & 0xe) == 0) {
            dirty = (scopedComposer.k(finishActivity) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= scopedComposer.k(addWidget) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= scopedComposer.c(isWidgetAdded) ? 256 : 128;
        }
        // 146 (0x92) is 0b010 in all three slots.
        if ((dirty & 0x2db) == 146 && scopedComposer.s()) {
            scopedComposer.z();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(320963867, dirty, -1,
                        "com.beltera.beltera.ui.screens.register.WidgetPreLoginScreen (WidgetPreLoginScreen.kt:53)");
            }
            // The flag comes from InitialFalseState, so the first composition shows
            // WidgetPreLogin. The empty key array means the saved value is never reset by an input
            // change.
            MutableState tutorialVisible = (MutableState) RememberSaveableKt.c(new Object[0], null, null, InitialFalseState.INSTANCE, scopedComposer, 3080, 6);
            // Read from the composition locals and handed to both child screens.
            Context context = (Context) scopedComposer.y(AndroidCompositionLocalsKt.g());
            Object remembered = scopedComposer.f();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.a()) {
                remembered = SnapshotStateKt.f(Boolean.TRUE, null, 2, null);
                scopedComposer.H(remembered);
            }
            MutableState shownState = (MutableState) remembered;
            Modifier.Companion companion = Modifier.Companion;
            Modifier rootModifier = PaddingKt.h(BackgroundKt.b(SizeKt.e(companion, 0.0F, 1, null), ThemeColors.k(), null, 2, null),
                    Dp.g(16));
            Arrangement.m_2 rootArrangement = Arrangement.INSTANCE.g();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy rootPolicy = ColumnKt.a(rootArrangement, alignment.k(), scopedComposer, 0);
            int rootKeyHash = R.ComposablesKt.a(scopedComposer, 0);
            CompositionLocalMap rootLocals = scopedComposer.D();
            Modifier rootMaterialized = ComposedModifierKt.e(scopedComposer, rootModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rootFactory = node.a();
            if (scopedComposer.u() == null) {
                R.ComposablesKt.b();
            }
            scopedComposer.r();
            if (scopedComposer.m()) {
                scopedComposer.l(rootFactory);
            } else {
                scopedComposer.F();
            }
            Composer rootUpdater = Updater.a(scopedComposer);
            Updater.c(rootUpdater, rootPolicy, node.c());
            Updater.c(rootUpdater, rootLocals, node.e());
            Function2 rootSetKeyHash = node.b();
            if (rootUpdater.m() || !Intrinsics.areEqual(rootUpdater.f(), rootKeyHash)) {
                rootUpdater.H(rootKeyHash);
                rootUpdater.T(rootKeyHash, rootSetKeyHash);
            }
            Updater.c(rootUpdater, rootMaterialized, node.d());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // The two branches open groups with different keys, so switching between them drops
            // the other branch's remembered values.
            if (TutorialVisible$lambda$1(tutorialVisible)) {
                scopedComposer.e(1350619800);
                Modifier tutorialModifier = columnScope.a(SizeKt.g(companion, 0.0F, 1, null), alignment.g());
                scopedComposer.e(952527987);
                // Rebuilt when tutorialVisible is reported changed, because HideTutorial captures
                // that state object.
                boolean stateChanged = scopedComposer.P(tutorialVisible);
                Object hideRemembered = scopedComposer.f();
                if (stateChanged || hideRemembered == composerCompanion.a()) {
                    final class HideTutorial extends Lambda implements Function0 {
                        HideTutorial() {
                            super(0);
                        }

                        public final void run() {
                            // Goes through the public accessor because HideTutorial is a separate
                            // class and cannot call the private setter.
                            WidgetPreLoginScreenKt.access$TutorialVisible$lambda$2(tutorialVisible, false);
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }
                    }
                    hideRemembered = new HideTutorial();
                    scopedComposer.H(hideRemembered);
                }
                Function0 hideTutorial = (Function0) hideRemembered;
                scopedComposer.M();
                scopedComposer.e(952528046);
                boolean finishChanged = scopedComposer.k(finishActivity);
                Object finishRemembered = scopedComposer.f();
                if (finishChanged || finishRemembered == composerCompanion.a()) {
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
                    scopedComposer.H(finishRemembered);
                }
                Function0 onFinish = (Function0) finishRemembered;
                scopedComposer.M();
                // HideTutorial is passed as onShowTutorial, so the tutorial's button sets the flag
                // to false and returns to WidgetPreLogin.
                WidgetTutorial(context, tutorialModifier, hideTutorial, onFinish, scopedComposer, 8);
                scopedComposer.M();
            } else {
                scopedComposer.e(1350620124);
                Modifier preLoginModifier = columnScope.a(SizeKt.g(companion, 0.0F, 1, null), alignment.g());
                scopedComposer.e(952528285);
                boolean addChanged = scopedComposer.k(addWidget);
                Object addRemembered = scopedComposer.f();
                if (addChanged || addRemembered == composerCompanion.a()) {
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
                    scopedComposer.H(addRemembered);
                }
                Function0 onAddWidget = (Function0) addRemembered;
                scopedComposer.M();
                scopedComposer.e(952528335);
                boolean finishChanged = scopedComposer.k(finishActivity);
                Object finishRemembered = scopedComposer.f();
                if (finishChanged || finishRemembered == composerCompanion.a()) {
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
                    scopedComposer.H(finishRemembered);
                }
                Function0 onFinish = (Function0) finishRemembered;
                scopedComposer.M();
                // isWidgetAdded's slot (bits 7-9) shifted by 6 lands in WidgetPreLogin's 0xe000
                // slot. For example, 0x200 (4 << 7) becomes 0x8000 (4 << 13). The other forwarded
                // slots stay 0, so WidgetPreLogin checks those parameters itself, and the 8 falls
                // in context's slot.
                WidgetPreLogin(context, preLoginModifier, onAddWidget, onFinish, isWidgetAdded, scopedComposer, dirty << 6 & 0xe000 | 8);
                scopedComposer.M();
            }
            scopedComposer.N();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scopeUpdateScope = scopedComposer.w();
        if (scopeUpdateScope != null) {
            final class WidgetPreLoginScreenRestart extends Lambda implements Function2 {
                WidgetPreLoginScreenRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    WidgetPreLoginScreenKt.WidgetPreLoginScreen(finishActivity, addWidget, isWidgetAdded, restartComposer, RecomposeScopeImplKt.a(changed | 1));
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
     * Reads tutorialVisible as a plain boolean.
     */
    private static final boolean TutorialVisible$lambda$1(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * Writes tutorialVisible; reached from HideTutorial through access$TutorialVisible$lambda$2.
     */
    private static final void TutorialVisible$lambda$2(MutableState mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Tutorial layout: the same title and description as WidgetPreLogin, a three-page pager with a
     * bar indicator, and a button that runs onShowTutorial.
     */
    public static final void WidgetTutorial(Context context, Modifier modifier, Function0 onShowTutorial, Function0 finishActivity, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.g(context, "context");
        Intrinsics.g(modifier, "modifier");
        Intrinsics.g(onShowTutorial, "onShowTutorial");
        Intrinsics.g(finishActivity, "finishActivity");
        Composer scopedComposer = composer.p(149497155);
        // Only modifier (0x70) and onShowTutorial (0x380) get slots. context and finishActivity
        // are not compared.
        if ((changed & 0x70) == 0) {
            dirty = (scopedComposer.P(modifier) ? 32 : 16) | changed;
        }
        if ((changed & 0x380) == 0) {
            dirty |= scopedComposer.k(onShowTutorial) ? 256 : 128;
        }
        // 144 (0x90) is 0b010 in the modifier and onShowTutorial slots. 0x2d1 also keeps bit 0 of
        // context's slot, so that bit must be clear for a skip.
        if ((dirty & 0x2d1) == 144 && scopedComposer.s()) {
            scopedComposer.z();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(149497155, dirty, -1,
                        "com.beltera.beltera.ui.screens.register.WidgetTutorial (WidgetPreLoginScreen.kt:162)");
            }
            // DefaultStepCount supplies 3 here. This must match the three images in TutorialPage
            // and the count of 3 passed to RectanglesIndicator below.
            PagerState pagerState = PagerStateKt.k(0, 0.0F, DefaultStepCount.INSTANCE, scopedComposer, 390, 2);
            Object remembered = scopedComposer.f();
            Composer.Companion composerCompanion = Composer.Companion;
            // The coroutine scope is created only on the first composition and stored, so later
            // recompositions reuse the same scope.
            if (remembered == composerCompanion.a()) {
                CoroutineScope scope = EffectsKt.j(EmptyCoroutineContext.INSTANCE, scopedComposer);
                CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
                scopedComposer.H(canceller);
                remembered = canceller;
            }
            ((CompositionScopedCoroutineScopeCanceller) remembered).a();
            Modifier rootModifier = SizeKt.e(modifier, 0.0F, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.f_2 rootArrangement = arrangement.d();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy rootPolicy = ColumnKt.a(rootArrangement, alignment.k(), scopedComposer, 6);
            int rootKeyHash = R.ComposablesKt.a(scopedComposer, 0);
            CompositionLocalMap rootLocals = scopedComposer.D();
            Modifier rootMaterialized = ComposedModifierKt.e(scopedComposer, rootModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rootFactory = node.a();
            if (scopedComposer.u() == null) {
                R.ComposablesKt.b();
            }
            scopedComposer.r();
            if (scopedComposer.m()) {
                scopedComposer.l(rootFactory);
            } else {
                scopedComposer.F();
            }
            Composer rootUpdater = Updater.a(scopedComposer);
            Updater.c(rootUpdater, rootPolicy, node.c());
            Updater.c(rootUpdater, rootLocals, node.e());
            Function2 rootSetKeyHash = node.b();
            if (rootUpdater.m() || !Intrinsics.areEqual(rootUpdater.f(), rootKeyHash)) {
                rootUpdater.H(rootKeyHash);
                rootUpdater.T(rootKeyHash, rootSetKeyHash);
            }
            Updater.c(rootUpdater, rootMaterialized, node.d());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier contentModifier = SizeKt.g(modifier, 0.0F, 1, null);
            float contentPadding = 16;
            Modifier paddedContent = PaddingKt.h(contentModifier, Dp.g(contentPadding));
            Alignment.Horizontal contentAlignment = alignment.g();
            MeasurePolicy contentPolicy = ColumnKt.a(arrangement.g(), contentAlignment, scopedComposer, 48);
            int contentKeyHash = R.ComposablesKt.a(scopedComposer, 0);
            CompositionLocalMap contentLocals = scopedComposer.D();
            Modifier contentMaterialized = ComposedModifierKt.e(scopedComposer, paddedContent);
            Function0 contentFactory = node.a();
            if (scopedComposer.u() == null) {
                R.ComposablesKt.b();
            }
            scopedComposer.r();
            if (scopedComposer.m()) {
                scopedComposer.l(contentFactory);
            } else {
                scopedComposer.F();
            }
            Composer contentUpdater = Updater.a(scopedComposer);
            Updater.c(contentUpdater, contentPolicy, node.c());
            Updater.c(contentUpdater, contentLocals, node.e());
            Function2 contentSetKeyHash = node.b();
            if (contentUpdater.m() || !Intrinsics.areEqual(contentUpdater.f(), contentKeyHash)) {
                contentUpdater.H(contentKeyHash);
                contentUpdater.T(contentKeyHash, contentSetKeyHash);
            }
            Updater.c(contentUpdater, contentMaterialized, node.d());
            Modifier.Companion companion = Modifier.Companion;
            SpacerKt.a(PaddingKt.h(companion, Dp.g(contentPadding)), scopedComposer, 6);
            String title = ComposablesKt.s(2131951648, scopedComposer, 6);
            TextStyle titleStyle = AppTypography.c();
            long titleColor = ThemeColors.e();
            TextAlign.Companion textAlign = TextAlign.Companion;
            int titleAlign = textAlign.a();
            TextKt.b(title, SizeKt.g(companion, 0.0F, 1, null), titleColor, 0L, null, null, null, 0L, null, TextAlign.h(titleAlign), 0L, 0, false, 0, 0,
                    null, titleStyle, scopedComposer, 48, 0, 65016);
            float sectionSpacing = 20;
            SpacerKt.a(PaddingKt.h(companion, Dp.g(sectionSpacing)), scopedComposer, 6);
            AnnotatedString description = ExtensionsKt.fromHtmlToAnnotated(ComposablesKt.s(2131951830, scopedComposer, 6));
            TextStyle descriptionStyle = AppTypography.c();
            long descriptionColor = ThemeColors.e();
            int descriptionAlign = textAlign.a();
            TextKt.c(description, SizeKt.g(companion, 0.0F, 1, null), descriptionColor, 0L, null, null, null, 0L, null, TextAlign.h(descriptionAlign), 0L, 0, false, 0, 0,
                    null, null, descriptionStyle, scopedComposer, 48, 0, 130552);
            SpacerKt.a(PaddingKt.h(companion, Dp.g(sectionSpacing)), scopedComposer, 6);
            PagerKt.a(pagerState, SizeKt.r(companion, null, false, 3, null), null, null, 0, 0.0F, null, null, false, false, null, null,
                    null, WidgetPreLoginSingletons.INSTANCE.pageContent(), scopedComposer, 48, 3072, 8188);
            // The selected bar follows pagerState.v(). defaults 504 (0x1f8) sets bits 3-8, so the
            // two colours, the size, the corner and the spacing all use their defaults; only
            // count, selectedIndex and modifier are given. In changed 390 (0x186), count's slot is
            // 6 and modifier's slot is 0x180.
            RectanglesIndicator(3, pagerState.v(), PaddingKt.l(companion, 0.0F, Dp.g(contentPadding), 0.0F, 0.0F, 13, null), 0L, 0L, 0.0F, 0.0F, 0.0F, 0.0F, scopedComposer, 390,
                    504);
            scopedComposer.N();
            Modifier bottomModifier = SizeKt.g(companion, 0.0F, 1, null);
            float bottomPadding = 28;
            // As in WidgetPreLogin, only the bottom edge gets 28 dp.
            Modifier paddedBottom = PaddingKt.l(bottomModifier, 0.0F, 0.0F, 0.0F, Dp.g(bottomPadding), 7, null);
            Alignment.Horizontal bottomAlignment = alignment.g();
            MeasurePolicy bottomPolicy = ColumnKt.a(arrangement.g(), bottomAlignment, scopedComposer, 48);
            int bottomKeyHash = R.ComposablesKt.a(scopedComposer, 0);
            CompositionLocalMap bottomLocals = scopedComposer.D();
            Modifier bottomMaterialized = ComposedModifierKt.e(scopedComposer, paddedBottom);
            Function0 bottomFactory = node.a();
            if (scopedComposer.u() == null) {
                R.ComposablesKt.b();
            }
            scopedComposer.r();
            if (scopedComposer.m()) {
                scopedComposer.l(bottomFactory);
            } else {
                scopedComposer.F();
            }
            Composer bottomUpdater = Updater.a(scopedComposer);
            Updater.c(bottomUpdater, bottomPolicy, node.c());
            Updater.c(bottomUpdater, bottomLocals, node.e());
            Function2 bottomSetKeyHash = node.b();
            if (bottomUpdater.m() || !Intrinsics.areEqual(bottomUpdater.f(), bottomKeyHash)) {
                bottomUpdater.H(bottomKeyHash);
                bottomUpdater.T(bottomKeyHash, bottomSetKeyHash);
            }
            Updater.c(bottomUpdater, bottomMaterialized, node.d());
            Modifier buttonModifier = PaddingKt.j(companion, Dp.g(bottomPadding), 0.0F, 2, null);
            // This uses a different string resource from WidgetPreLogin's button, although both
            // buttons sit in the same place.
            String buttonText = ComposablesKt.s(2131951649, scopedComposer, 6);
            scopedComposer.e(952532546);
            // Only onShowTutorial is captured, so it alone decides whether the stored lambda is
            // rebuilt.
            boolean tutorialChanged = scopedComposer.k(onShowTutorial);
            Object onClick = scopedComposer.f();
            if (tutorialChanged || onClick == composerCompanion.a()) {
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
                scopedComposer.H(onClick);
            }
            Function0 onButtonClick = (Function0) onClick;
            scopedComposer.M();
            ComposablesKt.e(buttonModifier, buttonText, onButtonClick, null, 0L, 0L, null, scopedComposer, 6, 120);
            scopedComposer.N();
            scopedComposer.N();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scopeUpdateScope = scopedComposer.w();
        if (scopeUpdateScope != null) {
            final class WidgetTutorialRestart extends Lambda implements Function2 {
                WidgetTutorialRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    // finishActivity is forwarded unchanged so a restart keeps the same arguments,
                    // even though the body never reads it.
                    WidgetPreLoginScreenKt.WidgetTutorial(context, modifier, onShowTutorial, finishActivity, restartComposer, RecomposeScopeImplKt.a(changed | 1));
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
     * Public bridge that lets the nested HideTutorial class set the private state.
     */
    public static final void access$TutorialVisible$lambda$2(MutableState mutableState, boolean z) {
        TutorialVisible$lambda$2(mutableState, z);
    }
}
