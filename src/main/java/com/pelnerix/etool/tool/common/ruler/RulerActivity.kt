/*
 * Shows a ruler screen whose label follows the length dragged on RulerView. The binding is built
 * by hand from activity_ruler. onCreate shows zero before installing the callback, so the label is
 * valid before the first touch.
 */
package com.pelnerix.etool.tool.common.ruler

import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseToolActivity
import app.binding.RulerBinding
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager

@HostAndPathAnno(hostAndPath = "tool_common/ruler")
class RulerActivity : BaseToolActivity() {

    override val toolId = ToolManager.getIdByPath("tool_common/ruler")

    val binding: RulerBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_ruler, null, false)
        // findChildViewById returns null when an id is missing from the layout, and the !! turns
        // that into an exception on first use of binding.
        RulerBinding(
            view as ConstraintLayout,
            ViewBindings.findChildViewById<RulerView>(view, R.id.ruler)!!,
            ViewBindings.findChildViewById<TextView>(view, R.id.valueText)!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.ruler))
        showValue(0f)
        binding.ruler.onValueChanged = { showValue(it) }
    }

    private fun showValue(mm: Float) {
        // The view reports millimetres, and dividing by 10 gives centimetres: 123 mm shows as 12.3
        // cm.
        binding.valueText.text = String.format("%.1f cm", mm / 10)
    }
}
