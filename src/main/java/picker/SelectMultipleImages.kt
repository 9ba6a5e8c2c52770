package picker

import android.net.Uri
import app.base.BaseActivity
import app.permission.PermissionUtils
import app.picker.PickMultipleImagesAction
import app.picker.ShowChooseImageFailedAlt

/** Asks for storage permission, then lets the user pick several images; [onResult] gets their Uris. */
@Suppress("UNCHECKED_CAST")
fun requestStoragePermissionThenSelectMultipleImages(activity: BaseActivity, onResult: (List<Uri>) -> Unit) =
    PermissionUtils.requestWithFailureCheck(
        activity,
        ShowChooseImageFailedAlt.INSTANCE as () -> Unit,
        PickMultipleImagesAction(activity, onResult) as () -> Unit
    )
