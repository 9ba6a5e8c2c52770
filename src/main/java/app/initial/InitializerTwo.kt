/*
 * Startup task at order 2 that fetches the tool list, passing the config's debug flag, and
 * publishes the result to ToolManager.
 */
package app.initial

import android.content.Context
import app.base.ConfigHolder
import app.logging.ETool
import app.net.retrofit.ApiClient
import com.pelnerix.etool.base.manager.ToolManager

/**
 * 拉取服务端的工具列表(api/tools)，失败时继续使用内置列表
 */
class InitializerTwo : Initializer {

    override fun order(): Int {
        return 2
    }

    override suspend fun initialize(context: Context) {
        try {
            // A null response posts nothing. Any exception is logged and swallowed, so initialize
            // never throws, and postValue lets this run off the main thread.
            ApiClient.INSTANCE.apiService.getTools(ConfigHolder.config.debug)?.let {
                ToolManager.toolListResponseLive.postValue(it)
            }
        } catch (e: Exception) {
            ETool.logError(e)
        }
    }
}
