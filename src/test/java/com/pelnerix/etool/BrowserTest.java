/*
 * Drives the browser's start page and tool bar through Robolectric. Each test opens the start page
 * by route and fills the address field, either with the quick-input keys or with typed text. It
 * then checks what the BrowserActivity that follows loads into its WebView. The start page and the
 * browser share the ids et_url and btn_go, so each test looks them up again on whichever screen is
 * current. Steps that use real touch events, or click one view twice, first wait out the buttons'
 * click guard.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Browser start page (quick-input keys, address or search) and the browser's tool bar. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest extends AppTestBase {

    /**
     * Inserts at the cursor rather than replacing the text, so typed words join whatever the
     * quick-input keys have already put into the field.
     */
    private static void type(EditText field, String text) {
        field.getText().insert(field.getSelectionStart(), text);
    }

    @Test
    public void startPageKeysBuildTheAddressAndOpenIt() {
        AppRunner runner = JsonMoneyAndLevelTest.open("tool_common/browser_home");
        EditText url = runner.current.findViewById(R.id.et_url);
        runner.current.findViewById(R.id.tv_https).performClick();
        runner.current.findViewById(R.id.tv_www).performClick();
        runner.current.findViewById(R.id.tv_dot).performClick();
        type(url, "example");
        runner.current.findViewById(R.id.tv_com).performClick();
        // The three keys, the typed word and the com key must add up to exactly this address, so
        // one stray character or a doubled dot from any key fails here.
        assertEquals("https://www.example.com", url.getText().toString());
        // Each prefix/suffix key is used once; the dot stays.
        assertEquals(View.INVISIBLE, runner.current.findViewById(R.id.tv_https).getVisibility());
        assertEquals(View.VISIBLE, runner.current.findViewById(R.id.tv_dot).getVisibility());
        // Go opens BrowserActivity, and the one-second run lets it start and load before the cast
        // below.
        runner.current.findViewById(R.id.btn_go).performClick();
        runner.run(Duration.ofSeconds(1));
        assertTrue(runner.current instanceof BrowserActivity);
        BrowserActivity browser = (BrowserActivity) runner.current;
        assertEquals("https://www.example.com", shadowOf(browser.getWebView()).getLastLoadedUrl());
    }

    /** A finger's tap at the middle of the view's place in the window, after the click guard. */
    private static void touch(AppRunner runner, View view) {
        HomeScreens.sleep(300);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // These are window coordinates of the view's centre, so the events go through the
        // activity's own hit testing to whatever view lies there, not straight to the button.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        runner.current.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down, which makes a short press and not a long
        // one.
        runner.current.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        runner.run(Duration.ofSeconds(1));
    }

    @Test
    public void touchesReachTheClearAndGoButtonsOfTheOpenInput() {
        AppRunner runner = JsonMoneyAndLevelTest.open("tool_common/browser_home");
        EditText url = runner.current.findViewById(R.id.et_url);
        type(url, "example");
        // Lets the main looper handle the typed text before the clear button is touched.
        runner.run(Duration.ofMillis(300));
        touch(runner, runner.current.findViewById(R.id.iv_clear));
        assertEquals("", url.getText().toString());
        String page = com.pelnerix.etool.standin.BackendStandIn.start().getBaseUrl() + "page.html";
        // The address already has a scheme, so it must be loaded exactly as typed.
        type(url, page);
        touch(runner, runner.current.findViewById(R.id.btn_go));
        assertTrue(runner.current instanceof BrowserActivity);
        assertEquals(page, shadowOf(((BrowserActivity) runner.current).getWebView()).getLastLoadedUrl());
    }

    @Test
    public void browserSearchesWordsAndStepsBackBeforeClosing() throws Exception {
        AppRunner runner = JsonMoneyAndLevelTest.open("tool_common/browser_home");
        EditText home = runner.current.findViewById(R.id.et_url);
        // A bare host with a dot and no scheme.
        type(home, "example.cn");
        runner.current.findViewById(R.id.btn_go).performClick();
        runner.run(Duration.ofSeconds(1));
        BrowserActivity browser = (BrowserActivity) runner.current;
        assertEquals("https://example.cn", shadowOf(browser.getWebView()).getLastLoadedUrl());

        EditText url = browser.findViewById(R.id.et_url);
        url.setText("");
        type(url, "天气");
        browser.findViewById(R.id.btn_go).performClick();
        // Words with no dot are not taken as an address but go into the search URL's wd parameter,
        // and the asserted string holds them as typed, not percent-encoded.
        assertEquals("https://www.baidu.com/s?wd=天气", shadowOf(browser.getWebView()).getLastLoadedUrl());

        View refresh = browser.findViewById(R.id.btn_refresh);
        refresh.performClick();
        // Each accepted click on refresh flips its activated state, so the second click, made
        // after the guard, turns it off again.
        assertTrue(refresh.isActivated());
        Thread.sleep(300); // the click guard reads the wall clock
        refresh.performClick();
        assertFalse(refresh.isActivated());

        View favourite = browser.findViewById(R.id.btn_favourite);
        favourite.performClick();
        assertTrue(favourite.isSelected());

        // Robolectric's WebView keeps no history of its own: record the two pages a real engine would.
        shadowOf(browser.getWebView()).pushEntryToHistory("https://example.cn");
        shadowOf(browser.getWebView()).pushEntryToHistory("https://www.baidu.com/s?wd=天气");
        // Back steps back through the page history first, then closes.
        browser.findViewById(R.id.btn_back).performClick();
        assertFalse(browser.isFinishing());
        // One back step lands on the first of the two recorded pages, and the activity stays open.
        assertEquals("https://example.cn", browser.getWebView().getUrl());
        // No earlier page is left after that step, and the long press then finishes the activity.
        browser.findViewById(R.id.btn_back).performLongClick();
        assertTrue(browser.isFinishing());
    }
}
