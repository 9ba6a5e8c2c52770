/*
 * Drives each develop tool screen through the app's router and checks what it shows. Every test
 * gets its screen from open(), which grants consent, launches the app, lets it settle for a second
 * and opens a route. The test then casts runner.current to the expected activity and works its
 * view binding directly. Work that finishes on other threads, such as ping, the page fetch and
 * database reads, is awaited with waitFor, which advances the looper and real time together.
 * Buttons that drop taps within 250 ms of the last one need a real sleep between clicks, because
 * running the looper does not move the wall clock.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.timepicker.TimePickerDialogFragment;
import app.util2.DateFormatter;
import com.pelnerix.etool.databinding.ItemUrlParamBinding;
import com.pelnerix.etool.standin.BackendStandIn;
import com.pelnerix.etool.tool.develop.network.GetSourceCodeActivity;
import com.pelnerix.etool.tool.develop.network.PingActivity;
import com.pelnerix.etool.tool.develop.scheme.OpenSchemeActivity;
import com.pelnerix.etool.tool.develop.timestamp.TimeStampActivity;
import com.pelnerix.etool.tool.develop.transform.ColorTransformActivity;
import com.pelnerix.etool.tool.develop.transform.TransformHexActivity;
import com.pelnerix.etool.tool.develop.url.ParseUrlParamsActivity;

/** The develop tools, each opened through the router. */
@RunWith(RobolectricTestRunner.class)
public class DevelopToolsTest extends AppTestBase {

    /**
     * The expected text is formatted with this pattern. The comparison is of whole strings, so it
     * must match the pattern the screen shows.
     */
    private static final String DATE_STYLE = "yyyy年MM月dd日 HH:mm:ss";

