/*
 * A singleton zero-argument function that does nothing and returns Unit; the activity installs it
 * as the view model's navigate-to-home action, so that request has no effect on this screen.
 */
package com.beltera.beltera.usescase.prevalert.prevalertrunning;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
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
