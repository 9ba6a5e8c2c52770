package com.pelnerix.etool.tool.image.qrcode

import android.net.Uri
import com.davemorrissey.labs.subscaleview.ImageSource
import com.pelnerix.etool.R
import app.util2.BitmapUtil
import app.util2.CommonUtils
import util.decodeScaled
import util.showToast

internal suspend fun loadQrCodeImage(activity: CreateQRCodeActivity, imageUri: Uri): Unit = activity.run {
    showLoading()
    val bitmap = decodeScaled(imageUri)
    // Cropping runs only on a decoded bitmap. A null from either step shows the failure toast and
    // keeps the previous logoUri.
    val squareBitmap = bitmap?.let { BitmapUtil.cropToSquare(it) }
    if (squareBitmap != null) {
        logoUri = imageUri
        binding.ivQrCode.setImage(ImageSource.bitmap(squareBitmap))
    } else {
        CommonUtils.getString(R.string.choose_image_failed).showToast()
    }
    dismissLoading()
}
