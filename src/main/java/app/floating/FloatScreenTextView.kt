/*
 * Shows an overlay listing the texts currently on screen, read through the accessibility service,
 * and lets the user copy one or all of them. On creation it starts a coroutine that shows a
 * loading animation and collects node texts on the IO dispatcher. It then inflates one clickable
 * TextView per text, swaps the loader for the content and wires the copy-all button. Tapping the
 * mask removes the overlay and fades the floating ball back in.
 */
package app.floating

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import android.widget.Toast
import app.clipboard.ClipboardCopier
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.tool.auxiliary.AuxiliaryAccessibilityService
import app.base.BaseApplication
import databinding.LayoutFloatScreenTextBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.observer.awaitPost
import app.observer.makeGone
import app.observer.makeVisible
import app.util2.CommonUtils
import util.setClickWithDelay

class FloatScreenTextView(context: Context) : DraggableFloatView(context) {

    private val binding = LayoutFloatScreenTextBinding.inflate(LayoutInflater.from(context))

    init {
        this.addView(binding.root)
        binding.mask.setClickWithDelay {
            binding.mask.makeGone()
            // Removes this overlay by its registration key before the ball is shown again.
            FloatViewManager.removeView("get_screen_text")
            FloatViewManager.fadeInBall()
        }
        // Runs on the inherited MainScope, so view updates happen on the main thread and the job
        // is cancelled when the view is detached.
        launch {
            binding.loadingView.makeVisible()
            binding.layoutContent.visibility = View.INVISIBLE
            binding.loadingView.playAnimation()

            // Collect the non-blank texts of the nodes in the active window
            val screenTexts = withContext(Dispatchers.IO) {
                // Yields null when no service instance exists, so no items are added and copy-all
                // reports failure.
                val service = AuxiliaryAccessibilityService.instance ?: return@withContext null
                val list = mutableListOf<AccessibilityNodeInfo>()
                val root = service.rootInActiveWindow
                if (root != null) {
                    service.collectNodes(root, list)
                }
                // Keeps only texts that are non-null, not the literal "null" and not blank, so for
                // example "  " is dropped.
                val data = list.filter {
                    val screenText = it.text
                    screenText != null && it.text != "null"
                            && it.text.isNotEmpty() && !it.text.isBlank()
                }
                data.map { it.text }
            }

            screenTexts?.forEach { screenText ->
                val view = LayoutInflater.from(context).inflate(R.layout.item_screen_text, null, false) as TextView
                val text = screenText.toString()
                view.text = text
                // Copies only this item's text. A toast appears on the current activity only when
                // ClipboardCopier returns a non-empty message and an activity is tracked.
                view.setClickWithDelay {
                    val clipboardService = BaseApplication.context.getSystemService("clipboard") as ClipboardManager
                    val message = ClipboardCopier.copy(text, clipboardService, R.string.copy_success)
                    if (message.isNotEmpty())
                        ActivityTracker.currentBaseActivity()?.let { activity ->
                            activity.launch(Dispatchers.Main) {
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                }
                binding.container.addView(view)
            }

            // Keeps the loading animation on screen for another 500 ms after the items are built.
            delay(500)
            binding.loadingView.cancelAnimation()
            binding.loadingView.makeGone()
            binding.layoutContent.awaitPost()
            binding.layoutContent.makeVisible()

            // Registered only after loading finishes, so taps before that have no handler.
            binding.btnCopyAll.setClickWithDelay {
                // Joins with single spaces, so ["Hello", "World"] becomes "Hello World". A null or
                // empty list yields null or "" and takes the copy_failed branch.
                val copy = screenTexts?.joinToString(" ")
                if (copy.isNullOrEmpty()) {
                    val message = CommonUtils.getString(R.string.copy_failed, null, 2)
                    if (message.isNotEmpty())
                        ActivityTracker.currentBaseActivity()?.let { activity ->
                            activity.launch(Dispatchers.Main) {
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                } else {
                    val clipboardService = BaseApplication.context.getSystemService("clipboard") as ClipboardManager
                    val message = ClipboardCopier.copy(copy, clipboardService, R.string.copy_success)
                    if (message.isNotEmpty())
                        ActivityTracker.currentBaseActivity()?.let { activity ->
                            activity.launch(Dispatchers.Main) {
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                }
            }
        }
    }

    /**
     * Set to false so the inherited touch handlers return false at once and this overlay never
     * drags or snaps.
     */
    override var canMove: Boolean = false

    /**
     * Relies on the base class to cancel the scope, which stops the loading coroutine if the
     * overlay is removed while still loading.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
