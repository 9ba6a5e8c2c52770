/*
 * Screen that uploads an archive of the app's logs and shows the resulting link in a TextView,
 * where tapping copies it. The upload button first passes a permission check with a hint action.
 * Only after that check does it launch a coroutine running uploadLog. On success, uploadLog writes
 * the link into the same TextView that the copy handler reads.
 */
package com.pelnerix.etool.content.module.debug

import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseActivity
import app.clipboard.ClipboardCopier
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import kotlinx.coroutines.launch
import permission.requestWithFailureCheck
import util.setOnExClickWithDelay
import app.util2.showToast

/**
 * 上传app日志
 */
@HostAndPathAnno(hostAndPath = "content/upload_log")
class UploadLogActivity : BaseActivity() {

    val showBackButton: Boolean
        get() = true
    val showTitleBar: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_log)
        setTitle("上传日志")
        // The back icon is set only when showBackButton is true, and its getter always returns
        // true here.
        if (showBackButton) updateTitleBar { it.leftView.icon = R.drawable.icon_back_white }

        // After a successful upload, onSuccess replaces this text with the returned link, so a
        // later tap copies that link.
        val tvLink = findViewById<TextView>(R.id.tv_link)!!
        tvLink.setOnExClickWithDelay {
            val text = tvLink.text?.toString()
            // Null or empty text leaves nothing to copy, so the tap is ignored.
            if (text.isNullOrEmpty()) return@setOnExClickWithDelay
            val cm = SystemServiceProvider.getSystemService("clipboard") as ClipboardManager
            val msg = ClipboardCopier.copy(text, cm, R.string.copy_success)
            // A toast is shown only when the copier returns a non-empty message.
            if (msg.isNotEmpty()) {
                showToast(msg)
            }
        }

        val btn = findViewById<View>(R.id.btn_upload)!!
        btn.setOnExClickWithDelay {
            requestWithFailureCheck(
                this@UploadLogActivity,
                PermissionHintAction.instance
            ) {
                // Inside launch, this is the new coroutine's own scope, so when uploadLog cancels
                // the scope it ends only this upload.
                launch {
                    uploadLog(this, this@UploadLogActivity, tvLink)
                }
            }
        }
    }
}
