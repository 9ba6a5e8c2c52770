/*
 * Shared one-argument function that ignores its input and returns Unit. EToolEditText uses it as
 * the initial text listener, so its watcher always has a function to call.
 */
package com.pelnerix.etool.base.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultTextChangeListener extends Lambda implements Function1 {
    public static final DefaultTextChangeListener INSTANCE = new DefaultTextChangeListener();

    @Override
    public Object invoke(Object value) {

        return Unit.INSTANCE;
    }

    public DefaultTextChangeListener() {
        super(1);
    }
}
