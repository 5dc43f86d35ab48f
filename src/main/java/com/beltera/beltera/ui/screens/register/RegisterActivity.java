package com.beltera.beltera.ui.screens.register;

import C9.l_2;

import D9.h_2;
import D9.p_2;
import D9.q_2;

import R.o_2;

import login.LoginStep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.beltera.beltera.usescase.loginregister.login.LoginActivity;
import com.beltera.beltera.usescase.premium.BecomePremiumActivity;

import e.j_2;

import p9.y_2;

/**
 * Hosts the registration flow. The ViewModel decides which step is shown, and the callbacks set in
 * onCreate decide where the user goes next.
 */
public final class RegisterActivity extends j_2 {
   public static final RegisterActivity.Companion Companion = new RegisterActivity.Companion((h_2)null);
   public static final int COMPOSE_FLAGS = 8;
   private final h.c_2 loginLauncher;
   private RegisterViewModel registerViewModel;

   public RegisterActivity() {
      // The result handler is bound at construction, before onCreate assigns registerViewModel.
      // The handler reads that field, so it relies on running after onCreate.
      h.c_2 launcher = this.Z(new i.d_2(), result -> loginLauncher$lambda$0(this, (h.a_2)result));
      this.loginLauncher = launcher;
   }

   // Accessors used by the nested callback classes
   public static final void access$openWidgetPreLogin(RegisterActivity activity, Context context) {
      activity.openWidgetPreLogin(context);
   }

   public static final h.c_2 access$getLoginLauncher(RegisterActivity activity) {
      return activity.loginLauncher;
   }

   public static final RegisterViewModel access$getRegisterViewModel(RegisterActivity activity) {
      return activity.registerViewModel;
   }

   public static final void access$startBecomePremium(RegisterActivity activity) {
      activity.startBecomePremium();
   }

   private final void openWidgetPreLogin(Context context) {
      Intent intent = new Intent(context, WidgetPreLoginActivity.class);
      // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 | 0x8000). The
      // new screen starts a fresh task and the existing task, this activity included, is removed,
      // so Back cannot return here.
      intent.addFlags(268468224);
      this.startActivity(intent);
   }

   private static final void loginLauncher$lambda$0(RegisterActivity activity, h.a_2 result) {
      p_2.g(activity, "this$0");
      p_2.g(result, "result");
      // -1 is Activity.RESULT_OK. Only then does the flow move on to the name step. Any other
      // result code leaves the current step as it was.
      if (result.b() == -1) {
         Log.d("RegisterActivity", "Login successful");
         RegisterViewModel viewModel = activity.registerViewModel;
         if (viewModel == null) {
            p_2.t("viewModel");
            viewModel = null;
         }

         viewModel.getInputMode().setValue(LoginStep.NAME);
      }

   }

   private final void startBecomePremium() {
      Intent intent = new Intent(this, BecomePremiumActivity.class);
      // Uses the same task-clearing flags as openWidgetPreLogin, and also calls finish()
      // explicitly.
      intent.addFlags(268468224);
      this.startActivity(intent);
      this.finish();
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The three callbacks are attached before the premium state is observed and before the
      // content is set, so they are in place before the screen can trigger them.
      RegisterViewModel viewModel = RegisterViewModel.FACTORY.create(this);
      this.registerViewModel = viewModel;
      if (viewModel == null) {
         p_2.t("viewModel");
         viewModel = null;
      }

      viewModel.setOnRegistrationComplete(new RegisterActivity.CheckPremiumAction(this));
      viewModel = this.registerViewModel;
      if (viewModel == null) {
         p_2.t("viewModel");
         viewModel = null;
      }

      viewModel.setOnLoginRequested(new RegisterActivity.StartLoginAction(this));
      viewModel = this.registerViewModel;
      if (viewModel == null) {
         p_2.t("viewModel");
         viewModel = null;
      }

      viewModel.setOnOpenWidgetPreLogin(new RegisterActivity.OpenWidgetPreLoginCallback(this));
      viewModel = this.registerViewModel;
      if (viewModel == null) {
         p_2.t("viewModel");
         viewModel = null;
      }

      // Observed with this activity as owner, so delivery is tied to its lifecycle. See
      // PremiumStateObserver for where each state leads.
      LiveData premiumState = viewModel.getPremiumState();
      RegisterActivity.PremiumStateObserver observer = new RegisterActivity.PremiumStateObserver(this);
      premiumState.observe(this, new StartingScreenKt.ObserverAdapter(observer));
      // Callers can pass extra_go_to_name to open directly on the name step.
      if (this.getIntent().getBooleanExtra("extra_go_to_name", false)) {
         viewModel = this.registerViewModel;
         if (viewModel == null) {
            p_2.t("viewModel");
            viewModel = null;
         }

         viewModel.getInputMode().setValue(LoginStep.NAME);
      }

      // ScreenContent reports the same key, 1032130561, so change both together.
      f.d_2.b(this, null, Z.c_2.c(1032130561, true, new RegisterActivity.ScreenContent(this)), 1, null);
   }

   static final class CheckPremiumAction extends q_2 implements C9.a_2 {
      private final RegisterActivity this$0;

      CheckPremiumAction(RegisterActivity activity) {
         super(0);
         this.this$0 = activity;
      }

      public final void perform() {
         RegisterViewModel viewModel = RegisterActivity.access$getRegisterViewModel(this.this$0);
         if (viewModel == null) {
            p_2.t("viewModel");
            viewModel = null;
         }

         viewModel.checkPremiumStatus();
      }

