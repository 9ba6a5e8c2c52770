/*
 * Adapts one string MMKV key to Kotlin's ReadWriteProperty. getValue decodes the key with the
 * default, and setValue stores the given string under the same key.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class StringPref implements ReadWriteProperty {
    public final String key;

    public final MMKV mmkv;
    public final Object defaultValue;

    public StringPref(MMKV mmkv, String key, Object defaultValue) {
        this.mmkv = mmkv;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        mmkv.putString(key, (String) value).apply();
    }

    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        String v = mmkv.decodeString(key, (String) defaultValue);
        // Falls back to defaultValue when the decode yields null, so with a non-null default
        // callers never see null.
        return v == null ? defaultValue : v;
    }
}
