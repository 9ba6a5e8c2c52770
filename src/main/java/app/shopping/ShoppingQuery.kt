/*
 * Runs a keyword lookup through the API while an animation plays, then picks one shopping link
 * from the response and opens it. If the matching app is installed, the link is wrapped in that
 * app's deep link, a success toast is posted, and the deep link is started after a short pause.
 * Otherwise the link opens in the in-app web view. An empty response or any exception shows a
 * not-found toast. Afterwards the "shopping_helper" floating view is removed and the ball fades
 * in.
 */
package app.shopping

import android.content.Intent
import android.widget.Toast
import kotlinx.coroutines.delay
import app.floating.FloatViewManager
import app.logging.ETool
import app.navigation.NavigationHelper
import app.net.retrofit.ApiClient
import app.observer.ViewUtils
import app.util2.CommonUtils
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.QuanResponse
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.base.manager.AppManager
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ShoppingHelperView.query(keyword: String) {
    AppManager.isPackageInstalled("com.jingdong.app.mall")

    ViewUtils.makeVisible(binding.animationView)
    binding.animationView.playAnimation()

    // A network failure is logged and becomes null, which is shown as nothing found.
    val result = withContext(Dispatchers.IO) {
        try {
            ApiClient.INSTANCE.apiService.postQuan(keyword)
        } catch (e: Exception) {
            ETool.logError(e)
            null
        }
    }?.data ?: QuanResponse("", "", "")

    binding.animationView.cancelAnimation()
    ViewUtils.makeGone(binding.animationView)
    // The helper view is hidden before any result is handled, so it is already gone whichever
    // branch follows.
    ViewUtils.makeGone(binding.root)

    try {
        var url = ""
        var jumpUrl = ""
        var type = ""
        // Only the first non-empty link is used, checked in the order jd, taobao, pdd. For
        // example, a response with both taobao and pdd set opens taobao.
        if (result.jd.isNotEmpty()) {
            type = context.getString(R.string.shopping_helper_jd)
            // The jd link is embedded in a JSON payload, which is UTF-8 URL-encoded into the
            // params query. The main app is preferred over the lite one; with neither installed,
            // jumpUrl stays empty.
            val jsonData =
                "{\"category\":\"jump\",\"des\":\"m\",\"sourceValue\":\"babel-act\",\"sourceType\":\"babel\",\"url\":\"${result.jd}\",\"M_sourceFrom\":\"h5auto\",\"msf_type\":\"auto\"}"
            if (AppManager.isPackageInstalled("com.jingdong.app.mall")) {
                jumpUrl = "openApp.jdMobile://virtual?params=${URLEncoder.encode(jsonData, "UTF-8")}"
            } else if (AppManager.isPackageInstalled("com.jd.jdlite")) {
                jumpUrl = "openjdlite://virtual?params=${URLEncoder.encode(jsonData, "UTF-8")}"
            }
            url = result.jd
        } else if (result.taobao.isNotEmpty()) {
            type = context.getString(R.string.shopping_helper_taobao)
            if (AppManager.isPackageInstalled("com.taobao.taobao")) {
                jumpUrl =
                    "tbopen://m.taobao.com/tbopen/index.html?h5Url=${URLEncoder.encode(result.taobao, "UTF-8")}"
            }
            url = result.taobao
        } else if (result.pdd.isNotEmpty()) {
            type = context.getString(R.string.shopping_helper_pdd)
            if (AppManager.isPackageInstalled("com.xunmeng.pinduoduo")) {
                jumpUrl = "pddopen://?h5Url=${URLEncoder.encode(result.pdd, "UTF-8")}"
            }
            url = result.pdd
        }
        // A set type with an empty jumpUrl goes to the web view. An empty type means every link
        // was empty, which gives the not-found toast. Only when both are set does the deep link
        // start.
        if (type.isEmpty() || jumpUrl.isEmpty()) {
            if (jumpUrl.isEmpty() && type.isNotEmpty()) {
                // No matching app installed: open the product page in the built-in web view
                NavigationHelper.getCurrentNavigation().apply {
                    path("content/web_view")
                    intent.putExtra("content_url", url)
                }.start()
            } else {
                // The toast appears only if the string is non-empty and an activity is current; it
                // is posted to that activity on the main dispatcher.
                val tips = CommonUtils.getString(R.string.shopping_helper_not_found, null, 2)
                if (tips.isNotEmpty()) {
                    ActivityTracker.currentBaseActivity()?.let { activity ->
                        activity.launch(Dispatchers.Main) {
                            Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        } else {
            val tips = context.getString(R.string.shopping_helper_success_tips)
            ActivityTracker.currentBaseActivity()?.let { activity ->
                activity.launch(Dispatchers.Main) {
                    Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show()
                }
            }
            // Suspends for 500 ms after the toast coroutine is launched and before the deep link
            // starts as a new task.
            delay(500)
            NavigationHelper.getCurrentNavigation().apply {
                setData(jumpUrl)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.start()
        }
    } catch (e: Exception) {
        // Exceptions from encoding, string lookup or navigation end with the same not-found toast
        // as an empty response.
        ETool.logError(e)
        val tips = CommonUtils.getString(R.string.shopping_helper_not_found, null, 2)
        if (tips.isNotEmpty()) {
            ActivityTracker.currentBaseActivity()?.let { activity ->
                activity.launch(Dispatchers.Main) {
                    Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    // This runs after every path.
    FloatViewManager.removeView2("shopping_helper")
    FloatViewManager.fadeInBall()
}
