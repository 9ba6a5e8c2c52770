/*
 * Bundles the floating tool panel's five views in one object. It has no inflate or bind, so
 * whoever constructs it must supply every view already found.
 */
package app.databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

/**
 * View binding of layout layout_float_tool. FloatToolView finds the views itself and builds it
 * with named arguments, so this one is a Kotlin class.
 */
class ToolViewBinding(
    val rootView: LinearLayout,
    val btnCollapse: ImageView,
    val floatContainer: FrameLayout,
    val scrollView: ScrollView,
    val toolList: LinearLayout
) {
    val root: LinearLayout get() = rootView
}
