package picker

import android.net.Uri
import app.base.BaseActivity
import app.permission.PermissionUtils
import app.picker.PickImageAction
import app.picker.ShowChooseImageFailed

/** Asks for storage permission, then lets the user pick one image; [onPicked] gets its Uri. */
@Suppress("UNCHECKED_CAST")
fun chooseImage(activity: BaseActivity, onPicked: (Uri) -> Any?) =
    PermissionUtils.requestWithFailureCheck(
        activity,
        ShowChooseImageFailed.INSTANCE as () -> Unit,
        PickImageAction(activity, onPicked as (Uri) -> Unit) as () -> Unit
    )
