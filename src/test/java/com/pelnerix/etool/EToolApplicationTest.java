/*
 * Checks that creating the application wires up its global services and its crash handling. The
 * second test installs a recording handler before the app exists. The app's own crash handler then
 * sits above the recorder, and the test can see whether it passes on what it receives.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.pelnerix.etool.base.manager.ActivityTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseApplication;
import app.navigation.NavigationHelper;
import app.net.retrofit.ApiClient;
import app.storage.AppSettings;

/** The application class the manifest names, and what its onCreate sets up. */
@RunWith(RobolectricTestRunner.class)
public class EToolApplicationTest extends AppTestBase {

    @Test
    public void onCreateSetsUpTheWholeApp() {
        assertTrue(AppRunner.app() instanceof EToolApplication);
        assertEquals(AppRunner.app(), BaseApplication.getInstance());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof BaseApplication.CrashHandler);
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        assertNotNull(ApiClient.INSTANCE.getApiService());
        assertTrue(NavigationHelper.getNavigationManager().resolvers.containsKey("App"));
        // Starting the launcher must register the new activity with ActivityTracker as the current
        // one.
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent());
        assertEquals(runner.current, ActivityTracker.getCurrentActivity());
    }

    @Test
    public void crashMarksTheLogForUploadAndRestartsTheApp() throws Exception {
        // The handler that was there before the app's own, to which a main-thread crash goes on.
        List<Throwable> passedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The recorder is installed before AppRunner.app(). The app's handler, set up on creation,
        // then keeps the recorder as the one it passes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            AppRunner.app();
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread(), new IllegalStateException("boom"));
            Intent restart = null;
            long end = System.currentTimeMillis() + 5000;
            // The restart is polled for up to five seconds, idling the main looper between sleeps,
            // since it may be started after uncaughtException returns.
            while (restart == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                restart = shadowOf(AppRunner.app()).getNextStartedActivity();
            }
            assertTrue(AppSettings.INSTANCE.getNeedUploadLog());
            assertEquals(ProcessPhoenix.class.getName(), restart.getComponent().getClassName());
            // A crash on another thread is handled by restarting the app and is not passed on.
            assertTrue(passedOn.isEmpty());

            // The main thread's looper ends with its crash, so nothing posted to it would run.
            AppSettings.INSTANCE.setNeedUploadLog(false);
            IllegalStateException onMain = new IllegalStateException("main");
            // On the main looper's own thread, the log is still marked, and the exception goes on
            // to the earlier handler instead.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), onMain);
            assertTrue(AppSettings.INSTANCE.getNeedUploadLog());
            assertEquals(List.of(onMain), passedOn);
        } finally {
            // Restores the JVM-wide handler so later tests do not see the recorder.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
