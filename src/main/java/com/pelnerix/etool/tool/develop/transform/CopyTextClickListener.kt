/*
 * Copies the payload's text to the system clipboard through ClipboardCopier when a view is
 * clicked, then shows the message ClipboardCopier returns as a toast on the tracked current
 * activity, in a coroutine on the main dispatcher.
 */
package com.pelnerix.etool.tool.develop.transform

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.base.BaseApplication
import app.model.ColorItem as TextPayload
import app.util2.ToastShowJob
import app.clipboard.ClipboardCopier
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CopyTextClickListener(val payload: TextPayload) : (View) -> Unit {
    override fun invoke(view: View) {
        val text = payload.text
        val clipboard =
            BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val tips = ClipboardCopier.copy(null, text, clipboard, R.string.copy_success)
        if (tips.isNotEmpty()) {
            // With no tracked activity the text stays copied and only the toast is skipped.
            val currentBaseActivity = ActivityTracker.currentBaseActivity() ?: return
            currentBaseActivity.launch(Dispatchers.Main) {
                ToastShowJob(currentBaseActivity, tips)
            }
        }
    }
}
