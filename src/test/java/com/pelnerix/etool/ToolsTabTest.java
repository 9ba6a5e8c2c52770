/*
 * Drives the home screen's tools tab through AppRunner and HomeScreens and checks the results in
 * the adapters, AppSettings and the database. The covered behaviour is search, the recent-tools
 * row and its clear dialog, group folding, the long-press popup, new-tool dots, the search cover,
 * shake-to-fold, the guide bubble and the rating prompt. Each test calls startMain first, because
 * it fills the runner and tools fields that encryptTool, recentCount and the taps read. Settings
 * and database state carry over between tests. So each test sets the values it relies on before
 * starting, and the @After clears history and favourites.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.PopupWindow;

import com.pelnerix.etool.base.data.entity.ToolInfo;
import com.pelnerix.etool.base.data.entity.ToolList;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.manager.ToolManager;
import com.pelnerix.etool.content.module.main.MainActivity;
import com.pelnerix.etool.tool.encrypt.MD5Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import app.dialog3.MessageDialog;
import app.history.DatabaseHolder;
import app.layout.ToolGroupBinding;
import app.storage.AppSettings;
import app.tool.home.ScoreGuideDialog;
import app.tool.home.SearchDialog;
import app.tool.home.ToolFragment;
import app.util2.CommonUtils;

/** The tools tab: search, recent tools, clearing them, groups, the long-press popup, new dots. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest extends AppTestBase {
    /**
     * Set by startMain; every tap and time advance goes through it, and runner.current is the
     * screen in front.
     */
    private AppRunner runner;
    /**
     * The ToolFragment of the latest MainActivity; it is replaced on each startMain, so a restart
     * must be followed by fresh lookups.
     */
    private ToolFragment tools;

    @Before
    public void makeTheApp() {
        AppRunner.app(); // the app's settings need the application
    }

    @After
    public void forgetHistoryAndFavourites() {
        HomeScreens.clearHistoryAndFavourites(); // the database outlives the test
    }

    private void startMain() {
        // Calling this again, as the collapse and shake tests do, swaps both fields to the new
        // screen, so later helpers see the new views.
        runner = HomeScreens.startMain();
        tools = HomeScreens.tab(runner, ToolFragment.class);
    }

    /** The item of a tool in the encrypt group (the last group), scrolled into view. */
    private View encryptTool(String name) {
        // Position 6 is taken as the encrypt group; the 300 ms run lets the RecyclerView lay out
        // the new rows before the text is searched.
        tools.binding.recyclerView.scrollToPosition(6);
        runner.run(Duration.ofMillis(300));
        // Finds the TextView with the tool's name and returns the view HomeScreens.touchable picks
        // for it, the one taps and long presses go to.
        return HomeScreens.touchable(HomeScreens.text(tools.binding.recyclerView, name), false);
    }

    private int recentCount() {
        int count = 0;
        // The history adapter also holds items that are not tools, such as the 清空 entry, so only
        // ToolInfo items are counted.
        for (Object item : tools.getToolViewModel().getHistoryAdapter().getItems()) {
            count += item instanceof ToolInfo ? 1 : 0;
        }
        return count;
    }

    @Test
    public void searchFiltersByNameAndOpensTheResult() {
        startMain();
        HomeScreens.tap(runner, tools.binding.ivSearch);
        SearchDialog search = (SearchDialog) ShadowDialog.getLatestDialog();
        assertTrue(search.isShowing());
        // Before anything is typed, the filter list holds every default tool.
        assertEquals(ToolManager.INSTANCE.getDefaultTools().size(), tools.getToolViewModel().getFilterAdapter().getItems().size());
        search.getBinding().searchInput.setText("md5");
        // After the 300 ms the lower-case query has narrowed the list to exactly one tool, the one
        // named MD5加密.
        runner.run(Duration.ofMillis(300));
        List<?> found = tools.getToolViewModel().getFilterAdapter().getItems();
        assertEquals(1, found.size());
        assertEquals("MD5加密", ((ToolInfo) found.get(0)).getName());
        // Tapping the result in the dialog's own list opens MD5Activity.
        HomeScreens.tap(runner, HomeScreens.touchable(HomeScreens.text(search.getBinding().recyclerView, "MD5加密"), false));
        assertTrue(runner.current instanceof MD5Activity);
    }

    @Test
    public void openingAToolPutsItInTheRecentRow() {
        // Cleared before start as well, so the row begins empty whatever an earlier run left
        // behind.
        HomeScreens.clearHistoryAndFavourites();
        startMain();
        assertEquals(0, recentCount());
        HomeScreens.tap(runner, encryptTool("Base64编解码"));
        // Two seconds give the new history record time to reach the adapter before it is counted.
        runner.run(Duration.ofSeconds(2));
        assertEquals(1, recentCount());
        assertNotNull(HomeScreens.text(tools.binding.historyList, "Base64编解码"));
    }

    @Test
    public void clearHistoryAsksFirstCancelKeepsItDeleteEmptiesIt() {
        HomeScreens.clearHistoryAndFavourites();
        startMain();
        for (String name : List.of("Base64编解码", "MD5加密", "摩斯密码")) {
            HomeScreens.tap(runner, encryptTool(name));
        }
        runner.run(Duration.ofSeconds(2));
        assertEquals(3, recentCount());
        // The row is scrolled to its last adapter position, where the 清空 entry is looked up.
        tools.binding.historyList.scrollToPosition(tools.getToolViewModel().getHistoryAdapter().getCount() - 1);
        runner.run(Duration.ofMillis(300));
        View clear = HomeScreens.touchable(HomeScreens.text(tools.binding.historyList, "清空"), false);
        HomeScreens.tap(runner, clear);
        MessageDialog ask = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定清空全部使用记录吗？", ask.getBinding().tvContent.getText().toString());
        // The left button cancels: the dialog closes and all three records stay.
        HomeScreens.tap(runner, ask.getBinding().btnLeft);
        assertFalse(ask.isShowing());
        assertEquals(3, recentCount());
        HomeScreens.tap(runner, clear);
        // The right button confirms the clear, and the adapter then holds nothing at all, the 清空
        // entry included.
        HomeScreens.tap(runner, ((MessageDialog) ShadowDialog.getLatestDialog()).getBinding().btnRight);
        assertEquals(0, tools.getToolViewModel().getHistoryAdapter().getItems().size());
        // Reading the table through HomeScreens.db shows the clear reached storage and not just
        // the adapter.
        assertTrue(HomeScreens.<List<?>>db((s, c) -> DatabaseHolder.getDatabase().toolHistoryDao().getAll(c)).isEmpty());
    }

    @Test
    public void collapsingAGroupIsSavedAndRestoredOnTheNextStart() {
        // Starts with no saved collapsed ids and the first group expanded, so one tap on 常用工具
        // folds it.
        AppSettings.INSTANCE.setCollapseToolIds(Set.of());
        ToolList common = ToolManager.INSTANCE.getToolLists().get(0);
        common.setExpand(true);
        startMain();
        View title = HomeScreens.touchable(HomeScreens.text(tools.binding.recyclerView, "常用工具"), false);
        HomeScreens.tap(runner, title);
        assertFalse(common.isExpand());
        // The folded group is saved by its id, which for this first group is "1".
        assertEquals(Set.of("1"), AppSettings.INSTANCE.getCollapseToolIds());
        // The title stays visible and enabled so the same header can unfold the group again.
        assertEquals(View.VISIBLE, title.getVisibility());
        assertTrue(title.isEnabled());

        common.setExpand(true); // as read again from the tool list on a new start
        startMain();
        // On the new start the saved id wins over the expanded flag, so the group comes up folded.
        assertFalse(common.isExpand());
        ToolGroupBinding row = ToolGroupBinding.bind(tools.binding.recyclerView.getChildAt(0));
        // A folded group's inner list is held at 60 dp, read here from the first row's layout
        // params.
        assertEquals(CommonUtils.dpToPxInt(60), row.recyclerView.getLayoutParams().height);
        HomeScreens.tap(runner, row.layoutTitle);
        assertTrue(common.isExpand());
        // Unfolding removes the id again, leaving an empty set.
        assertEquals(Set.of(), AppSettings.INSTANCE.getCollapseToolIds());
    }

    @Test
    public void longPressFavouritesTheToolAndPinsAShortcutThatOpensIt() {
        HomeScreens.clearHistoryAndFavourites();
        // The has-created-shortcut flag is set to true before start, so the test runs from that
        // state.
        AppSettings.INSTANCE.setHasCreatedShortCut(true);
        startMain();
        View md5 = encryptTool("MD5加密");
        // A long press on the MD5 item shows the popup; 500 ms lets it appear.
        md5.performLongClick();
        runner.run(Duration.ofMillis(500));
        PopupWindow popup = shadowOf(AppRunner.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        HomeScreens.tap(runner, popup.getContentView().findViewById(R.id.btn_favourite));
        runner.run(Duration.ofMillis(500));
        // 503 is the id the MD5 tool is stored under; it is also the shortcut id and the id of the
        // new dot below.
        assertNotNull(HomeScreens.db((s, c) -> DatabaseHolder.getDatabase().favouriteDao().getById(503, c)));

        // The latest popup is looked up again, so the shortcut button is taken from whatever popup
        // shows after the favourite tap.
        HomeScreens.tap(runner, shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_short_cut));
        runner.run(Duration.ofMillis(500));
        List<ShortcutInfo> pinned = AppRunner.app().getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("503", pinned.get(0).getId());
        // The pinned shortcut targets SchemeActivity, and starting its intent ends on MD5Activity
        // a second later.
        assertEquals(SchemeActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        runner.start(pinned.get(0).getIntent()).run(Duration.ofSeconds(1));
        assertTrue(runner.current instanceof MD5Activity);
    }

    @Test
    public void aNewToolShowsItsDotUntilOpened() {
        // Marks only id 503 as new, so the MD5 item shows the dot and Base64编解码 does not.
        AppSettings.INSTANCE.setNewToolIdsNew("503");
        startMain();
        View md5 = encryptTool("MD5加密");
        View dot = md5.findViewById(R.id.iv_new_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(View.GONE, encryptTool("Base64编解码").findViewById(R.id.iv_new_dot).getVisibility());
        HomeScreens.tap(runner, md5);
        assertTrue(runner.current instanceof MD5Activity);
        // The same dot view hides when the tool is opened, and the stored new-id string is
        // emptied.
        assertEquals(View.GONE, dot.getVisibility());
        assertEquals("", AppSettings.INSTANCE.getNewToolIdsNew());
    }

    @Test
    public void searchCoversTheScreenWhileOpenAndWorksAgainAfterClosing() {
        startMain();
        // The blur view of MainActivity covers the screen while search is open.
        View cover = ((MainActivity) runner.current).getBinding().blurView;
        // Runs twice, so a search opened after a cancel must show and cover the screen just as the
        // first one did.
        for (int time = 0; time < 2; time++) {
            HomeScreens.tap(runner, tools.binding.ivSearch);
            SearchDialog search = (SearchDialog) ShadowDialog.getLatestDialog();
            assertTrue(search.isShowing());
            assertEquals(View.VISIBLE, cover.getVisibility());
            search.cancel();
            runner.run(Duration.ofMillis(500));
            assertEquals(View.VISIBLE, tools.binding.ivSearch.getVisibility());
            // 500 ms after the cancel, the search icon is back and the cover is gone.
            assertEquals(View.GONE, cover.getVisibility());
        }
    }

    @Test
    public void shakingThePhoneFoldsEveryGroupAndShakingAgainUnfoldsThem() {
        // Starting with no folded groups means the first shake must fold them all.
        AppSettings.INSTANCE.setCollapseToolIds(Set.of());
        SensorManager sensors = (SensorManager) AppRunner.app().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before start so the screen has a sensor to listen to.
        shadowOf(sensors).addSensor(accelerometer);
        startMain();
        shake(sensors, accelerometer);
        List<ToolList> groups = ToolManager.INSTANCE.getToolLists();
        // One shake saves every group's id, one per group.
        assertEquals(groups.size(), AppSettings.INSTANCE.getCollapseToolIds().size());
        AppRunner.closeAll(); // a restart reads the folded groups back
        startMain();
        for (ToolList group : groups) {
            assertFalse(group.isExpand());
        }
        // After the restart the first row's inner list is at the folded 60 dp height.
        assertEquals(CommonUtils.dpToPxInt(60), ToolGroupBinding.bind(tools.binding.recyclerView.getChildAt(0)).recyclerView.getLayoutParams().height);
        shake(sensors, accelerometer);
        for (ToolList group : groups) {
            assertTrue(group.isExpand());
        }
        // The second shake unfolds every group and empties the saved set.
        assertEquals(Set.of(), AppSettings.INSTANCE.getCollapseToolIds());
    }

    /** Five side-to-side swings of 1.5 g, 50 ms apart. */
    private void shake(SensorManager sensors, Sensor accelerometer) {
        // Timestamps start from the real nanosecond clock, so events carry times like a real
        // sensor.
        long start = System.nanoTime();
        for (int swing = 0; swing < 5; swing++) {
            // x swings between 15 and -15 m/s², about 1.5 g each way, while z holds 9.81 for
            // gravity. Steps of 50 000 000 ns are 50 ms, so five swings span 200 ms.
            float x = swing % 2 == 0 ? 15f : -15f;
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0f, 9.81f})
                    .setTimestamp(start + swing * 50_000_000L).build());
        }
        // 1.5 s lets the fold or unfold that the shake starts finish before the checks.
        runner.run(Duration.ofMillis(1500));
    }

    @Test
    public void tappingTheGuideBubbleClosesItForGood() {
        // The guide flag is set so the bubble shows on start.
        AppSettings.INSTANCE.setGuideHomeTool(true);
        startMain();
        assertEquals(View.VISIBLE, tools.binding.guideView.getVisibility());
        HomeScreens.tap(runner, tools.binding.guideView);
        assertEquals(View.GONE, tools.binding.guideView.getVisibility());
        AppRunner.closeAll();
        startMain();
        // Still hidden after a full restart, so the dismissal is stored and not only in the view.
        assertEquals(View.GONE, tools.binding.guideView.getVisibility());
    }

    @Test
    public void everyTenthOpenedToolAsksForARatingAtMostOnceInThreeDaysUntilRated() {
        // With the count at 9 the next opened tool is the 10th. A last-shown time of 0 lies far in
        // the past, so the prompt may show.
        AppSettings.INSTANCE.setToolOpenCount(9);
        AppSettings.INSTANCE.setLastShowGuideDialogTime(0L);
        // Sets hasSetScore back to false through its property delegate, so the user counts as not
        // yet rated.
        AppSettings.INSTANCE.hasSetScore$delegate.setValue(AppSettings.INSTANCE, AppSettings.$$delegatedProperties[21], false);
        startMain();
        HomeScreens.tap(runner, encryptTool("MD5加密"));
        ScoreGuideDialog prompt = ratingPrompt();
        assertTrue(prompt.getDialog().isShowing());
        // Cancel closes the prompt without rating.
        HomeScreens.tap(runner, prompt.getBinding().btnCancel);
        assertNull(ratingPrompt());

        AppSettings.INSTANCE.setToolOpenCount(19); // the 20th, within 72 hours
        HomeScreens.tap(runner, encryptTool("MD5加密"));
        assertNull(ratingPrompt());

        AppSettings.INSTANCE.setToolOpenCount(29);
        // 73 hours back is past the three days, so the 30th open shows the prompt again.
        AppSettings.INSTANCE.setLastShowGuideDialogTime(System.currentTimeMillis() - 73 * 3_600_000L);
        HomeScreens.tap(runner, encryptTool("MD5加密"));
        prompt = ratingPrompt();
        // Submit starts the store intent for this app's package and marks the user as rated.
        Intent store = HomeScreens.tapAndCatchStart(prompt.getBinding().btnSubmit);
        assertEquals("market://details?id=com.pelnerix.etool", store.getDataString());
        assertTrue(AppSettings.INSTANCE.getHasSetScore());

        AppSettings.INSTANCE.setToolOpenCount(39);
        AppSettings.INSTANCE.setLastShowGuideDialogTime(0L);
        runner.run(Duration.ofSeconds(1));
        HomeScreens.tap(runner, encryptTool("MD5加密"));
        // Now rated, the 40th open shows nothing, even with the last time reset to 0.
        assertNull(ratingPrompt());

        // With no app that opens a store link, submitting closes the prompt.
        AppSettings.INSTANCE.hasSetScore$delegate.setValue(AppSettings.INSTANCE, AppSettings.$$delegatedProperties[21], false);
        AppSettings.INSTANCE.setToolOpenCount(49);
        // With activity checking on, Robolectric fails a start that no activity resolves, so the
        // store link cannot open.
        shadowOf(AppRunner.app()).checkActivities(true);
        HomeScreens.tap(runner, encryptTool("MD5加密"));
        HomeScreens.tap(runner, ratingPrompt().getBinding().btnSubmit);
        assertNull(ratingPrompt());
    }

    /** The rating prompt on whichever screen it shows: the tools opened before stay open here. */
    private static ScoreGuideDialog ratingPrompt() {
        // Searches every tracked screen for a fragment tagged ScoreGuideDialog; each is cast to
        // FragmentActivity. Returns null when no screen holds it, and the tests use that to assert
        // the prompt closed.
        for (Activity screen : ActivityTracker.activities) {
            Fragment prompt = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("ScoreGuideDialog");
            if (prompt != null) {
                return (ScoreGuideDialog) prompt;
            }
        }
        return null;
    }
}
