/*
 * Two toast helpers: one shows on a given activity, the other on whichever activity the tracker
 * reports.
 */
package util

import app.base.BaseActivity
import app.util2.showToast

/** Shows [text] as a toast on this activity. */
fun BaseActivity.immediatelyToast(text: String) = showToast(text)

/** Short toast over the current activity (call on the main thread). */
fun showShortToast(text: String) {
    // With no current activity, no toast is shown and nothing is reported.
    com.pelnerix.etool.base.manager.ActivityTracker.currentBaseActivity()?.let {
        android.widget.Toast.makeText(it, text, android.widget.Toast.LENGTH_SHORT).show()
    }
}