      @Override
      public Object d() {
         this.perform();
         return y_2.a;
      }
   }

   static final class StartLoginAction extends q_2 implements C9.a_2 {
      private final RegisterActivity this$0;

      StartLoginAction(RegisterActivity activity) {
         super(0);
         this.this$0 = activity;
      }

      public final void perform() {
         Intent intent = new Intent(this.this$0, LoginActivity.class);
         RegisterActivity activity = this.this$0;
         RegisterViewModel viewModel = RegisterActivity.access$getRegisterViewModel(activity);
         if (viewModel == null) {
            p_2.t("viewModel");
            viewModel = null;
         }

         // Code and phone are read from the ViewModel at the moment login starts. They are passed
         // as null when the LiveData holds no value.
         intent.putExtra("extra_register_code", (String)viewModel.getRegisterCode().getValue());
         viewModel = RegisterActivity.access$getRegisterViewModel(activity);
         if (viewModel == null) {
            p_2.t("viewModel");
            viewModel = null;
         }

         intent.putExtra("extra_register_phone", (String)viewModel.getRegisterPhone().getValue());
         viewModel = RegisterActivity.access$getRegisterViewModel(activity);
         if (viewModel == null) {
            p_2.t("viewModel");
            viewModel = null;
         }

         intent.putExtra("EXTRA_IS_EXISTING_USER", viewModel.isExistingUser());
         // This launcher's results go to loginLauncher$lambda$0.
         RegisterActivity.access$getLoginLauncher(this.this$0).a(intent);
      }

      @Override
      public Object d() {
         this.perform();
         return y_2.a;
      }
   }

   static final class OpenWidgetPreLoginCallback extends q_2 implements C9.a_2 {
      private final RegisterActivity this$0;

      OpenWidgetPreLoginCallback(RegisterActivity activity) {
         super(0);
         this.this$0 = activity;
      }

      public final void perform() {
         RegisterActivity activity = this.this$0;
         RegisterActivity.access$openWidgetPreLogin(activity, (Context)activity);
      }

      @Override
      public Object d() {
         this.perform();
         return y_2.a;
      }
   }

   static final class PremiumStateObserver extends q_2 implements l_2 {
      final private RegisterActivity this$0;

      PremiumStateObserver(RegisterActivity activity) {
         super(1);
         this.this$0 = activity;
      }

      @Override
      public Object c(final Object state) {
         this.handleState((RegisterViewModel.PremiumState)state);
         return y_2.a;
      }

      /**
       * IsPremium and Initial both open the widget pre-login screen. Only IsNotPremium leads to
       * BecomePremiumActivity, which also finishes this activity. Any other state is ignored.
       */
      public final void handleState(RegisterViewModel.PremiumState state) {
         if (state instanceof RegisterViewModel.PremiumState.IsPremium) {
            RegisterActivity activity = this.this$0;
            RegisterActivity.access$openWidgetPreLogin(activity, (Context)activity);
         } else if (state instanceof RegisterViewModel.PremiumState.IsNotPremium) {
            RegisterActivity.access$startBecomePremium(this.this$0);
         } else if (p_2.b(state, RegisterViewModel.PremiumState.Initial.INSTANCE)) {
            RegisterActivity activity = this.this$0;
            RegisterActivity.access$openWidgetPreLogin(activity, (Context)activity);
         }

      }
   }

   static final class ScreenContent extends q_2 implements C9.p_2 {
      final private RegisterActivity this$0;

      ScreenContent(RegisterActivity activity) {
         super(2);
         this.this$0 = activity;
      }

      @Override
      public Object o(Object composer, Object changed) {
         this.invoke((R.l_2)composer, ((Number)changed).intValue());
         return y_2.a;
      }

      public final void invoke(R.l_2 composer, int changed) {
         if ((changed & 11) != 2 || !composer.s()) {
            if (o_2.H()) {
               o_2.Q(1032130561, changed, -1, "com.beltera.beltera.ui.screens.register.RegisterActivity.onCreate.<anonymous> (RegisterActivity.kt:91)");
            }

            RegisterViewModel viewModel = RegisterActivity.access$getRegisterViewModel(this.this$0);
            if (viewModel == null) {
               p_2.t("viewModel");
               viewModel = null;
            }

            RegisterActivity activity = this.this$0;
            // StartingScreen receives the widget pre-login action as its continue callback. That
            // is the same destination as the callback set on the ViewModel in onCreate.
            StartingScreenKt.StartingScreen(viewModel, new RegisterActivity.OpenWidgetPreLoginAction(activity), composer, 8);
            if (o_2.H()) {
               o_2.P();
            }

         } else {
            composer.z();
         }
      }
   }

   /**
    * Does the same as OpenWidgetPreLoginCallback, but calls the private method directly instead of
    * going through the accessor.
    */
   private static final class OpenWidgetPreLoginAction extends q_2 implements C9.a_2 {
      private final RegisterActivity activity;

      public OpenWidgetPreLoginAction(RegisterActivity activity) {
         super(0);
         this.activity = activity;
      }

      public final void perform() {
         RegisterActivity target = this.activity;
         target.openWidgetPreLogin((Context)target);
      }

      @Override
      public Object d() {
         this.perform();
         return y_2.a;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(h_2 marker) {
         this();
      }
   }
}
