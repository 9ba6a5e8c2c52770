/*
 * Reads the system wallpaper once in onCreate, converts it to a Bitmap and shows it. The save
 * button writes that same bitmap to the album as a PNG. currentWallpaper stays null when no
 * drawable is available, and the button then reports failure instead of saving.
 */
package com.pelnerix.etool.tool.device.wallpaper

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import app.base.BaseToolActivity
import app.util2.MediaSaver
import app.util2.setClickWithDelay
import app.util2.showToast
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager

/**
 * 获取当前壁纸: shows the system wallpaper and saves it to the album as a PNG.
 */
@HostAndPathAnno(hostAndPath = "tool_device/get_wallpaper")
class GetWallpaperActivity : BaseToolActivity() {

    override val toolId: Int = ToolManager.getIdByPath("tool_device/get_wallpaper")

    var currentWallpaper: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_wallpaper)
        setTitle(getString(R.string.get_wallpaper))
        // May return null, which leaves currentWallpaper null and the image empty.
        val drawable = WallpaperManager.getInstance(this).drawable
        currentWallpaper = drawable?.let { toBitmap(it) }
        findViewById<ImageView>(R.id.iv_wallpaper)!!.setImageBitmap(currentWallpaper)
        findViewById<Button>(R.id.btn_save)!!.setClickWithDelay {
            val bitmap = currentWallpaper
            // A null bitmap and a false return from saveBitmap both end in the failure toast.
            if (bitmap != null && MediaSaver.Instance.saveBitmap(bitmap, Bitmap.CompressFormat.PNG)) {
                showToast(R.string.save_to_album)
            } else {
                showToast(R.string.save_failed)
            }
        }
    }

    private fun toBitmap(drawable: Drawable): Bitmap {
        // A bitmap-backed drawable's bitmap is returned as it is, without copying.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        // Drawables without an intrinsic size report -1. Coercing to 1 keeps createBitmap from
        // throwing, so a plain colour drawable becomes a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must be set before draw, and here they fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
