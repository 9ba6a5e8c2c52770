/*
 * Holds permission arrays chosen by the running Android version.
 */
package app.constant

import android.Manifest
import android.os.Build

/** Permission sets checked together. */
object PermissionGroups {
    /** Reading and writing pictures: the media permission from Android 13, storage before. */
    @JvmField
    val PICTURE_PERMISSIONS: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Chosen once, when the object loads. API 33 and up needs only the image media
            // permission.
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
}
