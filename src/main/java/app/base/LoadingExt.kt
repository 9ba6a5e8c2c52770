package app.base

/**
 * Kotlin form of BaseActivity.showLoading with its defaults: dimmed, cancelable, no message,
 * light status bar, nothing to do on cancel.
 */
fun BaseActivity.showLoading(
    dimBackground: Boolean = true,
    cancelable: Boolean = true,
    message: String? = null,
    lightStatusBar: Boolean = true,
    onCancel: () -> Unit = {}
) = BaseActivity.showLoading(this, dimBackground, cancelable, message, lightStatusBar, onCancel, 0, null)
