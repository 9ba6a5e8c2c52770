/*
 * Every path ends in BaseActivity.showToast, which builds and shows the Toast in a coroutine on
 * Dispatchers.Main. The string and resource forms first find the current activity through
 * ActivityTracker.
 */
@file:JvmName("ToastUtil")

package app.util2

import android.widget.Toast
import androidx.annotation.StringRes
import app.base.BaseActivity
import com.pelnerix.etool.base.manager.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Short toasts, shown on the main thread of the given or the current activity.

fun BaseActivity.showToast(txt: String) {
    launch(Dispatchers.Main) {
        Toast.makeText(this@showToast, txt, Toast.LENGTH_SHORT).show()
    }
}

/** Shows this text on the current activity; empty text or no activity shows nothing. */
fun String.showToast() {
    if (isNotEmpty()) {
        ActivityTracker.currentBaseActivity()?.showToast(this)
    }
}

/**
 * String.showToast also takes one String on the JVM, so Java sees this form as showToastMessage.
 */
@JvmName("showToastMessage")
fun showToast(msg: String) = msg.showToast()

fun showToast(@StringRes msgResId: Int) = CommonUtils.getString(msgResId, null, 2).showToast()
