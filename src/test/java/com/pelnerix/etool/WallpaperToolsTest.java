/*
 * Opens two wallpaper tools through the router and checks what each screen shows. The wallpaper
 * centre is checked with a source that gives no items, so its list falls back to the footer row
 * alone. The current-wallpaper screen runs under SettingsTabTest.WallpaperServiceStandIn, which
 * supplies the bitmap, while MediaStoreStandIn takes the album insert.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


import list.entity.LoadEntity;
import wallpaper.WallpaperCenterActivity;

/** The wallpaper tools, each opened through the router. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperToolsTest extends AppTestBase {

    private static AppRunner open(String route) {
        // Consent is given, then the launcher runs for one second before the route opens;
        // runner.current is the routed screen.
        setConsent(true);
        return new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1)).openRoute(route);
    }

    @Test
    public void wallpaperCentreShowsWhatItsSourceGives() {
        AppRunner runner = open("tool_device/wallpaper_center");
        WallpaperCenterActivity activity = (WallpaperCenterActivity) runner.current;
        // One more second of looper time lets the first page load finish before the list is read.
        runner.run(Duration.ofSeconds(1));
        assertTrue(runner.texts().contains("壁纸中心"));
        // The source gives no wallpapers: only the loading row stays, and once the load is done it
        // is idle (hidden).
        RecyclerView list = activity.binding.getValue().recyclerView;
        // One item is the loading footer alone, since the source added no wallpaper rows.
        assertEquals(1, list.getAdapter().getItemCount());
        LoadEntity footer = activity.viewModel.getValue().pageSource.getFooter();
        assertEquals(6, footer.state);
        assertTrue(activity.viewModel.getValue().pageSource.isReady());
    }

    @Test
    @Config(shadows = SettingsTabTest.WallpaperServiceStandIn.class)
    public void currentWallpaperIsShownAndSavedToTheAlbum() {
        // Installed before launch so that the save finds a provider for the media authority.
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        Bitmap wallpaper = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.RED);
        // The shadow hands out this 40x30 red bitmap as the current wallpaper, so the shown width
        // of 40 ties the image view to it.
        SettingsTabTest.WallpaperServiceStandIn.wallpaper = wallpaper;
        AppRunner runner = open("tool_device/get_wallpaper");
        ImageView shown = runner.current.findViewById(com.pelnerix.etool.R.id.iv_wallpaper);
        assertEquals(40, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        HomeScreens.tap(runner, runner.current.findViewById(com.pelnerix.etool.R.id.btn_save));
        // 500 ms of looper time lets the save finish and post its toast.
        runner.run(Duration.ofMillis(500));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, mediaStore.rows.size());
    }
}
