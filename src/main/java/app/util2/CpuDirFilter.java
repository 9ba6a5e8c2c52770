/*
 * Accepts directories whose whole name is "cpu" followed by one or more digits, so cpu0 and cpu12
 * pass while cpufreq and cpuidle do not. Null and plain files are rejected.
 */
package app.util2;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuDirFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        if (pathname == null) {
            return false;
        }
        if (pathname.isDirectory()) {
            String name = pathname.getName();
            Intrinsics.checkNotNullExpressionValue(name, "pathname.name");

            Pattern pattern = Pattern.compile("cpu\\d+");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
            if (pattern.matcher(name).matches()) {
                return true;
            }
        }
        return false;
    }
}
