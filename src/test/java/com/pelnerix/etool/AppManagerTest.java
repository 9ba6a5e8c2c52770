/*
 * Robolectric tests that register two packages, each backed by a small zip in the app's files
 * directory, and then drive the app manager screen through AppRunner. open prepares consent and
 * both packages before launching, so the background scan finds them. tapRow and tap click by
 * visible text: the first clicks a list row, the second clicks in the top window. Each test then
 * checks the on-screen text, the intents the app started or the exported file.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * App manager (tool_device/app_manager): the installed apps, put in through Robolectric's package
 * manager with real APK files, in the user and system tabs; tapping one opens its info dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest extends AppTestBase {

    /** Installs a user app "Notes" (a Kotlin APK) and a system app "Phone", opens the screen. */
    private static AppRunner open() throws Exception {
        // Marks the privacy agreement as given before the app starts.
        setConsent(true);
        // Notes has no flags and so belongs to the user tab. Its APK carries a kotlin/ entry, and
        // the test expects the list to show Kotlin for it.
        install("com.example.notes", "Notes", 0, "kotlin/kotlin.kotlin_builtins");
        // FLAG_SYSTEM places Phone in the system tab, so it counts there and is absent from the
        // user list.
        install("com.example.phone", "Phone", ApplicationInfo.FLAG_SYSTEM, "classes2.dex");
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        runner.openRoute("tool_device/app_manager");
        // The APKs are read on a background thread: wait for the list, at most 10 s of looper time.
        for (int i = 0; i < 20 && !runner.texts().contains("Notes"); i++) {
            runner.run(Duration.ofMillis(500));
        }
        return runner;
    }

    private static void install(String packageName, String label, int flags, String extraEntry) throws Exception {
        // The APK sits in the app's files directory and is named after the package. Each install
        // writes its own file, which exportWritesTheApkToDocuments reads back.
        File apk = new File(AppRunner.app().getFilesDir(), packageName + ".apk");
        byte[] dex = new byte[20_000];
        // Seed 1 gives the same 20,000 bytes on every run, so the archive, and anything it causes,
        // is repeatable.
        new Random(1).nextBytes(dex);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(dex);
            zip.putNextEntry(new ZipEntry(extraEntry));
            zip.write(1);
        }
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.sourceDir = apk.getPath();
        app.nonLocalizedLabel = label;
        app.flags = flags;
        app.targetSdkVersion = 33;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "2.1";
        info.applicationInfo = app;
        // Registers the package with Robolectric's package manager, so the app's queries return it
        // with its label, flags and version 2.1.
        shadowOf(AppRunner.app().getPackageManager()).installPackage(info);
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(AppRunner runner, String text) {
        // Searches the activity window, not topView, because the rows live in the activity's list.
        View view = find(runner.current.getWindow().getDecorView(), text);
        // Climbs to the RecyclerView's direct child, the row view, and clicks that. A text that
        // matches nothing makes find return null, and this line then throws NullPointerException.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        runner.run(Duration.ofSeconds(1));
    }

    private static void tap(AppRunner runner, String text) {
        // Searches the top window, so a showing dialog is searched instead of the activity.
        find(runner.topView(), text).performClick();
    }

    private static View find(View view, String text) {
        // Depth-first with children in order: the first TextView whose whole text equals the given
        // one wins, and partial matches don't count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsUserAndSystemAppsAndOpensTheDialog() throws Exception {
        AppRunner runner = open();
        // The user tab also lists ETool itself.
        assertTrue(runner.texts().toString(), runner.texts().contains("用户应用(2)"));
        assertTrue(runner.texts().contains("系统应用(1)"));
        assertTrue(runner.texts().contains("Notes"));
        assertTrue(runner.texts().contains("包名：com.example.notes"));
        assertTrue(runner.texts().contains("Kotlin"));
        // Phone is a system app, and the user tab is the one showing.
        assertFalse(runner.texts().contains("Phone"));

        tapRow(runner, "Notes");
        assertTrue(runner.texts().toString(), runner.texts().containsAll(java.util.Arrays.asList(
                "Notes", "启动", "卸载", "应用设置", "应用商店", "分享安装包", "导出安装包", "保存图标")));
        tap(runner, "应用设置");
        Intent settings = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.example.notes", settings.getDataString());
    }

    @Test
    public void uninstallSendsTheDeleteIntentForThePackage() throws Exception {
        AppRunner runner = open();
        tapRow(runner, "Notes");
        tap(runner, "卸载");
        Intent delete = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertNotNull(delete);
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.notes", delete.getDataString());
    }

    @Test
    public void listsAppsWhereTheDecimalSeparatorIsAComma() throws Exception {
        Locale before = Locale.getDefault();
        // The default locale is process-wide, so it is restored in finally even when the test
        // fails. GERMANY formats decimals with a comma.
        Locale.setDefault(Locale.GERMANY);
        try {
            AppRunner runner = open();
            assertTrue(runner.texts().toString(), runner.texts().contains("Notes"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void exportWritesTheApkToDocuments() throws Exception {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Captures what the export inserts: rows holds the inserted values and file(0) the written
        // bytes.
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        AppRunner runner = open();
        tapRow(runner, "Notes");
        tap(runner, "导出安装包");
        // The copy runs on a background thread, then the app waits 500 ms before its toast.
        for (int i = 0; i < 20 && !"安装包已保存到 Documents/ETool".equals(ShadowToast.getTextOfLatestToast()); i++) {
            runner.run(Duration.ofMillis(500));
        }
        // Exactly one row is inserted, named after the label and placed under Documents/ETool.
        assertEquals(1, mediaStore.rows.size());
        assertEquals("Notes.apk", mediaStore.rows.get(0).getAsString("_display_name"));
        assertEquals("Documents/ETool", mediaStore.rows.get(0).getAsString("relative_path"));
        File apk = new File(AppRunner.app().getFilesDir(), "com.example.notes.apk");
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(mediaStore.file(0).toPath()));
        assertEquals("安装包已保存到 Documents/ETool", ShadowToast.getTextOfLatestToast());
    }
}
