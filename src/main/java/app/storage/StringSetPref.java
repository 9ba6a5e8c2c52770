/*
 * Adapts one string-set MMKV key to Kotlin's ReadWriteProperty. getValue decodes the key with the
 * default set, and setValue stores the given set under the same key.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.Set;

public final class StringSetPref implements ReadWriteProperty {
    public final String key;

    public final MMKV mmkv;
    public final Object defaultValue;

    public StringSetPref(MMKV mmkv, String key, Object defaultValue) {
        this.mmkv = mmkv;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        mmkv.putStringSet(key, (Set) value).apply();
    }

    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        Set v = mmkv.decodeStringSet(key, (Set) defaultValue);
        // Falls back to defaultValue when the decode yields null, so with a non-null default set
        // callers never receive null.
        return v == null ? defaultValue : v;
    }
}
