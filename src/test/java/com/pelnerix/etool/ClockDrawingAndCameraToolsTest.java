/*
 * Opens five tools through the router and drives each with hand-built input. The clock settings
 * pick a 12-hour minute display and a red text colour, then show the clock. The protractor and
 * drawing board get synthetic multi-finger MotionEvents, and the heart-rate screen gets fake
 * camera frames fed straight to an analyzer. The camera screens need CAMERA granted and a Camera2
 * camera registered before their route opens. CameraX lives for the whole process, so the @After
 * method shuts it down and drains what its start-up leaves behind before the next test runs.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dialog3.ColorPickerDialog;
import com.pelnerix.etool.tool.common.clock.DigitalClockActivity;
import com.pelnerix.etool.tool.common.clock.DigitalClockSettingActivity;
import com.pelnerix.etool.tool.common.drawboard.DrawBoardActivity;
import com.pelnerix.etool.tool.common.drawboard.DrawBoardView;
import com.pelnerix.etool.tool.common.heartrate.HeartRateActivity;
import com.pelnerix.etool.tool.common.mirror.MirrorActivity;
import com.pelnerix.etool.tool.common.protractor.ProtractorActivity;

/** Digital clock, protractor, drawing board, heart rate and mirror, each opened through the router. */
@RunWith(RobolectricTestRunner.class)
public class ClockDrawingAndCameraToolsTest extends AppTestBase {

    private static AppRunner open(String route) {
        setConsent(true);
        // The launcher runs for one second so the home screen is up before the route is opened.
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        return runner.openRoute(route);
    }

