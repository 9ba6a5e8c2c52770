/*
 * Exercises the three storage cleaners on Robolectric's external storage. Files and folders are
 * created under the external storage directory, then the cleaner screen is opened through the
 * router with all-files access granted or refused. The tests scan, read the rows of rv_result,
 * change the selection and confirm a clean. Each test checks both the list and the disk, so a
 * removed row must also be a removed file. The click helpers wait out the 250 ms guard and then
 * run the looper, so the scan or clean a click starts has finished before the next assertion.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.pelnerix.etool.base.widget.SingleLineFastTextView;

/** The three cleaners: APK files, big files, empty folders, each opened through the router. */
@RunWith(RobolectricTestRunner.class)
public class CleanToolsTest extends AppTestBase {

    /**
     * Consent is set and the launcher started first. The storage volume and the
     * MANAGE_EXTERNAL_STORAGE op are set before the route opens, so the cleaner screen sees them
     * at its first check.
     */
    private static AppRunner open(String route, boolean allFilesAccess) {
        setConsent(true);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        // Environment.isExternalStorageManager() checks the app's MANAGE_EXTERNAL_STORAGE op for the first
        // external volume.
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager appOps = AppRunner.app().getSystemService(AppOpsManager.class);
        // MODE_ALLOWED makes isExternalStorageManager() true. MODE_ERRORED makes it false, which
        // sends a scan to the settings request tested last.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppRunner.app().getApplicationInfo().uid, AppRunner.app().getPackageName(),
                allFilesAccess ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        return runner.openRoute(route);
    }

    /**
     * Parent folders are made first because RandomAccessFile does not create them. setLength then
     * sizes the file exactly without writing any content, so even a 3 MB file is quick to build.
     */
    private static File file(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        return file;
    }

    /**
     * mkdirs creates every missing folder on the way, so "a/b/empty2" also makes a and a/b, which
     * hold only folders.
     */
    private static File folder(String path) {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        dir.mkdirs();
        return dir;
    }

    private static void click(AppRunner runner, int id) throws InterruptedException {
        Thread.sleep(300); // the buttons ignore taps within 250 ms (wall clock) of the previous one
        runner.current.findViewById(id).performClick();
        runner.run(Duration.ofSeconds(1));
    }

