/*
 * Hides the guide overlay and then opens the function popup for the tapped tool view; the class
 * carries the fragment, view and tool for a later launch.
 */
package app.tool.home

import android.view.View
import app.observer.ViewUtils
import com.pelnerix.etool.base.data.entity.ToolInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun guideShowCoroutine(fragment: ToolFragment, view: View, info: ToolInfo) {
    val binding = fragment.binding
    // The overlay is gone before the popup opens.
    ViewUtils.makeGone(binding.guideView)
    fragment.showFunctionPopup(view, info)
}

/** Coroutine body that runs [guideShowCoroutine]; Java callers launch it. */
class GuideShowCoroutine(
    private val fragment: ToolFragment,
    private val view: View,
    private val info: ToolInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the captured fields are used; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = guideShowCoroutine(fragment, view, info)
}
