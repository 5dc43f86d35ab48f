package com.beltera.beltera.ui.screens.register;

import D9.j_2;
import D9.p_2;
import D9.q_2;

import R.F0_2;
import R.R0_2;
import R.e1_2;
import R.l_2;
import R.o1_2;
import R.o_2;

import app.login.screen.LoginScreenKt;
import login.LoginStep;
import app.login.screen.NameEmailScreenKt;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Observer;

import p9.e_2;
import p9.y_2;

/**
 * Picks the registration sub-screen from the ViewModel's current LoginStep.
 */
public abstract class StartingScreenKt {
   public static final void StartingScreen(RegisterViewModel viewModel, C9.a_2 onContinueToPermissions, l_2 parentComposer, int changed) {
      p_2.g(viewModel, "viewModel");
      p_2.g(onContinueToPermissions, "onContinueToPermissions");
      l_2 composer = parentComposer.p(-1418428542);
      if (o_2.H()) {
         // The key matches the one passed to p(...) above, so change both together.
         o_2.Q(-1418428542, changed, -1, "com.beltera.beltera.ui.screens.register.StartingScreen (RegisterActivity.kt:125)");
      }

      Context context = (Context)composer.y(AndroidCompositionLocals_androidKt.getLocalContext());
      boolean inputModeChanged = composer.P(viewModel.getInputMode());
      Object remembered = composer.f();
      // Remembered derived state of the current step
      if (inputModeChanged || remembered == l_2.a.a()) {
         remembered = e1_2.b(new StartingScreenKt.CurrentStepGetter(viewModel));
         composer.H(remembered);
      }

      LoginStep currentStep = (LoginStep)((o1_2)remembered).getValue();
      // Only PHONE_AND_CODE and NAME draw anything; any other step renders nothing. A null step
      // makes this switch throw NullPointerException.
      switch (currentStep) {
         case PHONE_AND_CODE:
            // Each branch, the empty default included, pairs e(...) with M() and uses its own
            // constant. A new step should follow the same pattern with a distinct constant.
            composer.e(-1702909439);
            LoginScreenKt.LoginScreen(viewModel, composer, 8);
            composer.M();
            break;
         case NAME:
            composer.e(-1702909371);
            NameEmailScreenKt.nameEmailScreen(viewModel, composer, 8);
            composer.M();
            break;
         default:
            composer.e(-1702909162);
            composer.M();
            break;
      }

      if (o_2.H()) {
         o_2.P();
      }

      // When a scope is returned, RecomposeAction is registered so StartingScreen can run again
      // with the same viewModel, callback and flags.
      R0_2 scope = composer.w();
      if (scope != null) {
         scope.a(new StartingScreenKt.RecomposeAction(viewModel, onContinueToPermissions, changed));
      }

   }

   static final class CurrentStepGetter extends q_2 implements C9.a_2 {
      final private RegisterViewModel $viewModel;

      CurrentStepGetter(RegisterViewModel viewModel) {
         super(0);
         this.$viewModel = viewModel;
      }

      @Override
      public final LoginStep d() {
         return (LoginStep)this.$viewModel.getInputMode().getValue();
      }
   }

   static final class RecomposeAction extends q_2 implements C9.p_2 {
      final private int $$dirty;
      final private RegisterViewModel $viewModel;
      final private C9.a_2 $onContinueToPermissions;

      RecomposeAction(RegisterViewModel viewModel, C9.a_2 onContinueToPermissions, int dirty) {
         super(2);
         this.$viewModel = viewModel;
         this.$onContinueToPermissions = onContinueToPermissions;
         this.$$dirty = dirty;
      }

      @Override
      public Object o(Object composer, Object changed) {
         this.invoke((l_2)composer, ((Number)changed).intValue());
         return y_2.a;
      }

      public final void invoke(l_2 composer, int changed) {
         int dirty = this.$$dirty;
         // Re-enters StartingScreen with the arguments captured on the first call, with the lowest
         // bit of the flags set.
         StartingScreenKt.StartingScreen(this.$viewModel, this.$onContinueToPermissions, composer, F0_2.a(dirty | 1));
      }
   }

   // Adapts a Kotlin function to a LiveData observer
   static final class ObserverAdapter implements Observer, j_2 {
      private final C9.l_2 function;

      ObserverAdapter(C9.l_2 function) {
         p_2.g(function, "function");
         this.function = function;
      }

      @Override
      public final e_2 a() {
         return this.function;
      }

      @Override
      public final void onChanged(Object value) {
         this.function.c(value);
      }

      /**
       * Two adapters are equal when they wrap equal functions, and hashCode uses that same
       * function, so equal adapters hash alike. The other object must implement both Observer and
       * j_2 to compare equal.
       */
      @Override
      public final boolean equals(Object other) {
         return other instanceof Observer && other instanceof j_2 ? p_2.b(this.a(), ((j_2)other).a()) : false;
      }

      @Override
      public final int hashCode() {
         return this.a().hashCode();
      }
   }
}
