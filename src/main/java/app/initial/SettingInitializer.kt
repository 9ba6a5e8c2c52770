/*
 * Fetches remote settings at startup, publishes them through a shared LiveData and caches them as
 * JSON. If the request throws, the cached JSON is parsed and published instead.
 */
package app.initial

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.ConfigHolder
import app.logging.ETool
import app.net.retrofit.ApiClient
import app.storage.LocalStorage
import app.util2.JsonUtils
import com.google.gson.Gson
import com.pelnerix.etool.base.data.entity.SettingsResponse

/**
 * 拉取配置 失败时使用本地缓存
 */
class SettingInitializer : Initializer {


    companion object {
        val settingsLiveData = MutableLiveData<SettingsResponse>()
    }

    /**
     * Lower values are polled earlier from InitializerManager's queue.
     */
    override fun order(): Int {
        return 1
    }

    override suspend fun initialize(context: Context) {
        pullSettings()
    }

    private suspend fun pullSettings() {
        try {
            val settingsResponse = ApiClient.INSTANCE.getApiService().getSettings(ConfigHolder.config.debug)
            // A null response neither publishes anything nor overwrites the cache.
            settingsResponse?.let {
                // postValue, because this runs in the coroutine InitializerManager launches on a
                // background dispatcher.
                settingsLiveData.postValue(it)
                LocalStorage.saveJson("key_settings", JsonUtils.toJson(it))
            }
        } catch (e: Exception) {
            ETool.logError(e)
            val json = LocalStorage.readJson("key_settings")
            val settingsResponse = Gson().fromJson(json, SettingsResponse::class.java)
            settingsLiveData.postValue(settingsResponse)
        }
    }
}
