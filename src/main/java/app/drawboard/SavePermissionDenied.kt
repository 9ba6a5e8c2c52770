/*
 * Runs when storage permission is refused: it ends the activity's loading state and shows the
 * save_failed message, leaving the board untouched.
 */
package app.drawboard

import app.util2.toastString
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.common.drawboard.DrawBoardActivity

/** Storage permission refused: nothing is saved. */
class SavePermissionDenied(private val activity: DrawBoardActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
        R.string.save_failed.toastString()
    }
}
