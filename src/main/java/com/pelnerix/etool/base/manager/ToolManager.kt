/*
 * Merges the tool catalogue bundled in assets with the one last received from the server, and
 * finds tools in it by id or path. The bundled list is parsed on first access and kept. The server
 * list lives in a LiveData whose current value is read on every lookup, so results change once it
 * is posted.
 */
package com.pelnerix.etool.base.manager

import androidx.lifecycle.MutableLiveData
import app.base.BaseApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelnerix.etool.base.data.entity.ToolInfo
import com.pelnerix.etool.base.data.entity.ToolList
import com.pelnerix.etool.base.data.entity.ToolListResponse

/**
 * 工具管理: 内置工具列表(assets/tools.json)与服务端工具列表(api/tools)
 */
object ToolManager {

    /**
     * Lets Java callers reach the object as a static field; it is the same single instance.
     */
    @JvmField
    val instance: ToolManager = this

    /**
     * 内置的工具分类
     */
    val toolLists: List<ToolList> by lazy {
        val json = BaseApplication.getInstance().assets.open("tools.json").bufferedReader().use { it.readText() }
        Gson().fromJson<List<ToolList>>(json, object : TypeToken<List<ToolList>>() {}.type)
    }

    /**
     * 内置的全部工具
     */
    val defaultTools: List<ToolInfo> by lazy { toolLists.flatMap { it.tools } }

    /**
     * 服务端返回的工具分类，同意隐私政策后由 InitializerTwo 拉取
     */
    @JvmField
    val toolListResponseLive = MutableLiveData<ToolListResponse>()

    /**
     * Built-in tools come first, so if both lists hold id 7, getToolById(7) returns the built-in
     * entry; before the server list arrives, only built-ins are searched.
     */
    private fun allTools(): List<ToolInfo> =
        defaultTools + toolListResponseLive.value?.toolList.orEmpty().flatMap { it.tools }

    fun getToolById(id: Int): ToolInfo? = allTools().firstOrNull { it.id == id }

    fun getToolByPath(path: String): ToolInfo? = allTools().firstOrNull { it.path == path }

    /**
     * @return 工具id，未找到时为-1
     */
    fun getIdByPath(path: String): Int = getToolByPath(path)?.id ?: -1
}