    /** The listed paths, in list order. */
    private static List<String> listed(AppRunner runner) {
        // Only rows the RecyclerView holds as child views are read. Here that is every row,
        // because the lists are short enough to be laid out whole.
        RecyclerView list = runner.current.findViewById(R.id.rv_result);
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            paths.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_path)).getText().toString());
        }
        return paths;
    }

    /** Taps the row showing [file]. */
    private static void tapRow(AppRunner runner, File file) {
        RecyclerView list = runner.current.findViewById(R.id.rv_result);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched by the full absolute path shown in tv_path. If no row shows that
            // exact text, the helper fails with an AssertionError instead of tapping nothing.
            if (((TextView) row.findViewById(R.id.tv_path)).getText().toString().equals(file.getAbsolutePath())) {
                row.performClick();
                runner.run(Duration.ofMillis(500));
                return;
            }
        }
        throw new AssertionError("no row for " + file);
    }

    /** Taps 开始清理 and confirms in the dialog. */
    private static void cleanAndConfirm(AppRunner runner) throws InterruptedException {
        click(runner, R.id.btn_clean);
        // btn_right is looked up in the top view, the confirm dialog's window, not in the
        // activity. The two-second run lets the deletions and the list update finish.
        runner.topView().findViewById(R.id.btn_right).performClick();
        runner.run(Duration.ofSeconds(2));
    }

    @Test
    public void apkScanListsTheApksAndCleanDeletesOnlyTheSelectedOnes() throws Exception {
        File a = file("Download/a.apk", 10);
        File b = file("Download/old/b.apk", 10);
        File kept = file("c.apk", 10);
        File text = file("notes.txt", 10);
        // a.apk and b.apk sit at different depths and c.apk at the root, so the scan must descend
        // into subfolders, while notes.txt must be passed over.
        AppRunner runner = open("tool_device/clean_apk", true);

        click(runner, R.id.btn_scan);
        runner.run(Duration.ofSeconds(1));
        List<String> paths = listed(runner);
        assertEquals(3, paths.size());
        assertTrue(paths.contains(a.getAbsolutePath()) && paths.contains(b.getAbsolutePath()) && paths.contains(kept.getAbsolutePath()));
        // Three 10-byte files make 30 bytes, which the summary shows as 0MB.
        assertEquals("扫描到3个安装包，共0MB", ((SingleLineFastTextView) runner.current.findViewById(R.id.tv_result)).text);

        // Found rows start selected, so this tap unselects c.apk, and the clean then removes only
        // a.apk and b.apk.
        tapRow(runner, kept);
        cleanAndConfirm(runner);
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(kept.exists());
        assertTrue(text.exists());
        // After the clean the list keeps only the row that was left unselected.
        assertEquals(List.of(kept.getAbsolutePath()), listed(runner));
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bigFileScanListsFilesFromTheMinimumSizeAndSelectAllTogglesEveryRow() throws Exception {
        // The sizes sit around the 2 MB minimum set below: 3 MB above it, exactly 2 MB on it, and
        // 512 KB under it.
        File big = file("Movies/big.mp4", 3 * 1024 * 1024);
        File big2 = file("big.zip", 2 * 1024 * 1024);
        File small = file("small.zip", 512 * 1024);
        AppRunner runner = open("tool_device/clean_big_file", true);
        ((TextView) runner.current.findViewById(R.id.et_min_size)).setText("2");

        click(runner, R.id.btn_scan);
        runner.run(Duration.ofSeconds(1));
        // Two rows means big.mp4 and big.zip, so a file of exactly 2 MB is listed and the minimum
        // is inclusive.
        assertEquals(2, listed(runner).size());
        assertFalse(listed(runner).contains(small.getAbsolutePath()));

        // All found files start selected: the first select-all tap unselects all, the second selects all.
        click(runner, R.id.layout_select_all);
        // The select-all mark goes off along with every row's mark.
        assertFalse(runner.current.findViewById(R.id.iv_select).isSelected());
        RecyclerView list = runner.current.findViewById(R.id.rv_result);
        assertFalse(list.getChildAt(0).findViewById(R.id.iv_select).isSelected());
        assertFalse(list.getChildAt(1).findViewById(R.id.iv_select).isSelected());
        click(runner, R.id.layout_select_all);
        assertTrue(list.getChildAt(1).findViewById(R.id.iv_select).isSelected());

        // The second select-all tap selected every row again, so this tap leaves only big.mp4
        // selected, and the clean removes just that file.
        tapRow(runner, big2);
        cleanAndConfirm(runner);
        assertFalse(big.exists());
        assertTrue(big2.exists());
        assertTrue(small.exists());
    }

    @Test
    public void emptyFolderScanListsEmptyFoldersAndCleanDeletesTheSelectedOnes() throws Exception {
        File empty = folder("empty");
        File nested = folder("a/b/empty2");
        File kept = folder("keep");
        // The parent of x.txt holds one file, so it must not count as empty.
        File full = file("full/x.txt", 1).getParentFile();
        AppRunner runner = open("tool_device/clean_empty_folder", true);

        click(runner, R.id.btn_scan);
        runner.run(Duration.ofSeconds(1));
        List<String> paths = listed(runner);
        // The found paths become the failure message, so a missing folder shows what was listed
        // instead; a and a/b are not checked either way.
        assertTrue(paths.toString(), paths.contains(empty.getAbsolutePath()) && paths.contains(nested.getAbsolutePath()) && paths.contains(kept.getAbsolutePath()));
        assertFalse(paths.contains(full.getAbsolutePath()));
        // The count in the summary is taken from the list size, so it must match the number of
        // rows.
        assertTrue(runner.texts().contains("扫描到" + paths.size() + "个空文件夹"));
        // A second scan starts from an empty list, so nothing is listed twice.
        click(runner, R.id.btn_scan);
        runner.run(Duration.ofSeconds(1));
        // Comparing whole lists, not just sizes, also checks that the second scan keeps the same
        // order.
        assertEquals(paths, listed(runner));

        // Found folders start selected, and their rows and the select-all row show it.
        assertTrue(runner.current.findViewById(R.id.layout_select_all).isShown());
        assertTrue(runner.current.findViewById(R.id.iv_select).isSelected());
        RecyclerView list = runner.current.findViewById(R.id.rv_result);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertTrue(row.findViewById(R.id.iv_select).isSelected());
            if (((TextView) row.findViewById(R.id.tv_path)).getText().toString().equals(kept.getAbsolutePath())) {
                // Clicking the row's own mark, not the row, unselects only the keep folder.
                row.findViewById(R.id.iv_select).performClick();
            }
        }
        runner.run(Duration.ofMillis(500));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean isKept = ((TextView) row.findViewById(R.id.tv_path)).getText().toString().equals(kept.getAbsolutePath());
            // Every row except keep's is still selected after the looper has run.
            assertEquals(!isKept, row.findViewById(R.id.iv_select).isSelected());
        }
        cleanAndConfirm(runner);
        assertFalse(empty.exists());
        assertFalse(nested.exists());
        assertTrue(kept.exists());
        assertTrue(full.exists());
        // The kept folder stays listed while the deleted ones leave the list.
        assertTrue(listed(runner).contains(kept.getAbsolutePath()));
        assertFalse(listed(runner).contains(empty.getAbsolutePath()));
    }

    @Test
    public void withoutAllFilesAccessScanAsksForItInSettingsFirst() throws Exception {
        File apk = file("a.apk", 10);
        AppRunner runner = open("tool_device/clean_apk", false);

        // This is the first tap on the screen, so it needs no guard wait; idle() then runs the
        // main looper so the toast and the settings start are posted.
        runner.current.findViewById(R.id.btn_scan).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请授予所有文件访问权限", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(runner.current).getNextStartedActivity();
        // The request targets the all-files-access settings screen for this package. No scan runs,
        // so the list stays empty and a.apk is untouched.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        assertEquals("package:" + AppRunner.app().getPackageName(), settings.getDataString());
        assertEquals(0, ((RecyclerView) runner.current.findViewById(R.id.rv_result)).getChildCount());
        assertTrue(apk.exists());
    }
}
