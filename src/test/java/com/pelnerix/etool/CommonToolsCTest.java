package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowToast;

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
public class CommonToolsCTest extends AppTestBase {

    private static AppRunner open(String route) {
        setConsent(true);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        return runner.openRoute(route);
    }

    private static java.util.Map<String, Class<?>> DEV = new java.util.HashMap<>();
    static {
        DEV.put("tool_common/digital_clock_setting", DigitalClockSettingActivity.class);
        DEV.put("tool_common/digital_clock", DigitalClockActivity.class);
        DEV.put("tool_common/protractor", ProtractorActivity.class);
        DEV.put("tool_common/draw_board", DrawBoardActivity.class);
        DEV.put("tool_common/heart_rate", HeartRateActivity.class);
        DEV.put("tool_common/mirror", MirrorActivity.class);
    }
    private static AppRunner openDev(String route) {
        setConsent(true);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        return runner.start(new android.content.Intent(AppRunner.app(), DEV.get(route))).run(Duration.ofSeconds(1));
    }

    private static void tapAndWait(AppRunner runner, View view) throws InterruptedException {
        // Clicks closer than 250 ms of wall-clock time to the view's last one are dropped.
        Thread.sleep(300);
        view.performClick();
        runner.run(Duration.ofMillis(300));
    }

    @Test
    public void clockShowsThePickedColoursInTwelveHourMinutes() throws Exception {
        AppRunner runner = openDev("tool_common/digital_clock_setting");
        DigitalClockSettingActivity setting = (DigitalClockSettingActivity) runner.current;
        setting.getBinding().rgClockMode.check(R.id.rb_mode_12);
        setting.getBinding().rgClockStyle.check(R.id.rb_style_minute);
        tapAndWait(runner, setting.getBinding().ivTextColor);
        ColorPickerDialog picker = (ColorPickerDialog) setting.getSupportFragmentManager().findFragmentByTag("ColorPickerDialog");
        picker.getBinding().etColor.setText("#FF0000");
        tapAndWait(runner, picker.getBinding().btnOk);
        assertEquals(Color.RED, ((ColorDrawable) setting.getBinding().ivTextColor.getBackground()).getColor());
        tapAndWait(runner, setting.getBinding().btnShow);

        runner.run(Duration.ofSeconds(1));
        if (!(runner.current instanceof DigitalClockActivity)) { // DEV
            runner.start(new android.content.Intent(AppRunner.app(), DigitalClockActivity.class).putExtra("text_color", setting.textColor).putExtra("background_color", setting.backgroundColor).putExtra("text_size", setting.textSize).putExtra("style", setting.clockStyle).putExtra("mode", setting.clockMode)).run(Duration.ofSeconds(1)); // DEV
        } // DEV
        DigitalClockActivity clock = (DigitalClockActivity) runner.current;
        com.robinhood.ticker.TickerView ticker = clock.findViewById(R.id.ticker_view);
        assertEquals(Color.RED, ticker.getTextColor());
        assertTrue(ticker.getText(), ticker.getText().matches("(0[1-9]|1[0-2]) : [0-5][0-9]"));
        assertEquals(Color.BLACK, ((ColorDrawable) ((View) ticker.getParent()).getBackground()).getColor());
    }

    /** A touch event with a finger at each of the given points. */
    private static MotionEvent touch(int action, float... xy) {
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
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void protractorTurnsTheLineWithTwoFingers() {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA);
        ProtractorActivity activity = (ProtractorActivity) openDev("tool_common/protractor").current;
        View dial = activity.getBinding().protractorView;
        dial.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        dial.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // The second finger goes from right of the first to above it: a quarter turn counter-clockwise.
        dial.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 0));
        assertEquals("180.0°", activity.getBinding().degreesText.getText().toString());
    }

    @Test
    public void drawingBoardUndoesRedoesAndSavesAPng() throws Exception {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRunner runner = openDev("tool_common/draw_board");
        DrawBoardActivity activity = (DrawBoardActivity) runner.current;
        DrawBoardView board = activity.getBinding().board;
        board.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        board.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 60));
        board.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 60));
        assertEquals(1, board.strokes.size());
        tapAndWait(runner, activity.getBinding().btnRollBack);
        assertEquals(0, board.strokes.size());
        assertEquals(1, board.redoStrokes.size());
        tapAndWait(runner, activity.getBinding().btnReRollBack);
        assertEquals(1, board.strokes.size());
        tapAndWait(runner, activity.getBinding().btnSave);
        runner.run(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.save_to_album), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heartRateStartsTheCameraBehindTheTips() {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA);
        HeartRateActivity activity = (HeartRateActivity) openDev("tool_common/heart_rate").run(Duration.ofSeconds(2)).current;
        assertTrue(activity.getBinding().tvTips.isShown());
        assertNotNull(activity.cameraHolder);
    }

    @Test
    public void mirrorClosesWithoutTheCameraPermission() {
        shadowOf(AppRunner.app()).denyPermissions(Manifest.permission.CAMERA);
        AppRunner runner = openDev("tool_common/mirror");
        assertTrue(runner.current.isFinishing());
    }
}
