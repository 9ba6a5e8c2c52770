/*
 * Reads CPU facts from files: the core count comes from the cpuN directories under sysfs, and a
 * numeric value comes from the first line of a named file, divided by 1024 twice.
 */
package app.util2;

import app.logging.ETool;
import kotlin.jvm.internal.Intrinsics;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class CpuInfo {
    public static final CpuInfo INSTANCE = new CpuInfo();

    public CpuInfo() {
    }

    public static int getCpuCoreCount() {
        int coreCount = 0;

        try {
            File file = new File("/sys/devices/system/cpu/");
            // Counts the entries accepted by CpuDirFilter. If listFiles returns null for an
            // unreadable directory, or any exception is logged, the count stays 0.
            File[] cpuDirs = file.listFiles(new CpuDirFilter());
            if (cpuDirs != null) {
                coreCount = cpuDirs.length;
            }
        } catch (Exception exception) {
            ETool.INSTANCE.logError(exception);
        }

        return coreCount;
    }

    public static double readMegabytes(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        int capacity;

        try {
            FileReader fileReader = new FileReader(fileName);
            BufferedReader buffered = new BufferedReader(fileReader);
            String string = buffered.readLine();
            buffered.close();
            // Only IOException is caught. A first line that is not a decimal int, or null from an
            // empty file, throws NumberFormatException to the caller. Example: 3145728 gives 3.0.
            capacity = Integer.parseInt(string);
        } catch (IOException exception) {
            ETool.INSTANCE.logError(exception);
            return 0.0;
        }

        return capacity / 1024f / 1024.0;
    }
}
