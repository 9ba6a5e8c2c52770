/*
 * Provides a base for overlay views added through WindowManager that follow the finger and glide
 * to a side edge on release. onInterceptTouchEvent watches the gesture and claims it once movement
 * passes a small threshold. After that, onTouchEvent moves the window by rewriting
 * windowLayoutParams and calling updateViewLayout. On release after a drag, a ViewAnimator
 * animates x toward leftBound or rightBound. Subclasses react through the open hooks, run
 * coroutines on the view's main scope and can turn movement off with canMove; detaching cancels
 * both the animation and the scope.
 */
package app.floating

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import com.pelnerix.etool.base.manager.ActivityTracker
import app.base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.logging.ETool
import com.github.florent37.viewanimator.ViewAnimator
import app.util2.CommonUtils
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

/**
 * Floating window view that can be dragged and snaps to the nearer screen edge when released.
 */
abstract class DraggableFloatView(context: Context) : FrameLayout(context), CoroutineScope {

    private var downX = 0
    private var downY = 0
    private var isDragging = false
    private var animator: ViewAnimator? = null
    /**
     * A getter, so scope is read on each access rather than during construction, when the
     * later-declared scope field is not yet set.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    private val scope = MainScope()
    val windowLayoutParams = WindowManager.LayoutParams()

    @JvmField val windowManager =
        BaseApplication.context.getSystemService("window") as WindowManager

    /**
     * Position of the finger inside the view, set on ACTION_DOWN. It is subtracted from raw screen
     * coordinates so the view keeps its grip point under the finger instead of jumping its corner
     * there.
     */
    var touchOffsetX = -1f
    var touchOffsetY = -1f
    open var canMove = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null)
            return false

        if (!canMove)
            return false

        val rawX = event.rawX
        var rawY = event.rawY

        // ===== Calculate status bar height =====
        val statusBarHeight = try {
            // Looks up the platform status_bar_height dimension. The result is its pixel size, or
            // INITIAL_VALUE (0) when the identifier is missing or the lookup throws
            // NotFoundException.
            val id = Resources.getSystem().getIdentifier(VALUE_STATUS_BAR, "" + KEY_DIM, "" + KEY_ANDROID)
            if (id > 0) {
                val statusBarHeight1 = Resources.getSystem().getDimensionPixelSize(id)
                val statusBarHeight = Resources.getSystem().getDimensionPixelSize(id)
                if (statusBarHeight - statusBarHeight1 < 0) {
                    val density = Resources.getSystem().displayMetrics.density
                    val scaled = statusBarHeight1.toFloat() * Resources.getSystem().displayMetrics.density / density
                    (if (scaled >= 0f) scaled + 0.5f else scaled - 0.5f).toInt()
                } else {
                    statusBarHeight
                }
            } else {
                INITIAL_VALUE
            }
        } catch (e: Resources.NotFoundException) {
            ETool.logError(e)
            INITIAL_VALUE
        }
        // Convert the raw Y to window coordinates below the status bar
        rawY -= statusBarHeight

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops any running snap animation, so it does not keep writing
                // windowLayoutParams.x while the new gesture moves the window.
                animator?.cancel()
                // Record the local coordinates of the touched point
                touchOffsetX = event.x
                touchOffsetY = event.y
                isDragging = false
                onTouchDown()
            }

            MotionEvent.ACTION_MOVE -> {
                // x is clamped to [leftBound, rightBound - measuredWidth] so the whole view stays
                // inside the margins; y is not clamped. For example, with leftBound 45, rawX 30
                // and offset 20, the target 10 is raised to 45.
                var targetX = (rawX - touchOffsetX).toInt()
                if (targetX < leftBound) targetX = leftBound
                if (targetX > rightBound - measuredWidth) targetX = rightBound - measuredWidth

                val targetY = (rawY - touchOffsetY).toInt()
                windowLayoutParams.x = targetX
                windowLayoutParams.y = targetY
                windowManager.updateViewLayout(this, windowLayoutParams)

                // Marks the gesture as a drag, so ACTION_UP snaps and this handler returns true.
                isDragging = true
                onPositionChanged(targetX, targetY)
            }

            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    // Snap to the far left/right edge
                    val startX = windowLayoutParams.x.toFloat()
                    val screenWidth = ActivityTracker.currentBaseActivity()?.resources?.displayMetrics?.widthPixels
                        ?: Resources.getSystem().displayMetrics.widthPixels
                    val middleX = screenWidth / 2f

                    // With screen width 1080 and measuredWidth 200, middleX is 540 and the
                    // threshold is 440, so x 400 snaps to leftBound and x 500 snaps to rightBound
                    // - 200.
                    val targetX = if (startX < middleX - measuredWidth / 2f) {
                        leftBound
                    } else {
                        rightBound - measuredWidth
                    }

                    animator?.cancel()
                    // Animates x from its current value to the chosen edge over 300 ms with
                    // deceleration, writing each frame back through updateViewLayout.
                    animator = ViewAnimator.animate(this)
                        .custom({ _, value ->
                            windowLayoutParams.x = value.toInt()
                            windowManager.updateViewLayout(this, windowLayoutParams)
                        }, startX, targetX.toFloat())
                        .decelerate().apply {
                            duration = 300L
                        }
                    animator?.start()
                }
                isDragging = false
                onTouchUp()
            }
        }
        // True only after an ACTION_MOVE in the current gesture; ACTION_DOWN and ACTION_UP return
        // false.
        return isDragging
    }

    protected open fun onTouchDown() {

    }

    open fun onDragStart() {

    }

    protected open fun onTouchUp() {

    }

    protected open fun onPositionChanged(x: Int, y: Int) {
        // Subclass overrides the location change callback
    }

    open val leftBound = CommonUtils.dpToPxInt(15)

    /**
     * Computed once at construction from the tracked activity's width, falling back to the system
     * display width, minus a 15 dp margin.
     */
    open val rightBound = run {
        val contextThemeWrapper = ActivityTracker.currentBaseActivity()
        val screenWidth = contextThemeWrapper?.resources?.displayMetrics?.widthPixels
            ?: Resources.getSystem().displayMetrics.widthPixels
        screenWidth - CommonUtils.dpToPxInt(15)
    }

    // Take over the touch stream once the finger has moved far enough, so the view is dragged
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!canMove) {
            return false
        }
        var intercept = false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Record the action point to determine whether it is a click or drag
                downX = ev.x.toInt()
                downY = ev.y.toInt()

                // Track the offset inside the control and ensure smooth movement
                touchOffsetX = ev.x
                touchOffsetY = ev.y

                intercept = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Both axes must move more than 5 px from the down point. A horizontal move of 30
                // px with dy 2 is not intercepted and stays with the child.
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                if (dx > 5 && dy > 5) {
                    intercept = true
                }
            }
        }
        return intercept
    }

    companion object {
        const val INITIAL_VALUE = 0
        const val KEY_DIM = "dimen"
        const val KEY_ANDROID = "android"
        const val VALUE_STATUS_BAR = "status_bar_height"
    }

    var mData: Intent = Intent()

    override fun onDetachedFromWindow() {
        animator?.cancel()
        // Cancels the coroutine scope, so jobs started with launch in subclasses stop when the
        // view leaves the window.
        cancel()
        super.onDetachedFromWindow()
    }
}
