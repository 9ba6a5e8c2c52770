package app.clean.task

import app.base.BaseActivity

/** Shows this screen's cancelable loading dialog with [message]; cancelling it runs [onCancel]. */
fun BaseActivity.showLoading(message: String, onCancel: () -> Unit) =
    BaseActivity.showLoading(this, true, true, message, true, onCancel, 0, null)
