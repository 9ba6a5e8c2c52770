/*
 * Shows a row of star images, one per numStars, with the first rating stars drawn in the active
 * drawable and the rest in the inactive one. Setting itemGap or numStars rebuilds the children and
 * reapplies the current rating. Pressing or dragging maps the touch x to a star count. Lifting the
 * finger reports that count to the listener with fromTouch true, and setRating reports with false.
 * In indicator mode every touch is swallowed without changing anything.
 */
package com.pelnerix.etool.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import common.Dimens
import com.pelnerix.etool.R

/**
 * ratingBar.(扩展自LinearLayout)
 * 添加了item的横向间隙，以及支持被触摸以供调用者获取主动选择的星数.
 * */
class EToolRatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(context,
    attrs, 0) {
    private var ratingBarChangeListener: RatingBarChangeListener? = null
    private var indicator = false
    var itemGap = Dimens.dpToPx(15)
        set(value) {
            /*运行期的item间隙*/
            field = value
            // Stars read itemGap only when they are created, so existing children must be replaced
            // for a new gap to take effect.
            rebuildStars()
        }
    var numStars: Int = 5
        set(value) {
            field = value
            rebuildStars()
        }//number of stars we want to displayed
    private var rating = 0//the number of stars marked as active
    var activeStarDrawable = R.drawable.icon_star_active
    var starDrawable = R.drawable.icon_star

    private fun rebuildStars() {
        // Clamping first keeps rating within the new star count before updateStars marks children.
        this.clampRating()
        this.removeAllViews()
        for (i in 0 until this.numStars) {
            val starView = StarView()
            starView.isSelected = false
            this.addView(starView, i)
        }

        // With rating 0 no update is needed, since isSelected = false already set the inactive
        // image on each new star.
        if (rating > 0)
            this.updateStars()
    }
    init {
        rebuildStars()
    }

    private var touchX = -1
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indicator)//指示者模式时，不可主动交互
            return true

        ratingBarChangeListener?.onRatingTouch(event)
        // A touch left of the view gives a negative x, which is treated as 0 and so selects the
        // first star; touch can never bring the rating below 1.
        touchX = if (event.x.toInt() > 0) event.x.toInt() else 0
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Each star gets an equal share of the inner width, so with 300px, no padding and
                // 5 stars, itemWidth is 60 and a touch at x=130 gives touchRating 130/60+1 = 3.
                // With no stars there is nothing to select, so the touch is ignored.
                if (numStars <= 0) return true
                val itemWidth = (measuredWidth - paddingStart - paddingEnd) / numStars
                val touchRating = touchX / itemWidth + 1
                // A touch past the last star yields more than numStars and is ignored, so the
                // previous rating stays.
                if (touchRating != rating && touchRating <= numStars) {
                    rating = touchRating
                    clampRating()
                    updateStars()
                }
            }
            MotionEvent.ACTION_UP -> {
                clampRating()
                updateStars()
                // The rating is reported on every lift, even when the drag left it unchanged.
                ratingBarChangeListener?.onRatingChanged(this, rating, true)
                return true
            }
        }
        return true
    }

    fun setRating(rating: Int) {
        this.rating = rating
        this.clampRating()
        this.updateStars()
        // The listener is called even when the rating did not change.
        ratingBarChangeListener?.onRatingChanged(this, this.rating, false)
    }

    fun getRating(): Int {
        return rating
    }

    private fun clampRating() {
        // With numStars 0, rating is set to 5 and then capped back to 0, so an empty bar always
        // ends with rating 0.
        if (numStars <= 0) rating = 5
        if (rating > numStars) {
            rating = numStars
        }

        if (rating < 0) {
            rating = 0
        }
    }

    private fun updateStars() {
        for (i in 0 until childCount) {
            val star = getChildAt(i) as StarView
            // For rating 3, children 0, 1 and 2 are selected and the rest are not.
            star.isSelected = i <= rating - 1
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_MOVE) {
            // Taking move events here routes drags to onTouchEvent instead of letting a child keep
            // them.
            return true //intercept move events
        }
        return super.onInterceptTouchEvent(e)
    }

    fun setIndicator(indicator: Boolean) {
        this.indicator = indicator
    }

    inner class StarView : AppCompatImageView(context, null) {
        init {
            val m = itemGap/2
            // Half the gap sits on each side, so two neighbouring stars are a full itemGap apart
            // while the outer edges get half.
            setPadding(m, 0, m, 0)
        }

        override fun setSelected(selected: Boolean) {
            setImageResource(if (selected) activeStarDrawable else starDrawable)
            super.setSelected(selected)
        }
    }


    fun getRatingBarChangeListener(): RatingBarChangeListener? {
        return ratingBarChangeListener
    }

    fun setRatingBarChangeListener(listener: RatingBarChangeListener) {
        ratingBarChangeListener = listener
    }

    interface RatingBarChangeListener {
        /**
         * event: 提供原始动作数据，供更精细化的触屏滑动、按压行为判定
         * */
        fun onRatingTouch(event: MotionEvent)
        /**
         * [fromTouch]: 是否由触摸触发，通过代码更新时为false
         * */
        fun onRatingChanged(ratingBar: EToolRatingBar?, rating: Int, fromTouch: Boolean)
    }

}
