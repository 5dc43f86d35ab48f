/*
 * Supplies CreationExtras for view model creation. It returns the optional provider's result when
 * that provider exists and returns non-null, and otherwise the activity's default extras.
 */
package com.beltera.beltera.ui.screens.importanttasks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final ComponentActivity activity;
    final Function0 extrasProvider;

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 resource = this.extrasProvider;
        // A null provider and a provider that returns null both fall through to the defaults;
        // ImportantTaskActivity passes null, so it always gets the defaults.
        if (resource != null && (extras = (CreationExtras) resource.invoke()) != null) {
            return extras;
        }
        CreationExtras defaultExtras = this.activity.getDefaultViewModelCreationExtras();
        return defaultExtras;
    }

    public CreationExtrasProvider(Function0 resource, ComponentActivity activity) {
        super(0);
        this.extrasProvider = resource;
        this.activity = activity;
    }
}
