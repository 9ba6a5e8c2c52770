/*
 * invoke only starts blurSaveCoroutine with the stored bitmap in the activity's coroutine scope
 * and returns at once, so callers never wait for the save.
 */
package blur

import android.graphics.Bitmap
import com.pelnerix.etool.tool.image.blur.ImageBlurActivity
import image.blur.blurSaveCoroutine
import kotlinx.coroutines.launch

/** Permission granted: saves the blurred bitmap in the activity's scope. */
class SaveImageAction(private val activity: ImageBlurActivity, private val bitmap: Bitmap) : () -> Unit {
    override fun invoke() {
        activity.launch { blurSaveCoroutine(activity, bitmap) }
    }
}
