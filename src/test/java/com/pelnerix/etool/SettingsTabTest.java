/*
 * Exercises the settings tab through real taps. Each test either opens the tab on a fresh main
 * screen or prepares AppSettings and starts the app itself. It then taps a row and checks the
 * visible effect: theme colors, deleted files and cookies, an outgoing intent, a toast, a dialog,
 * a download request, or an object stored by BackendStandIn. Because statics outlive a test's
 * application, tests that need a particular setting call AppRunner.app() first and write the
 * setting before starting. Background work is awaited by running the scheduler in short steps
 * until its result appears, with a bounded number of rounds so a missing result fails instead of
 * hanging.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.pelnerix.etool.content.module.debug.UploadLogActivity;
import com.pelnerix.etool.content.module.main.MainActivity;
import com.pelnerix.etool.content.module.web.WebViewActivity;
import com.pelnerix.etool.standin.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.dialog3.MessageDialog;
import app.layout.SettingBinding;
import app.setting.SettingFragment;
import app.storage.AppSettings;
import app.storage.LocalStorage;

/** The settings tab: its rows, the update check and the hidden log upload. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest extends AppTestBase {
    /**
     * Set by openSettings or by a test that starts the app itself. HomeScreens.tap and the polling
     * loops advance this runner, so every tap in a test must use the same one.
     */
    private AppRunner runner;

    /**
     * Starts the main screen, taps its setting button, and returns the binding of the
     * SettingFragment then shown. It also stores the runner in the field for the rest of the test.
     */
    private SettingBinding openSettings() {
        runner = HomeScreens.startMain();
        HomeScreens.tap(runner, ((MainActivity) runner.current).getBinding().setting);
        return HomeScreens.tab(runner, SettingFragment.class).binding;
    }

    @Test
    public void nightModeSwitchesTheThemeAndIsKept() {
        SettingBinding settings = openSettings();
        // Night mode is a process-wide AppCompatDelegate default, so the tap's effect is read from
        // the delegate rather than from the view.
        HomeScreens.tap(runner, settings.layoutNightMode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(1, AppSettings.INSTANCE.getNightMode()); // read as "night" at the next start
        settings = HomeScreens.tab(runner, SettingFragment.class).binding; // the rebuilt screen is dark, its text light
        // The cast needs the root background to be a plain ColorDrawable; any other drawable type
        // fails here before the color is compared.
        assertEquals(0xFF121212, ((ColorDrawable) settings.root.getBackground()).getColor());
        assertEquals(0xFFE6E8EB, settings.tvNightMode.getCurrentTextColor());
        HomeScreens.tap(runner, settings.layoutNightMode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Day is stored as 2, so the setting's values for night and day are 1 and 2, not a
        // boolean.
        assertEquals(2, AppSettings.INSTANCE.getNightMode());
        settings = HomeScreens.tab(runner, SettingFragment.class).binding;
        assertEquals(0xFFF5F6FA, ((ColorDrawable) settings.root.getBackground()).getColor());
        assertEquals(0xFF1F2329, settings.tvNightMode.getCurrentTextColor());
        // Restores the follow-system default, because the delegate's mode lives in the process and
        // would carry into the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void clearCacheEmptiesTheCacheDirAndCookies() throws Exception {
        SettingBinding settings = openSettings();
        // One file at the top of the cache directory and one inside a subdirectory, so the check
        // covers deletion of nested directories too.
        File cached = new File(LocalStorage.INSTANCE.getDirPath(LocalStorage.TYPE_CACHE_DIR), "old.tmp");
        Files.write(cached.toPath(), new byte[] {1, 2, 3});
        File nested = new File(LocalStorage.INSTANCE.getDirPath(LocalStorage.TYPE_CACHE_DIR), "images/old.jpg");
        nested.getParentFile().mkdirs();
        Files.write(nested.toPath(), new byte[] {4});
        CookieManager.getInstance().setCookie("https://app.example", "a=1");
        HomeScreens.tap(runner, settings.tvClearCache);
        assertFalse(cached.exists());
        // The subdirectory itself must be gone, not merely emptied.
        assertFalse(nested.getParentFile().exists());
        assertFalse(CookieManager.getInstance().hasCookies());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAppSendsTheApkThroughTheFileProvider() throws Exception {
        Context app = AppRunner.app();
        File apk = new File(app.getCacheDir(), "base.apk");
        Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});
        // Points the app's own sourceDir at a four-byte file in the cache, giving the share action
        // a file of known size to send.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.sourceDir = apk.getPath();
        SettingBinding settings = openSettings();
        Intent chooser = HomeScreens.tapAndCatchStart(settings.tvShare);
        // A null chooser means no activity start was caught. The latest toast is put into the
        // message to show what the screen reported instead.
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.pelnerix.etool.fileprovider", uri.getAuthority());
        // Querying the content URI goes through the file provider. A SIZE of 4 proves it serves
        // the file written above.
        try (Cursor file = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(4, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void rateOpensTheMarket() {
        Intent market = HomeScreens.tapAndCatchStart(openSettings().tvSetScore);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.pelnerix.etool", market.getDataString());
    }

    @Test
    public void followTheDeveloperOffersTheInstalledVideoApp() {
        SettingBinding settings = openSettings();
        HomeScreens.tap(runner, settings.tvToTech);
        // With none of the listed apps installed, the row only shows a toast and no dialog.
        assertEquals("未安装抖音、快手或哔哩哔哩", ShadowToast.getTextOfLatestToast());
        PackageInfo bilibili = new PackageInfo();
        bilibili.packageName = "tv.danmaku.bili";
        bilibili.applicationInfo = new ApplicationInfo();
        bilibili.applicationInfo.packageName = bilibili.packageName;
        // Registering the package with the shadow package manager makes the next tap find it. The
        // dialog then names that app.
        shadowOf(AppRunner.app().getPackageManager()).installPackage(bilibili);
        HomeScreens.tap(runner, settings.tvToTech);
        MessageDialog offer = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.getBinding().tvContent.getText().toString().contains("哔哩哔哩"));
        // The dialog's left button starts a view intent for the profile link inside that app.
        Intent profile = HomeScreens.tapAndCatchStart(offer.getBinding().btnLeft);
        assertEquals("bilibili://space/100000001", profile.getDataString());
    }

    @Test
    public void privacyPolicyAndAgreementOpenTheWebViewAndTheirBadgesFollowApiSettings() {
        AppRunner.app();
        // Settings written before the start: a stored privacy version of 0 is older than version
        // 1, and the agreement already matches it. So only the privacy badge should show.
        AppSettings.INSTANCE.setPrivacyVersionCode(0);
        AppSettings.INSTANCE.setAgreementVersionCode(1); // the stand-in lists version 1 of both
        setConsent(false);
        runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        ((app.dialog2.PrivacyPolicyDialog) ShadowDialog.getLatestDialog()).getBinding().btnAgree.performClick();
        runner.run(Duration.ofSeconds(2));
        HomeScreens.tap(runner, ((MainActivity) runner.current).getBinding().setting);
        SettingBinding settings = HomeScreens.tab(runner, SettingFragment.class).binding;
        assertEquals(View.VISIBLE, settings.newPrivacy.getVisibility());
        assertEquals(View.GONE, settings.newAgreement.getVisibility());
        HomeScreens.tap(runner, settings.tvPrivacyPolicy);
        assertTrue(runner.current instanceof WebViewActivity);
        assertTrue(runner.current.getIntent().getStringExtra("content_url").startsWith("https://app.example/privacy-policy.html?t="));
        // Opening the policy stores the listed version. After this the privacy badge's condition
        // no longer holds.
        assertEquals(1, AppSettings.INSTANCE.getPrivacyVersionCode());
        HomeScreens.tap(runner, settings.tvUserAgreement);
        assertTrue(runner.current.getIntent().getStringExtra("content_url").startsWith("https://app.example/user-agreement.html?t="));
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogAtStartAndOnCheckAndDownloads() {
        AppRunner.app();
        // Lists a package with version code 20 and a last argument of 0. Clearing the last shown
        // time leaves the start-up check free to show its dialog.
        BackendStandIn.setLatestPackage(20, "1.1.9", 0);
        AppSettings.INSTANCE.setLastShowUpdateTime(0);
        runner = HomeScreens.startMain();
        runner.run(Duration.ofSeconds(1));
        MessageDialog auto = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("报告，发现一个新版本~", auto.getBinding().tvTitle.getText().toString());
        assertEquals("取消", auto.getBinding().btnRight.getText().toString());
        // Cancelling must dismiss this dialog, so the check below can tell a new dialog from this
        // one by identity.
        HomeScreens.tap(runner, auto.getBinding().btnRight);

        // With the last argument set to 1, the dialog opened by the check has no right button,
        // leaving no way to cancel it.
        BackendStandIn.setLatestPackage(20, "1.1.9", 1);
        HomeScreens.tap(runner, ((MainActivity) runner.current).getBinding().setting);
        HomeScreens.tap(runner, HomeScreens.tab(runner, SettingFragment.class).binding.tvCheckUpdate);
        MessageDialog forced = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(forced != auto && forced.isShowing());
        assertEquals(View.GONE, forced.getBinding().btnRight.getVisibility());
        // The left button queues exactly one DownloadManager request. It also stores a download id
        // that starts with the version code and a dash, for example "20-".
        HomeScreens.tap(runner, forced.getBinding().btnLeft);
        DownloadManager downloads = (DownloadManager) AppRunner.app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(AppSettings.INSTANCE.getDownloadId().startsWith("20-"));
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNewerVersionSaysItIsTheLatest() {
        SettingBinding settings = openSettings();
        HomeScreens.tap(runner, settings.tvCheckUpdate);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fiveTapsOnTheVersionOpenTheLogUploadWhichUploadsAndShowsTheLink() throws Exception {
        SettingBinding settings = openSettings();
        // Taps count within a second (wall clock) of the last one; a slower tap starts a new count
        // with itself.
        int taps = 0;
        // Up to six taps leave room for one tap that starts a new count. The loop stops as soon as
        // the upload screen is current, so taps records how many were needed.
        while (taps < 6 && !(runner.current instanceof UploadLogActivity)) {
            settings.tvVersion.performClick();
            taps++;
            // Only scheduler time is advanced here; the wall clock passes a few milliseconds per
            // round, well inside the one-second window.
            runner.run(Duration.ofMillis(100));
        }
        assertTrue(runner.current instanceof UploadLogActivity);
        assertTrue(taps >= 5);
        File log = new File(LocalStorage.INSTANCE.getDirPath(LocalStorage.TYPE_LOG), "etool.log");
        // The log directory gets a file so the upload has something to send.
        Files.write(log.toPath(), "a line of log".getBytes());
        // The image-read permission is granted before the tap, so the permission check finds it
        // already held.
        shadowOf(AppRunner.app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        HomeScreens.tap(runner, runner.current.findViewById(R.id.btn_upload));
        android.widget.TextView link = runner.current.findViewById(R.id.tv_link);
        // Polls at most 50 rounds of 100 ms, five seconds of scheduler time, until the link text
        // appears.
        for (int i = 0; i < 50 && link.getText().length() == 0; i++) {
            runner.run(Duration.ofMillis(100));
        }
        String url = link.getText().toString();
        assertTrue(url, url.startsWith(BackendStandIn.start().getBaseUrl() + "upload-bucket/log/"));
        // The object key is the part of the link from "log/" on. For example, base +
        // "upload-bucket/log/a" gives the key "log/a", which must exist in the backend.
        assertNotNull(BackendStandIn.start().getObject(url.substring(url.indexOf("log/"))));
    }

    @Test
    public void afterACrashTheNextStartUploadsTheLog() throws Exception {
        AppRunner.app();
        // A stored upload flag plus a file in the log directory are the state the next start acts
        // on.
        AppSettings.INSTANCE.setNeedUploadLog(true);
        Files.write(new File(LocalStorage.INSTANCE.getDirPath(LocalStorage.TYPE_LOG), "crash.log").toPath(), "boom".getBytes());
        shadowOf(AppRunner.app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        runner = HomeScreens.startMain();
        // Waits until the log directory is empty or 50 rounds have passed. The asserts below then
        // tell a completed upload from a timeout.
        for (int i = 0; i < 50 && new File(LocalStorage.INSTANCE.getDirPath(LocalStorage.TYPE_LOG)).list().length > 0; i++) {
            runner.run(Duration.ofMillis(100));
        }
        assertFalse(AppSettings.INSTANCE.getNeedUploadLog());
        assertEquals(0, new File(LocalStorage.INSTANCE.getDirPath(LocalStorage.TYPE_LOG)).list().length);
        // Only the key prefix is checked, since the name the upload gives the object is not fixed
        // by the test.
        assertTrue(BackendStandIn.start().objectKeys().stream().anyMatch(key -> key.startsWith("log/")));
    }

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names android.app.wallpaper.WallpaperDescription,
     * which SDK 35 lacks (NoClassDefFoundError); this one takes its place and stands in for the
     * system's wallpaper service: it counts the clears asked of it and hands out the wallpaper a
     * test sets.
     */
    @Implements(android.app.WallpaperManager.class)
    public static class WallpaperServiceStandIn {
        /**
         * Static so a test can reset and read it through the shadow class. The reset test zeroes
         * it first because its value lives across tests.
         */
        static int clears;
        /**
         * Null unless a test sets it; getDrawable wraps whatever it holds at the time of the call.
         */
        static android.graphics.Bitmap wallpaper;

        @Implementation
        protected android.graphics.drawable.Drawable getDrawable() {
            return new android.graphics.drawable.BitmapDrawable(AppRunner.app().getResources(), wallpaper);
        }

        @Implementation
        protected void clear() {
            clears++;
        }
    }

    @Test
    @Config(shadows = WallpaperServiceStandIn.class)
    public void resetWallpaperClearsTheSystemWallpaper() {
        SettingBinding settings = openSettings();
        WallpaperServiceStandIn.clears = 0;
        HomeScreens.tap(runner, settings.tvResetWallpaper);
        // Each round sleeps on the wall clock and advances the scheduler, so both a background
        // delay and the main-thread toast can complete. It gives up after 50 rounds.
        for (int i = 0; i < 50 && !"恢复成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            HomeScreens.sleep(100); // the task waits a second off the main thread
            runner.run(Duration.ofMillis(100));
        }
        assertEquals("恢复成功", ShadowToast.getTextOfLatestToast());
        // Exactly one clear, so a repeated or missing call to the wallpaper service fails.
        assertEquals(1, WallpaperServiceStandIn.clears);
    }
}
