/*
 * Runs the registration flow. It builds the shared RegisterViewModel, gives it three navigation
 * callbacks, watches its premium state and shows StartingScreen as Compose content. The model
 * calls back to ask for login, name entry or a premium check. Login goes out through
 * loginLauncher, and a successful result moves the model's input mode to LoginStep.NAME. Premium
 * state then chooses between WidgetPreLoginActivity and BecomePremiumActivity, and both are
 * started with the same intent flags. onCreate must assign registerViewModel before any callback
 * or the content reads it, and the nested Lambda classes reach private members through the static
 * access$ methods.
 */
package com.beltera.beltera.ui.screens.register;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;

import login.LoginStep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LiveData;

import com.beltera.beltera.usescase.loginregister.login.LoginActivity;
import com.beltera.beltera.usescase.premium.BecomePremiumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RegisterActivity extends ComponentActivity {
   public static final RegisterActivity.Companion Companion = new RegisterActivity.Companion((DefaultConstructorMarker)null);
   public static final int COMPOSE_FLAGS = 8;
   /**
    * Registered in the constructor because AndroidX accepts result registrations only before the
    * activity reaches STARTED. Registering later, from a callback, would throw
    * IllegalStateException.
    */
   private final ActivityResultLauncher<Intent> loginLauncher;
   /**
    * Assigned once in onCreate. Every reader checks it and throws an uninitialized-property
    * exception instead of going on with null, so no callback may run before onCreate.
    */
   private RegisterViewModel registerViewModel;

   public RegisterActivity() {
      // Each result from an intent launched here is handed to loginLauncher$lambda$0 with this
      // activity as its target.
      ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> loginLauncher$lambda$0(this, (ActivityResult)result));
      this.loginLauncher = launcher;
   }

   // Accessors used by the nested callback classes
   public static final void access$openWidgetPreLogin(RegisterActivity activity, Context context) {
      activity.openWidgetPreLogin(context);
   }

   public static final ActivityResultLauncher<Intent> access$getLoginLauncher(RegisterActivity activity) {
      return activity.loginLauncher;
   }

   public static final RegisterViewModel access$getRegisterViewModel(RegisterActivity activity) {
      return activity.registerViewModel;
   }

   public static final void access$startBecomePremium(RegisterActivity activity) {
      activity.startBecomePremium();
   }

   /**
    * Starts WidgetPreLoginActivity from the given context with the same flags that
    * startBecomePremium uses. Unlike that method, it leaves this activity running.
    */
   private final void openWidgetPreLogin(Context context) {
      Intent intent = new Intent(context, WidgetPreLoginActivity.class);
      intent.addFlags(268468224);
      this.startActivity(intent);
   }

   /**
    * Handles the result coming back from LoginActivity. Only a result code of -1 is treated as a
    * successful login: it is logged and the model's input mode is set to NAME, which
    * StartingScreen then renders as the name and email screen. Any other code leaves the current
    * step as it was.
    */
   private static final void loginLauncher$lambda$0(RegisterActivity activity, ActivityResult result) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(result, "result");
      if (result.getResultCode() == -1) {
         Log.d("RegisterActivity", "Login successful");
         RegisterViewModel viewModel = activity.registerViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
         }

         viewModel.getInputMode().setValue(LoginStep.NAME);
      }

   }

   /**
    * Reached when the premium state is IsNotPremium. It starts BecomePremiumActivity and then
    * finishes this activity, so the register screen is removed instead of staying behind the
    * premium screen.
    */
   private final void startBecomePremium() {
      Intent intent = new Intent(this, BecomePremiumActivity.class);
      intent.addFlags(268468224);
      this.startActivity(intent);
      this.finish();
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // All three callbacks are set before the premium observer and the Compose content are
      // attached, so they are already in place when either of those first runs.
      RegisterViewModel viewModel = RegisterViewModel.Companion.from(this);
      this.registerViewModel = viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         viewModel = null;
      }

      // loginComplete triggers the model's premium check, goToLogin opens LoginActivity for a
      // result, and goToName opens WidgetPreLoginActivity.
      viewModel.setLoginComplete(new RegisterActivity.CheckPremiumAction(this));
      viewModel = this.registerViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         viewModel = null;
      }

      viewModel.setGoToLogin(new RegisterActivity.StartLoginAction(this));
      viewModel = this.registerViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         viewModel = null;
      }

      viewModel.setGoToName(new RegisterActivity.OpenWidgetPreLoginCallback(this));
      viewModel = this.registerViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         viewModel = null;
      }

      // Observed with this activity as lifecycle owner, so values arrive only while it is at least
      // started and observation ends when it is destroyed. ObserverAdapter forwards each value to
      // PremiumStateObserver.
      LiveData premiumState = viewModel.getPremiumStateLive();
      RegisterActivity.PremiumStateObserver observer = new RegisterActivity.PremiumStateObserver(this);
      premiumState.observe(this, new StartingScreenKt.ObserverAdapter(observer));
      // A caller can jump straight to the name step by setting the boolean extra extra_go_to_name.
      // Without it the model keeps whatever step it already holds.
      if (this.getIntent().getBooleanExtra("extra_go_to_name", false)) {
         viewModel = this.registerViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
         }

         viewModel.getInputMode().setValue(LoginStep.NAME);
      }

      // The key passed to composableLambdaInstance is the same one ScreenContent uses for its
      // trace event.
      ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1032130561, true, new RegisterActivity.ScreenContent(this)));
   }

   /**
    * Installed as the model's loginComplete callback. Each call asks the model to check premium
    * status.
    */
   static final class CheckPremiumAction extends Lambda implements Function0 {
      private final RegisterActivity this$0;

      CheckPremiumAction(RegisterActivity activity) {
         super(0);
         this.this$0 = activity;
      }

      public final void perform() {
         RegisterViewModel viewModel = RegisterActivity.access$getRegisterViewModel(this.this$0);
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
         }

         viewModel.checkPremium();
      }

      @Override
      public Object invoke() {
         this.perform();
         return Unit.INSTANCE;
      }
   }

   /**
    * Installed as goToLogin. It copies the register code, phone and existing-user flag from the
    * model into the intent, then launches LoginActivity through loginLauncher so the result comes
    * back to loginLauncher$lambda$0. The model is read three times, so each extra holds the value
    * current at that moment.
    */
   static final class StartLoginAction extends Lambda implements Function0 {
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
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
         }

         intent.putExtra("extra_register_code", (String)viewModel.getRegisterCode().getValue());
         viewModel = RegisterActivity.access$getRegisterViewModel(activity);
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
         }

         intent.putExtra("extra_register_phone", (String)viewModel.getRegisterPhone().getValue());
         viewModel = RegisterActivity.access$getRegisterViewModel(activity);
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
         }

         intent.putExtra("EXTRA_IS_EXISTING_USER", viewModel.isExistingUser());
         RegisterActivity.access$getLoginLauncher(this.this$0).launch(intent);
      }

      @Override
      public Object invoke() {
         this.perform();
         return Unit.INSTANCE;
      }
   }

   /**
    * Installed as goToName. Each call opens WidgetPreLoginActivity from this activity.
    */
   static final class OpenWidgetPreLoginCallback extends Lambda implements Function0 {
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
      public Object invoke() {
         this.perform();
         return Unit.INSTANCE;
      }
   }

   /**
    * Maps each premium state to a navigation. IsPremium and Initial both open
    * WidgetPreLoginActivity, and IsNotPremium opens the premium screen and finishes this activity.
    * Any other value, null included, fails all three tests and does nothing.
    */
   static final class PremiumStateObserver extends Lambda implements Function1 {
      final private RegisterActivity this$0;

      PremiumStateObserver(RegisterActivity activity) {
         super(1);
         this.this$0 = activity;
      }

      @Override
      public Object invoke(final Object state) {
         this.handleState((RegisterViewModel.PremiumState)state);
         return Unit.INSTANCE;
      }

      public final void handleState(RegisterViewModel.PremiumState state) {
         if (state instanceof RegisterViewModel.PremiumState.IsPremium) {
            RegisterActivity activity = this.this$0;
            RegisterActivity.access$openWidgetPreLogin(activity, (Context)activity);
         } else if (state instanceof RegisterViewModel.PremiumState.IsNotPremium) {
            RegisterActivity.access$startBecomePremium(this.this$0);
         } else if (Intrinsics.areEqual(state, RegisterViewModel.PremiumState.Initial.INSTANCE)) {
            RegisterActivity activity = this.this$0;
            RegisterActivity.access$openWidgetPreLogin(activity, (Context)activity);
         }

      }
   }

   /**
    * The activity's root Compose content. It passes the model and an OpenWidgetPreLoginAction to
    * StartingScreen.
    */
   static final class ScreenContent extends Lambda implements Function2 {
      final private RegisterActivity this$0;

      ScreenContent(RegisterActivity activity) {
         super(2);
         this.this$0 = activity;
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }

      public final void invoke(Composer composer, int changed) {
         // The body is skipped only when the changed flags report no change and the composer
         // allows skipping. Otherwise it recomposes, emitting trace events only while tracing is
         // active.
         if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1032130561, changed, -1, "com.beltera.beltera.ui.screens.register.RegisterActivity.onCreate.<anonymous> (RegisterActivity.kt:91)");
            }

            RegisterViewModel viewModel = RegisterActivity.access$getRegisterViewModel(this.this$0);
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               viewModel = null;
            }

            RegisterActivity activity = this.this$0;
            // A new OpenWidgetPreLoginAction is created each time this body recomposes.
            StartingScreenKt.StartingScreen(viewModel, new RegisterActivity.OpenWidgetPreLoginAction(activity), composer, 8);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

         } else {
            composer.skipToGroupEnd();
         }
      }
   }

   /**
    * Has the same effect as OpenWidgetPreLoginCallback, but calls the private openWidgetPreLogin
    * directly, which a Java nested class is allowed to do.
    */
   private static final class OpenWidgetPreLoginAction extends Lambda implements Function0 {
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
      public Object invoke() {
         this.perform();
         return Unit.INSTANCE;
      }
   }

   /**
    * An empty companion. The DefaultConstructorMarker constructor only delegates to the private
    * one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
