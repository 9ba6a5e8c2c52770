package util

import app.base.BaseActivity
import app.util2.showToast

/** Shows [text] as a toast on this activity. */
fun BaseActivity.immediatelyToast(text: String) = showToast(text)
