/*
 * Explains one permission and sends the user to the app settings, choosing the texts from boolean
 * intent extras. setupViews inflates the data-binding layout, stores the binding and the
 * StringCache, and hands the cache to the layout as its view model and the activity as its primary
 * action. It then posts a task to the root view that runs bindTexts and then bindClickListeners.
 * bindTexts checks the extras in a fixed order: location, phone, audio, camera, contacts,
 * bluetooth, notifications. The first extra set to true picks the texts, and each text is loaded
 * by resource id, passed through StringCache.getTranslation and shown with
 * BindingAdapters.setText. The continue button opens the app settings and closes this activity.
 */
package com.beltera.beltera.usescase.permissions;

import kotlin.jvm.internal.Intrinsics;

import adapters.AlertContextKt;
import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.BaseActivity;
import app.ui.binding.ActionBarBindingBase;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

/**
 * Activity that will inform the user that he or she should give the necessary permissions for the Sos functionality
 */
public final class SosPermissionsInfoActivity extends BaseActivity {

    /**
     * Assigned in setupViews. The text and listener code reads it afterwards, and the explicit
     * null checks throw if it is read before it has been assigned.
     */
    private ActionBarBindingBase binding;
    /**
     * The StringCache singleton, stored in setupViews and given to the layout as its view model.
     */
    private StringCache copies;

    /**
     * A static helper that receives the activity explicitly as this$0. It fills the texts and then
     * attaches the button listener, and it runs from the task that setupViews posts to the root
     * view.
     */
    private static final void onCreate$lambda(SosPermissionsInfoActivity sosPermissionsInfoActivity) {
        Intrinsics.checkNotNullParameter(sosPermissionsInfoActivity, "this$0");
        sosPermissionsInfoActivity.bindTexts();
        sosPermissionsInfoActivity.bindClickListeners();
    }

