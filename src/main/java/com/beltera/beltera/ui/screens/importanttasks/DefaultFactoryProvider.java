/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked; ImportantTaskActivity
 * hands it to ViewModelLazy as the factory producer.
 */
package com.beltera.beltera.ui.screens.importanttasks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is read on each invoke rather than cached here.
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
