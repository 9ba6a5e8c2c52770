/*
 * A horizontal LinearLayout holding an ImageView and a TextView. Both children start hidden and
 * are revealed by their setters: the icon by a non-zero resource, the text by non-empty text. Each
 * child wraps its width and fills the slot's height, and the slot centres them.
 */
package app.titlebar

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One slot of the title bar (left, title or right): an icon and a text side by side, each shown
 * once it has been given content.
 */
class TitleBarItemView(context: Context) : LinearLayout(context) {
    val imageView = ImageView(context)
    val textView = TextView(context)

    /** The icon's drawable resource; 0 hides the icon. */
    var icon: Int = 0
        /**
         * The JvmName keeps this setter from clashing with setIcon(Int) below, which would
         * otherwise have the same JVM signature.
         */
        @JvmName("updateIcon")
        set(value) {
            field = value
            if (value == 0) {
                // Clearing the drawable as well as hiding the view drops the old image.
                imageView.setImageDrawable(null)
                imageView.visibility = View.GONE
            } else {
                imageView.setImageResource(value)
                imageView.visibility = View.VISIBLE
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        imageView.scaleType = ImageView.ScaleType.CENTER
        // Both children start GONE, so an unused one takes no space in the row.
        imageView.visibility = View.GONE
        textView.gravity = Gravity.CENTER
        textView.visibility = View.GONE
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setIcon(@DrawableRes resId: Int) {
        icon = resId
    }

    fun setText(text: CharSequence?) {
        textView.text = text
        // Both null and "" hide the text view.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setText(@StringRes resId: Int) {
        // Context.getText keeps any styling spans from the string resource.
        setText(context.getText(resId))
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    /** Styles the slot as the page title: one bold line, cut off at the end. */
    fun setupAsTitle() {
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
        // Fake bold draws the current typeface thicker instead of switching to a bold font.
        textView.paint.isFakeBoldText = true
    }
}
