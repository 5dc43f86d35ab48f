/*
 * Compose content lambda that CheckServicesActivity installs with setContent. Each invoke unpacks
 * the composer and the change flags, then draws CheckServicesScreen with the view model captured
 * at construction. Compose may skip the body when nothing changed, and the call is wrapped in
 * trace events while tracing is active.
 */
package com.beltera.beltera.ui.screens.checkservices;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import checkservices.screen.CheckServicesScreenKt;

import kotlin.Unit;

final class CheckServicesContent extends Lambda implements Function2 {
    final CheckServicesViewModel viewModel;

    public final void Content(Composer composer, int flags) {
        // When the change flags show no changed input and the composer allows skipping, the
        // previous output is kept and the screen is not redrawn.
        if ((flags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The trace key matches the key passed to composableLambdaInstance in the activity,
            // which ties the trace output to that lambda.
            ComposerKt.traceEventStart(1970045698, flags, -1, "com.beltera.beltera.ui.screens.checkservices.CheckServicesActivity.onCreate.<anonymous> (CheckServicesActivity.kt:43)");
        }
        CheckServicesScreenKt.CheckServicesScreen(viewModel, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    CheckServicesContent(CheckServicesViewModel checkServicesViewModel) {
        // Arity 2, for the composer and the int flags.
        super(2);
        this.viewModel = checkServicesViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The flags arrive boxed as an Object, so they are unwrapped through Number.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
