package app.image

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap

/** Draws this laid-out view into a new bitmap of [config]. */
fun View.toBitmap(config: Bitmap.Config): Bitmap = drawToBitmap(config)
