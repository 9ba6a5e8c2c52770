/*
 * Opens the system live-wallpaper picker with the transparent wallpaper service preselected. The
 * result comes back through the navigation callback. Only RESULT_OK shows a toast and finishes the
 * calling activity; any other result leaves it open.
 */
package app.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.widget.Toast
import app.navigation.NavigationHelper
import app.util2.CommonUtils
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.tool.device.wallpaper.transparent.TransparentWallpaperActivity
import com.pelnerix.etool.tool.device.wallpaper.transparent.TransparentWallpaperService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun setWallpaper(activity: TransparentWallpaperActivity) {
    // This suspends the caller's coroutine for half a second, not the thread.
    delay(500)
    NavigationHelper.createNavigation(activity).apply {
        setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        // The service is named by its canonical class name within this app's package.
        putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(
                activity.packageName,
                TransparentWallpaperService::class.java.canonicalName
            )
        )
        setResultCallback { _, resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                val text = CommonUtils.getString(R.string.set_wallpaper_success)
                if (text.isNotEmpty()) {
                    // The toast appears only when the text is non-empty and a tracked base
                    // activity exists. It is launched on that activity's main dispatcher.
                    ActivityTracker.currentBaseActivity()?.let { current ->
                        current.launch(Dispatchers.Main) {
                            Toast.makeText(current, text, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // The activity is finished on RESULT_OK even when no toast was shown.
                activity.finish()
            }
        }
        start()
    }
}
