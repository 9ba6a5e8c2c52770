/*
 * Holds the activity and the bitmap. Each invoke launches a new coroutine in the activity's scope
 * that runs SaveImageCoroutine.saveImage.
 */
package imageround

import android.graphics.Bitmap
import app.imageround.SaveImageCoroutine
import com.pelnerix.etool.tool.image.round.ImageRoundActivity
import kotlinx.coroutines.launch

/** Permission granted: saves the rounded bitmap in the activity's scope. */
class RoundSaveAction(private val activity: ImageRoundActivity, private val bitmap: Bitmap) : () -> Unit {
    override fun invoke() {
        activity.launch { SaveImageCoroutine.saveImage(activity, bitmap) }
    }
}
