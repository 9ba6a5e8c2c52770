/*
 * Adapts one boolean MMKV key to Kotlin's ReadWriteProperty so AppSettings can hold it as a
 * delegate: getValue decodes the key with the stored default, and setValue writes the new value
 * under the same key.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BooleanPref implements ReadWriteProperty {
    public final String key;

    public final MMKV mmkv;
    public final Object defaultValue;

    public BooleanPref(MMKV mmkv, String key, Object defaultValue) {
        this.mmkv = mmkv;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Unboxing the argument means a null value throws NullPointerException before anything is
        // written.
        mmkv.putBoolean(key, (Boolean) value).apply();
    }

    public Object getValue(Object thisRef, KProperty property) {
        // Unlike the other pref classes, a read here also requires a non-null thisRef.
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return mmkv.decodeBool(key, (Boolean) defaultValue);
    }
}
