package com.pelnerix.etool.base.widget;

import eb.l_2;

import fb.j_2;

/**
 * Default no-op text change listener that returns the shared result value.
 */
public final class DefaultTextChangeListener extends j_2 implements l_2 {
    public static final DefaultTextChangeListener INSTANCE = new DefaultTextChangeListener();

    @Override
    public Object invoke(Object value) {

        return sa.j_2.a;
    }

    public DefaultTextChangeListener() {
        super(1);
    }
}