    /** A camera the way Camera2 reports it, with a torch. */
    private static void addCamera(String id, int facing) {
        android.hardware.camera2.CameraManager cameras = (android.hardware.camera2.CameraManager) AppRunner.app().getSystemService(android.content.Context.CAMERA_SERVICE);
        android.hardware.camera2.CameraCharacteristics characteristics = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
        org.robolectric.shadows.ShadowCameraCharacteristics shadow = org.robolectric.shadow.api.Shadow.extract(characteristics);
        // Facing, full hardware level and a flash unit are set; the flash is what gives the camera
        // its torch.
        shadow.set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, facing);
        shadow.set(android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(android.hardware.camera2.CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera(id, characteristics);
    }

    /** Lets work on background threads (file writes, CameraX start-up) finish, running the looper meanwhile. */
    private static void settle(AppRunner runner, int tenths) throws InterruptedException {
        // Each round sleeps 100 ms on the real clock and advances the main looper by the same 100
        // ms. Background threads get wall time while work they post to the main thread still runs,
        // so ten rounds wait about a second.
        for (int i = 0; i < tenths; i++) {
            Thread.sleep(100);
            runner.run(Duration.ofMillis(100));
        }
    }

    /** CameraX is one per process: the next test starts it afresh. */
    @org.junit.After
    public void shutDownCameraX() throws Exception {
        // shutdown() returns a future, and waiting at most five seconds keeps a stuck shutdown
        // from hanging the suite; get throws a TimeoutException instead.
        androidx.camera.lifecycle.ProcessCameraProvider.shutdown().get(5, java.util.concurrent.TimeUnit.SECONDS);
        // A camera start still under way fails once its dropped futures are collected (on
        // Robolectric's camera it fails anyway); what it hands back to the screen is let through
        // here, so that it can't land in the next test.
        for (int i = 0; i < 30; i++) {
            System.gc();
            System.runFinalization();
            Thread.sleep(100);
            try {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (Exception cameraStartFailed) {
                // the camera screens rethrow CameraX's start-up failure
            }
        }
    }

    private static void tapAndWait(AppRunner runner, View view) throws InterruptedException {
        // Clicks closer than 250 ms of wall-clock time to the view's last one are dropped.
        Thread.sleep(300);
        view.performClick();
        runner.run(Duration.ofMillis(300));
    }

    @Test
    public void clockShowsThePickedColoursInTwelveHourMinutes() throws Exception {
        AppRunner runner = open("tool_common/digital_clock_setting");
        DigitalClockSettingActivity setting = (DigitalClockSettingActivity) runner.current;
        // The mode and style radio buttons are checked directly on the binding, and nothing is
        // shown until btnShow.
        setting.getBinding().rgClockMode.check(R.id.rb_mode_12);
        setting.getBinding().rgClockStyle.check(R.id.rb_style_minute);
        tapAndWait(runner, setting.getBinding().ivTextColor);
        // The picker is found as a fragment by its tag, once the tap has had 300 ms to show it.
        ColorPickerDialog picker = (ColorPickerDialog) setting.getSupportFragmentManager().findFragmentByTag("ColorPickerDialog");
        // "#FF0000" is opaque red, so after OK the swatch's background colour must equal
        // Color.RED.
        picker.getBinding().etColor.setText("#FF0000");
        tapAndWait(runner, picker.getBinding().btnOk);
        assertEquals(Color.RED, ((ColorDrawable) setting.getBinding().ivTextColor.getBackground()).getColor());
        tapAndWait(runner, setting.getBinding().btnShow);

        // The extra second lets DigitalClockActivity start and give the ticker its text before it
        // is read.
        runner.run(Duration.ofSeconds(1));
        DigitalClockActivity clock = (DigitalClockActivity) runner.current;
        com.robinhood.ticker.TickerView ticker = clock.findViewById(R.id.ticker_view);
        assertEquals(Color.RED, ticker.getTextColor());
        // The 12-hour minute style reads hours 01 to 12, then space, colon, space, then minutes 00
        // to 59, e.g. "09 : 05"; the ticker text is the failure message.
        assertTrue(ticker.getText(), ticker.getText().matches("(0[1-9]|1[0-2]) : [0-5][0-9]"));
        // The area behind the ticker stays black, since no background colour was picked.
        assertEquals(Color.BLACK, ((ColorDrawable) ((View) ticker.getParent()).getBackground()).getColor());
    }

    /** A touch event with a finger at each of the given points. */
    private static MotionEvent touch(int action, float... xy) {
        // Coordinates come as x,y pairs, and an odd last value is dropped by the integer division;
        // pointer ids run from 0 in argument order.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The trailing arguments are meta state and button
        // state, x and y precision 1, then device id, edge flags, source and flags, all 0.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void protractorTurnsTheLineWithTwoFingers() {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA);
        addCamera("0", android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK);
        ProtractorActivity activity = (ProtractorActivity) open("tool_common/protractor").current;
        View dial = activity.getBinding().protractorView;
        dial.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer-down carries index 1 in the action's index bits, so the dial sees a second
        // finger join at (200,100) while the first stays at (100,100).
        dial.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // The second finger goes from right of the first to above it: a quarter turn counter-clockwise.
        dial.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 0));
        // The reading must be exactly this text, with one decimal and a degree sign.
        assertEquals("180.0°", activity.getBinding().degreesText.getText().toString());
    }

