/*
 * Creates three composable lambdas once, as static fields, each wrapping the singleton from
 * Lambda1Content, Lambda2Content or Lambda3Content. Each uses the same key that its content passes
 * to traceEventStart, so all callers share one instance per lambda.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons instance = new ComposableSingletons();
    public static Function2 composableLambda1 = ComposableLambdaKt.composableLambdaInstance(-735740623, false, Lambda1Content.INSTANCE);
    public static Function2 composableLambda2 = ComposableLambdaKt.composableLambdaInstance(-1869086114, false, Lambda2Content.INSTANCE);
    public static Function2 composableLambda3 = ComposableLambdaKt.composableLambdaInstance(-409565670, false, Lambda3Content.INSTANCE);

    public final Function2 getComposableLambda2() {
        return composableLambda2;
    }

    public final Function2 getComposableLambda3() {
        return composableLambda3;
    }
}
