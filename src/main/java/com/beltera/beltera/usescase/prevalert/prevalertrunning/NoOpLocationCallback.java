/*
 * A singleton two-argument function installed as the view model's showLoader callback; it discards
 * both values and returns Unit.
 */
package com.beltera.beltera.usescase.prevalert.prevalertrunning;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpLocationCallback extends Lambda implements Function2 {
    public static final NoOpLocationCallback INSTANCE = new NoOpLocationCallback();

    NoOpLocationCallback() {
        super(2);
    }


    public final void onLocation(String lat, String lon) {
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lon, "lon");
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Even though nothing is done, both arguments are cast to String and null-checked, so a
        // null or non-String argument throws instead of being ignored.
        onLocation((String) obj, (String) obj2);
        return Unit.INSTANCE;
    }
}
