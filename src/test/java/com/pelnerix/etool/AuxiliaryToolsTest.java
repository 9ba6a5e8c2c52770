/*
 * Robolectric tests drive the auxiliary tools from the launcher through the router: the screen
 * clock, the floating ball and tool strip, screen text grabbing and the shopping helper. Each test
 * opens a route with consent given and overlay permission set, then acts on views through their
 * bindings. The floating views live in the map of the FloatViewManager singleton, which the tests
 * read by name and empty after each test. Work that runs on IO threads or through BackendStandIn
 * is awaited by polling the main looper. Failure cases switch BackendStandIn's service off and
 * always switch it back in a finally block.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.floating.FloatBallView;
import app.floating.FloatToolView;
import app.floating.FloatViewActivity;
import app.floating.FloatViewManager;
import app.shopping.ShoppingHelperView;
import app.timepicker.TimePickerDialogFragment;
import com.pelnerix.etool.content.module.web.WebViewActivity;
import com.pelnerix.etool.standin.BackendStandIn;
import com.pelnerix.etool.tool.auxiliary.AuxiliaryAccessibilityService;
import com.pelnerix.etool.tool.auxiliary.clock.ScreenClockActivity;
import com.pelnerix.etool.tool.auxiliary.shopping.ShoppingHelperActivity;

/** Auxiliary tools: floating screen clock, floating ball and tool strip, grab screen text, shopping helper. */
@RunWith(RobolectricTestRunner.class)
public class AuxiliaryToolsTest extends AppTestBase {

    /**
     * ApiClient keeps the first ApiService it makes for the whole JVM, with the base URL of that
     * moment: the stand-in is started before any test here lets the app reach it.
     */
    @Before
    public void startBackend() {
        BackendStandIn.start();
    }

    /**
     * Resets static state the next test would otherwise inherit: FloatViewManager's map outlives
     * each test, so a leftover "tool" or "ball" view would break the isEmpty and containsKey
     * checks, and a leftover service instance would skip the "service off" branch of the grab-text
     * test.
     */
    @After
    public void clearFloatingViews() {
        FloatViewManager.INSTANCE.getViews().clear();
        AuxiliaryAccessibilityService.instance = null;
    }

