/*
 * Function object that holds the compress activity, so it can be passed wherever a () -> Unit
 * callback is expected.
 */
package imagecompress

import app.util2.showToast
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.image.compress.CompressImageActivity

/** Permission refused: hides the loading and asks for the storage permission. */
class CompressPermissionFallback(private val activity: CompressImageActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
        activity.getString(R.string.please_open_save_permission).showToast()
    }
}
