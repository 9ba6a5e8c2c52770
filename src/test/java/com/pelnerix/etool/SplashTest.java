/*
 * Starts the app from its launcher intent with a chosen consent flag and checks the splash
 * screen's branches. Without consent, a PrivacyPolicyDialog appears after a second of scheduler
 * time. Deny finishes the activity and keeps consent false. Agree stores consent and moves on to
 * the main screen. With consent already stored, the main screen comes up and no dialog is shown.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog2.PrivacyPolicyDialog;
import app.storage.AppSettings;

/** The launcher: splash, privacy consent, and where consent leads. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestBase {

    /**
     * Returns the latest dialog only if it is a consent dialog that is still showing, and null
     * otherwise, so a dismissed dialog counts as absent.
     */
    private static PrivacyPolicyDialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof PrivacyPolicyDialog && dialog.isShowing() ? (PrivacyPolicyDialog) dialog : null;
    }

    @Test
    public void firstLaunchShowsConsentAfterThePopIn() {
        setConsent(false);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent());
        // Checked before any scheduler time has run, so the launcher intent must land on the
        // splash activity itself.
        assertTrue(runner.current instanceof SplashActivity);
        // The dialog is expected only after this second of scheduler time has run.
        runner.run(Duration.ofSeconds(1));
        assertNotNull(consentDialog());
    }

    @Test
    public void disagreeClosesTheApp() {
        setConsent(false);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        consentDialog().getBinding().btnDeny.performClick();
        // Deny must finish the splash activity on the spot, with no scheduler time run after the
        // click.
        assertTrue(runner.current.isFinishing());
        assertFalse(AppSettings.INSTANCE.isAgreePrivacy());
    }

    @Test
    public void agreeStoresConsentAndRoutesToMain() {
        setConsent(false);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        consentDialog().getBinding().btnAgree.performClick();
        runner.run(Duration.ofSeconds(1));
        assertTrue(AppSettings.INSTANCE.isAgreePrivacy());
        // Compared by class name, so the main activity's class is not imported here.
        assertEquals("com.pelnerix.etool.content.module.main.MainActivity", runner.current.getClass().getName());
    }

    @Test
    public void laterLaunchWithConsentSkipsTheDialog() {
        setConsent(true);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        assertNull(consentDialog());
        assertEquals("com.pelnerix.etool.content.module.main.MainActivity", runner.current.getClass().getName());
    }
}