    /**
     * Sets consent and the overlay-permission answer before launch, because the app reads them as
     * it starts. It then runs the launcher for one second so it settles before the route is
     * opened.
     */
    private static AppRunner open(String route, boolean overlay) {
        setConsent(true);
        ShadowSettings.setCanDrawOverlays(overlay);
        return new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1)).openRoute(route);
    }

    /** Runs the main looper (and lets IO threads work) until the condition holds, at most 5 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked once before any idling, so a condition that already holds costs
        // no time.
        boolean met = condition.getAsBoolean();
        // 100 rounds of 50 ms looper time make up the 5 s limit. The 20 ms real sleep per round
        // gives background threads wall-clock time, which idling the looper alone does not
        // advance.
        for (int i = 0; i < 100 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        // Fails the test, not just the wait, when the condition never holds.
        assertTrue(met);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Collects non-empty TextView texts depth first in child order, so the result follows layout
     * order and blank-length views are dropped.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns null when nothing with that name is shown, which the assertNotNull checks rely on.
     */
    private static View floating(String name) {
        return FloatViewManager.INSTANCE.getViews().get(name);
    }

    /** From the launcher, shows the floating strip and waits for tools 702 and 703, then the exit button. */
    private static FloatToolView showToolStrip() throws Exception {
        // The get_screen_text route's activity is a FloatViewActivity whose show button starts the
        // floating strip.
        AppRunner runner = open("tool_auxiliary/get_screen_text", true);
        ((FloatViewActivity) runner.current).getBinding().btnShow.performClick();
        idle(500);
        FloatToolView strip = (FloatToolView) floating("tool");
        // The strip fills its list asynchronously; 3 children means both tools plus the exit
        // button, the count every caller's getChildAt indices assume.
        waitFor(() -> strip.getBinding().getToolList().getChildCount() == 3);
        return strip;
    }

    @Test
    public void screenClockCountsDownToThePickedEndTime() throws Exception {
        AppRunner runner = open("tool_auxiliary/screen_clock", true);
        ScreenClockActivity activity = (ScreenClockActivity) runner.current;
        activity.getBinding().btnChooseTime.performClick();
        idle(100);
        TimePickerDialogFragment picker = (TimePickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("date_time_picker");
        assertNotNull(picker);
        // The user turns the hour column one hour on (display types 3, 4, 5: hour, minute, second).
        NumberPicker hours = (NumberPicker) picker.getBinding().datePicker.getChildAt(3);
        int oldHour = hours.getValue();
        // Wraps at midnight: an hour of 23 becomes 0, which is why the end time can fall on the
        // next day.
        int newHour = (oldHour + 1) % 24;
        hours.setValue(newHour);
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, oldHour, newHour);
        picker.getBinding().btnOk.performClick();
        idle(100);
        // The label is only rewritten after OK confirms a time, so this proves the pick was
        // accepted.
        assertTrue(activity.getBinding().tvTime.getText().toString().startsWith("结束时间为："));

        activity.getBinding().btnShow.performClick();
        idle(200);
        View clock = floating("screen_clock");
        assertNotNull(clock);
        String title = ((android.widget.TextView) clock.findViewById(R.id.tv_title)).getText().toString();
        // The assertion message carries the title text, so a failure shows what was drawn.
        assertTrue(title, title.startsWith("离") && title.endsWith("还剩"));
        // A time of day an hour ahead (or, past midnight, the same time tomorrow): about 3600 s.
        long seconds = Long.parseLong(((android.widget.TextView) clock.findViewById(R.id.tv_time)).getText().toString().replace("秒", ""));
        // The upper bound of 3600 allows for rounding down; the lower bound of 3500 allows up to
        // 100 s spent between picking and reading.
        assertTrue(String.valueOf(seconds), seconds > 3500 && seconds <= 3600);
    }

    @Test
    public void screenClockWithoutOverlayPermissionAsksForIt() throws Exception {
        AppRunner runner = open("tool_auxiliary/screen_clock", false);
        ScreenClockActivity activity = (ScreenClockActivity) runner.current;
        // Sets an end time one minute ahead directly, skipping the picker, so only the missing
        // permission can block showing the clock.
        activity.endTime = System.currentTimeMillis() + 60_000L;
        activity.getBinding().btnShow.performClick();
        idle(100);
        assertTrue(runner.texts().contains(activity.getString(R.string.alert_permission_tips)));
        // No floating view may be added while permission is missing.
        assertTrue(FloatViewManager.INSTANCE.getViews().isEmpty());
        // "去开启" opens the system's overlay permission screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        // getNextStartedActivity pops the oldest started intent, so the settings screen must be
        // the first activity started after launch.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(AppRunner.app()).getNextStartedActivity().getAction());
    }

    @Test
    public void floatingBallAndToolStripShowDragOpenAndClose() throws Exception {
        FloatToolView strip = showToolStrip();

        // 703 (shopping) replaces the strip with the shopping overlay; the ball is there, faded out.
        strip.getBinding().getToolList().getChildAt(1).performClick();
        idle(400);
        assertNotNull(floating("shopping_helper"));
        assertFalse(FloatViewManager.INSTANCE.getViews().containsKey("tool"));
        FloatBallView ball = (FloatBallView) floating("ball");
        // An alpha of 0 means the ball is hidden while the overlay covers the screen; 0.5 later is
        // its resting look.
        assertEquals(0f, ball.getAlpha(), 0.01f);
        // Tapping outside the overlay closes it and fades the ball back in.
        ((ViewGroup) floating("shopping_helper")).getChildAt(0).performClick();
        idle(400);
        assertFalse(FloatViewManager.INSTANCE.getViews().containsKey("shopping_helper"));
        assertEquals(0.5f, ball.getAlpha(), 0.01f);

        // Dragging moves the ball; let go on the left half, it snaps to the left edge.
        long t = SystemClock.uptimeMillis();
        // All events share downTime t with rising event times, so the view sees them as one
        // gesture.
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 30, 30, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 200, 0));
        // 50 equals 60 minus 10, the pointer's horizontal travel since ACTION_DOWN. The first move
        // to (30, 30) takes the gesture past the touch slop, so it counts as a drag, not a tap.
        assertEquals(50, ball.getWindowLayoutParams().x);
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 60, 200, 0));
        idle(400);
        // An x of 60 lies in the left half of Robolectric's screen, so on release the ball
        // animates to x 0; the 400 ms idle lets that animation finish.
        assertEquals(0, ball.getWindowLayoutParams().x);

        // Tapping the ball opens the strip again; its exit button removes strip and ball.
        ball.getChildAt(0).findViewById(R.id.layout_ball).performClick();
        idle(500);
        FloatToolView again = (FloatToolView) floating("tool");
        // The reopened strip is a new view that loads its list again, so the test waits once more
        // for all three children.
        waitFor(() -> again.getBinding().getToolList().getChildCount() == 3);
        again.getBinding().getToolList().getChildAt(2).performClick();
        // Exit removes synchronously: no idle is needed before the map is empty.
        assertTrue(FloatViewManager.INSTANCE.getViews().isEmpty());
    }

    @Test
    public void shoppingOverlayWhoseServiceFailsSaysNothingWasFoundAndGivesTheBallBack() throws Exception {
        FloatToolView strip = showToolStrip();
        strip.getBinding().getToolList().getChildAt(1).performClick();
        idle(400);
        ShoppingHelperView overlay = (ShoppingHelperView) floating("shopping_helper");
        // The text must name a shop so the query reaches BackendStandIn's service rather than
        // being rejected locally.
        overlay.binding.etContent.setText("京东 降噪耳机");
        BackendStandIn.setQuanDown(true);
        try {
            overlay.binding.btnQuery.performClick();
            // The overlay removing itself marks the end of the failed request.
            waitFor(() -> !FloatViewManager.INSTANCE.getViews().containsKey("shopping_helper"));
        } finally {
            // Restored in finally so a timed-out wait does not leave the service down for later
            // tests in the JVM.
            BackendStandIn.setQuanDown(false);
        }
        idle(400);
        assertEquals("没有找到这个商品的优惠", ShadowToast.getTextOfLatestToast());
        // The ball returns to its resting alpha even though the query failed.
        assertEquals(0.5f, floating("ball").getAlpha(), 0.01f);
    }

    @Test
    public void grabScreenTextListsTheWindowsTextAndCopiesIt() throws Exception {
        FloatToolView strip = showToolStrip();

        // Service off: the strip sends the user to the accessibility settings.
        strip.getBinding().getToolList().getChildAt(0).performClick();
        idle(100);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(AppRunner.app()).getNextStartedActivity().getAction());
        assertFalse(FloatViewManager.INSTANCE.getViews().containsKey("get_screen_text"));

        // A click sooner after the previous strip click would be ignored, and the real clock does
        // not move with looper idling.
        Thread.sleep(300); // the strip's clicks are debounced by wall-clock time
        // Service on, with a window showing two texts (and a blank one).
        AuxiliaryAccessibilityService service = Robolectric.setupService(AuxiliaryAccessibilityService.class);
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        // The blank entry must not appear in the panel: the container is expected to hold only the
        // two real texts.
        for (String text : new String[]{"订单号 12345", "  ", "收货地址：北京"}) {
            AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
            node.setText(text);
            shadowOf(root).addChild(node);
        }
        shadowOf(service).setRootInActiveWindow(root);
        // The window-change event makes the service read the root set just before.
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(AppRunner.app(), AuxiliaryAccessibilityService.class);
        // Lists the service as running in ActivityManager, for code that asks which services run
        // rather than reading the static instance.
        shadowOf((ActivityManager) AppRunner.app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        strip.getBinding().getToolList().getChildAt(0).performClick();
        View panel = floating("get_screen_text");
        assertNotNull(panel);
        ViewGroup container = panel.findViewById(R.id.container);
        // Texts are read off the main thread; the count of 2 shows the blank node was dropped.
        waitFor(() -> container.getChildCount() == 2);
        // Extra idling lets any pending layout or animation finish before texts are read.
        idle(600);
        assertEquals(List.of("订单号 12345", "收货地址：北京"), texts(container));
        panel.findViewById(R.id.btn_copy_all).performClick();
        ClipboardManager clipboard = (ClipboardManager) AppRunner.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy all joins the shown texts with a single space, in display order.
        assertEquals("订单号 12345 收货地址：北京", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shoppingHelperOpensTheShopAppsDeepLink() throws Exception {
        PackageInfo jd = new PackageInfo();
        jd.packageName = "com.jingdong.app.mall";
        // Registering the package makes the shop's app count as installed, which chooses the
        // deep-link path over the web view.
        shadowOf(AppRunner.app().getPackageManager()).installPackage(jd);
        AppRunner runner = open("tool_auxiliary/shopping_helper", true);
        ShoppingHelperActivity activity = (ShoppingHelperActivity) runner.current;
        activity.getBinding().etContent.setText("京东 降噪耳机");
        activity.getBinding().btnQuery.performClick();
        Intent[] opened = new Intent[1];
        // Each poll stores the popped intent, since getNextStartedActivity removes it from the
        // queue; reading it again would return the next one or null.
        waitFor(() -> (opened[0] = shadowOf(AppRunner.app()).getNextStartedActivity()) != null);
        String link = opened[0].getDataString();
        assertTrue(link, link.startsWith("openApp.jdMobile://virtual?params="));
        // The params value is URL-encoded JSON starting after the first '='; decoding exposes the
        // embedded search URL with the keyword.
        String params = URLDecoder.decode(link.substring(link.indexOf('=') + 1), StandardCharsets.UTF_8.name());
        assertTrue(params, params.contains("\"url\":\"https://so.m.jd.com/ware/search.action?keyword="));
        // Masks out other flags: only NEW_TASK must be set, which starting an activity from a
        // non-activity context needs.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void shoppingHelperWhoseServiceFailsClosesItsLoadingView() throws Exception {
        AppRunner runner = open("tool_auxiliary/shopping_helper", true);
        ShoppingHelperActivity activity = (ShoppingHelperActivity) runner.current;
        activity.getBinding().etContent.setText("京东 降噪耳机");
        BackendStandIn.setQuanDown(true);
        try {
            activity.getBinding().btnQuery.performClick();
            // The loading dialog must have been created and then dismissed: the failure path
            // closes it rather than leaving it spinning.
            waitFor(() -> activity.loadingDialog != null && !activity.loadingDialog.isShowing());
        } finally {
            BackendStandIn.setQuanDown(false);
        }
    }

    @Test
    public void shoppingHelperWithoutTheShopAppOpensThePageInTheWebView() throws Exception {
        AppRunner runner = open("tool_auxiliary/shopping_helper", true);
        ShoppingHelperActivity activity = (ShoppingHelperActivity) runner.current;
        // A product link inside free text: the helper finds the URL within the other words.
        activity.getBinding().etContent.setText("看看这个 https://item.taobao.com/item.htm?id=42");
        activity.getBinding().btnQuery.performClick();
        // Each poll advances the runner 100 ms so the activity it tracks can change to the web
        // view.
        waitFor(() -> runner.run(Duration.ofMillis(100)).current instanceof WebViewActivity);
        // The extracted link is passed unchanged, query string included.
        assertEquals("https://item.taobao.com/item.htm?id=42", runner.current.getIntent().getStringExtra("content_url"));
    }
}
