/*
 * Opens three device tools by route from a freshly launched app and checks them through
 * Robolectric shadows. The vibrator test covers its pattern, repeat and stop. The speaker dust
 * clean test covers its confirm dialog, media playback and vibration. The device info test covers
 * the shown facts and the text copied to the clipboard. open sets consent, launches, waits a
 * second and follows the route, so runner.current is the tool's activity.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import com.pelnerix.etool.tool.device.CleanAshActivity;
import com.pelnerix.etool.tool.device.vibrator.VibratorActivity;

/** Vibrator, speaker dust clean, device info; each opened through the router. */
@RunWith(RobolectricTestRunner.class)
public class VibratorDustCleanDeviceInfoTest extends AppTestBase {

    private static AppRunner open(String route) {
        // Consent is set before launch, and the one-second run lets the launch settle before the
        // route is followed.
        setConsent(true);
        return new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1)).openRoute(route);
    }

    private static Vibrator vibrator() {
        return (Vibrator) AppRunner.app().getSystemService(Context.VIBRATOR_SERVICE);
    }

    private static View findText(View view, String text) {
        // Depth-first search that returns the first TextView whose text equals the given string,
        // or null. contentEquals compares any CharSequence, spanned text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void vibratorPlaysTheChosenPatternUntilStopped() {
        AppRunner runner = open("tool_device/vibrator");
        VibratorActivity activity = (VibratorActivity) runner.current;
        ((com.pelnerix.etool.base.widget.EToolEditText) activity.findViewById(R.id.et_duration)).setText("300");
        ((com.pelnerix.etool.base.widget.EToolEditText) activity.findViewById(R.id.et_interval)).setText("100");
        ((androidx.appcompat.widget.SwitchCompat) activity.findViewById(R.id.sc_continuously)).setChecked(true);
        ((android.widget.Button) activity.findViewById(R.id.btn_start)).performClick();
        runner.run(Duration.ofMillis(200));
        assertTrue(shadowOf(vibrator()).isVibrating());
        // A repeat of 0 loops the pattern from its start; a single run reports -1, as the next
        // test shows.
        assertEquals(0, shadowOf(vibrator()).getRepeat());
        // Index 0 of a vibration pattern is the start delay, so the duration sits at index 1 and
        // the interval at index 2.
        assertEquals(300L, shadowOf(vibrator()).getPattern()[1]);
        assertEquals(100L, shadowOf(vibrator()).getPattern()[2]);

        ((android.widget.Button) activity.findViewById(R.id.btn_stop)).performClick();
        runner.run(Duration.ofMillis(200));
        assertFalse(shadowOf(vibrator()).isVibrating());
    }

    @Test
    public void vibratorKeepsThePreviousDurationWhenZeroIsTyped() {
        AppRunner runner = open("tool_device/vibrator");
        VibratorActivity activity = (VibratorActivity) runner.current;
        ((com.pelnerix.etool.base.widget.EToolEditText) activity.findViewById(R.id.et_duration)).setText("0");
        // Typing 0 is refused: the field is cleared to empty.
        assertEquals("", ((com.pelnerix.etool.base.widget.EToolEditText) activity.findViewById(R.id.et_duration)).getText().toString());
        ((android.widget.Button) activity.findViewById(R.id.btn_start)).performClick();
        runner.run(Duration.ofMillis(200));
        // With the field empty, start uses 500 ms as the duration and runs once, because the
        // continuous switch is off.
        assertEquals(500L, shadowOf(vibrator()).getPattern()[1]);
        assertEquals(-1, shadowOf(vibrator()).getRepeat());
    }

    @Test
    public void speakerDustCleanPlaysTheToneWithVibrationAndStops() throws Exception {
        // Every data source gets a 3000 ms MediaInfo, so the shadow player can prepare and play
        // the tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // VIBRATE is granted so the tone can run with vibration.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.VIBRATE);
        AppRunner runner = open("tool_device/clean_ash");
        CleanAshActivity activity = (CleanAshActivity) runner.current;
        activity.getBinding().btnStart.performClick();
        runner.run(Duration.ofMillis(300));
        // Until confirmed, a start asks first: cancel closes the dialog and plays nothing.
        findText(runner.topView(), AppRunner.app().getString(R.string.cancel)).performClick();
        runner.run(Duration.ofMillis(300));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.getMediaPlayer().isPlaying());
        // Real time, not only looper time, passes before the second start click.
        Thread.sleep(300);
        activity.getBinding().btnStart.performClick();
        runner.run(Duration.ofMillis(300));
        // Confirming with the start-labelled button closes the dialog, starts playback and
        // vibration, and shows the pause button.
        findText(runner.topView(), AppRunner.app().getString(R.string.start)).performClick();
        runner.run(Duration.ofMillis(500));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.getMediaPlayer().isPlaying());
        assertTrue(shadowOf(vibrator()).isVibrating());
        assertEquals(View.VISIBLE, activity.getBinding().btnPause.getVisibility());

        activity.getBinding().btnPause.performClick();
        runner.run(Duration.ofMillis(300));
        // Pause stops both the player and the vibrator and brings the start button back.
        assertFalse(activity.getMediaPlayer().isPlaying());
        assertFalse(shadowOf(vibrator()).isVibrating());
        assertEquals(View.VISIBLE, activity.getBinding().btnStart.getVisibility());
    }

    @Test
    public void deviceInfoListsTheFactsAndCopiesThem() {
        // A phone reports these; Robolectric leaves them unset.
        shadowOf((TelephonyManager) AppRunner.app().getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("中国移动");
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0;
        shadowOf((WifiManager) AppRunner.app().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        AppRunner runner = open("tool_device/get_device_info");
        // All shown texts are joined so a failed check prints the whole screen.
        String shown = String.join("\n", runner.texts());
        assertTrue(shown, shown.contains("设备信息"));
        assertTrue(shown, shown.contains("品牌"));
        runner.current.findViewById(R.id.btn_copy).performClick();
        runner.run(Duration.ofMillis(300));
        ClipboardManager clipboard = (ClipboardManager) AppRunner.app().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is laid out as sections: a label and its value are separated by four
        // spaces, and sections by a blank line.
        assertTrue(copied, copied.startsWith("设备信息\n设备名    "));
        assertTrue(copied, copied.contains("\n\nCPU信息\nCPU指令集    "));
        assertTrue(copied, copied.contains("网络信息"));
        assertTrue(copied, copied.contains("运营商名称    中国移动"));
        assertTrue(copied, copied.contains("192.168.1.1"));
    }
}
