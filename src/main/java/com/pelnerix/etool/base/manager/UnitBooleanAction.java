package com.pelnerix.etool.base.manager;

/**
 * Singleton one-argument function that ignores its argument and returns the shared result value
 * Unit.INSTANCE.
 */
public final class UnitBooleanAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public static final UnitBooleanAction INSTANCE;

    public UnitBooleanAction() {
        super(1);
    }

    @Override
    public kotlin.Unit invoke(Boolean value) {
        return kotlin.Unit.INSTANCE;
    }

    static {
        UnitBooleanAction instance = new UnitBooleanAction();
        INSTANCE = instance;
    }
}
