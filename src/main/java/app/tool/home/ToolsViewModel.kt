/*
 * Holds the tool home screen's data: a grouped tool list, a flat searchable tool list and a
 * history list, each backed by a data source tied to viewModelScope. Construction fills them from
 * ToolManager's current lists. After that, two collectors keep them current: tool-list responses
 * append groups and tools, and tool-selected events mark the tool with a "dot" and rebuild the
 * history.
 */
package app.tool.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.event.EventBus
import app.list.InfoFooter
import app.storage.AppSettings
import com.pelnerix.etool.base.data.entity.ToolHistoryDeleteText
import com.pelnerix.etool.base.data.entity.ToolHistoryText
import com.pelnerix.etool.base.data.entity.ToolInfo
import com.pelnerix.etool.base.data.entity.ToolList
import com.pelnerix.etool.base.manager.ToolManager
import datasource.BaseDataSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Locale

class ToolsViewModel : ViewModel() {
    /**
     * Nothing in this class adds entries here, so a lookup with no entry is skipped by the ?.
     * call.
     */
    @JvmField val adaptersByIndex = mutableMapOf<Int, BaseDataSource>()
    val listAdapter = BaseDataSource(viewModelScope)
    val historyAdapter = BaseDataSource(viewModelScope)
    val filterAdapter = BaseDataSource(viewModelScope)
    val allTools = mutableListOf<ToolInfo>()
    val toolManager by lazy { ToolManager }
    val historyText = ToolHistoryText()
    val historyDeleteText = ToolHistoryDeleteText()

    init {
        //工具使用
        viewModelScope.launch {
            EventBus.toolSelected.asFlow().collect { tool ->
                filterAdapter.bindItem(tool, "dot")
                // The index counts only groups that do not contain the tool. For groups [A
                // without, B with], the lookup for B uses key 1.
                var index = 0
                listAdapter.getItems().filterIsInstance<ToolList>().let { list ->
                    list.forEach {
                        // 仅在未包含该工具时递增索引
                        if (it.tools.contains(tool)) {
                            adaptersByIndex[index]?.bindItem(tool, "dot")
                        } else {
                            index++
                        }
                    }
                }
                // The history is rebuilt after a 1000 ms pause rather than right away.
                delay(1000)
                refreshToolHistory()
            }
        }

        //Tool 请求数据
        viewModelScope.launch {
            toolManager.toolListResponseLive.asFlow().collect {
                it.toolList.forEach {
                    // A group is expanded unless its id, as a string, is in the saved
                    // collapseToolIds set.
                    it.isExpand = !AppSettings.INSTANCE.collapseToolIds.contains(it.id.toString())
                    listAdapter.add(it)
                    // Each response appends to allTools without clearing it, so the list only
                    // grows.
                    allTools.addAll(it.tools)
                    filterAdapter.addItems(it.tools)
                }
                refreshToolHistory()
            }
        }

        //初始数据
        listAdapter.setItems(toolManager.toolLists.onEach { it.isExpand = !AppSettings.INSTANCE.collapseToolIds.contains(it.id.toString()) })
        listAdapter.add(InfoFooter(), -1)

        allTools.run {
            // allTools starts from defaultTools, and the filter list begins as that same list.
            addAll(toolManager.defaultTools)
        }
        filterAdapter.run {
            setItems(allTools)
        }
        refreshToolHistory()
    }

    /**
     * Each call launches its own rebuild in viewModelScope. It is called at construction, after
     * each tool-list response and after each tool selection.
     */
    fun refreshToolHistory() {
        viewModelScope.launch {
            refreshToolHistoryCoroutine(this@ToolsViewModel)
        }
    }

    fun filterTools(keyword: String) {
        // An empty keyword restores the full list. Otherwise matching is a lowercase substring
        // test, so "Cal" becomes "cal" and matches "Calculator"; names are lowered with
        // Locale.ROOT and the keyword with the default locale.
        val filtered = if (keyword.isEmpty()) {
            allTools
        } else {
            allTools.filter {
                it.name.lowercase(Locale.ROOT).contains(keyword.lowercase(Locale.getDefault()))
            }
        }
        filterAdapter.setItems(filtered)
    }
}
