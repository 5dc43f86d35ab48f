/*
 * Supplies the activity's ViewModelStore to ViewModelLazy, which ties the created view model to
 * that activity's store so it survives configuration changes.
 */
package com.beltera.beltera.ui.screens.importanttasks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        // The store is read on each invoke, so the lazy gets the activity's store as it is at the
        // moment the lazy resolves.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
