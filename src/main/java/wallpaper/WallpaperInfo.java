/*
 * List entity for one wallpaper that holds no fields; any two instances are equal, and toString
 * always gives the same fixed text.
 */
package wallpaper;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import list.entity.EntityBase;

public final class WallpaperInfo extends EntityBase {
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallpaperInfo)) {
            return false;
        }
        Objects.requireNonNull((WallpaperInfo) other);
        // This compares two nulls, which always holds, so any WallpaperInfo reaches true.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // All instances compare equal, so they share one hash value.
        return 0;
    }

    @Override
    public String toString() {
        return "WallpaperInfo(url=null, height=0)";
    }
}
