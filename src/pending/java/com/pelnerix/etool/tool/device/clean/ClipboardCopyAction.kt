/*
 * Copies the holder's text to the system clipboard when the message dialog's action is taken. It
 * then shows the copier's returned message as a toast on the current activity and dismisses the
 * dialog.
 */
package com.pelnerix.etool.tool.device.clean

import android.content.ClipboardManager
import app.base.BaseApplication
import app.clean.task.ClipboardTextHolder
import app.clipboard.ClipboardCopier
import app.dialog3.MessageDialog
import app.util2.ToastShowJob
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClipboardCopyAction(
    private val textHolder: ClipboardTextHolder,
) : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        // Empty text skips both the copy and the toast, but the dialog is still dismissed below.
        if (textHolder.text.isNotEmpty()) {
            val clipboardManager =
                BaseApplication.context().getSystemService("clipboard") as ClipboardManager
            val msg = ClipboardCopier.copy(
                text = textHolder.text,
                clipboardManager = clipboardManager,
                successResId = R.string.copy_success,
            )
            // No toast is shown if the copier returns an empty message or if no activity is
            // current.
            if (msg.isNotEmpty()) {
                val current = ActivityTracker.currentBaseActivity()
                current?.launch(Dispatchers.Main) {
                    ToastShowJob(current, msg)
                }
            }
        }
        dialog.dismiss()
    }
}
