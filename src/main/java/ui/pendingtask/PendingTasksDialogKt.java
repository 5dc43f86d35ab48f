package ui.pendingtask;

import B0.F_2;

import C.E_2;
import C.G_2;

import D9.p_2;

import G0.c_2;

import K0.I_2;

import O.B_2;
import O.e_2;
import O.h0_2;
import O.i_2;
import O.z_2;

import O0.A_2;

import R.F0_2;
import R.R0_2;
import R.j_2;
import R.l_2;
import R.o_2;
import R.t1_2;
import R.x_2;

import V0.w_2;

import adapters.StringCache;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.ui.viewinterop.f_2;

import androidx.core.content.res.ResourcesCompat;

import com.beltera.beltera.R;

import app.compose.modifier.g_2;

import l0.r0_2;
import l0.t0_2;

import p9.y_2;

public abstract class PendingTasksDialogKt {

    /**
     * Renders html in a TextView hosted inside the compose tree, so spans from toSpanned keep
     * their styling. Text is opaque black (0xFF000000), centered (alignment 4), in
     * futura_medium_bt at 16sp.
     */
    public static final void HtmlText(final String html, l_2 composer, final int changed) {
        p_2.g(html, "html");
        l_2 composerStartRestartGroup = composer.p(-1084203016);
        int dirty;
        // Mask 14 covers bits 1–3, the slot for html. When the caller left that slot at 0, the
        // html check puts 4 or 2 there; otherwise the caller's bits are kept as given.
        if ((changed & 14) == 0) {
            dirty = (composerStartRestartGroup.P(html) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 is 0b1011. The body is skipped only when those bits equal 2 and s() also allows
        // it; any other value, such as dirty 4, runs the body.
        if ((dirty & 11) == 2 && composerStartRestartGroup.s()) {
            composerStartRestartGroup.z();
        } else {
            if (o_2.H()) {
                o_2.Q(-1084203016, dirty, -1, "com.beltera.beltera.usescase.pendingtaskdialog.HtmlText (WidgetValidationDialogActivity.kt:179)");
            }
            composerStartRestartGroup.e(1425308273);
            boolean htmlChanged = composerStartRestartGroup.P(html);
            Object objRememberedValue = composerStartRestartGroup.f();
            // The factory captures html, so it is rebuilt when the html check fires or on the
            // first pass; otherwise the stored instance is reused.
            if (htmlChanged || objRememberedValue == l_2.a.a()) {
                objRememberedValue = new C9.l_2() {
                    public final TextView invoke(Context context) {
                        p_2.g(context, "context");
                        TextView textView = new TextView(context);
                        // This sets the text only when the TextView is created; later html values
                        // reach the view through the update block below.
                        textView.setText(PendingTasksDialogKt.toSpanned(html));
                        textView.setTextColor(-16777216);
                        textView.setTextAlignment(4);
                        textView.setTypeface(ResourcesCompat.getFont(context, R.font.futura_medium_bt));
                        textView.setTextSize(16.0f);
                        return textView;
                    }

                    @Override
                    public Object c(Object context) {
                        return invoke((Context) context);
                    }
                };
                composerStartRestartGroup.H(objRememberedValue);
            }
            C9.l_2 factory = (C9.l_2) objRememberedValue;
            composerStartRestartGroup.M();
            composerStartRestartGroup.e(1425308645);
            boolean htmlChangedForUpdate = composerStartRestartGroup.P(html);
            Object objRememberedValue2 = composerStartRestartGroup.f();
            // The update block is rebuilt under the same condition, so it always holds the current
            // html rather than the html captured on an earlier pass.
            if (htmlChangedForUpdate || objRememberedValue2 == l_2.a.a()) {
                objRememberedValue2 = new C9.l_2() {
                    @Override
                    public Object c(Object textView) {
                        invoke((TextView) textView);
                        return y_2.a;
                    }

                    public final void invoke(TextView textView) {
                        p_2.g(textView, "textView");
                        textView.setText(PendingTasksDialogKt.toSpanned(html));
                    }
                };
                composerStartRestartGroup.H(objRememberedValue2);
            }
            composerStartRestartGroup.M();
            f_2.b(factory, null, (C9.l_2) objRememberedValue2, composerStartRestartGroup, 0, 2);
            if (o_2.H()) {
                o_2.P();
            }
        }
        R0_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.w();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart block reruns HtmlText with the same html and the caller's flags with bit
            // 0 set (changed | 1). The force argument is not used.
            scopeUpdateScopeEndRestartGroup.a(new C9.p_2() {
                @Override
                public Object o(Object composer2, Object force) {
                    invoke((l_2) composer2, ((Number) force).intValue());
                    return y_2.a;
                }

                public final void invoke(l_2 composer2, int force) {
                    PendingTasksDialogKt.HtmlText(html, composer2, F0_2.a(changed | 1));
                }
            });
        }
    }

    /**
     * Full-screen overlay holding a card with a warning icon, a title, a message, a full-width
     * button given onViewTasks and a text button given onContinueWithoutTasks.
     */
    public static final void PendingTasksDialog(final C9.a_2 onViewTasks, final C9.a_2 onContinueWithoutTasks, l_2 composer, final int changed) {
        int dirty;
        p_2.g(onViewTasks, "onViewTasks");
        p_2.g(onContinueWithoutTasks, "onContinueWithoutTasks");
        l_2 composerStartRestartGroup = composer.p(-757055230);
        // onViewTasks takes bits 1–3 (4 or 2) and onContinueWithoutTasks takes bits 4–6 (32 or
        // 16); each slot is filled only where the caller left it at 0.
        if ((changed & 14) == 0) {
            dirty = (composerStartRestartGroup.k(onViewTasks) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.k(onContinueWithoutTasks) ? 32 : 16;
        }
        // 91 is 0b1011011. The body is skipped only at 18, which is 2 in the first slot plus 16 in
        // the second with bit 0 clear, and only when s() allows it.
        if ((dirty & 91) == 18 && composerStartRestartGroup.s()) {
            composerStartRestartGroup.z();
        } else {
            if (o_2.H()) {
                o_2.Q(-757055230, dirty, -1, "com.beltera.beltera.usescase.pendingtaskdialog.PendingTasksDialog (WidgetValidationDialogActivity.kt:80)");
            }
            // Fetched once per pass and captured by the card, button and text button lambdas;
            // every visible string goes through its resolve.
            final StringCache stringCacheInstance = StringCache.Companion.getInstance();
            g_2.a_2 companion = g_2.a_5;
            // Full-size half-transparent black backdrop that centers the card
            g_2 modifierPadding = androidx.compose.foundation.layout.k_2.h(b_2.b(n_2.e(companion, 0.0f, 1, null), t0_2.d(2147483648L), null, 2, null), V0.h_2.g(16));
            F_2 boxMeasurePolicy = androidx.compose.foundation.layout.b_2.h(e0.b_2.a.e(), false);
            int iCurrentCompositeKeyHash = j_2.a(composerStartRestartGroup, 0);
            x_2 compositionLocalMapCurrentCompositionLocalScope = composerStartRestartGroup.D();
            g_2 modifierMaterializeWithGroup = e0.f_2.e(composerStartRestartGroup, modifierPadding);
            D0.g_2.a_2 companion2 = D0.g_2.b_5;
            C9.a_2 constructor = companion2.a();
            if (composerStartRestartGroup.u() == null) {
                j_2.b();
            }
            // Each node is set up in this order: open, create or reuse, measure policy,
            // composition locals, key hash, and the modifier last. The matching N() must come
            // after every child.
            composerStartRestartGroup.r();
            if (composerStartRestartGroup.m()) {
                composerStartRestartGroup.l(constructor);
            } else {
                composerStartRestartGroup.F();
            }
            l_2 composerConstructor = t1_2.a(composerStartRestartGroup);
            t1_2.c(composerConstructor, boxMeasurePolicy, companion2.c());
            t1_2.c(composerConstructor, compositionLocalMapCurrentCompositionLocalScope, companion2.e());
            C9.p_2 setBlock = companion2.b();
            // The key hash is written only when m() is true or the stored value differs from
            // iCurrentCompositeKeyHash, so an unchanged hash is not applied again.
            if (composerConstructor.m() || !p_2.b(composerConstructor.f(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                composerConstructor.H(Integer.valueOf(iCurrentCompositeKeyHash));
                composerConstructor.T(Integer.valueOf(iCurrentCompositeKeyHash), setBlock);
            }
            t1_2.c(composerConstructor, modifierMaterializeWithGroup, companion2.d());
            d_2 boxScopeInstance = d_2.a;
            G.f_2 shapeRoundedCornerShape = G.g_2.c(V0.h_2.g(16));
            // Default mask 62 is 0b111110, so only the first argument (8dp) is passed. The five
            // zeros after it are not used, and defaults apply in their place.
            O.j_2 cardElevation = i_2.a.b(V0.h_2.g(8), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composerStartRestartGroup, (i_2.b << 18) | 6, 62);
            // The card fills the width left inside the 16dp backdrop padding.
            O.k_2.a(n_2.r(n_2.g(companion, 0.0f, 1, null), null, false, 3, null), shapeRoundedCornerShape, null, cardElevation, null, Z.c_2.b(composerStartRestartGroup, -1094972934, true, new C9.q_2() {
                @Override
                public Object i(Object cardScope, Object composer2, Object changed2) {
                    invoke((C.f_2) cardScope, (l_2) composer2, ((Number) changed2).intValue());
                    return y_2.a;
                }

                public final void invoke(C.f_2 cardScope, l_2 composer2, int changed2) {
                    p_2.g(cardScope, "$this$Card");
                    // Mask 81 is 0b1010001. The content is skipped only when those bits read 16
                    // and s() allows it; the same check guards both button contents.
                    if ((changed2 & 81) == 16 && composer2.s()) {
                        composer2.z();
                    } else {
                        if (o_2.H()) {
                            o_2.Q(-1094972934, changed2, -1, "com.beltera.beltera.usescase.pendingtaskdialog.PendingTasksDialog.<anonymous>.<anonymous> (WidgetValidationDialogActivity.kt:96)");
                        }
                        g_2.a_2 modifierCompanion = g_2.a_5;
                        r0_2.a_2 colorCompanion = r0_2.b;
                        g_2 columnModifier = androidx.compose.foundation.layout.k_2.i(b_2.b(modifierCompanion, colorCompanion.g(), null, 2, null), V0.h_2.g(24), V0.h_2.g(28));
                        e0.b_2.a_2 alignmentCompanion = e0.b_2.a;
                        e0.b_2.b_3 horizontalAlignment = alignmentCompanion.g();
                        F_2 columnMeasurePolicy = C.d_2.a(C.b_2.a.g(), horizontalAlignment, composer2, 48);
                        int columnKeyHash = j_2.a(composer2, 0);
                        x_2 columnLocalMap = composer2.D();
                        g_2 columnMaterialized = e0.f_2.e(composer2, columnModifier);
                        D0.g_2.a_2 nodeCompanion = D0.g_2.b_5;
                        C9.a_2 columnConstructor = nodeCompanion.a();
                        if (composer2.u() == null) {
                            j_2.b();
                        }
                        composer2.r();
                        if (composer2.m()) {
                            composer2.l(columnConstructor);
                        } else {
                            composer2.F();
                        }
                        l_2 columnUpdater = t1_2.a(composer2);
                        t1_2.c(columnUpdater, columnMeasurePolicy, nodeCompanion.c());
                        t1_2.c(columnUpdater, columnLocalMap, nodeCompanion.e());
                        C9.p_2 columnSetBlock = nodeCompanion.b();
                        if (columnUpdater.m() || !p_2.b(columnUpdater.f(), Integer.valueOf(columnKeyHash))) {
                            columnUpdater.H(Integer.valueOf(columnKeyHash));
                            columnUpdater.T(Integer.valueOf(columnKeyHash), columnSetBlock);
                        }
                        t1_2.c(columnUpdater, columnMaterialized, nodeCompanion.d());
                        C.g_2 columnScopeInstance = C.g_2.a;
                        // 80dp box holding the centered warning icon
                        g_2 iconBoxModifier = n_2.l(modifierCompanion, V0.h_2.g(80));
                        F_2 iconBoxMeasurePolicy = androidx.compose.foundation.layout.b_2.h(alignmentCompanion.e(), false);
                        int iconBoxKeyHash = j_2.a(composer2, 0);
                        x_2 iconBoxLocalMap = composer2.D();
                        g_2 iconBoxMaterialized = e0.f_2.e(composer2, iconBoxModifier);
                        C9.a_2 iconBoxConstructor = nodeCompanion.a();
                        if (composer2.u() == null) {
                            j_2.b();
                        }
                        composer2.r();
                        if (composer2.m()) {
                            composer2.l(iconBoxConstructor);
                        } else {
                            composer2.F();
                        }
                        l_2 iconBoxUpdater = t1_2.a(composer2);
                        t1_2.c(iconBoxUpdater, iconBoxMeasurePolicy, nodeCompanion.c());
                        t1_2.c(iconBoxUpdater, iconBoxLocalMap, nodeCompanion.e());
                        C9.p_2 iconBoxSetBlock = nodeCompanion.b();
                        if (iconBoxUpdater.m() || !p_2.b(iconBoxUpdater.f(), Integer.valueOf(iconBoxKeyHash))) {
                            iconBoxUpdater.H(Integer.valueOf(iconBoxKeyHash));
                            iconBoxUpdater.T(Integer.valueOf(iconBoxKeyHash), iconBoxSetBlock);
                        }
                        t1_2.c(iconBoxUpdater, iconBoxMaterialized, nodeCompanion.d());
                        d_2 iconBoxScopeInstance = d_2.a;
                        z_2.a(c_2.c(2131231327, composer2, 6), "Warning Icon", null, colorCompanion.a(), composer2, 3128, 4);
                        // Closes the icon box, so the spacer and texts that follow become column
                        // children instead of box children.
                        composer2.N();
                        G_2.a(n_2.h(modifierCompanion, V0.h_2.g(16)), composer2, 6);
                        String title = stringCacheInstance.resolve(G0.f_2.a(2131951961, composer2, 6));
                        O0.k_2 titleFontFamily = O0.l_2.a(O0.p_2.b(2131296256, null, 0, 0, 14, null));
                        long titleFontSize = w_2.f(22);
                        B_2 materialTheme = B_2.a;
                        int materialThemeStable = B_2.b;
                        I_2 titleBaseStyle = materialTheme.c(composer2, materialThemeStable).n();
                        A_2 titleFontWeight = A_2.B.a();
                        // Copy mask 16777210 is 0xFFFFFA. Bits 0 and 2 are clear, so only the
                        // colour a() and the font weight come from this call; every other field
                        // comes from titleBaseStyle.
                        I_2 titleStyle = I_2.c(titleBaseStyle, colorCompanion.a(), 0L, titleFontWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
                        U0.i_2.a_2 textAlignCompanion = U0.i_2.b;
                        h0_2.b(title, null, 0L, titleFontSize, null, null, titleFontFamily, 0L, null, U0.i_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null,
                                titleStyle, composer2, 1575936, 0, 64950);
                        G_2.a(n_2.h(modifierCompanion, V0.h_2.g(12)), composer2, 6);
                        String message = stringCacheInstance.resolve(G0.f_2.a(2131952442, composer2, 6));
                        O0.k_2 messageFontFamily = O0.l_2.a(O0.p_2.b(2131296257, null, 0, 0, 14, null));
                        long messageFontSize = w_2.f(16);
                        // Mask 16777214 (0xFFFFFE) clears only bit 0, so the message style changes
                        // colour alone.
                        I_2 messageStyle = I_2.c(materialTheme.c(composer2, materialThemeStable).b(), colorCompanion.a(), 0L, null, null, null, null, null, 0L, null, null,
                                null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                        h0_2.b(message, null, 0L, messageFontSize, null, null, messageFontFamily, 0L, null, U0.i_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null,
                                messageStyle, composer2, 1575936, 0, 64950);
                        G_2.a(n_2.h(modifierCompanion, V0.h_2.g(24)), composer2, 6);
                        O.d_2 buttonColors = e_2.a.b(colorCompanion.a(), colorCompanion.g(), 0L, 0L, composer2, (e_2.o << 12) | 54, 12);
                        G.f_2 buttonShape = G.g_2.a(50);
                        // The button fills the card's width and is 48dp tall.
                        O.g_2.a(onViewTasks, n_2.h(n_2.g(modifierCompanion, 0.0f, 1, null), V0.h_2.g(48)), false, buttonShape, buttonColors, null, null, null,
                                null, Z.c_2.b(composer2, -1502144672, true, new C9.q_2() {
                                    @Override
                                    public Object i(Object rowScope, Object composer3, Object changed3) {
                                        invoke((E_2) rowScope, (l_2) composer3, ((Number) changed3).intValue());
                                        return y_2.a;
                                    }

                                    public final void invoke(E_2 rowScope, l_2 composer3, int changed3) {
                                        p_2.g(rowScope, "$this$Button");
                                        if ((changed3 & 81) == 16 && composer3.s()) {
                                            composer3.z();
                                        } else {
                                            if (o_2.H()) {
                                                o_2.Q(-1502144672, changed3, -1, "com.beltera.beltera.usescase.pendingtaskdialog.PendingTasksDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetValidationDialogActivity.kt:156)");
                                            }
                                            O0.k_2 buttonFontFamily = O0.l_2.a(O0.p_2.b(2131296258, null, 0, 0, 14, null));
                                            long buttonFontSize = w_2.f(16);
                                            h0_2.b(stringCacheInstance.resolve(G0.f_2.a(2131951935, composer3, 6)), null, 0L, buttonFontSize, null, null, buttonFontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                                                    null, null, composer3, 1575936, 0, 130998);
                                            if (o_2.H()) {
                                                o_2.P();
                                            }
                                        }
                                    }
                                }), composer2, 805306416, 484);
                        G_2.a(n_2.h(modifierCompanion, V0.h_2.g(12)), composer2, 6);
                        O.g_2.b(onContinueWithoutTasks, null, false, null, null, null, null, null, null,
                                Z.c_2.b(composer2, 751210413, true, new C9.q_2() {
                                    @Override
                                    public Object i(Object rowScope, Object composer3, Object changed3) {
                                        invoke((E_2) rowScope, (l_2) composer3, ((Number) changed3).intValue());
                                        return y_2.a;
                                    }

                                    public final void invoke(E_2 rowScope, l_2 composer3, int changed3) {
                                        p_2.g(rowScope, "$this$TextButton");
                                        if ((changed3 & 81) == 16 && composer3.s()) {
                                            composer3.z();
                                        } else {
                                            if (o_2.H()) {
                                                o_2.Q(751210413, changed3, -1, "com.beltera.beltera.usescase.pendingtaskdialog.PendingTasksDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetValidationDialogActivity.kt:169)");
                                            }
                                            // The text button label goes through HtmlText, so its
                                            // string may carry markup. It is drawn black, centered
                                            // and at 16sp whatever colours the text button would
                                            // apply.
                                            PendingTasksDialogKt.HtmlText(stringCacheInstance.resolve(G0.f_2.a(2131951799, composer3, 6)), composer3, 0);
                                            if (o_2.H()) {
                                                o_2.P();
                                            }
                                        }
                                    }
                                }), composer2, 805306368, 510);
                        // Closes the column opened inside the card.
                        composer2.N();
                        if (o_2.H()) {
                            o_2.P();
                        }
                    }
                }
            }), composerStartRestartGroup, 196614, 20);
            // Closes the backdrop box; each opened node needs exactly one close, in nesting order.
            composerStartRestartGroup.N();
            if (o_2.H()) {
                o_2.P();
            }
        }
        R0_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.w();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a(new C9.p_2() {
                @Override
                public Object o(Object composer2, Object force) {
                    invoke((l_2) composer2, ((Number) force).intValue());
                    return y_2.a;
                }

                public final void invoke(l_2 composer2, int force) {
                    PendingTasksDialogKt.PendingTasksDialog(onViewTasks, onContinueWithoutTasks, composer2, F0_2.a(changed | 1));
                }
            });
        }
    }

    /**
     * Parses with flag 0 (Html.FROM_HTML_MODE_LEGACY), which separates block elements with two
     * newlines. This two-argument fromHtml needs API level 24. An empty source gives empty text.
     */
    public static final Spanned toSpanned(String source) {
        p_2.g(source, "source");
        Spanned spannedFromHtml = Html.fromHtml(source, 0);
        p_2.d(spannedFromHtml);
        return spannedFromHtml;
    }
}
