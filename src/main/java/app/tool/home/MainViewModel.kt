/*
 * LiveData shared across screens: tabs post flags and events here, and the main screen and the
 * other tabs observe them. The Unit-typed fields carry no data; only the fact that a value was set
 * matters.
 */
package app.tool.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnerix.etool.base.data.entity.SettingsResponse

/**
 * State shared by the main screen and its tab fragments.
 */
class MainViewModel : ViewModel() {
    /** Selected tab: 0 tools, 1 favourites, 2 settings. */
    val currentTab = MutableLiveData(0)

    /** Whether a tab's search dialog is showing, and with it the blur cover over the main screen. */
    val blurVisible = MutableLiveData(false)
    /**
     * An alias, not a copy: observing searchVisible observes the same LiveData as blurVisible.
     */
    val searchVisible get() = blurVisible

    /** Posted when the recent-tools row should be reloaded. */
    val historyState = MutableLiveData<Unit>()
    val historyVisible = MutableLiveData<Boolean>()

    /** Posted when the favourites were cleared. */
    val dataClear = MutableLiveData<Unit>()

    /** Posted when the phone was shaken on the tools tab. */
    val shakeEvent = MutableLiveData<Unit>()

    /** The latest settings from the server. */
    val settings = MutableLiveData<SettingsResponse?>()

    /**
     * setValue must be called on the main thread.
     */
    fun setTriple(settingsResponse: SettingsResponse?) {
        settings.value = settingsResponse
    }
}
