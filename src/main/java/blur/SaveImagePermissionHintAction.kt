/*
 * invoke first calls dismissLoading, then shows please_open_save_permission as a short toast on
 * whichever activity is current.
 */
package blur

import app.util2.showToast
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.blur.ImageBlurActivity

/** Permission refused: hides the loading and asks for the storage permission. */
class SaveImagePermissionHintAction(private val activity: ImageBlurActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
        activity.getString(R.string.please_open_save_permission).showToast()
    }
}
