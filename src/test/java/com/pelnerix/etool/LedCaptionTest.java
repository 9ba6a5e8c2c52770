/*
 * Checks the LED caption screen end to end. The test types text, checks the marquee and its
 * recorded length, enters full screen by tapping the caption, and leaves it with back. It then
 * starts an export that has to finish on its failure toast. The encoder registered in
 * ShadowMediaCodecList makes the screen offer the export, and the codec configured in
 * ShadowMediaCodec is the one the export opens. Real sleeps before taps add wall-clock time that
 * runner.run does not add.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.permission.PermissionConstants;
import com.pelnerix.etool.tool.common.led.LEDCaptionActivity;

/** LED scrolling caption: typed text, full-screen marquee, MP4 export. */
@RunWith(RobolectricTestRunner.class)
public class LedCaptionTest extends AppTestBase {

    @Test
    public void typedCaptionScrollsFullScreenAndExports() throws Exception {
        // The phone has an H.264 encoder, so the screen offers the export.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720)).setIsEncoder(true)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());
        // Registers a Robolectric codec with 64000-byte input and output buffers whose transform
        // copies input to output unchanged.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(64000, 64000, (in, out) -> out.put(in)));
        // Grants every permission in failureCheckPermissions before launch.
        shadowOf(AppRunner.app()).grantPermissions(PermissionConstants.failureCheckPermissions);
        setConsent(true);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        // The route opens LEDCaptionActivity, whose binding the rest of the test reads directly.
        LEDCaptionActivity activity = (LEDCaptionActivity) runner.openRoute("tool_common/led_caption").current;

        activity.getBinding().etLedText.setText("你好LED");
        // The run lets the caption text reach tvLed and its scroll start.
        runner.run(Duration.ofMillis(300));
        // The text scrolled in from the right edge; the scroll's length is kept for the export.
        // (Under Robolectric the endless scroll runs through at once.)
        assertEquals("你好LED", activity.getBinding().tvLed.getText());
        // The typed caption is narrower than the view that scrolls it.
        assertTrue(activity.getBinding().tvLed.measuredWidth < activity.getBinding().tvLed.getWidth());
        // The export reads the scroll length from the LED config's timestamp, so it must equal the
        // animator's duration.
        assertEquals(activity.getBinding().tvLed.animator.getDuration(), activity.getBinding().tvLed.getLedConfig().timestamp);

        // Tapping the caption turns it and plays it full screen, with the settings hidden.
        Thread.sleep(300);
        // The tap goes to the caption's container, not to tvLed itself.
        activity.getBinding().layoutLedText.performClick();
        runner.run(Duration.ofSeconds(1));
        assertTrue(activity.isFullScreen);
        // Full screen rotates the caption by 90°, and the settings panel is no longer shown.
        assertEquals(90f, activity.getBinding().tvLed.getRotation(), 0f);
        assertFalse(activity.getBinding().layoutSetUp.isShown());
        // Entering full screen shows a toast explaining how to leave it.
        assertEquals(activity.getString(R.string.exit_full_tips), ShadowToast.getTextOfLatestToast());

        // Back leaves full screen instead of closing the screen.
        activity.onBackPressed();
        runner.run(Duration.ofSeconds(1));
        assertFalse(activity.isFullScreen);
        // Back restores the rotation to 0 and leaves the export button enabled.
        assertEquals(0f, activity.getBinding().tvLed.getRotation(), 0f);
        assertTrue(activity.getBinding().btnExport.isEnabled());

        // Export: the encoder is set up through Robolectric's MediaCodec, which has no input
        // Surface (createInputSurface gives null), so no frame gets drawn and the export ends on
        // its own failure path ("export failed").
        Thread.sleep(300);
        activity.getBinding().btnExport.performClick();
        // Polls up to 50 times, each with 100 ms of real sleep and 100 ms of looper time, while
        // the newest toast is still the full-screen hint. The sleep gives work outside the looper
        // real time to reach its toast.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast().equals(activity.getString(R.string.exit_full_tips)); i++) {
            Thread.sleep(100);
            runner.run(Duration.ofMillis(100));
        }
        // If polling ran out, the latest toast is still the hint and this comparison fails.
        assertEquals(activity.getString(R.string.export_fail), ShadowToast.getTextOfLatestToast());
    }
}
