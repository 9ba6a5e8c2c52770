/*
 * Supplies the factory for AppListActivity's ViewModelLazy by returning the activity's default
 * ViewModelProvider.Factory on each call, as a Kotlin Function0 the lazy invokes when the view
 * model is first needed.
 */
package com.pelnerix.etool.tool.device.app;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    public DefaultViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
