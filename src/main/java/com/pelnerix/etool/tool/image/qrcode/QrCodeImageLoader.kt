/*
 * Loads a picked logo for the QR code screen by decoding it at reduced size and cropping it to a
 * square, or shows a failure toast, between the loading indicator calls.
 */
package com.pelnerix.etool.tool.image.qrcode

import app.base.showLoading
import android.net.Uri
import com.davemorrissey.labs.subscaleview.ImageSource
import com.pelnerix.etool.R
import app.util2.cropToSquare
import app.util2.CommonUtils
import app.util2.decodeScaled
import app.util2.showToast

internal suspend fun loadQrCodeImage(activity: CreateQRCodeActivity, imageUri: Uri): Unit = activity.run {
    showLoading()
    val bitmap = decodeScaled(imageUri)
    // The crop runs only when decoding returned a bitmap, so a failed decode leads straight to the
    // toast branch.
    val squareBitmap = bitmap?.let { it.cropToSquare() }
    if (squareBitmap != null) {
        // logoUri changes only on success, so a failed pick keeps the earlier logo URI.
        logoUri = imageUri
        binding.ivLogo.setImage(ImageSource.bitmap(squareBitmap))
    } else {
        CommonUtils.getString(R.string.choose_image_failed, null, 2).showToast()
    }
    dismissLoading()
}
