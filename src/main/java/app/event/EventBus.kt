/*
 * Singleton set of LiveData channels. post sorts each event by type into one channel and mirrors
 * every event into updates as well.
 */
package app.event

import androidx.lifecycle.MutableLiveData
import com.pelnerix.etool.base.data.entity.ToolInfo

/**
 * 应用内事件总线
 */
object EventBus {

    /**
     * 摇一摇事件
     */
    object ShakePhone

    /**
     * 被打开的工具
     */
    @JvmField
    val toolSelected = MutableLiveData<ToolInfo>()

    /**
     * 收藏状态改变
     */
    @JvmField
    val favouriteChanged = MutableLiveData<FavoriteEvent>()

    /**
     * 其他事件，如 [ShakePhone]
     */
    @JvmField
    val events = MutableLiveData<Any>()

    /**
     * 每一次发送的事件
     */
    @JvmField
    val updates = MutableLiveData<Any?>()

    /**
     * 发送事件
     * @param event 事件
     */
    fun post(event: Any) {
        // ToolInfo and FavoriteEvent have their own channels, and anything else, such as
        // ShakePhone, goes to events. postValue works from any thread, but two posts made before
        // the main thread runs deliver only the last.
        when (event) {
            is ToolInfo -> toolSelected.postValue(event)
            is FavoriteEvent -> favouriteChanged.postValue(event)
            else -> events.postValue(event)
        }
        updates.postValue(event)
    }
}
