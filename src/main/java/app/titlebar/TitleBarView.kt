/*
 * Builds a title bar as a RelativeLayout that holds a background image and a bar layout pinned to
 * its bottom. The bar layout holds left, center and right LinearLayout containers, which a
 * TitleBarBuilder creates and constrains. The builder carries all the settings. setup reads them
 * to size the bar, place the bar layout below the status bar area, set the background and alpha,
 * and attach click listeners to each container child. update lets callers change the builder and
 * rerun setup on the same view.
 */
package app.titlebar

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.pelnerix.etitlebar.ShadowView
import com.pelnerix.etool.R
import util.dpToPxInt
import util.resetStatusBar
import util.setTransparentStatusBar
import util.statusBarHeight

@Suppress("MemberVisibilityCanBePrivate", "unused")
class TitleBarView(builder: TitleBarBuilder) : RelativeLayout(builder.context) {

    /**
     * This override fixes the id, so a value passed to setId is not what getId reports.
     */
    override fun getId(): Int = R.id.etitle_bar
    private var setupOk = false
    private val backgroundView by lazy(ImageViewFactory(builder.context))
    private val titleLayout by lazy(TitleBarLayoutFactory(builder.context))
    /**
     * This is not attached to this view here; setup only sets its top margin, to the full bar
     * height when immersive and to zero otherwise.
     */
    @JvmField val titleLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    lateinit var builder: TitleBarBuilder

    /**
     * The builder must be assigned before setup runs, and both child views must already be added,
     * because setup edits the layout params they received from addView.
     */
    init {
        this.builder = builder
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(backgroundView)
        addView(titleLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.addRule(ALIGN_PARENT_BOTTOM)
        })
        setup(builder)
    }

    private fun setup(builder: TitleBarBuilder) {
        if (builder.immersive) {
            setTransparentStatusBar(this)
        } else {
            resetStatusBar(this)
        }
        if (builder.backgroundResource != null) {
            backgroundView.setImageResource(builder.backgroundResource!!)
        } else {
            backgroundView.setImageResource(0)
            backgroundView.background = null
            backgroundView.setBackgroundColor(builder.backgroundColor)
        }
        this.alpha = builder.alpha
        builder.shadowView.alpha = builder.alpha
        // Example: with titleHeight 144 and statusBarHeight() returning 72, the bar is 216 high
        // and the bar layout gets a top margin of 72, so it fills the bottom 144.
        this.layoutParams.height = if (builder.statusBarPadding) {
            builder.titleHeight + statusBarHeight()
        } else {
            builder.titleHeight
        }
        // The side containers are at least as wide as the bar is high, so an empty side still
        // reserves a square slot.
        builder.leftContainer.minimumWidth = builder.titleHeight
        builder.rightContainer.minimumWidth = builder.titleHeight
        titleLayout.layoutParams.height = builder.titleHeight
        (titleLayout.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.setMargins(0, if (builder.statusBarPadding) statusBarHeight() else 0, 0, 0)
            titleLayout.layoutParams = it
        }
        titleLayoutParams.setMargins(0, if (builder.immersive) this.layoutParams.height else 0, 0, 0)
        // When a side container is gone, the center keeps a titleHeight margin on that side
        // instead of stretching to the edge.
        builder.centerContainer.also {
            (it.layoutParams as ConstraintLayout.LayoutParams).also { it1 ->
                it1.goneStartMargin = builder.titleHeight
                it1.goneEndMargin = builder.titleHeight
                it.layoutParams = it1
            }
        }
        // The containers are added only on the first setup, so update does not add them twice;
        // containers replaced on the builder afterwards are not added.
        if (!setupOk) {
            titleLayout.removeAllViews()
            titleLayout.addView(builder.leftContainer)
            titleLayout.addView(builder.centerContainer)
            titleLayout.addView(builder.rightContainer)
            setupOk = true
        }
        // Listeners are set again on every setup, so children added to a container before an
        // update get a listener with their current index.
        builder.leftContainer.children.forEachIndexed { index, view ->
            view.setOnClickListener(LeftActionClickListener(builder, index, view))
        }
        builder.centerContainer.children.forEachIndexed { index, view ->
            view.setOnClickListener(CenterActionClickListener(builder, index, view))
        }
        builder.rightContainer.children.forEachIndexed { index, view ->
            view.setOnClickListener(RightActionClickListener(builder, index, view))
        }
    }

    fun update(block: TitleBarBuilder.() -> Unit) {
        builder.block()
        setup(builder)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class TitleBarBuilder(@JvmField val context: Context) {
        var backgroundResource: Int? = null
        var backgroundColor: Int = Color.WHITE
        var titleHeight: Int = DEFAULT_HEIGHT
        var alpha: Float = 1f
        var statusBarPadding: Boolean = true
        @JvmField var immersive: Boolean = true
        @JvmField var titleStyle: TitleBarActionListener? = null
        /**
         * This applies the padding to leftView only.
         */
        fun setPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) = apply {
            leftView.setPadding(left, top, right, bottom)
        }
        /**
         * Clearing backgroundResource makes setup take the color branch.
         */
        fun setBackgroundColor2(color: Int) = apply {
            this.backgroundColor = color
            this.backgroundResource = null
        }

        /**
         * Field initializers run in order before the init block, so all three containers exist by
         * the time init links their constraints.
         */
        @JvmField var leftView = createCustomLayout(context)
        @JvmField var titleTextView = createCustomLayout(context, LayoutParams.WRAP_CONTENT)
        @JvmField var rightView = createCustomLayout(context)
        @JvmField var shadowView = ShadowView(context, null).apply {
            layoutParams = LinearLayout.LayoutParams(SHADOW_HEIGHT, SHADOW_HEIGHT)
        }

        @JvmField var leftContainer = createLinearLayout(context)
        @JvmField var centerContainer = createLinearLayout(context)
        @JvmField var rightContainer = createLinearLayout(context)

        init {
            //分隔左中右容器的分布
            leftContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToStart = R.id.etitle_bar_layout
            }
            // A width of 0 with start and end constraints makes the center container fill the
            // space between the left and right containers.
            centerContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = 0
                startToEnd = leftContainer.id
                endToStart = rightContainer.id
            }
            rightContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                endToEnd = R.id.etitle_bar_layout
            }

            leftContainer.setHorizontalGravity(Gravity.START or Gravity.BOTTOM)
            centerContainer.setHorizontalGravity(Gravity.CENTER)
            rightContainer.setHorizontalGravity(Gravity.END or Gravity.BOTTOM)

            //标题样式
            titleTextView.setupAsTitle()
            titleTextView.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

            shadowView.setBackgroundColor("#33000000".toColorInt())

            setBackgroundColor2(Color.WHITE)
        }
    }

    companion object {
        /**
         * The value is converted once, when the companion is first used.
         */
        val DEFAULT_HEIGHT = 48.dpToPxInt()
        val SHADOW_HEIGHT = 5.dpToPxInt()

        fun createCustomLayout(context: Context, width: Int = LayoutParams.WRAP_CONTENT, height: Int = LayoutParams.MATCH_PARENT) = TitleBarItemView(context).apply {
            layoutParams = LinearLayout.LayoutParams(width, height)
        }

        fun createLinearLayout(context: Context, width: Int = LayoutParams.WRAP_CONTENT, height: Int = LayoutParams.MATCH_PARENT) = LinearLayout(context).apply {
            // A generated id is needed because the center container's constraints refer to the
            // side containers by id.
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(width, height)
            orientation = LinearLayout.HORIZONTAL
            setHorizontalGravity(Gravity.CENTER)
        }
    }

}
