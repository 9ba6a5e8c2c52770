/*
 * The colour and dp helpers resolve through the application instance, so they need no context
 * argument.
 */
package util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.base.BaseApplication
import app.util2.CommonUtils

/** R.color.x.color(): the colour value of a colour resource. */
fun Int.color(): Int = CommonUtils.getColor(this, BaseApplication.getInstance())

/** 15F.dpToPx(): dp to px. */
fun Float.dpToPx(): Float = CommonUtils.dpToPx(this)

/** Shows a long toast on the main thread. */
fun mainShowLong(msg: String) {
    // Posting to the main looper lets the toast be requested from any thread. It appears after the
    // main thread's current work.
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_LONG).show()
    }
}
