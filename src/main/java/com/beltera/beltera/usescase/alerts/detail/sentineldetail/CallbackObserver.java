/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each value given to onChanged is
 * passed to the wrapped function, and its result is dropped. Equality and hash code follow the
 * wrapped function, not the wrapper, so two wrappers of the same function compare equal wherever
 * observers are matched by equals.
 */
package com.beltera.beltera.usescase.alerts.detail.sentineldetail;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("all")
final class CallbackObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    CallbackObserver(Function1 function) { this.function = function; }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter qualifies; the delegates are
        // compared with the null-safe areEqual.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
