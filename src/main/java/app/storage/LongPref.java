/*
 * Adapts one long MMKV key to Kotlin's ReadWriteProperty. getValue decodes the key, falling back
 * to the default, and setValue stores the argument's long value under the same key.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LongPref implements ReadWriteProperty {
    public final String key;

    public final MMKV mmkv;
    public final Object defaultValue;

    public LongPref(MMKV mmkv, String key, Object defaultValue) {
        this.mmkv = mmkv;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        mmkv.putLong(key, ((Number) value).longValue()).apply();
    }

    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // The default only has to be a Number; an Integer 0 works like 0L because longValue widens
        // it.
        return mmkv.decodeLong(key, ((Number) defaultValue).longValue());
    }
}
