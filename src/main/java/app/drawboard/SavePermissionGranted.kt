/*
 * Runs when storage permission is granted: it launches a coroutine in the activity's scope that
 * builds a DrawBoardSaveCoroutine for that activity.
 */
package app.drawboard

import com.pelnerix.etool.tool.common.drawboard.DrawBoardActivity
import kotlinx.coroutines.launch

/** Storage permission granted: saves the board as a PNG in the album. */
class SavePermissionGranted(private val activity: DrawBoardActivity) : () -> Unit {
    override fun invoke() {
        activity.launch { DrawBoardSaveCoroutine(activity) }
    }
}
