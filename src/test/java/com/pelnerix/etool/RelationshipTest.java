/*
 * Drives the kinship calculator screen end to end. Each test taps keys or types text, presses
 * calculate, and checks the script handed to the page's WebView. It then answers that script's
 * callback with a JSON array, as the page would, and checks what the screen shows. The forward tab
 * builds a chain of relatives from key taps. The reverse tab takes typed text, marks its request
 * as reverse, shows a fixed message on an empty reply, and on its first result shows a copy guide
 * that hides itself. Real sleeps between taps are needed because the screen's click guards compare
 * wall-clock time, which the scheduler does not advance.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnerix.etool.tool.common.relationship.RelationShipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import app.storage.AppSettings;

/**
 * Kinship calculator. The page with relationship() comes from a server that can't be had, and
 * Robolectric's WebView runs no JavaScript: it records the loaded URL and the evaluated script and
 * keeps the result callback, which the test answers the way the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationshipTest extends AppTestBase {

    /**
     * Searches only the keypad cells that are laid out now, comparing each cell's tv_btn text to
     * the wanted text and clicking the first match. A key that exists in the adapter but is not
     * attached as a child is not found, and the search fails.
     */
    private static void tapKey(RecyclerView keys, String text) {
        for (int i = 0; i < keys.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keys.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(R.id.tv_btn)).getText())) {
                row.performClick();
                return;
            }
        }
        // Reached only when no attached cell matches, so a renamed or scrolled-away key fails the
        // test here rather than silently doing nothing.
        throw new AssertionError("no key " + text);
    }

    /** Turns to the reverse tab and gives its view. */
    private static View reverseTab(AppRunner runner, RelationShipActivity activity) {
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Lets the pager switch pages and create the reverse fragment before searching. Without
        // this time the fragment manager may not list it yet, and the search below would fail.
        runner.run(Duration.ofMillis(500));
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Matched by type, so the first reverse fragment found is taken. requireView throws if
            // that fragment's view has not been created.
            if (fragment instanceof relationship.RelationShipReverseFragment) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no reverse tab");
    }

    @Test
    public void chainOfRelativesAndReverseTabAskThePage() throws Exception {
        // Opens the tool by its route through the helper in JsonMoneyAndLevelTest; the activity
        // that route starts must be the kinship screen for the cast to hold.
        AppRunner runner = JsonMoneyAndLevelTest.open("tool_common/relationship");
        RelationShipActivity activity = (RelationShipActivity) runner.current;
        ShadowWebView page = shadowOf(activity.getViewModel().getWebView());
        // Only the prefix up to the t query parameter is checked, so any value of t is accepted.
        assertTrue(page.getLastLoadedUrl().startsWith("https://relationship.example/relationship/relationship.html?t="));

        RecyclerView keys = activity.findViewById(R.id.recycler_view);
        tapKey(keys, "父");
        Thread.sleep(300); // the key guard reads the wall clock
        tapKey(keys, "母");
        TextView display = activity.findViewById(R.id.tv_display);
        // Each key appends one relative to a fixed starting word. Two taps therefore give a chain
        // with three parts.
        assertEquals("我的爸爸的妈妈", display.getText().toString());

        // Calculate does not answer directly: it queues a script on the WebView, which is why
        // scheduler time is run before reading the last evaluated script.
        activity.findViewById(R.id.btn_cal).performClick();
        runner.run(Duration.ofMillis(500));
        String script = page.getLastEvaluatedJavascript();
        // The object passed to relationship() must hold the displayed chain under text. The check
        // matches the exact spacing of the serialized pair, so a change in how that object is
        // written breaks this assertion.
        assertTrue(script, script.startsWith("javascript:relationship(") && script.contains("\"text\": \"我的爸爸的妈妈\""));
        // The callback receives the raw JSON array text the page would return. With two names,
        // both are shown on a new line under the chain, joined into one sentence.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("[\"奶奶\",\"祖母\"]");
        runner.run(Duration.ofMillis(300));
        assertEquals("我的爸爸的妈妈\n叫奶奶或祖母", display.getText().toString());
        // The calculate button is disabled once this result has been shown.
        assertTrue(!activity.findViewById(R.id.btn_cal).isEnabled());

        View reverse = reverseTab(runner, activity);
        ((EditText) reverse.findViewById(R.id.et_input)).setText("舅舅");
        reverse.findViewById(R.id.btn_cal).performClick();
        runner.run(Duration.ofMillis(300));
        // The reverse tab evaluates its own script on the same WebView, so the shared shadow's
        // last script is now the reverse request.
        assertTrue(page.getLastEvaluatedJavascript().contains("\"reverse\": true"));
        // An empty array means no name came back; the output then shows a fixed message instead of
        // staying blank.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("[]");
        runner.run(Duration.ofMillis(300));
        assertEquals("关系太远了，算不出来", ((TextView) reverse.findViewById(R.id.et_output)).getText().toString());
    }

    @Test
    public void firstReverseResultShowsTheCopyGuideForFiveSeconds() throws Exception {
        // Creating the application first makes AppSettings writable before the activity starts.
        AppRunner.app();
        AppSettings.INSTANCE.setGuideCopy(true); // a first use: statics outlive a test's application
        AppRunner runner = JsonMoneyAndLevelTest.open("tool_common/relationship");
        RelationShipActivity activity = (RelationShipActivity) runner.current;
        ShadowWebView page = shadowOf(activity.getViewModel().getWebView());
        View reverse = reverseTab(runner, activity);
        ((EditText) reverse.findViewById(R.id.et_input)).setText("舅舅");
        // The same input is calculated twice. The guide must show after the first result and not
        // after the second, while both rounds must end with it hidden.
        for (boolean first : new boolean[] {true, false}) {
            Thread.sleep(300); // the click guard reads the wall clock
            reverse.findViewById(R.id.btn_cal).performClick();
            runner.run(Duration.ofMillis(300));
            page.getLastEvaluatedJavascriptCallback().onReceiveValue("[\"外甥\"]");
            runner.run(Duration.ofMillis(300));
            // isShown is true only if the view and all its ancestors are visible, so this also
            // fails if the tab itself is not showing.
            assertEquals(first, reverse.findViewById(R.id.layout_pop).isShown());
            assertEquals(first, reverse.findViewById(R.id.iv_triangle).isShown());
            // Five seconds of scheduler time must be enough for the guide to hide itself in the
            // round where it was shown.
            runner.run(Duration.ofSeconds(5));
            assertFalse(reverse.findViewById(R.id.layout_pop).isShown() || reverse.findViewById(R.id.iv_triangle).isShown());
        }
        TextView output = reverse.findViewById(R.id.et_output);
        assertEquals("外甥", output.getText().toString());
        // Another wall-clock gap, so the output's click is not swallowed by a guard started by the
        // last calculate tap.
        Thread.sleep(300);
        output.performClick();
        // Tapping the output copies its text; JsonMoneyAndLevelTest.clipboard() reads back what
        // was copied.
        assertEquals("外甥", JsonMoneyAndLevelTest.clipboard());
    }
}
