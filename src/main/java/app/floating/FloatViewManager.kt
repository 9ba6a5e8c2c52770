/*
 * Keeps a registry of overlay windows keyed by name and allows at most one live view per name.
 * showView builds the view for a known name, adds it to the WindowManager with overlay parameters,
 * hands it its data Intent and calls onDragStart, then records it. removeView takes it out of the
 * window and the map. The ball fade helpers look the ball up through showView, so they create and
 * add it if it is absent.
 */
package app.floating

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.github.florent37.viewanimator.ViewAnimator
import app.base.BaseApplication
import app.clock.ScreenClockView
import app.shopping.ShoppingHelperView
import app.util2.dpToPxInt
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import com.pelnerix.etool.base.manager.ActivityTracker

object FloatViewManager {
    /**
     * Entries are added only by showView, after a successful addView, and removed only by
     * removeView.
     */
    val views = mutableMapOf<String, View>()

    /**
     * By default y sits 275dp above the bottom of the current activity's display, or of the system
     * display if no activity is current. For example, if 275dp is 825px on a 2400px-high screen, y
     * is 1575.
     */
    fun showView(
        viewName: String,
        x: Int = 0,
        y: Int = (ActivityTracker.currentBaseActivity()?.resources?.displayMetrics?.heightPixels
            ?: Resources.getSystem().displayMetrics.heightPixels) - dpToPxInt(275),
        data: Intent = Intent(),
        width: Int = WindowManager.LayoutParams.WRAP_CONTENT,
        height: Int = WindowManager.LayoutParams.WRAP_CONTENT
    ): View? {

        // An existing view is returned unchanged, and the new x, y, data and size are ignored.
        if (views.containsKey(viewName)) {
            return views[viewName]
        }

        // Names other than the five listed leave this null, so nothing is added and null is
        // returned.
        var view: DraggableFloatView? = null
        if (viewName == "screen_clock") {
            view = ScreenClockView(BaseApplication.getInstance())
        } else if (viewName == "ball") {
            view = FloatBallView(BaseApplication.getInstance())
        } else if (viewName == "tool") {
            view = FloatToolView(BaseApplication.getInstance())
        } else if (viewName == "shopping_helper") {
            view = ShoppingHelperView(BaseApplication.getInstance())
        } else if (viewName == "get_screen_text") {
            view = FloatScreenTextView(BaseApplication.getInstance())
        }

        view?.let { v ->

            val windowManager =
                SystemServiceProvider.requireSystemService(
                    Context.WINDOW_SERVICE,
                    "null cannot be cast to non-null type android.view.WindowManager"
                ) as WindowManager

            val layoutParams = v.windowLayoutParams

            layoutParams.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    this.type = WindowManager.LayoutParams.TYPE_PHONE
                }

                this.format = 1

                // The window never takes key focus, and touches outside it pass to the windows
                // behind.
                this.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                this.width = width
                this.height = height

                this.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                // With start/top gravity, x and y are pixel offsets from the top-left corner.
                this.gravity = Gravity.START or Gravity.TOP
                this.x = x
                this.y = y
            }

            windowManager.addView(v, layoutParams)

            // Set after addView and before onDragStart, which reads "position" from it.
            v.mData = data

            v.onDragStart()
            views[viewName] = v
        }
        return view
    }

    /**
     * Fades the ball's alpha to 0 over 300 ms. The ball stays in the window, and it is created at
     * the default y if it was absent.
     */
    fun fadeOutBall() {
        val ballView =
            showView(viewName = "ball", x = 0) ?: return

        ViewAnimator.animate(ballView).apply {
            property("alpha", ballView.alpha, 0f)
        }.decelerate().apply {
            duration = 300
        }.start()

    }

    /**
     * Always animates alpha from 0 to 0.5, whatever the ball's current alpha.
     */
    fun fadeInBall() {

        val ballAlpha = 0.5f

        ViewAnimator.animate(
            showView(
                viewName = "ball",
                x = 0,
            )
        ).apply {
            property("alpha", 0f, ballAlpha)
        }.decelerate().apply {
            duration = 300
        }.start()
    }


    fun removeView2(viewName: String) = removeView(viewName)

    /** The $default form Java callers use: bits 4, 16 and 32 of [mask] take y, width and height from their defaults. */
    @JvmStatic
    fun `showView$default`(manager: FloatViewManager, viewName: String, x: Int, y: Int, data: Intent, width: Int, height: Int, mask: Int): View? {
        // Each flag bit replaces its argument with the Kotlin default, e.g. a mask of 48 gives
        // WRAP_CONTENT for both width and height.
        val w = if (mask and 16 != 0) WindowManager.LayoutParams.WRAP_CONTENT else width
        val h = if (mask and 32 != 0) WindowManager.LayoutParams.WRAP_CONTENT else height
        return if (mask and 4 != 0) manager.showView(viewName, x, data = data, width = w, height = h)
        else manager.showView(viewName, x, y, data, w, h)
    }

    /**
     * For an unregistered name the elvis return exits before touching the window, and the map is
     * left unchanged.
     */
    fun removeView(viewName: String) {
        SystemServiceProvider.requireSystemService(
            Context.WINDOW_SERVICE,
            "null cannot be cast to non-null type android.view.WindowManager"
        ).run {
            (this as WindowManager).removeView(
                views[viewName]
                    ?: return
            )
        }

        views.remove(viewName)
    }

}
