/*
 * Turns the device-info groups in the activity's adapter into plain text and puts it on the
 * clipboard. Each group's title is followed by one "label    value" line per item, and a toast
 * shows the copier's result message.
 */
package com.pelnerix.etool.tool.device.device

import android.content.ClipboardManager
import android.view.View
import app.clipboard.ClipboardCopier
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import com.pelnerix.etool.base.manager.ActivityTracker
import model.DeviceInfoContainer
import util.immediatelyToast

/**
 * 点击复制按钮
 */
class CopyDeviceInfoAction(private val activity: GetDeviceInfoActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val src = arrayListOf<String>()
        for (i in activity.adapter.items().filterIsInstance<DeviceInfoContainer>()) {
            // Only titles after the first get a leading newline, so after joining, groups are
            // separated by a blank line: groups A and B give "A\nx    1\n\nB\ny    2".
            src.add(if (src.isEmpty()) i.title else "\n${i.title}")
            src.addAll(i.items.map {
                "${it.label}    ${it.value}"
            })
        }

        val res = ClipboardCopier.copy(
            text = src.joinToString("\n"),
            clipboardManager = SystemServiceProvider.requireSystemService(
                "clipboard",
                "null cannot be cast to non-null type android.content.ClipboardManager"
            ) as ClipboardManager,
            tipRes = R.string.copy_success
        )
        // An empty result gets no toast, and no toast appears either when there is no current base
        // activity.
        if (res.isNotEmpty()) {
            ActivityTracker.currentBaseActivity()?.immediatelyToast(res)
        }
    }
}
