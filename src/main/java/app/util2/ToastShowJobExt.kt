/*
 * Exposed to Java as ToastShowJobExt; Toast.makeText needs a thread with a Looper, such as the
 * main thread.
 */
@file:JvmName("ToastShowJobExt")

package app.util2

import android.widget.Toast
import app.base.BaseActivity

/** Shows [txt] as a short toast on [activity]; the Kotlin call form of the [ToastShowJob] body. */
fun ToastShowJob(activity: BaseActivity, txt: String) {
    Toast.makeText(activity, txt, Toast.LENGTH_SHORT).show()
}
