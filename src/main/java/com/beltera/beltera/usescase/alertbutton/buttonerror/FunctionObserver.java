/*
 * Adapts a Kotlin one-argument function into a LiveData Observer by passing each new value to that
 * function. Equality and hash code come from the wrapped function, so two wrappers of the same
 * function compare equal.
 */
package com.beltera.beltera.usescase.alertbutton.buttonerror;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another Observer that also exposes a function delegate can be equal. Any other
        // object returns false before the delegates are compared.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals by hashing the same delegate.
        return getFunctionDelegate().hashCode();
    }
}
