package webview

import android.view.View
import android.webkit.WebView
import com.pelnerix.etool.content.module.web.WebViewActivity

/**
 * Long press on the page of [activity]'s web view: an image is handed to the page's
 * download handler; anything else keeps the WebView's own long-press behaviour.
 */
class WebLongClickListener(private val activity: WebViewActivity, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val result = (v as? WebView)?.hitTestResult ?: return false
        val url = result.extra
        if (!url.isNullOrEmpty() &&
            (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
        ) {
            activity.DownloadHandler().onDownloadStart(url, "", "", "image/*", 0L)
            return true
        }
        return false
    }
}
