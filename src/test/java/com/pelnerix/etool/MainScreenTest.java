/*
 * Checks MainActivity's tab bar and pager, its back-button rules, and the grey window mode chosen
 * by server settings. openMain launches with consent given and returns the main activity. Tab and
 * back tests advance the looper with a fresh AppRunner's run between steps. The grey-mode test
 * changes BackendStandIn's mode and the settings LiveData, which both outlive the test's app, so
 * it restores them in finally.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.pelnerix.etool.base.data.entity.SettingsResponse;
import com.pelnerix.etool.standin.BackendStandIn;

import com.pelnerix.etool.content.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.dialog2.PrivacyPolicyDialog;
import app.initial.SettingInitializer;
import app.layout.ActivityMainBinding;

/** The main screen: its tab bar and pager, and leaving the app with back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

    private static MainActivity openMain() {
        setConsent(true);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        return (MainActivity) runner.current;
    }

    @Test
    public void tappingATabSwitchesPageAndTabStyle() {
        MainActivity main = openMain();
        ActivityMainBinding binding = main.getBinding();
        // The pager has three pages and the tool tab is selected first.
        assertEquals(3, binding.viewPager.getAdapter().getItemCount());
        assertTrue(binding.tool.isSelected());
        // Without grey mode, the decor view gets no hardware layer.
        assertEquals(View.LAYER_TYPE_NONE, main.getWindow().getDecorView().getLayerType()); // the server asks for colour
        binding.setting.performClick();
        new AppRunner().run(Duration.ofMillis(300));
        // The setting tab maps to page 2. The view model's current tab follows, and the selected
        // state moves from the tool tab to the setting tab.
        assertEquals(2, binding.viewPager.getCurrentItem());
        assertEquals(Integer.valueOf(2), main.getViewModel().getCurrentTab().getValue());
        assertTrue(binding.setting.isSelected());
        assertFalse(binding.tool.isSelected());
        binding.favourite.performClick();
        new AppRunner().run(Duration.ofMillis(300));
        // The favourite tab maps to page 1.
        assertEquals(1, binding.viewPager.getCurrentItem());
    }

    @Test
    public void backOnceHintsAndTwiceWithinTwoSecondsEndsTheApp() {
        MainActivity main = openMain();
        // The first back only shows the exit hint and keeps the activity.
        main.onBackPressed();
        new AppRunner().run(Duration.ofMillis(200));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No time passes between the two presses, so the second one falls inside the two-second
        // window and finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWhileTheShakeGuideShowsOnlyHidesIt() {
        MainActivity main = openMain();
        // The shake guide is made visible directly. Back then hides it and is used up, so the
        // activity does not finish.
        main.getBinding().layoutShakePhone.setVisibility(View.VISIBLE);
        main.onBackPressed();
        assertEquals(View.GONE, main.getBinding().layoutShakePhone.getVisibility());
        assertFalse(main.isFinishing());
        // The pager still has its adapter, so the screen was not torn down.
        assertNotNull(main.getBinding().viewPager.getAdapter());
    }

    @Test
    public void theServersBlackAndWhiteModeGreysTheWholeWindow() {
        // The mode is set before launch, so the settings fetch that follows agreement gets mode 1.
        BackendStandIn.setBlackWhiteMode(1);
        try {
            setConsent(false); // a fresh install: agreeing starts the settings fetch
            AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
            ((PrivacyPolicyDialog) ShadowDialog.getLatestDialog()).getBinding().btnAgree.performClick();
            View decor = runner.run(Duration.ofSeconds(1)).current.getWindow().getDecorView();
            // Grey mode shows as a hardware layer on the decor view. The layer's paint is read by
            // reflection, and its filter must be a colour matrix.
            assertEquals(View.LAYER_TYPE_HARDWARE, decor.getLayerType());
            Paint layer = ReflectionHelpers.getField(decor, "mLayerPaint");
            assertTrue(layer.getColorFilter() instanceof ColorMatrixColorFilter);
        } finally {
            // Restores mode 0 and clears the settings LiveData, so later tests start in colour.
            BackendStandIn.setBlackWhiteMode(0);
            SettingInitializer.Companion.getSettingsLiveData().setValue(new SettingsResponse()); // it outlives the test's app
        }
    }
}
