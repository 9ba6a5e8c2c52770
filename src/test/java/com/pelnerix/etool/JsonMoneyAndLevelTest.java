/*
 * Drives the JSON formatter, money-in-words converter and spirit level through their real views
 * under Robolectric. Each test launches the app from its launcher intent with consent given, then
 * has the AppRunner open the tool's route. Input goes in through views or a shadow sensor,
 * runner.run advances the looper so clicks and posted updates settle, and results are read back
 * from views and the system clipboard.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/** JSON formatter, money in words, spirit level (opened through the router). */
@RunWith(RobolectricTestRunner.class)
public class JsonMoneyAndLevelTest extends AppTestBase {

    /**
     * Shared launch path for the tests. Consent is set before start so the launch does not wait on
     * the consent dialog, which LinkTest shows appearing without it. The one-second run lets the
     * first screen settle before openRoute, and the runner's current activity is the opened tool.
     */
    static AppRunner open(String route) {
        setConsent(true);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        return runner.openRoute(route);
    }

    static String clipboard() {
        // Reads the text of the first item of the primary clip. If nothing was copied,
        // getPrimaryClip gives null and the call throws, so the test fails instead of comparing
        // against an empty string.
        ClipboardManager clipboard = (ClipboardManager) AppRunner.app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void jsonFormatterIndentsAndCopies() {
        AppRunner runner = open("tool_common/json_parse");
        ((EditText) runner.current.findViewById(R.id.input_edit_text)).setText("{\"a\":[1,2],\"b\":\"<x>\"}");
        // Parsing only starts on the button click. The 300 ms run lets the posted output update
        // land before the output is read.
        runner.current.findViewById(R.id.btn_parse).performClick();
        runner.run(Duration.ofMillis(300));
        TextView output = runner.current.findViewById(R.id.output_edit_text);
        // The formatter indents by two spaces and puts each array element on its own line. The
        // string "<x>" must come out unescaped.
        String expected = "{\n  \"a\": [\n    1,\n    2\n  ],\n  \"b\": \"<x>\"\n}";
        assertEquals(expected, output.getText().toString());
        // Tapping the output view copies it, and the clipboard must hold exactly the formatted
        // text.
        output.performClick();
        runner.run(Duration.ofMillis(300));
        assertEquals(expected, clipboard());
    }

    @Test
    public void jsonFormatterShowsTheErrorInRedForTrailingText() {
        // A complete object followed by stray text must be rejected, not silently cut at the
        // object's end.
        AppRunner runner = open("tool_common/json_parse");
        ((EditText) runner.current.findViewById(R.id.input_edit_text)).setText("{\"a\":1} x");
        runner.current.findViewById(R.id.btn_parse).performClick();
        runner.run(Duration.ofMillis(300));
        TextView output = runner.current.findViewById(R.id.output_edit_text);
        // The actual text is passed as the assertion message so a failure shows what was printed.
        assertTrue(output.getText().toString(), output.getText().toString().startsWith("解析失败："));
        assertEquals(Color.RED, output.getCurrentTextColor());
    }

    @Test
    public void moneyInWordsConvertsAndCopies() {
        AppRunner runner = open("tool_common/money_transform");
        EditText input = runner.current.findViewById(R.id.et_money);
        TextView result = runner.current.findViewById(R.id.tv_result);
        // No click or looper run comes between setText and the check, so the result must update
        // synchronously as the text changes. For 1005.3 the empty hundreds and tens collapse into
        // one 零, and .3 becomes 叁角 with no fen. For 1.05 the zero jiao is spoken as 零 before 伍分.
        // For 120000 the amount has no fraction, so it ends in 整.
        input.setText("1005.3");
        assertEquals("壹仟零伍圆叁角", result.getText().toString());
        input.setText("1.05");
        assertEquals("壹圆零伍分", result.getText().toString());
        input.setText("120000");
        assertEquals("壹拾贰万圆整", result.getText().toString());
        runner.current.findViewById(R.id.btn_copy).performClick();
        runner.run(Duration.ofMillis(300));
        assertEquals("壹拾贰万圆整", clipboard());
        // Text that is not a number clears the result and disables copying.
        input.setText("abc");
        assertEquals("", result.getText().toString());
        assertTrue(!runner.current.findViewById(R.id.btn_copy).isEnabled());
    }

    @Test
    public void spiritLevelShowsTheTiltAngles() {
        // The accelerometer is added before the screen opens, so the activity can find it when it
        // registers its listener.
        setConsent(true);
        SensorManager sensors = (SensorManager) AppRunner.app().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        AppRunner runner = open("tool_common/level");
        // Right edge raised by 30°: gravity 9.81 split over x and z.
        float g = 9.81f;
        // The reading is x = 9.81·sin30° ≈ 4.905, y = 0 and z = 9.81·cos30° ≈ 8.496. The x/z tilt
        // is 30°, and y = 0 gives 0° on the other axis.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[]{(float) (g * Math.sin(Math.toRadians(30))), 0f, (float) (g * Math.cos(Math.toRadians(30)))}).build());
        // The run lets the sensor callback's view updates be drawn into the text views.
        runner.run(Duration.ofMillis(200));
        assertEquals("30°", ((TextView) runner.current.findViewById(R.id.tv_horizontal_text)).getText().toString());
        assertEquals("0°", ((TextView) runner.current.findViewById(R.id.tv_latitude_value)).getText().toString());
    }
}
