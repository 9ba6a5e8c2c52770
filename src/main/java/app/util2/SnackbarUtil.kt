/*
 * String extension that finds the newest tracked activity and its root content view, and does
 * nothing if either is missing.
 */
package app.util2

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.pelnerix.etool.base.manager.ActivityTracker

/** Shows this text in a short Snackbar over the current screen's content, if there is a screen. */
fun String.showSnackbarMsg() {
    val activity = ActivityTracker.currentBaseActivity() ?: return
    val content = activity.findViewById<View>(android.R.id.content) ?: return
    Snackbar.make(content, this, Snackbar.LENGTH_SHORT).show()
}