    @Test
    public void drawingBoardUndoesRedoesAndClears() throws Exception {
        AppRunner runner = open("tool_common/draw_board");
        DrawBoardActivity activity = (DrawBoardActivity) runner.current;
        DrawBoardView board = activity.getBinding().board;
        // Checks that the board was laid out with a height and sits below the top of the window,
        // so the strokes below are drawn on a board that has room.
        assertTrue("no room for the board", board.getHeight() > 0 && activity.getBinding().scrollView.getTop() > 0);
        board.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        board.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 60));
        // Down, one move and up make a single stroke.
        board.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 60));
        assertEquals(1, board.strokes.size());
        // Undo moves the stroke to redoStrokes, and redo moves it back.
        tapAndWait(runner, activity.getBinding().btnRollBack);
        assertEquals(0, board.strokes.size());
        assertEquals(1, board.redoStrokes.size());
        tapAndWait(runner, activity.getBinding().btnReRollBack);
        assertEquals(1, board.strokes.size());
        // Clear empties both the strokes and the redo list.
        tapAndWait(runner, activity.getBinding().btnClear);
        assertTrue(board.strokes.isEmpty());
        assertTrue(board.redoStrokes.isEmpty());
    }

    @Test
    public void heartRateShowsTheFingerTipOverThePreview() throws Exception {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA);
        addCamera("0", android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK);
        AppRunner runner = open("tool_common/heart_rate");
        HeartRateActivity activity = (HeartRateActivity) runner.current;
        assertTrue(activity.getBinding().tvTips.isShown());
        // Before any frame arrives the tip shown is heart_rate_tips1.
        assertEquals(activity.getString(R.string.heart_rate_tips1), activity.getBinding().tvTips.getText().toString());
        // Robolectric's camera binds the analysis but never delivers a frame, so the frames go to
        // the analyzer CameraStarter sets (p.CallbackAdapter) by hand: 21 fingertip frames, the
        // twelfth darker, make one beat.
        p.CallbackAdapter analyzer = new p.CallbackAdapter(activity, 12);
        for (int i = 0; i < 21; i++) {
            analyzer.analyze(frame(i == 11 ? 60 : 200));
        }
        runner.run(Duration.ofMillis(300));
        // The dark frame in the middle of the run records one beat sample, and cacheData is
        // emptied after it.
        assertEquals(1, activity.samples.size());
        assertTrue(activity.cacheData.isEmpty());
        // Seventeen beats a second apart, then one more: the 15 kept beats span 14 s, 60 a minute.
        long now = System.currentTimeMillis();
        // Drops the first beat so the list holds only the seventeen timed ones before the next run
        // adds one more.
        activity.samples.clear();
        for (int i = 17; i > 0; i--) {
            activity.samples.add(now - 1000L * i);
        }
        for (int i = 0; i < 21; i++) {
            analyzer.analyze(frame(i == 11 ? 60 : 200));
        }
        // idle() runs the posted work that sets the result text.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.heart_rate_tips3, 60), activity.getBinding().tvResult.getText().toString());
    }

    /** A 2x2 YUV_420_888 camera frame of one brightness, neutral colour. */
    private static androidx.camera.core.ImageProxy frame(int luma) {
        // The Y plane holds four equal bytes. U and V hold one byte each at 128, the midpoint, so
        // the frame has no colour tint.
        java.nio.ByteBuffer[] buffers = {java.nio.ByteBuffer.wrap(new byte[] {(byte) luma, (byte) luma, (byte) luma, (byte) luma}),
                java.nio.ByteBuffer.wrap(new byte[] {(byte) 128}), java.nio.ByteBuffer.wrap(new byte[] {(byte) 128})};
        android.media.Image.Plane[] planes = new android.media.Image.Plane[3];
        for (int i = 0; i < 3; i++) {
            final int index = i;
            planes[i] = new android.media.Image.Plane() {
                // The Y rows are 2 bytes wide for the 2-pixel width, and each chroma plane is a
                // single sample with stride 1.
                public int getRowStride() { return index == 0 ? 2 : 1; }
                public int getPixelStride() { return 1; }
                public java.nio.ByteBuffer getBuffer() { return buffers[index]; }
            };
        }
        android.media.Image image = new android.media.Image() {
            public int getFormat() { return android.graphics.ImageFormat.YUV_420_888; }
            public int getWidth() { return 2; }
            public int getHeight() { return 2; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Plane[] getPlanes() { return planes; }
            public void close() { }
        };
        // The dynamic proxy answers getImage with the Image above and getWidth or getHeight with
        // 2. Every other call returns null, which for a void method such as close() does nothing.
        return (androidx.camera.core.ImageProxy) java.lang.reflect.Proxy.newProxyInstance(androidx.camera.core.ImageProxy.class.getClassLoader(),
                new Class<?>[] {androidx.camera.core.ImageProxy.class}, (proxy, method, args) ->
                        method.getName().equals("getImage") ? image : method.getName().matches("getWidth|getHeight") ? (Object) 2 : null);
    }

    @Test
    public void mirrorShowsThePreviewOnceTheCameraIsAllowed() {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA);
        addCamera("1", android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT);
        MirrorActivity activity = (MirrorActivity) open("tool_common/mirror").current;
        // The viewfinder is shown once the permission and a front camera exist.
        assertTrue(activity.findViewById(R.id.viewFinder).isShown());
        activity.finish();
        assertFalse(activity.isTitleEnabled());
    }
}
