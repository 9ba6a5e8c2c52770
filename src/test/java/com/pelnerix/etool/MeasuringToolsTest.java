/*
 * Opens the ruler, decibel meter, speed test and compass through the router, feeds each one inputs
 * through Robolectric shadows, and reads the values shown. The inputs are touches, microphone
 * samples, received-byte totals and sensor events. open pauses the Choreographer first so animated
 * gauges only move as the looper clock moves. The speed tests point the app at BackendStandIn's
 * download through the property etool.speed.test.url before opening. The speed shown comes from
 * ShadowTrafficStats totals that receive raises, not from bytes actually downloaded.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;
import java.util.Arrays;

import com.pelnerix.etool.standin.BackendStandIn;
import com.pelnerix.etool.tool.common.compass.CompassActivity;
import com.pelnerix.etool.tool.common.decibelmeter.DecibelMeterActivity;
import com.pelnerix.etool.tool.common.network.NetworkSpeedActivity;
import com.pelnerix.etool.tool.common.ruler.RulerActivity;

import okhttp3.Call;

/** Compass, decibel meter, network speed test and ruler, each opened through the router. */
@RunWith(RobolectricTestRunner.class)
public class MeasuringToolsTest extends AppTestBase {

    /**
     * Shared launch path: pause frames, give consent, launch for a second, then open the route.
     */
    private static AppRunner open(String route) {
        // The gauges animate on every reading: frames must wait for the clock, not advance it.
        ShadowChoreographer.setPaused(true);
        setConsent(true);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        return runner.openRoute(route);
    }

    @Test
    public void rulerMeasuresInRealMillimetres() {
        RulerActivity activity = (RulerActivity) open("tool_common/ruler").current;
        assertEquals(activity.getString(R.string.ruler), activity.getTitle().toString());
        // Pixels per millimetre come from the vertical dpi, because there are 25.4 mm to an inch.
        float pxPerMm = activity.getResources().getDisplayMetrics().ydpi / 25.4f;
        long now = SystemClock.uptimeMillis();
        // A press 55 mm down the view reads as 5.5 cm, so the ruler measures from its top edge in
        // physical units. The x value of 10 does not matter.
        activity.getBinding().ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 55 * pxPerMm, 0));
        assertEquals("5.5 cm", activity.getBinding().valueText.getText().toString());
    }

    @Test
    public void decibelMeterShowsTheMicrophoneLevel() {
        // Microphone permission is granted before the screen opens.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Samples of amplitude 1000: 20·log10(1000) = 60 dB.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // Alternating +1000 and -1000 averages to zero but keeps every sample at magnitude
                // 1000. Returning size reports a full buffer on every read.
                for (int i = 0; i < size; i++) {
                    buffer[offset + i] = (short) (i % 2 == 0 ? 1000 : -1000);
                }
                return size;
            }
        });
        // Five seconds of readings let the animated pointer settle. The 59 to 60 window allows for
        // rounding.
        AppRunner runner = open("tool_common/decibel_meter").run(Duration.ofSeconds(5));
        DecibelMeterActivity activity = (DecibelMeterActivity) runner.current;
        assertEquals(activity.getString(R.string.decibel_meter), activity.getTitle().toString());
        int shown = activity.getBinding().decibelMeter.getPointerDecibel();
        assertTrue("reading " + shown, shown >= 59 && shown <= 60);
        // Clears the audio source so later tests get no samples from it.
        ShadowAudioRecord.clearSource();
    }

    /** Runs the looper in 200 ms steps, the device receiving 100 KiB in each. */
    private static void receive(long[] rx, int steps) {
        // Totals are cumulative, adding 102400 bytes per 200 ms step. 80 steps reach 8192000
        // bytes, well within the int cast.
        for (int i = 0; i < steps; i++) {
            rx[0] += 100 * 1024;
            ShadowTrafficStats.setTotalRxBytes((int) rx[0]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void speedTestDownloadsForFifteenSecondsAndShowsTheSpeed() {
        BackendStandIn standIn = BackendStandIn.start();
        // Set before the screen opens so the test's download requests go to this url.
        System.setProperty("etool.speed.test.url", standIn.getBaseUrl() + "download?size=65536");
        long[] rx = {0};
        ShadowTrafficStats.setTotalRxBytes(0);
        NetworkSpeedActivity activity = (NetworkSpeedActivity) open("tool_common/network_speed_test").current;
        assertEquals(activity.getString(R.string.network_speed_test), activity.getTitle().toString());
        activity.getBinding().startButton.performClick();
        // While testing, the button offers to stop.
        assertEquals("停止测速", activity.getBinding().startButton.getText().toString());
        // 80 steps of 200 ms make 16 s, past the fifteen-second test. Each step is 102400 B in 0.2
        // s, which is 512000 B/s, or 500.0 KB/s with 1024-byte KB. The minimum, average and
        // maximum therefore all read the same.
        receive(rx, 80);
        assertFalse(activity.testing);
        assertEquals("最低速度：500.0 KB/s\n平均速度：500.0 KB/s\n最高速度：500.0 KB/s",
                activity.getBinding().tvResult.getText().toString());
        assertEquals("开始测速", activity.getBinding().startButton.getText().toString());
        // Calls stay listed after the test ends, and every one went to the configured url.
        assertFalse(activity.activeCalls.isEmpty());
        for (Call call : activity.activeCalls) {
            assertEquals(standIn.getBaseUrl() + "download?size=65536", call.request().url().toString());
        }
    }

    @Test
    public void stoppingTheSpeedTestShowsWhatWasMeasured() throws Exception {
        BackendStandIn standIn = BackendStandIn.start();
        System.setProperty("etool.speed.test.url", standIn.getBaseUrl() + "download?size=65536");
        long[] rx = {0};
        ShadowTrafficStats.setTotalRxBytes(0);
        NetworkSpeedActivity activity = (NetworkSpeedActivity) open("tool_common/network_speed_test").current;
        activity.getBinding().startButton.performClick();
        // Two seconds of receiving before the stop tap.
        receive(rx, 10);
        // The button drops taps within 250 ms of wall-clock time of the last one.
        Thread.sleep(300);
        activity.getBinding().startButton.performClick();
        // Two more steps after stopping must not restart the test. The bar stays below 100 because
        // the test stopped long before fifteen seconds.
        receive(rx, 2);
        assertFalse(activity.testing);
        assertTrue(activity.getBinding().tvResult.getText().toString().contains("平均速度：500.0 KB/s"));
        assertTrue(activity.getBinding().progressBar.getProgress() < 100);
    }

    @Test
    public void compassTurnsWithTheMagneticField() {
        // Both sensors are added before the compass opens, so it can register for them.
        SensorManager sensors = (SensorManager) AppRunner.app().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);
        CompassActivity activity = (CompassActivity) open("tool_common/compass").current;
        assertEquals(activity.getString(R.string.compass), activity.getTitle().toString());
        // Lying flat; the horizontal part of the field points along the phone's -x: the top faces east.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.81f}).build());
        // Readings are sent after the screen opens, accelerometer first. The heading is only
        // checked after both arrive.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[]{-22f, 0f, -40f}).build());
        assertEquals("东 90°", activity.getBinding().tvHeading.getText().toString());
    }
}
