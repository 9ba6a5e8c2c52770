/*
 * Turns an incoming uri into a navigation. Http-like schemes open the web view, and etool links
 * with host h5 or tool open a web page or an internal tool path; everything else falls back to the
 * main screen. Every branch hands doAfter to the navigation as onAttached, so the caller's
 * follow-up runs once the target is attached.
 */
package app.picker

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.widget.Toast
import app.logging.ETool
import app.navigation.NavigationHelper.createNavigation
import app.storage.AppSettings
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import com.pelnerix.etool.base.manager.ToolManager
import java.net.URLDecoder

object UriRouter {

    /**
     * Routes a [Uri] to the matching screen.
     * Schemes starting with "http" open in the web view, etool:// links open h5 pages or tools.
     * Other schemes, no uri, or a tool link without a path open the main screen.
     */
    @JvmOverloads
    fun route(
        activity: Activity,
        uri: Uri? = null,
        doAfter: (Activity) -> Unit = FinishActivityAction.INSTANCE as (Activity) -> Unit
    ) {
        if (uri == null) {
            openMainScreen(activity, doAfter)
            return
        }
        val scheme = uri.scheme
        // startsWith covers both http and https, and the whole uri string is passed unchanged as
        // content_url.
        if (scheme != null && scheme.startsWith("http")) {
            // Any scheme starting with "http" goes to the web view
            createNavigation(activity).apply {
                this.path = "content/web_view"
                this.intent.putExtra("content_url", uri.toString())
                this.onAttached = doAfter
                this.start()
            }
            return
        }
        // A null scheme also lands here, since null is not equal to etool.
        if (scheme != "etool") {
            openMainScreen(activity, doAfter)
            return
        }
        val params = hashMapOf<String, String?>()
        for (key in uri.queryParameterNames.orEmpty().filterNotNull()) {
            params[key] = uri.getQueryParameter(key).let { Uri.decode(it) }
        }
        AppSettings.INSTANCE.deepLinkCount++
        val authority = uri.host ?: ""
        when (authority) {
            "h5" -> {
                // Navigate to h5 child app in-app
                val cm = (SystemServiceProvider.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                val networkInfo = cm.activeNetworkInfo
                // Both isConnected and a CONNECTED state are required; with no active network, a
                // toast is shown and the main screen opens instead.
                val isConnected = networkInfo != null &&
                        networkInfo.isConnected &&
                        networkInfo.state == NetworkInfo.State.CONNECTED
                if (isConnected) {
                    val url = params["url"]
                    ToolManager.getToolByPath(url.orEmpty())?.report("打开")
                    // Only the exact value 1 turns full screen on; 0, true or a missing key leave
                    // it off.
                    val isFullScreen = params["is_full_screen"] == "1"
                    createNavigation(activity).apply {
                        this.path = "content/web_view"
                        this.intent.putExtra("content_url", url)
                        this.intent.putExtra("is_full_screen", isFullScreen)
                        this.addListener(ShowContentOnErrorA(activity, doAfter))
                        this.enterAnim = android.R.anim.fade_in
                        this.exitAnim = android.R.anim.fade_out
                        this.onAttached = doAfter
                        this.addListener(LogErrorActionAlt.INSTANCE)
                        this.start()
                    }
                } else {
                    Toast.makeText(activity, "该工具需要连接网络才能使用", Toast.LENGTH_SHORT).show()
                    createNavigation(activity).apply {
                        this.path = "content/main"
                        this.onAttached = doAfter
                        this.start()
                    }
                }
            }
            "tool" -> {
                // Navigate to an internal tool
                val path = params["path"]
                // authority is always tool in this branch, so only a missing or empty path
                // triggers the fallback to the main screen.
                if (authority.isEmpty() || path == null || path.isEmpty()) {
                    openMainScreen(activity, doAfter)
                    return
                }
                // The report uses the path as stored in the query map, but navigation decodes it
                // again with URLDecoder. So a%252Fb in the query reaches the navigator as a/b, and
                // any plus sign becomes a space.
                ToolManager.getToolByPath(path)?.report("打开")
                createNavigation(activity).apply {
                    this.path = URLDecoder.decode(path, "UTF-8")
                    this.addListener(ShowContentOnErrorB(activity, doAfter))
                    this.enterAnim = android.R.anim.fade_in
                    this.exitAnim = android.R.anim.fade_out
                    this.onAttached = doAfter
                    this.addListener(LogErrorAction.INSTANCE)
                    this.start()
                }
            }
        }
    }

    /**
     * Shared fallback that opens content/main, forwards the attached activity to callback and logs
     * navigation errors through ErrorLogger.
     */
    fun openMainScreen(activity: Activity, callback: (Activity) -> Unit) {
        createNavigation(activity).apply {
            path = "content/main"
            onAttached = { callback(it) }
            addListener(ErrorLogger)
            start()
        }
    }

    private object ErrorLogger : (Exception) -> Unit {
        override fun invoke(p1: Exception) = ETool.logError(p1)
    }
}
