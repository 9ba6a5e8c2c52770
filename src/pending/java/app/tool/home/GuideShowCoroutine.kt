package app.tool.home

import android.view.View
import app.observer.ViewUtils
import com.pelnerix.etool.base.data.entity.ToolInfo

/**
 * Hides the guide overlay before opening the function popup for the tapped tool, so the two never
 * show at once.
 */
suspend fun guideShowCoroutine(fragment: ToolFragment, view: View, info: ToolInfo) {
    val binding = fragment.binding
    ViewUtils.makeGone(binding.guideView)
    fragment.showFunctionPopup(view, info)
}
