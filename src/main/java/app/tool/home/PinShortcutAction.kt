/*
 * A suspend function object run in a coroutine. It builds the deep link first, then the icon
 * bitmap, then the ShortcutInfoCompat, and finally submits the pin request.
 */
package app.tool.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.pelnerix.etool.base.data.entity.ToolInfo
import kotlinx.coroutines.CoroutineScope
import java.net.URLEncoder
import kotlin.coroutines.Continuation

/**
 * Asks the launcher to pin a home-screen shortcut for [toolInfo]. The shortcut id is the tool id,
 * its icon the tool's icon, and its intent an etool:// link that SchemeActivity opens: the tool's
 * route, or for an H5 tool (one with an icon) its page. [view] is marked selected once the request
 * was accepted.
 */
class PinShortcutAction(
    private val toolInfo: ToolInfo,
    private val fragment: ToolFragment,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext()
        // Both paths URL-encode the path, so characters such as & or = in it can't break the query
        // string; for example, a/b becomes a%2Fb.
        val link = if (toolInfo.icon.isNotEmpty()) {
            "etool://h5?url=${URLEncoder.encode(toolInfo.path, "UTF-8")}&is_full_screen=${toolInfo.isFullScreen}"
        } else {
            "etool://tool?path=${URLEncoder.encode(toolInfo.path, "UTF-8")}"
        }
        // The explicit class name sends the intent straight to SchemeActivity instead of letting
        // the system pick a handler.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .setClassName(context, "com.pelnerix.etool.SchemeActivity")
        val bitmap = if (toolInfo.icon.isNotEmpty()) toolInfo.drawToBitmap() else toolInfo.drawInnerTool()
        // The tool id is also the shortcut id, so pinning the same tool again uses the same id.
        val builder = ShortcutInfoCompat.Builder(context, toolInfo.id.toString())
            .setShortLabel(toolInfo.name)
            .setIntent(intent)
        // With no bitmap the shortcut is built without an icon.
        if (bitmap != null) {
            builder.setIcon(IconCompat.createWithBitmap(bitmap))
        }
        // requestPinShortcut returns false when the launcher can't pin shortcuts; true means the
        // request was sent, not that the user confirmed it.
        if (ShortcutManagerCompat.requestPinShortcut(context, builder.build(), null)) {
            view.isSelected = true
        }
    }
}
