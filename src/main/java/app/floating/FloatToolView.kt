/*
 * Shows a floating tool panel that, once created, fills a vertical list with one rounded icon per
 * tool found in ToolManager for toolIds, then adds an exit icon last. Tapping a tool icon asks
 * FloatViewManager to show that tool's full-screen floating view, then removes this panel
 * (registered as "tool") and fades the ball out. FloatViewManager calls onDragStart after adding
 * the panel to the window and setting mData, and the "position" extra there picks the side: 0
 * slides the panel in from the left, any other value from the right. onDragStart and slideOut both
 * store their animation in collapseAnimator, which is cancelled when the view detaches.
 */
package app.floating

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.github.florent37.viewanimator.ViewAnimator
import app.databinding.ToolViewBinding
import app.logging.ETool
import app.observer.performHaptic
import app.util2.dpToPx
import app.util2.dpToPxInt
import app.util2.getString
import app.util2.setClickWithDelay
import coil.load
import coil.transform.RoundedCornersTransformation
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.base.manager.ToolManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FloatToolView(context: Context) : DraggableFloatView(context) {

    companion object {
        const val baseOffset = 0
    }

    val binding: ToolViewBinding
    /**
     * Backs the canMove override below; starts false, so the panel is not draggable unless a
     * caller sets canMove.
     */
    var canMoveEnabled = false

    /**
     * Icons appear in this order; ids that ToolManager cannot resolve are dropped by mapNotNull,
     * not shown as blanks.
     */
    val toolIds = listOf(
        702,
        703
    )

    init {
        // Inflated with no parent and then added to this view, so binding.root is that inflated
        // layout, which the animations move.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_float_tool, null, false)

        // Looks up a child of the inflated layout and fails with the missing id's name
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Built by hand from required children; the cast throws ClassCastException if the layout's
        // root is not a LinearLayout.
        this.binding = ToolViewBinding(
            rootView = view as LinearLayout,
            btnCollapse = requireChild(R.id.btn_collapse),
            floatContainer = requireChild(R.id.float_container),
            scrollView = requireChild(R.id.scroll_view),
            toolList = requireChild(R.id.tool_list)
        )

        addView(view)

        launch {
            val tools = toolIds.mapNotNull { id ->
                ToolManager.getToolById(id)
            }

            tools.forEachIndexed { index, dataBean ->
                val bitmap = dataBean.drawToBitmap()

                val imageView = ImageView(context)
                imageView.layoutParams = LinearLayout.LayoutParams(
                    dpToPxInt(40),
                    dpToPxInt(40)
                )

                val params = (imageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The first icon gets 10dp above it and the rest 5dp, each with 5dp below; for
                    // two icons that gives 10dp above the first and 5+5=10dp between them.
                    setMargins(
                        0,
                        if (index == 0) {
                            dpToPxInt(10)
                        } else {
                            dpToPxInt(5)
                        },
                        0,
                        dpToPxInt(5)
                    )
                }

                // Reassigned after mutating the same params object so the view picks up the new
                // margins.
                imageView.layoutParams = params

                // Coil's rounded-corner transformation takes radii in pixels, so each corner here
                // is 15px.
                imageView.load(bitmap) {
                    transformations(
                        RoundedCornersTransformation(
                            15f,
                            15f,
                            15f,
                            15f
                        )
                    )
                }

                imageView.setClickWithDelay {

                    // Tool 702 is usable only if a running service's class name contains the
                    // auxiliary accessibility service name; at most 100 running services are
                    // checked.
                    if (dataBean.id == 702) {
                        // The screen text tool needs the accessibility service to be running
                        val isRunning = (SystemServiceProvider.requireSystemService(
                            Context.ACTIVITY_SERVICE,
                            "null cannot be cast to non-null type android.app.ActivityManager"
                        ) as ActivityManager).getRunningServices(100)
                            .any { it.service.className.contains("com.pelnerix.etool.tool.auxiliary.AuxiliaryAccessibilityService") }

                        // Shows the tip as a toast on the main thread, only when the tip is
                        // non-empty and a base activity is current. It then opens the system
                        // accessibility settings.
                        if (!isRunning) {
                            getString(R.string.accessibility_service_open_tips).let { tips ->
                                if (tips.isNotEmpty()) {
                                    ActivityTracker.currentBaseActivity()?.run {
                                        launch(Dispatchers.Main) {
                                            Toast.makeText(this@run, tips, Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            }
                            try {
                                this@FloatToolView.context.startActivity(
                                    Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {
                                        // FloatViewManager builds this view with the application
                                        // context, so starting an activity from it needs
                                        // FLAG_ACTIVITY_NEW_TASK.
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                )
                            }catch (e: Exception) {
                                // If settings cannot be opened, the error is only logged and the
                                // click ends there.
                                ETool.logError(e)
                            }
                        } else {
                            // The screen text view is shown before the panel is removed. Removal
                            // takes this view out of the window, which cancels the slide-out just
                            // started.
                            slideOut()
                            FloatViewManager.showView(
                                viewName = "get_screen_text",
                                x = 0,
                                y = 0,
                                width = ViewGroup.LayoutParams.MATCH_PARENT,
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            FloatViewManager.removeView(viewName = "tool")
                            FloatViewManager.fadeOutBall()

                        }
                    } else if (dataBean.id == 703) {
                        // Unlike tool 702, this path needs no service check and plays no slide-out
                        // before removing the panel.
                        FloatViewManager.showView(
                            viewName = "shopping_helper",
                            x = 0,
                            y = 0,
                            width = ViewGroup.LayoutParams.MATCH_PARENT,
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        FloatViewManager.removeView(viewName = "tool")
                        FloatViewManager.fadeOutBall()
                    }
                }

                binding.toolList.addView(imageView)
            }

            val exitView = ImageView(this@FloatToolView.context)

            exitView.layoutParams = LinearLayout.LayoutParams(
                dpToPxInt(30),
                dpToPxInt(30)
            )

            val params = (exitView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    dpToPxInt(5),
                    dpToPxInt(5),
                    0,
                    dpToPxInt(5)
                )
            }

            exitView.layoutParams = params

            exitView.setBackgroundResource(R.drawable.icon_exit_float)

            exitView.setClickWithDelay { ToggleFloatViewClick.INSTANCE.invoke(it) }

            binding.toolList.addView(exitView)
        }

        // Collapsing only animates the panel off-screen; it stays in the window and in
        // FloatViewManager's map.
        binding.btnCollapse.setClickWithDelay {
            slideOut()
        }
    }

    override var canMove: Boolean
        get() = canMoveEnabled
        set(value) {
            canMoveEnabled = value
        }

    /**
     * Holds the most recent slide animation; each new slide replaces it, and detaching cancels
     * whichever is current.
     */
    var collapseAnimator: ViewAnimator? = null

    /**
     * Reads "position" from mData, which FloatViewManager sets just before calling this,
     * defaulting to 1 (right side). It then shifts the collapse button, container and list padding
     * to suit that side and slides the root in over 300 ms.
     */
    override fun onDragStart() {

        val position = mData.getIntExtra("position", 1)

        binding.btnCollapse.apply {
            if (position == 0) {
                translationX = dpToPx(8f)
                binding.toolList.setPadding(dpToPxInt(30), 0, 0, 0)
                binding.floatContainer.translationX = dpToPx(-20f)
            }else {
                translationX = -8f
                binding.floatContainer.translationX = dpToPx(10f)
                binding.toolList.setPadding(dpToPxInt(15), 0, 0, 0)
            }
        }
        collapseAnimator = ViewAnimator.animate(binding.root).apply {
            if (position == 0) {
                // Left side: the root starts 80dp off to the left and ends at -10, a raw pixel
                // value with no dp conversion.
                property("translationX", dpToPx(-80f), -10f)
            }else {
                property("translationX", dpToPx(80f), 10f)
            }

        }.decelerate().apply {
            duration = 300
        }

        collapseAnimator?.start()
    }


    /**
     * Plays haptic feedback and slides the root back off-screen over 300 ms without removing the
     * view. Here a missing "position" defaults to 0, the left side.
     */
    fun slideOut() {
        performHaptic()

        val position = mData.getIntExtra("position", 0)
        collapseAnimator = ViewAnimator.animate(binding.root).apply {
            if (position == 0) {
                // The left slide starts from the root's current translationX; the right slide
                // always starts from 0.
                property("translationX", binding.root.translationX, dpToPx(-80f))
            }else {
                property("translationX", 0f, dpToPx(80f))
            }
        }.decelerate().apply {
            duration = 300
        }
        collapseAnimator?.start()
    }

    /**
     * Cancelled before detaching so the animator does not keep driving a view that has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        collapseAnimator?.cancel()
        super.onDetachedFromWindow()
    }


}
