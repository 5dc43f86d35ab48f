/*
 * Shows the pending-task screen and finishes either with a keyed result or without one. onCreate
 * builds a lazy PendingTaskViewModel from the activity's store, its default factory and its
 * default creation extras. It sets the model's needsSetup flag from the alert helper and then
 * installs Compose content. That content gives the screen two callbacks: ResultKeyHandler finishes
 * with RESULT_OK and a true boolean extra under the given key, and CloseHandler only finishes. The
 * public static helpers let the content lambda and the handlers reach the private members.
 */
package com.beltera.beltera.ui.screens.importanttasks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import adapters.AlertContextKt;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.lifecycle.ViewModelLazy;

import app.ui.constraints.PendingTaskScreenKt;
import app.ui.constraints.PendingTaskViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.Unit;

public final class ImportantTaskActivity extends ComponentActivity {

    /**
     * Entry point for the content lambda; the first call that resolves the lazy creates the view
     * model.
     */
    public static final PendingTaskViewModel viewModelOf(Lazy $viewModel$delegate) {
        return unwrapViewModel($viewModel$delegate);
    }

    /**
     * Used by ResultKeyHandler to reach the private finishing method.
     */
    public static final void finishWithKey(ImportantTaskActivity activity, String key) {
        activity.setResultAndFinish(key);
    }

    private static final PendingTaskViewModel unwrapViewModel(Lazy lazy) {
        return (PendingTaskViewModel) lazy.getValue();
    }

    private final void setResultAndFinish(String key) {
        // -1 is Activity.RESULT_OK; for example, key "done" yields a result intent whose boolean
        // extra "done" is true.
        setResult(-1, new Intent().putExtra(key, true));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);

        // Nothing is created yet: the store, factory and extras producers run only when the lazy
        // is first resolved, which here is the needsSetup write below.
        Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PendingTaskViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));

        // This resolves the lazy, so the view model exists before the content is set, and the flag
        // is recomputed on every onCreate, recreation included.
        if (AlertContextKt.needsSetup(this)) {
            unwrapViewModel(viewModelLazy).getNeedsSetup().setValue(true);
        } else {
            unwrapViewModel(viewModelLazy).getNeedsSetup().setValue(false);
        }


        class ImportantTaskContent extends Lambda implements Function2 {
            ImportantTaskContent() {
                super(2);
            }

            /**
             * Same skip rule as the other content lambdas: unchanged flags together with a
             * skipping composer keep the prior output.
             */
            public final void a(Composer composer, int flags) {
                if ((flags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1455513208, flags, -1, "com.beltera.beltera.ui.screens.importanttasks.ImportantTaskActivity.onCreate.<anonymous> (ImportantTaskActivity.kt:36)");
                }
                PendingTaskViewModel viewModel = ImportantTaskActivity.viewModelOf(viewModelLazy);
                composer.startReplaceableGroup(-1905929875);
                // The handler is remembered across recompositions and is rebuilt only when the
                // activity instance changes or nothing has been stored yet.
                boolean changed = composer.changed(ImportantTaskActivity.this);
                ImportantTaskActivity importantTaskActivity = ImportantTaskActivity.this;
                Object performScreenTask$default = composer.rememberedValue();
                if (changed || performScreenTask$default == Composer.Companion.getEmpty()) {
                    performScreenTask$default = new ResultKeyHandler(importantTaskActivity);
                    composer.updateRememberedValue(performScreenTask$default);
                }
                Function1 onResultKey = (Function1) performScreenTask$default;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(-1905929841);
                // The close callback follows the same remember pattern inside its own replaceable
                // group.
                boolean changed2 = composer.changed(ImportantTaskActivity.this);
                ImportantTaskActivity importantTaskActivity2 = ImportantTaskActivity.this;
                Object backPress = composer.rememberedValue();
                if (changed2 || backPress == Composer.Companion.getEmpty()) {
                    backPress = new CloseHandler(importantTaskActivity2);
                    composer.updateRememberedValue(backPress);
                }
                Function0 onClose = (Function0) backPress;
                composer.endReplaceableGroup();
                // The screen receives the view model, the result-key callback and the close
                // callback.
                PendingTaskScreenKt.PendingTaskScreen(viewModel, onResultKey, onClose, composer, 8);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                a((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

        }


        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1455513208, true, new ImportantTaskContent()));


    }
}