    private final void bindClickListeners() {
        ActionBarBindingBase actionBarBindingBase = this.binding;
        if (actionBarBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            actionBarBindingBase = null;
        }
        // Captured in a final local so the anonymous listener can pass the activity to the static
        // click helper.
        final SosPermissionsInfoActivity sosPermissionsInfoActivity = SosPermissionsInfoActivity.this;
        actionBarBindingBase.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onContinueClicked$lambda(sosPermissionsInfoActivity, v);
            }
        });
    }

    /**
     * Opens the app settings and then finishes through handleBack. Because of that, this screen is
     * no longer on the back stack when the user returns from the settings.
     */
    private static final void onContinueClicked$lambda(SosPermissionsInfoActivity sosPermissionsInfoActivity, View view) {
        Intrinsics.checkNotNullParameter(sosPermissionsInfoActivity, "this$0");
        AlertContextKt.openAppSettings(sosPermissionsInfoActivity);
        sosPermissionsInfoActivity.handleBack(sosPermissionsInfoActivity);
    }

    /**
     * Fills the explanation texts for the permission passed in the intent extras
     */
    private final void bindTexts() {
        // After this check the branches read this.binding directly rather than the checked local.
        ActionBarBindingBase actionBarBindingBase = this.binding;
        if (actionBarBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            actionBarBindingBase = null;
        }
        // labelFive gets the same text whatever extras were passed, so it is set before any
        // branching.
        TextView textView5 = actionBarBindingBase.labelFive;
        Intrinsics.checkNotNullExpressionValue(textView5, "tvSubtitleInfo");
        StringCache stringCache = StringCache.Companion.getInstance();
        String string5 = this.getString(2131952014);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        BindingAdapters.setText(textView5, stringCache.getTranslation(string5));
        // The location extra is tested first, so it wins when several extras are true.
        // Bundle.getBoolean returns false for a missing key, and the null check covers an intent
        // with no extras at all.
        if ((getIntent().getExtras() != null) && (getIntent().getExtras().getBoolean("extra_permissions_location"))) {
            // The location branch fills all four labels. labelOne uses the same id (2131952180) as
            // every other full branch, while its labelThree id (2131952175) differs from the
            // 2131952181 used by the rest.
            TextView textView = this.binding.labelFour;
            Intrinsics.checkNotNullExpressionValue(textView, "tvSubtitle");
            StringCache translation = StringCache.Companion.getInstance();
            String string = this.getString(2131952186);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            BindingAdapters.setText(textView, translation.getTranslation(string));
            TextView textView2 = this.binding.labelOne;
            Intrinsics.checkNotNullExpressionValue(textView2, "tvInfo1");
            StringCache translation2 = StringCache.Companion.getInstance();
            String string2 = this.getString(2131952180);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            BindingAdapters.setText(textView2, translation2.getTranslation(string2));
            TextView textView3 = this.binding.labelTwo;
            Intrinsics.checkNotNullExpressionValue(textView3, "tvInfo2");
            StringCache translation3 = StringCache.Companion.getInstance();
            String string3 = this.getString(2131952174);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            BindingAdapters.setText(textView3, translation3.getTranslation(string3));
            TextView textView4 = this.binding.labelThree;
            Intrinsics.checkNotNullExpressionValue(textView4, "tvInfo3");
            StringCache translation4 = StringCache.Companion.getInstance();
            String string4 = this.getString(2131952175);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            BindingAdapters.setText(textView4, translation4.getTranslation(string4));
        } else {
            // Each nested condition is true when its extra is missing or false, so control goes
            // one level deeper. The texts for an extra that is set sit after the closing brace of
            // that extra's if. isNotifications starts true and is cleared only when the
            // notifications extra is not set. Example: with phone=true and camera=true, the
            // location test fails, the phone condition is false, and control jumps to the phone
            // texts, so camera is ignored.
            boolean isNotifications = true;
            if (!(getIntent().getExtras() != null) || !(getIntent().getExtras().getBoolean("extra_permissions_phone"))) {
                if (!(getIntent().getExtras() != null) || !(getIntent().getExtras().getBoolean("extra_permissions_audio"))) {
                    if (!(getIntent().getExtras() != null) || !(getIntent().getExtras().getBoolean("extra_permissions_camera"))) {
                        if (!(getIntent().getExtras() != null) || !(getIntent().getExtras().getBoolean("extra_permissions_contacts"))) {
                            if (!(getIntent().getExtras() != null) || !(getIntent().getExtras().getBoolean("extra_permissions_bluetooth"))) {
                                // Reached only when none of location, phone, audio, camera,
                                // contacts or bluetooth is set to true.
                                if (!(getIntent().getExtras() != null) || !(getIntent().getExtras().getBoolean("extra_permissions_notifications"))) {
                                    isNotifications = false;
                                }
                                // Notifications branch: a subtitle of its own, the shared labelOne
                                // and labelThree ids, and a labelTwo id specific to notifications.
                                if (isNotifications) {
                                    TextView textView6 = this.binding.labelFour;
                                    Intrinsics.checkNotNullExpressionValue(textView6, "tvSubtitle");
                                    StringCache translation5 = StringCache.Companion.getInstance();
                                    String string6 = this.getString(2131952071);
                                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                    BindingAdapters.setText(textView6, translation5.getTranslation(string6));
                                    TextView textView7 = this.binding.labelOne;
                                    Intrinsics.checkNotNullExpressionValue(textView7, "tvInfo1");
                                    StringCache translation6 = StringCache.Companion.getInstance();
                                    String string7 = this.getString(2131952180);
                                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                    BindingAdapters.setText(textView7, translation6.getTranslation(string7));
                                    TextView textView8 = this.binding.labelTwo;
                                    Intrinsics.checkNotNullExpressionValue(textView8, "tvInfo2");
                                    StringCache translation7 = StringCache.Companion.getInstance();
                                    String string8 = this.getString(2131952176);
                                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                                    BindingAdapters.setText(textView8, translation7.getTranslation(string8));
                                    TextView textView9 = this.binding.labelThree;
                                    Intrinsics.checkNotNullExpressionValue(textView9, "tvInfo3");
                                    StringCache translation8 = StringCache.Companion.getInstance();
                                    String string9 = this.getString(2131952181);
                                    Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                                    BindingAdapters.setText(textView9, translation8.getTranslation(string9));
                                    return;
                                }
                                // Fallback when no recognised extra is true, including when the
                                // extras are null. Only labelFour is set here, and labelOne to
                                // labelThree keep whatever the layout shows.
                                TextView textView10 = this.binding.labelFour;
                                Intrinsics.checkNotNullExpressionValue(textView10, "tvSubtitle");
                                StringCache translation9 = StringCache.Companion.getInstance();
                                String string10 = this.getString(2131951923);
                                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                                BindingAdapters.setText(textView10, translation9.getTranslation(string10));
                                return;
                            }
                            // Bluetooth extra set: subtitle 2131951738 and labelTwo 2131952167,
                            // with the shared ids for labelOne and labelThree.
                            TextView textView11 = this.binding.labelFour;
                            Intrinsics.checkNotNullExpressionValue(textView11, "tvSubtitle");
                            StringCache translation10 = StringCache.Companion.getInstance();
                            String string11 = this.getString(2131951738);
                            Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                            BindingAdapters.setText(textView11, translation10.getTranslation(string11));
                            TextView textView12 = this.binding.labelOne;
                            Intrinsics.checkNotNullExpressionValue(textView12, "tvInfo1");
                            StringCache translation11 = StringCache.Companion.getInstance();
                            String string12 = this.getString(2131952180);
                            Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                            BindingAdapters.setText(textView12, translation11.getTranslation(string12));
                            TextView textView13 = this.binding.labelTwo;
                            Intrinsics.checkNotNullExpressionValue(textView13, "tvInfo2");
                            StringCache translation12 = StringCache.Companion.getInstance();
                            String string13 = this.getString(2131952167);
                            Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                            BindingAdapters.setText(textView13, translation12.getTranslation(string13));
                            TextView textView14 = this.binding.labelThree;
                            Intrinsics.checkNotNullExpressionValue(textView14, "tvInfo3");
                            StringCache translation13 = StringCache.Companion.getInstance();
                            String string14 = this.getString(2131952181);
                            Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                            BindingAdapters.setText(textView14, translation13.getTranslation(string14));
                            return;
                        }
                        // Contacts extra set: subtitle 2131951791 and labelTwo 2131952170, with
                        // the shared ids for labelOne and labelThree.
                        TextView textView15 = this.binding.labelFour;
                        Intrinsics.checkNotNullExpressionValue(textView15, "tvSubtitle");
                        StringCache translation14 = StringCache.Companion.getInstance();
                        String string15 = this.getString(2131951791);
                        Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                        BindingAdapters.setText(textView15, translation14.getTranslation(string15));
                        TextView textView16 = this.binding.labelOne;
                        Intrinsics.checkNotNullExpressionValue(textView16, "tvInfo1");
                        StringCache translation15 = StringCache.Companion.getInstance();
                        String string16 = this.getString(2131952180);
                        Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                        BindingAdapters.setText(textView16, translation15.getTranslation(string16));
                        TextView textView17 = this.binding.labelTwo;
                        Intrinsics.checkNotNullExpressionValue(textView17, "tvInfo2");
                        StringCache translation16 = StringCache.Companion.getInstance();
                        String string17 = this.getString(2131952170);
                        Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                        BindingAdapters.setText(textView17, translation16.getTranslation(string17));
                        TextView textView18 = this.binding.labelThree;
                        Intrinsics.checkNotNullExpressionValue(textView18, "tvInfo3");
                        StringCache translation17 = StringCache.Companion.getInstance();
                        String string18 = this.getString(2131952181);
                        Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                        BindingAdapters.setText(textView18, translation17.getTranslation(string18));
                        return;
                    }
                    // Camera extra set: subtitle 2131952190 and labelTwo 2131952169, with the
                    // shared ids for labelOne and labelThree.
                    TextView textView19 = this.binding.labelFour;
                    Intrinsics.checkNotNullExpressionValue(textView19, "tvSubtitle");
                    StringCache translation18 = StringCache.Companion.getInstance();
                    String string19 = this.getString(2131952190);
                    Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                    BindingAdapters.setText(textView19, translation18.getTranslation(string19));
                    TextView textView20 = this.binding.labelOne;
                    Intrinsics.checkNotNullExpressionValue(textView20, "tvInfo1");
                    StringCache translation19 = StringCache.Companion.getInstance();
                    String string20 = this.getString(2131952180);
                    Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                    BindingAdapters.setText(textView20, translation19.getTranslation(string20));
                    TextView textView21 = this.binding.labelTwo;
                    Intrinsics.checkNotNullExpressionValue(textView21, "tvInfo2");
                    StringCache translation20 = StringCache.Companion.getInstance();
                    String string21 = this.getString(2131952169);
                    Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                    BindingAdapters.setText(textView21, translation20.getTranslation(string21));
                    TextView textView22 = this.binding.labelThree;
                    Intrinsics.checkNotNullExpressionValue(textView22, "tvInfo3");
                    StringCache translation21 = StringCache.Companion.getInstance();
                    String string22 = this.getString(2131952181);
                    Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                    BindingAdapters.setText(textView22, translation21.getTranslation(string22));
                    return;
                }
                // Audio extra set: subtitle 2131952182 and labelTwo 2131952166, with the shared
                // ids for labelOne and labelThree.
                TextView textView23 = this.binding.labelFour;
                Intrinsics.checkNotNullExpressionValue(textView23, "tvSubtitle");
                StringCache translation22 = StringCache.Companion.getInstance();
                String string23 = this.getString(2131952182);
                Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
                BindingAdapters.setText(textView23, translation22.getTranslation(string23));
                TextView textView24 = this.binding.labelOne;
                Intrinsics.checkNotNullExpressionValue(textView24, "tvInfo1");
                StringCache translation23 = StringCache.Companion.getInstance();
                String string24 = this.getString(2131952180);
                Intrinsics.checkNotNullExpressionValue(string24, "getString(...)");
                BindingAdapters.setText(textView24, translation23.getTranslation(string24));
                TextView textView25 = this.binding.labelTwo;
                Intrinsics.checkNotNullExpressionValue(textView25, "tvInfo2");
                StringCache translation24 = StringCache.Companion.getInstance();
                String string25 = this.getString(2131952166);
                Intrinsics.checkNotNullExpressionValue(string25, "getString(...)");
                BindingAdapters.setText(textView25, translation24.getTranslation(string25));
                TextView textView26 = this.binding.labelThree;
                Intrinsics.checkNotNullExpressionValue(textView26, "tvInfo3");
                StringCache translation25 = StringCache.Companion.getInstance();
                String string26 = this.getString(2131952181);
                Intrinsics.checkNotNullExpressionValue(string26, "getString(...)");
                BindingAdapters.setText(textView26, translation25.getTranslation(string26));
                return;
            }
            // Phone extra set: subtitle 2131952185 and labelTwo 2131952179, with the shared ids
            // for labelOne and labelThree.
            TextView textView27 = this.binding.labelFour;
            Intrinsics.checkNotNullExpressionValue(textView27, "tvSubtitle");
            StringCache translation26 = StringCache.Companion.getInstance();
            String string27 = this.getString(2131952185);
            Intrinsics.checkNotNullExpressionValue(string27, "getString(...)");
            BindingAdapters.setText(textView27, translation26.getTranslation(string27));
            TextView textView28 = this.binding.labelOne;
            Intrinsics.checkNotNullExpressionValue(textView28, "tvInfo1");
            StringCache translation27 = StringCache.Companion.getInstance();
            String string28 = this.getString(2131952180);
            Intrinsics.checkNotNullExpressionValue(string28, "getString(...)");
            BindingAdapters.setText(textView28, translation27.getTranslation(string28));
            TextView textView29 = this.binding.labelTwo;
            Intrinsics.checkNotNullExpressionValue(textView29, "tvInfo2");
            StringCache translation28 = StringCache.Companion.getInstance();
            String string29 = this.getString(2131952179);
            Intrinsics.checkNotNullExpressionValue(string29, "getString(...)");
            BindingAdapters.setText(textView29, translation28.getTranslation(string29));
            TextView textView30 = this.binding.labelThree;
            Intrinsics.checkNotNullExpressionValue(textView30, "tvInfo3");
            StringCache translation29 = StringCache.Companion.getInstance();
            String string30 = this.getString(2131952181);
            Intrinsics.checkNotNullExpressionValue(string30, "getString(...)");
            BindingAdapters.setText(textView30, translation29.getTranslation(string30));
        }
    }

    @Override
    public void setupViews() {
        // DataBindingUtil.setContentView inflates the layout, sets it as the activity's content
        // and returns the generated binding. The cast that follows assumes that binding is an
        // ActionBarBindingBase.
        ActionBarBindingBase contentView = DataBindingUtil.setContentView(this, 2131558675);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
        binding = (ActionBarBindingBase) contentView;

        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views while the activity is active.
        binding.setLifecycleOwner(this);

        // Must be assigned before the null check below, which would otherwise throw.
        this.copies = StringCache.Companion.getInstance();

        ActionBarBindingBase actionBarBindingBase = binding;
        if (actionBarBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            actionBarBindingBase = null;
        }
        StringCache stringCache = copies;
        if (copies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache = null;
        }

        // The layout's view model is the StringCache rather than a ViewModel subclass, so layout
        // expressions read from the cache.
        actionBarBindingBase.setViewModel(stringCache);

        // Passes this activity to the layout as its primary action.
        binding.setPrimaryAction(SosPermissionsInfoActivity.this);

        // Texts and listeners are bound once the layout has been attached
        binding.getRoot().post(() -> {
            onCreate$lambda(SosPermissionsInfoActivity.this);
        });
    }

    @Override
    public void handleBack(Context context) {
        // The context argument is only null-checked and never used. The activity finishes itself,
        // and onContinueClicked$lambda calls this with the activity as the context.
        Intrinsics.checkNotNullParameter(context, "context");
        finish();
    }
}
