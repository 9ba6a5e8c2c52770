/*
 * Looks up a coupon result for a message and sends the user to the matching shopping app or web
 * page. queryShopping shows a loading indicator, runs fetchResult on the IO dispatcher, then picks
 * the first non-empty link among jd, taobao and pdd. That link becomes a deep link when the app is
 * installed, or otherwise opens in the in-app web view. No link, or any exception, ends in a
 * not-found message.
 */
package app.shopping

import android.content.Intent
import app.logging.ETool
import app.navigation.NavigationHelper
import app.net.retrofit.ApiClient
import app.util2.CommonUtils
import app.util2.showSnackbarMsg
import app.base.showLoading
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.api.HttpResult
import com.pelnerix.etool.base.data.entity.QuanResponse
import com.pelnerix.etool.base.manager.AppManager
import com.pelnerix.etool.tool.auxiliary.shopping.ShoppingHelperActivity
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Any exception from the request is logged and turned into null, so the caller treats a failed
 * call the same as absent data.
 */
private suspend fun fetchResult(firstMsg: String): HttpResult<*>? {
    return try {
        ApiClient.INSTANCE.apiService.postQuan(firstMsg)
    } catch (e: Exception) {
        ETool.logError(e)
        null
    }
}

suspend fun queryShopping(activity: ShoppingHelperActivity, firstMsg: String) {
    // 检查京东 APP 是否安装
    AppManager.isPackageInstalled("com.jingdong.app.mall")
    activity.showLoading(message = activity.getString(R.string.shopping_helper_searching))
    // Only the network call runs on the IO dispatcher; the loading calls before and after stay on
    // the caller's context.
    val result: HttpResult<*>? = withContext(Dispatchers.IO) {
        fetchResult(firstMsg)
    }
    activity.dismissLoading()
    // An exception or null data ends the query here.
    val data = (result?.data ?: return) as QuanResponse

    try {
        var url: String
        // The order jd, taobao, pdd sets the priority. For example, with both jd and pdd links
        // present, jd wins and url holds the jd link.
        val title = when {
            data.jd.isNotEmpty() -> {
                url = data.jd
                activity.getString(R.string.shopping_helper_jd)
            }

            data.taobao.isNotEmpty() -> {
                url = data.taobao
                activity.getString(R.string.shopping_helper_taobao)
            }

            data.pdd.isNotEmpty() -> {
                url = data.pdd
                activity.getString(R.string.shopping_helper_pdd)
            }

            else -> {
                url = ""
                ""
            }
        }

        var jump = ""
        if (url.isNotEmpty()) {
            // These branches test the same fields in the same order as the title choice, so the
            // deep link always matches the platform of url.
            jump = when {
                data.jd.isNotEmpty() -> {
                    // 京东
                    if (AppManager.isPackageInstalled("com.jingdong.app.mall")) {
                        // The JSON carries the web link, and the whole string is URL-encoded so it
                        // fits in one query parameter.
                        val param =
                            """{"category":"jump","des":"m","sourceValue":"babel-act","sourceType":"babel","url":"$url","M_sourceFrom":"h5auto","msf_type":"auto"}"""
                        "openApp.jdMobile://virtual?params=" + URLEncoder.encode(param, "UTF-8")
                    } else {
                        // 未安装京东唤起jdlite
                        if (AppManager.isPackageInstalled("com.jd.jdlite")) {
                            val param =
                                """{"category":"jump","des":"m","sourceValue":"babel-act","sourceType":"babel","url":"$url","M_sourceFrom":"h5auto","msf_type":"auto"}"""
                            "openjdlite://virtual?params=" + URLEncoder.encode(param, "UTF-8")
                        } else ""
                    }
                }

                data.taobao.isNotEmpty() -> {
                    // 淘宝
                    if (AppManager.isPackageInstalled("com.taobao.taobao")) {
                        "tbopen://m.taobao.com/tbopen/index.html?h5Url=" + URLEncoder.encode(
                            url,
                            "UTF-8"
                        )
                    } else ""
                }

                data.pdd.isNotEmpty() -> {
                    // 拼多多
                    if (AppManager.isPackageInstalled("com.xunmeng.pinduoduo")) {
                        "pddopen://?h5Url=" + URLEncoder.encode(url, "UTF-8")
                    } else ""
                }

                else -> ""
            }
        }

        ETool.logDebug("url=$jump")
        // There are three outcomes: a deep link is available, a link was found but no app is
        // installed, or nothing was found (title is empty).
        if (title.isNotEmpty() && jump.isNotEmpty()) {
            activity.getString(R.string.shopping_helper_success_tips).showSnackbarMsg()
            // This short pause lets the success message show before another app takes over.
            delay(500)
            NavigationHelper.createNavigation(activity).apply {
                setUrl(jump)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.navigate()
        } else if (jump.isEmpty() && title.isNotEmpty()) {
            // 跳不了网页
            NavigationHelper.createNavigation(activity).apply {
                setPath("content/web_view")
                // The raw web link is passed here, since jump is empty in this branch.
                intent.putExtra("content_url", url)
            }.navigate()
        } else {
            // 没找到
            CommonUtils.getString(R.string.shopping_helper_not_found, null, 2).showSnackbarMsg()
        }
    } catch (e: Exception) {
        ETool.logError(e)
        // Errors while building the link show the same message as finding nothing.
        CommonUtils.getString(R.string.shopping_helper_not_found, null, 2).showSnackbarMsg()
    }
}
