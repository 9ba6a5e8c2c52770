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
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent());
        assertEquals(runner.current, ActivityTracker.getCurrentActivity());
    }

    @Test
    public void crashMarksTheLogForUploadAndRestartsTheApp() throws Exception {
        AppRunner.app();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent restart = null;
        long end = System.currentTimeMillis() + 5000;
        while (restart == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            restart = shadowOf(AppRunner.app()).getNextStartedActivity();
        }
        assertTrue(AppSettings.INSTANCE.getNeedUploadLog());
        assertEquals(ProcessPhoenix.class.getName(), restart.getComponent().getClassName());
    }
}
