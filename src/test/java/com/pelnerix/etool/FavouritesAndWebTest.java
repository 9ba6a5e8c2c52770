/*
 * Covers the main screen's favourites tab and the web page activity. Favourite tests seed or clear
 * the shared database through HomeScreens, open the main screen, switch tabs by tapping, and read
 * the tab's FavouriteViewModel. Its pinnedSelection holds all favourites and its
 * favouriteSelection holds the search results. Web tests open the content/web_view route with a
 * URL from BackendStandIn and inspect the WebView through its Robolectric shadow. That engine
 * renders nothing, so long presses and hit-test results are fed in by hand.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.PopupWindow;

import com.pelnerix.etool.base.data.entity.ToolInfo;
import com.pelnerix.etool.base.manager.ToolManager;
import com.pelnerix.etool.content.module.main.MainActivity;
import com.pelnerix.etool.content.module.web.WebViewActivity;
import com.pelnerix.etool.tool.encrypt.MD5Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import app.history.DatabaseHolder;
import app.history.Favourite;
import app.navigation.NavigationHelper;
import app.tool.home.SearchDialog;
import app.tool.home.ToolFragment;
import app.ui.FavouriteFragment;
import app.ui.FavouriteViewModel;
import kotlin.Unit;

/** The favourites tab, and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesAndWebTest extends AppTestBase {
    private AppRunner runner;

    @After
    public void forgetFavourites() {
        HomeScreens.clearHistoryAndFavourites(); // the database outlives the test
    }

    /**
     * Leaves runner set to the started main screen, which the calling test keeps using afterwards.
     */
    private FavouriteViewModel openFavourites() {
        runner = HomeScreens.startMain();
        HomeScreens.tap(runner, ((MainActivity) runner.current).getBinding().favourite);
        return HomeScreens.tab(runner, FavouriteFragment.class).getViewModel();
    }

    @Test
    public void favouritesTabListsSearchesAndOpensTheFavourites() {
        HomeScreens.clearHistoryAndFavourites();
        for (int id : new int[] {500, 503}) {
            // The rows are inserted before the main screen starts, so the tab's first load sees
            // both. Ids 500 and 503 are expected to list as the Base64 and MD5 tools.
            HomeScreens.<Unit>db((s, c) -> DatabaseHolder.getDatabase().favouriteDao().insert(new Favourite(id, System.currentTimeMillis()), c));
        }
        FavouriteViewModel favourites = openFavourites();
        FavouriteFragment tab = HomeScreens.tab(runner, FavouriteFragment.class);
        assertEquals(2, favourites.pinnedSelection.getItems().size());
        assertNotNull(HomeScreens.text(tab.getView(), "Base64编解码"));
        assertNotNull(HomeScreens.text(tab.getView(), "MD5加密"));
        HomeScreens.tap(runner, tab.getView().findViewById(R.id.iv_search));
        SearchDialog search = (SearchDialog) ShadowDialog.getLatestDialog();
        search.getBinding().searchInput.setText("MD5");
        // The 300 ms run lets the typed query reach the filter.
        runner.run(Duration.ofMillis(300));
        assertEquals(1, favourites.favouriteSelection.getItems().size());
        // Tapping the matching result row opens that tool's screen.
        HomeScreens.tap(runner, HomeScreens.touchable(HomeScreens.text(search.getBinding().recyclerView, "MD5加密"), false));
        assertTrue(runner.current instanceof MD5Activity);
    }

    @Test
    public void aToolFavouritedOnTheToolsTabAppearsAndDisappearsWhenRemoved() {
        HomeScreens.clearHistoryAndFavourites();
        FavouriteViewModel favourites = openFavourites();
        assertEquals(0, favourites.pinnedSelection.getItems().size()); // the first commit has no empty-state view
        MainActivity main = (MainActivity) runner.current;
        ToolFragment tools = HomeScreens.tab(runner, ToolFragment.class);
        // The same long press and popup button run twice. The first pass adds MD5 as a favourite
        // and the second takes it off, so the expected counts are 1 and then 0.
        for (int expected : new int[] {1, 0}) {
            HomeScreens.tap(runner, main.getBinding().tool);
            // RecyclerView lays out only rows near the visible range. Scrolling to position 6
            // brings the MD5 row into the layout so its text can be found.
            tools.binding.recyclerView.scrollToPosition(6);
            runner.run(Duration.ofMillis(300));
            HomeScreens.touchable(HomeScreens.text(tools.binding.recyclerView, "MD5加密"), false).performLongClick();
            runner.run(Duration.ofMillis(500));
            // The long press opens a popup window, not a dialog, so it is read from the
            // application's shadow.
            PopupWindow popup = shadowOf(AppRunner.app()).getLatestPopupWindow();
            HomeScreens.tap(runner, popup.getContentView().findViewById(R.id.btn_favourite));
            HomeScreens.tap(runner, main.getBinding().favourite);
            assertEquals(expected, favourites.pinnedSelection.getItems().size());
        }
    }

    @Test
    public void aNewFavouriteBringsTheScrolledFavouritesTabBackToItsTop() {
        HomeScreens.clearHistoryAndFavourites();
        long time = System.currentTimeMillis();
        // Twenty favourites with one shared time fill the list beyond a screen, so it can scroll.
        // MD5 must not be among these twenty, as the later count of 21 requires.
        for (ToolInfo tool : ToolManager.INSTANCE.getDefaultTools().subList(0, 20)) {
            HomeScreens.<Unit>db((s, c) -> DatabaseHolder.getDatabase().favouriteDao().insert(new Favourite(tool.getId(), time), c));
        }
        FavouriteViewModel favourites = openFavourites();
        FavouriteFragment tab = HomeScreens.tab(runner, FavouriteFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        list.scrollToPosition(favourites.pinnedSelection.getItems().size() - 1);
        runner.run(Duration.ofMillis(300));
        // Confirms the list really scrolled before the new favourite is added.
        assertTrue(list.computeVerticalScrollOffset() > 0);
        MainActivity main = (MainActivity) runner.current;
        HomeScreens.tap(runner, main.getBinding().tool);
        ToolFragment tools = HomeScreens.tab(runner, ToolFragment.class);
        tools.binding.recyclerView.scrollToPosition(6);
        runner.run(Duration.ofMillis(300));
        HomeScreens.touchable(HomeScreens.text(tools.binding.recyclerView, "MD5加密"), false).performLongClick();
        runner.run(Duration.ofMillis(500));
        HomeScreens.tap(runner, shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_favourite));
        HomeScreens.tap(runner, main.getBinding().favourite);
        assertEquals(21, favourites.pinnedSelection.getItems().size());
        // After MD5 is added, the tab is back at offset 0 and MD5 is laid out there.
        assertEquals(0, list.computeVerticalScrollOffset());
        assertNotNull(HomeScreens.text(list, "MD5加密"));
    }

    @Test
    public void webPageLoadsItsUrlFullScreenWhenAskedWithItsBridge() {
        runner = HomeScreens.startMain();
        String url = BackendStandIn().getBaseUrl() + "page.html";
        NavigationHelper.createNavigation(runner.current).setPath("content/web_view")
                .putExtra("content_url", url).putExtra("is_full_screen", true).start();
        runner.run(Duration.ofSeconds(1));
        WebViewActivity page = (WebViewActivity) runner.current;
        WebView web = page.getWebView();
        // The shadow records the URL, the JavaScript bridge and the listeners the activity set on
        // the WebView.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("EToolJsBridge"));
        assertNotNull(shadowOf(web).getDownloadListener());
        assertNull(page.titleBar);
    }

    /** The stand-in's page in the app's web view screen, opened through the router from the main screen. */
    private WebViewActivity openPage() {
        runner = HomeScreens.startMain();
        NavigationHelper.createNavigation(runner.current).setPath("content/web_view")
                .putExtra("content_url", BackendStandIn().getBaseUrl() + "page.html").start();
        runner.run(Duration.ofSeconds(1));
        return (WebViewActivity) runner.current;
    }

    @Test
    public void aVideoShownFullScreenGivesThePageBackWhenItEnds() {
        WebViewActivity page = openPage();
        WebView web = page.getWebView();
        FrameLayout container = page.getBinding().container;
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        View video = new View(page);
        // The callback given is a no-op; only the views are checked.
        chrome.onShowCustomView(video, () -> { });
        // Showing a custom view hides the page and adds the video as the container's last child.
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(video, container.getChildAt(container.getChildCount() - 1));
        // Hiding it removes the video, leaving the visible WebView as the container's only child.
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(web, container.getChildAt(0));
    }

    /**
     * A long press as the web engine hands it to the view's long-click listener (Robolectric's
     * engine answers performLongClick with false and calls nothing).
     */
    private static void longPress(WebView web) {
        shadowOf(web).getOnLongClickListener().onLongClick(web);
    }

    /**
     * Native graphics mode makes decoded bitmaps hold real pixels, which the colour checks at the
     * end need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longPressOnAnImageOfThePageSavesItToTheAlbum() throws Exception {
        // Image access is granted up front, so no permission prompt comes before the save.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // MediaStoreStandIn.install() records the inserted rows and their files for the checks at
        // the end.
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        WebView web = openPage().getWebView();
        // Robolectric's WebView lays out no page: the hit test gives what a press on an image would,
        // first one with an empty source, then the page's <img>.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, ""));
        longPress(web);
        runner.run(Duration.ofMillis(300));
        // An empty image source cannot be saved, and only the failure toast appears.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, BackendStandIn().getBaseUrl() + "image.png"));
        longPress(web);
        // The confirm dialog appears asynchronously, so its text is polled for up to 50 rounds of
        // 100 ms.
        for (int i = 0; i < 50 && HomeScreens.text(runner.topView(), "是否保存图片到相册？") == null; i++) {
            runner.run(Duration.ofMillis(100));
        }
        HomeScreens.tap(runner, HomeScreens.touchable(HomeScreens.text(runner.topView(), "保存"), false));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The saved row is filed under the DCIM/etool relative path.
        assertEquals("DCIM/etool", mediaStore.rows.get(0).getAsString("relative_path"));
        Bitmap saved = BitmapFactory.decodeFile(mediaStore.file(0).getPath());
        // The saved file is expected to be 32 px wide, red on the left and blue on the right.
        // Ranges are checked here, not exact colours.
        int left = saved.getPixel(4, 8), right = saved.getPixel(28, 8);
        assertEquals(32, saved.getWidth());
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60 && Color.blue(right) > 200 && Color.red(right) < 60);
    }

    /**
     * Each call goes through start() and returns what it gives, so getBaseUrl() always comes from
     * a started instance. The class is named in full because this method takes its name.
     */
    private static com.pelnerix.etool.standin.BackendStandIn BackendStandIn() {
        return com.pelnerix.etool.standin.BackendStandIn.start();
    }
}
