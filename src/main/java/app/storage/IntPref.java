/*
 * Adapts one int MMKV key to Kotlin's ReadWriteProperty. getValue decodes the key, falling back to
 * the default, and setValue stores the argument's int value under the same key.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class IntPref implements ReadWriteProperty {
    public final String key;

    public final MMKV mmkv;
    public final Object defaultValue;

    public IntPref(MMKV mmkv, String key, Object defaultValue) {
        this.mmkv = mmkv;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Any Number is accepted and narrowed by intValue, so a Long 4294967297 is stored as 1.
        mmkv.putInt(key, ((Number) value).intValue()).apply();
    }

    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return mmkv.decodeInt(key, ((Number) defaultValue).intValue());
    }
}
