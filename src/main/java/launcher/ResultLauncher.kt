/*
 * Thin wrapper over a NavigationRequest created for an activity. Callers set requestCode, register
 * onResult and call launch.
 */
package launcher

import android.app.Activity
import android.content.Intent
import app.navigation.NavigationHelper
import app.navigation.impl.NavigationRequest

/** Starts [intent] for a result through the router (NavigationRequest) and calls back on it. */
class ResultLauncher private constructor(private val request: NavigationRequest) {

    val intent: Intent
        get() = request.intent

    var requestCode: Int
        get() = request.requestCode
        set(value) {
            request.requestCode = value
        }

    /**
     * The three result arguments are discarded, so the callback never sees the result code or the
     * returned data.
     */
    fun onResult(callback: () -> Unit) = request.setResultCallback { _, _, _ -> callback() }

    fun launch() = request.start()

    companion object {
        fun from(activity: Activity) = ResultLauncher(NavigationHelper.createNavigation(activity))
    }
}
