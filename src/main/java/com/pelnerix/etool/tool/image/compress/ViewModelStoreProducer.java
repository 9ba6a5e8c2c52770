/*
 * Function0 that returns the given activity's ViewModelStore each time it is invoked, failing the
 * not-null check if the store is null. ViewModelLazy in CompressImageActivity calls it on the
 * first view model read, so the store is fetched during onCreate rather than at construction.
 */
package com.pelnerix.etool.tool.image.compress;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public ViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
