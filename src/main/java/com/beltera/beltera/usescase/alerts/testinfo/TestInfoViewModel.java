/*
 * Builds the content for the test-alert info screen once, at construction: a list of three info
 * entries and a list of four tips. Each entry is a DataTestAlertInfo that pairs a drawable with
 * text. Every text is an app string resource passed through StringCache.getCopy, so the lists hold
 * whatever copy the cache returns when the view model is created. Instances come from the
 * activity-scoped ViewModelProvider, so views in the same activity see the same lists, and each
 * list has two getters returning the same object. A no-argument callback for a police explanation
 * alert is also held here and must be set before it is read.
 */
package com.beltera.beltera.usescase.alerts.testinfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.ui.BaseActivity;

import adapters.StringCache;

import base.BaseViewModel;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.beltera.domain.model.dto.DataTestAlertInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TestInfoViewModel extends BaseViewModel {

    public static final Companion Companion = new Companion();

    // Kotlin callers reach the companion through this static form.
    public static TestInfoViewModel of(@NotNull BaseActivity activity) {
        return Companion.of(activity);
    }

    /**
     * Both lists are filled here rather than on first use, so resources and the string cache are
     * read only when the provider first creates this view model. The stored strings do not follow
     * later changes in the cache.
     */
    public TestInfoViewModel(@NotNull Application app) {

        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        StringCache.Companion copiesProvider = StringCache.Companion;

        DataTestAlertInfo[] infoItems = new DataTestAlertInfo[3];
        // getDrawable can return null for an id; whatever it returns is passed straight into the
        // entry.
        Drawable icon = ContextCompat.getDrawable(app, 2131231317);
        StringCache copies = copiesProvider.getInstance();
        String text = app.getString(2131952131);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        infoItems[0] = new DataTestAlertInfo(icon, copies.getCopy(text));
        icon = ContextCompat.getDrawable(app, 2131231148);
        copies = copiesProvider.getInstance();
        text = app.getString(2131952132);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        infoItems[1] = new DataTestAlertInfo(icon, copies.getCopy(text));
        icon = ContextCompat.getDrawable(app, 2131231265);
        copies = copiesProvider.getInstance();
        text = app.getString(2131952133);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        infoItems[2] = new DataTestAlertInfo(icon, copies.getCopy(text));
        // The list keeps the array order, from index 0 to 2.
        this.infos = CollectionsKt.listOf(infoItems);

        icon = ContextCompat.getDrawable(app, 2131231312);
        copies = copiesProvider.getInstance();
        text = app.getString(2131952134);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        DataTestAlertInfo firstTip = new DataTestAlertInfo(icon, copies.getCopy(text));
        icon = ContextCompat.getDrawable(app, 2131231321);
        copies = copiesProvider.getInstance();
        text = app.getString(2131952135);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        DataTestAlertInfo secondTip = new DataTestAlertInfo(icon, copies.getCopy(text));
        // This tip reuses the drawable id of the third info entry.
        icon = ContextCompat.getDrawable(app, 2131231265);
        copies = copiesProvider.getInstance();
        text = app.getString(2131952136);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        DataTestAlertInfo thirdTip = new DataTestAlertInfo(icon, copies.getCopy(text));
        icon = ContextCompat.getDrawable(app, 2131231160);
        copies = copiesProvider.getInstance();
        text = app.getString(2131952137);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        DataTestAlertInfo fourthTip = new DataTestAlertInfo(icon, copies.getCopy(text));
        this.tips = CollectionsKt.listOf(new DataTestAlertInfo[]{firstTip, secondTip, thirdTip, fourthTip});
    }

    public static final class Companion {

        private Companion() {
        }

        @NotNull
        public final TestInfoViewModel of( @NotNull BaseActivity activity) {

            Intrinsics.checkNotNullParameter(activity, "activity");
            return (TestInfoViewModel)new ViewModelProvider(activity).get(TestInfoViewModel.class);
        }
    }

    public Function0 showPoliceExplanationAlert;

    @NotNull
    public final Function0 getShowPoliceExplanationAlert() {

        Function0 showPoliceExplanationAlert = this.showPoliceExplanationAlert;
        if (showPoliceExplanationAlert != null) {
            return showPoliceExplanationAlert;
        }
        Intrinsics.throwUninitializedPropertyAccessException("showPoliceExplanationAlert");
        return null;
    }

    public final void setShowPoliceExplanationAlert(@NotNull Function0 showPoliceExplanationAlert) {

        Intrinsics.checkNotNullParameter(showPoliceExplanationAlert, "<set-?>");
        this.showPoliceExplanationAlert = showPoliceExplanationAlert;
    }

    @NotNull
    public final List getInfos() {
        return this.infos;
    }

    // The names AlertTestInfoFragment reads.
    @NotNull
    public final List getInfoList() {
        return this.infos;
    }

    @NotNull
    public final List getTipList() {
        return this.tips;
    }

    @NotNull
    public final List getTips() {
        return this.tips;
    }

    private final List infos;

    private final List tips;
}
