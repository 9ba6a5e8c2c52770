/*
 * Lists device information as text rows and offers a copy button. onCreate attaches SectionAdapter
 * to the list before DeviceInfoCollector(this).collect() runs, so sections added during collection
 * appear as they arrive. CopyDeviceInfoAction is also handed the activity. Each
 * DeviceInfoContainer becomes one row with its title above its label and value lines.
 */
package com.pelnerix.etool.tool.device.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseToolActivity
import app.util2.setClickWithDelay
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import list.entity.EntityBase
import model.DeviceInfoContainer

/** Device info: the sections DeviceInfoCollector gathers, listed, with a button that copies them. */
@HostAndPathAnno(hostAndPath = "tool_device/get_device_info")
class GetDeviceInfoActivity : BaseToolActivity() {

    override val toolId: Int = ToolManager.getIdByPath("tool_device/get_device_info")

    val adapter = SectionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_device_info)
        setTitle(getString(R.string.get_device_info))
        val list = findViewById<RecyclerView>(R.id.rv_info)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The !! calls fail at once if the layout lacks these ids.
        findViewById<Button>(R.id.btn_copy)!!.setClickWithDelay(action = CopyDeviceInfoAction(this))
        DeviceInfoCollector(this).collect()
    }

    /** Rows: a section's title and its "label  value" lines; anything else (the footer) is blank. */
    class SectionAdapter : RecyclerView.Adapter<SectionAdapter.Holder>() {
        private val sections = ArrayList<EntityBase>()

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        fun addSection(section: EntityBase) {
            sections.add(section)
            // Notifies only the new last row, so rows already shown are not rebound.
            notifyItemInserted(sections.size - 1)
        }

        /**
         * Returns the adapter's own list, not a copy, so callers see sections added later.
         */
        fun items(): List<EntityBase> = sections

        override fun getItemCount(): Int = sections.size

        /**
         * The root of item_device_info must be a TextView, or the cast fails.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_device_info, parent, false) as TextView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val section = sections[position]
            holder.text.text = if (section is DeviceInfoContainer) {
                // Four spaces separate label and value. A section titled CPU with one item Cores/8
                // renders as two lines: CPU, then Cores    8.
                section.title + "\n" + section.items.joinToString("\n") { "${it.label}    ${it.value}" }
            } else ""
        }
    }
}
