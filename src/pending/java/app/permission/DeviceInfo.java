/*
 * DEVICE_TYPE is always 0. Class loading also lowercases Build.MANUFACTURER in the default locale,
 * and the null checks throw if the manufacturer or locale is null.
 */
package app.permission;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * 设备类型常量；类加载时读取小写的设备厂商名。
 */
public final class DeviceInfo {

    public static final int DEVICE_TYPE;

    static {
        DEVICE_TYPE = 0;
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        Intrinsics.checkNotNullExpressionValue(manufacturer.toLowerCase(locale), "(this as java.lang.String).toLowerCase(locale)");
    }
}
