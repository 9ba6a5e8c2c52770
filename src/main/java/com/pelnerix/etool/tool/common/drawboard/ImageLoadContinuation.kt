/*
 * Decodes the URI's image with decodeScaled between showLoading and dismissLoading, then shows it
 * in the image view, or a failure toast when decoding returns null.
 */
package com.pelnerix.etool.tool.common.drawboard

import android.net.Uri
import com.davemorrissey.labs.subscaleview.ImageSource
import com.pelnerix.etool.R
import app.util2.decodeScaled
import app.util2.showToast
import app.base.showLoading

suspend fun DrawBoardActivity.ImageLoadContinuation(uri: Uri) {
    showLoading()
    val bitmap = uri.decodeScaled()
    if (bitmap != null) {
        binding.imageView.setImage(ImageSource.bitmap(bitmap))
    } else {
        showToast(R.string.choose_image_failed)
    }
    dismissLoading()
}
