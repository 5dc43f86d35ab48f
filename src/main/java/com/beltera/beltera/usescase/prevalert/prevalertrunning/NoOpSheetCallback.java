/*
 * A singleton zero-argument function that does nothing and returns Unit; the activity passes it as
 * the second action of the cancel confirmation sheet, so that action sends no request.
 */
package com.beltera.beltera.usescase.prevalert.prevalertrunning;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpSheetCallback extends Lambda implements Function0 {
    public static final NoOpSheetCallback INSTANCE = new NoOpSheetCallback();

    NoOpSheetCallback() {
        super(0);
    }

    public final void ignore() {

    }

    @Override
    public Object invoke() {
        ignore();
        return Unit.INSTANCE;
    }
}
