/*
 * Handles long presses on a web view by letting its hit test decide whether the pressed spot is an
 * image. Only then is saving launched as a coroutine from the activity and the press consumed by
 * returning true.
 */
package webview

import android.view.View
import android.webkit.WebView
import app.util2.ImageSaver
import com.pelnerix.etool.content.module.web.WebViewActivity
import kotlinx.coroutines.launch

/**
 * Long press on the page of [activity]'s web view: an image's URL (or data source) is handed to
 * [ImageSaver], which asks whether to save it to the album; anything else keeps the WebView's own
 * long-press behaviour.
 */
class WebLongClickListener(private val activity: WebViewActivity, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Anything but a WebView, or a null hit result, returns false.
        val result = (v as? WebView)?.hitTestResult ?: return false
        if (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            activity.launch { ImageSaver(result.extra, activity).saveImage() }
            return true
        }
        return false
    }
}
