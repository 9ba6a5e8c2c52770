package com.pelnerix.etool.base.manager;

import eb.l_2;

import fb.j_2;

/**
 * Singleton one-argument function that ignores its argument and returns the shared result value
 * sa.j_2.a.
 */
public final class UnitBooleanAction extends j_2 implements l_2 {
    public static final UnitBooleanAction INSTANCE;

    public UnitBooleanAction() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return sa.j_2.a;
    }

    static {
        UnitBooleanAction instance = new UnitBooleanAction();
        INSTANCE = instance;
    }
}
