/*
 * Renders the register step held by RegisterViewModel, and adapts Kotlin functions into LiveData
 * observers. StartingScreen reads the input mode through a remembered derived state. It composes
 * LoginScreen for PHONE_AND_CODE, nameEmailScreen for NAME and nothing for any other step, each
 * inside its own replaceable group. After the body it registers RecomposeAction so Compose can
 * rerun this function alone with the same arguments. ObserverAdapter is how RegisterActivity feeds
 * premium-state LiveData to a Function1.
 */
package com.beltera.beltera.ui.screens.register;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;

import app.login.screen.LoginScreenKt;
import login.LoginStep;
import app.login.screen.NameEmailScreenKt;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class StartingScreenKt {
   public static final void StartingScreen(RegisterViewModel viewModel, Function0 onContinueToPermissions, Composer parentComposer, int changed) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Intrinsics.checkNotNullParameter(onContinueToPermissions, "onContinueToPermissions");
      Composer composer = parentComposer.startRestartGroup(-1418428542);
      if (ComposerKt.isTraceInProgress()) {
         // The key matches the one passed to startRestartGroup(...) above, so change both together.
         ComposerKt.traceEventStart(-1418428542, changed, -1, "com.beltera.beltera.ui.screens.register.StartingScreen (RegisterActivity.kt:125)");
      }

      Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // The derived state is rebuilt in two cases: when the input mode holder compares as changed
      // from the one seen in the previous composition, or on first composition, when the slot
      // still holds the empty marker. Otherwise the same derived state object is reused across
      // recompositions.
      boolean inputModeChanged = composer.changed(viewModel.getInputMode());
      Object remembered = composer.rememberedValue();
      // Remembered derived state of the current step
      if (inputModeChanged || remembered == Composer.Companion.getEmpty()) {
         remembered = SnapshotStateKt.derivedStateOf(new StartingScreenKt.CurrentStepGetter(viewModel));
         composer.updateRememberedValue(remembered);
      }

      // The switch needs a non-null step, because a null value would throw before any branch runs.
      LoginStep currentStep = (LoginStep)((State)remembered).getValue();
      switch (currentStep) {
         case PHONE_AND_CODE:
            // Each branch, the empty default included, pairs startReplaceableGroup(...) with
            // endReplaceableGroup() and uses its own constant. A new step should follow the same
            // pattern with a distinct constant.
            composer.startReplaceableGroup(-1702909439);
            LoginScreenKt.LoginScreen(viewModel, composer, 8);
            composer.endReplaceableGroup();
            break;
         case NAME:
            composer.startReplaceableGroup(-1702909371);
            NameEmailScreenKt.nameEmailScreen(viewModel, composer, 8);
            composer.endReplaceableGroup();
            break;
         default:
            composer.startReplaceableGroup(-1702909162);
            composer.endReplaceableGroup();
            break;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // endRestartGroup returns null when Compose kept no restart scope. Otherwise RecomposeAction
      // is stored, so a later invalidation reruns StartingScreen with the same model and callback.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new StartingScreenKt.RecomposeAction(viewModel, onContinueToPermissions, changed));
      }

   }

   /**
    * Evaluated by derivedStateOf to get the current step. It returns the holder's value unchanged,
    * so a null value reaches the switch as null.
    */
   static final class CurrentStepGetter extends Lambda implements Function0 {
      final private RegisterViewModel $viewModel;

      CurrentStepGetter(RegisterViewModel viewModel) {
         super(0);
         this.$viewModel = viewModel;
      }

      @Override
      public final LoginStep invoke() {
         return (LoginStep)this.$viewModel.getInputMode().getValue();
      }
   }

   /**
    * Captures the arguments of one StartingScreen call. invoke replays that call, passing the
    * captured changed flags through updateChangedFlags.
    */
   static final class RecomposeAction extends Lambda implements Function2 {
      final private int $$dirty;
      final private RegisterViewModel $viewModel;
      final private Function0 $onContinueToPermissions;

      RecomposeAction(RegisterViewModel viewModel, Function0 onContinueToPermissions, int dirty) {
         super(2);
         this.$viewModel = viewModel;
         this.$onContinueToPermissions = onContinueToPermissions;
         this.$$dirty = dirty;
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }

      public final void invoke(Composer composer, int changed) {
         int dirty = this.$$dirty;
         StartingScreenKt.StartingScreen(this.$viewModel, this.$onContinueToPermissions, composer, RecomposeScopeImplKt.updateChangedFlags(dirty | 1));
      }
   }

   // Adapts a Kotlin function to a LiveData observer
   static final class ObserverAdapter implements Observer, FunctionAdapter {
      private final Function1 function;

      ObserverAdapter(Function1 function) {
         Intrinsics.checkNotNullParameter(function, "function");
         this.function = function;
      }

      @Override
      public final Function getFunctionDelegate() {
         return this.function;
      }

      @Override
      public final void onChanged(Object value) {
         // Passes each LiveData value to the wrapped function and discards its Unit result.
         this.function.invoke(value);
      }

      /**
       * Two adapters are equal when they wrap equal functions, and hashCode uses that same
       * function, so equal adapters hash alike. The other object must implement both Observer and
       * FunctionAdapter to compare equal.
       */
      @Override
      public final boolean equals(Object other) {
         return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
      }

      @Override
      public final int hashCode() {
         // Uses the same wrapped function that equals compares, which the constructor has already
         // checked is non-null.
         return this.getFunctionDelegate().hashCode();
      }
   }
}