    /**
     * Consent is granted before anything launches. The chain runs in order: start the launcher,
     * run one second of looper time, then open the route. When this returns, runner.current is the
     * routed activity.
     */
    private static AppRunner open(String route) {
        setConsent(true);
        return new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1)).openRoute(route);
    }

    /** Runs the looper, with real time passing for background threads, until the condition holds. */
    private static void waitFor(AppRunner runner, long millis, BooleanSupplier condition) throws InterruptedException {
        // The deadline is in wall-clock time, so the wait is bounded even if looper runs make no
        // progress.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // The 100 ms looper run delivers what background threads have posted to the main
            // thread. The 20 ms real sleep gives those threads time to run.
            runner.run(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop. A condition that turns true on the
        // last pass still passes, and a timeout fails with the wait in its message.
        assertTrue("condition not met in " + millis + " ms", condition.getAsBoolean());
    }

    private static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) AppRunner.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads only the first item of the primary clip. With no clip set, getPrimaryClip gives
        // null and this throws instead of returning empty text.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void timeStampConvertsSecondsAndTakesAPickedDate() {
        AppRunner runner = open("tool_develop/time_stamp");
        TimeStampActivity activity = (TimeStampActivity) runner.current;
        // 1700000000 is in seconds. The expected text formats 1700000000 × 1000 = 1700000000000
        // ms, so the screen must scale its input by 1000 before formatting.
        activity.getBinding().etTimeStamp.setText("1700000000");
        activity.getBinding().btnTransform.performClick();
        assertEquals(DateFormatter.formatTime(1700000000000L, DATE_STYLE), activity.getBinding().tvFormatTime.getText().toString());

        // Tapping the date opens the picker at that date; turning the year wheel and confirming
        // writes the picked time back in seconds.
        activity.getBinding().tvFormatTime.performClick();
        // Lets the dialog fragment transaction commit, so the picker can be found by its tag.
        runner.run(Duration.ofMillis(300));
        TimePickerDialogFragment picker = (TimePickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("date_time_picker");
        assertNotNull(picker);
        // The year wheel is taken as the first child of the date picker. The next assertion
        // confirms this by comparing its value with the year of the same instant.
        NumberPicker yearWheel = (NumberPicker) picker.getBinding().datePicker.getChildAt(0);
        assertEquals(DateFormatter.formatTime(1700000000000L, "yyyy"), String.valueOf(yearWheel.getValue()));
        // NumberPicker.setValue does not notify its listener, so the listener is called directly
        // with the old value and 2020, as a user's turn would.
        shadowOf(yearWheel).getOnValueChangeListener().onValueChange(yearWheel, yearWheel.getValue(), 2020);
        picker.getBinding().btnOk.performClick();
        // selectedMillis is read after OK. Dividing it by 1000 gives the seconds expected back in
        // the field.
        long picked = picker.selectedMillis;
        assertEquals(String.valueOf(picked / 1000), activity.getBinding().etTimeStamp.getText().toString());
        // Only the prefix is checked: the year changed, while the rest of the time comes from the
        // earlier instant.
        assertTrue(activity.getBinding().tvFormatTime.getText().toString().startsWith("2020年"));
    }

    @Test
    public void colourConvertsBothWaysListsPresetsAndCopies() {
        AppRunner runner = open("tool_develop/color_transform");
        ColorTransformActivity activity = (ColorTransformActivity) runner.current;
        // #FF8000 splits into FF = 255, 80 = 128 and 00 = 0, so typing the hex fills the RGB field
        // without any button press.
        activity.getBinding().etHex.setText("#FF8000");
        assertEquals("255,128,0", activity.getBinding().etRgb.getText().toString());
        // In the other direction, 0,0,255 becomes #0000FF with upper-case digits.
        activity.getBinding().etRgb.setText("0,0,255");
        assertEquals("#0000FF", activity.getBinding().etHex.getText().toString());
        activity.getBinding().btnCopyHex.performClick();
        assertEquals("#0000FF", clipboardText());

        // Two hex digits are not a full colour, so the copy button turns off.
        activity.getBinding().etHex.setText("#12");
        assertFalse(activity.getBinding().btnCopyHex.isEnabled());
        // The preset list fills after a short run, and its texts are searched across the whole
        // screen.
        runner.run(Duration.ofMillis(300));
        assertTrue(runner.texts().contains("#FFFAFA"));
    }

    @Test
    public void numberBasesFollowTheTypedField() {
        AppRunner runner = open("tool_develop/transform_hex");
        TransformHexActivity activity = (TransformHexActivity) runner.current;
        // One edit fills every base: 255 is FF in hex, 3·64 + 7·8 + 7 = 377 in octal, and eight
        // ones in binary.
        activity.getBinding().etDecimal.setText("255");
        assertEquals("FF", activity.getBinding().etHex.getText().toString());
        assertEquals("377", activity.getBinding().etOctal.getText().toString());
        assertEquals("11111111", activity.getBinding().etBinary.getText().toString());
        // Fractions convert too: binary 10.1 is 2 + 1/2 = 2.5.
        activity.getBinding().etBinary.setText("10.1");
        assertEquals("2.5", activity.getBinding().etDecimal.getText().toString());
        // A digit the radix lacks empties the other fields.
        activity.getBinding().etOctal.setText("19");
        assertEquals("", activity.getBinding().etDecimal.getText().toString());
        assertEquals("", activity.getBinding().etHex.getText().toString());
    }

    @Test
    public void urlParamsAreListedAndExported() throws InterruptedException {
        AppRunner runner = open("tool_develop/url_params");
        ParseUrlParamsActivity activity = (ParseUrlParamsActivity) runner.current;
        // Parsing with an empty field shows the hint toast. The 200 ms run lets the toast post.
        activity.getBinding().btnParse.performClick();
        runner.run(Duration.ofMillis(200));
        assertEquals(activity.getString(R.string.url_hint), ShadowToast.getTextOfLatestToast());

        activity.getBinding().etUrl.setText("https://a.example/s?q=a%20b&x=1");
        Thread.sleep(300); // past the button's 250 ms tap debounce (wall clock)
        activity.getBinding().btnParse.performClick();
        // There is one row per parameter, here q and x.
        assertEquals(2, activity.getBinding().layoutResult.getChildCount());
        ItemUrlParamBinding row = ItemUrlParamBinding.bind(activity.getBinding().layoutResult.getChildAt(0));
        String pair = row.etKey.getText() + "=" + row.etValue.getText();
        // Either row may come first, so the first row is checked against both pairs. The %20 in
        // the query is decoded to a space.
        assertTrue(pair, pair.equals("q=a b") || pair.equals("x=1"));
        // The export button shows only once there are results, and it copies the pairs as
        // JSON-style text.
        assertEquals(View.VISIBLE, activity.getBinding().btnExport.getVisibility());
        activity.getBinding().btnExport.performClick();
        assertTrue(clipboardText(), clipboardText().contains("\"q\": \"a b\""));

        // A parameter without '=' gets an empty value, and the others are still listed.
        activity.getBinding().etUrl.setText("https://a.example/s?flag&x=1&y=2");
        Thread.sleep(300);
        activity.getBinding().btnParse.performClick();
        // The parameters flag, x and y make three rows.
        assertEquals(3, activity.getBinding().layoutResult.getChildCount());
    }

    @Test
    public void pingShowsTheCommandOutput() throws InterruptedException {
        AppRunner runner = open("tool_develop/ping");
        PingActivity activity = (PingActivity) runner.current;
        // With no host typed, the button starts disabled.
        assertFalse(activity.getBinding().btnPing.isEnabled());
        activity.getBinding().etHost.setText("127.0.0.1");
        activity.getBinding().btnPing.performClick();
        // The button stays disabled while the ping runs and turns back on when the command ends,
        // which is what waitFor watches. The wait allows up to 15 s of real time.
        assertFalse(activity.getBinding().btnPing.isEnabled());
        waitFor(runner, 15000, () -> activity.getBinding().btnPing.isEnabled());
        String output = activity.getBinding().tvOutput.getText().toString();
        // The output is the command's own text, so the check looks for the reply line ping prints
        // for the loopback address.
        assertTrue(output, output.contains("bytes from 127.0.0.1"));
    }

    @Test
    public void pageSourceShowsTheLocalPage() throws InterruptedException {
        // The backend is started before the screen opens, so the URL built from the etool.base.url
        // property can answer for page.html.
        BackendStandIn.start();
        AppRunner runner = open("tool_develop/get_source_code");
        GetSourceCodeActivity activity = (GetSourceCodeActivity) runner.current;
        activity.getBinding().etUrl.setText(System.getProperty("etool.base.url") + "page.html");
        activity.getBinding().btnGetSource.performClick();
        // Any output at all ends the wait; the page's title is checked afterwards.
        waitFor(runner, 10000, () -> activity.getBinding().tvOutput.getText().length() > 0);
        assertTrue(activity.getBinding().tvOutput.getText().toString().contains("<title>ETool 本地测试页</title>"));

        // A host name that begins with http still gets the scheme: the request is made, and fails.
        activity.getBinding().etUrl.setText("httpstand.invalid");
        Thread.sleep(300);
        activity.getBinding().btnGetSource.performClick();
        // ShadowToast gives null until a toast is shown, so the wait ends at the first toast. Its
        // prefix marks the failure message.
        waitFor(runner, 10000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取失败"));
    }

    @Test
    public void schemeIsOpenedSavedReusedAndCleared() throws InterruptedException {
        AppRunner runner = open("tool_develop/open_scheme");
        OpenSchemeActivity first = (OpenSchemeActivity) runner.current;
        first.getBinding().etScheme.setText("weixin://dl/scan");
        first.getBinding().btnOpen.performClick();
        // peekNextStartedActivity leaves the intent in the queue. The scheme goes out as an
        // ACTION_VIEW intent whose data is the typed text.
        Intent started = shadowOf(first).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("weixin://dl/scan", started.getDataString());
        // Gives the save to the database time to finish before a new screen reads it.
        runner.run(Duration.ofMillis(500));

        // A new screen lists it from the database; tapping the row puts it back in the field.
        runner.openRoute("tool_develop/open_scheme");
        OpenSchemeActivity second = (OpenSchemeActivity) runner.current;
        // The same route gives a fresh activity, so the row below comes from storage and not from
        // this screen's state.
        assertTrue(second != first);
        // The list loads asynchronously, so its count is awaited before the row is tapped.
        waitFor(runner, 5000, () -> second.getBinding().recyclerView.getChildCount() == 1);
        second.getBinding().recyclerView.getChildAt(0).performClick();
        assertEquals("weixin://dl/scan", second.getBinding().etScheme.getText().toString());

        second.getBinding().btnClearHistory.performClick();
        waitFor(runner, 5000, () -> second.getBinding().recyclerView.getChildCount() == 0);
        runner.openRoute("tool_develop/open_scheme");
        OpenSchemeActivity third = (OpenSchemeActivity) runner.current;
        // The count is awaited, the looper runs another 500 ms, and the count is checked again. A
        // late load that brought the row back would still fail the test.
        waitFor(runner, 2000, () -> third.getViewModel().settings.contentCount() == 0);
        runner.run(Duration.ofMillis(500));
        assertEquals(0, third.getViewModel().settings.contentCount());
    }
}
