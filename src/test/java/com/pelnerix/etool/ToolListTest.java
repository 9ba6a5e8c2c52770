/*
 * Checks the tools tab and the navigation router from a fresh main screen. The first test reads
 * group names from the tab's list adapter and checks their order, then scrolls to the last group
 * and taps a tool there to open it. The second starts navigations by path, one differing from its
 * route only in letter case and one naming no route, and checks what each leads to.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelnerix.etool.base.data.entity.ToolList;
import com.pelnerix.etool.tool.encrypt.MD5Activity;
import com.pelnerix.etool.tool.encrypt.MorseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;
import app.tool.home.ToolFragment;

/** The tools tab's list of groups and tools, and the router behind a tap. */
@RunWith(RobolectricTestRunner.class)
public class ToolListTest extends AppTestBase {

    @Test
    public void toolsTabListsTheGroupsAndATapOpensTheTool() {
        AppRunner runner = HomeScreens.startMain();
        ToolFragment tools = HomeScreens.tab(runner, ToolFragment.class);
        List<String> groups = new ArrayList<>();
        // The adapter mixes group entries with other items; only ToolList items count as groups,
        // read in adapter order.
        for (Object item : tools.getToolViewModel().getListAdapter().getItems()) {
            if (item instanceof ToolList) {
                groups.add(((ToolList) item).getName());
            }
        }
        assertEquals(List.of("常用工具", "图片工具", "办公工具", "设备工具", "辅助工具", "开发工具", "加密解密"), groups);
        // Only texts laid out on screen at start are checked, so items further down the list are
        // not expected here.
        assertTrue(runner.texts().containsAll(List.of("常用工具", "浏览器", "数字时钟")));
        // Adapter position 6 is scrolled into view so that the last group and its tools are
        // attached. The text searches below see only attached views.
        tools.binding.recyclerView.scrollToPosition(6);
        runner.run(Duration.ofMillis(300));
        assertNotNull(HomeScreens.text(tools.binding.recyclerView, "加密解密"));
        HomeScreens.tap(runner, HomeScreens.touchable(HomeScreens.text(tools.binding.recyclerView, "MD5加密"), false));
        assertTrue(runner.current instanceof MD5Activity);
    }

    @Test
    public void routesIgnoreCaseAndAnUnknownRouteTakesTheErrorPath() {
        AppRunner runner = HomeScreens.startMain();
        Activity main = runner.current;
        // The path uses a different letter case from its route, and the tool still opens.
        NavigationHelper.createNavigation(main).setPath("TOOL_ENCRYPT/Morse").start();
        runner.run(Duration.ofMillis(500));
        assertTrue(runner.current instanceof MorseActivity);

        List<Exception> errors = new ArrayList<>();
        NavigationRequest unknown = NavigationHelper.createNavigation(main).setPath("tool_encrypt/no_such_tool");
        // The listener collects each exception reported for this request; exactly one is expected
        // for an unknown route.
        unknown.addListener(e -> errors.add(e));
        Activity before = runner.current;
        unknown.start();
        runner.run(Duration.ofMillis(500));
        assertEquals(1, errors.size());
        // A failed route starts no activity, so the same main activity stays current.
        assertSame(before, runner.current);
    }
}
