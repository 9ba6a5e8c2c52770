/*
 * Fetches the server's version list, picks the newest package for this build's channel, and offers
 * an update when its versionCode is above the installed config.versionCode. checkUpdate shows a
 * dialog whose left button runs DownloadAction, while hasNewVersion only returns the same
 * comparison with no UI. DownloadAction either opens an already-downloaded APK through installApk
 * or enqueues a new DownloadManager request. The link between them is AppSettings.downloadId,
 * which holds "<versionCode>-<id>" and is parsed back by getDownloadId. The latestPackage field is
 * written by checkUpdate and read by installApk for its event payload.
 */
package com.pelnerix.etool.base.manager

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.base.BaseApplication.Companion.getChannelName
import app.base.BaseApplication.Companion.getInstance as getAppContext
import app.base.ConfigHolder.config
import com.getui.gs.sdk.GsManager
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.Package
import com.pelnerix.etool.base.data.entity.PackageResponse
import app.dialog3.MessageDialog
import app.logging.ETool
import app.net.retrofit.ApiClient
import app.storage.AppSettings
import app.util2.JsonUtils
import app.util2.getColor
import app.util2.getString
import app.util2.showToast
import org.json.JSONObject
import java.util.Calendar

object UpdateManager {
    /**
     * Overwritten on every checkUpdate that gets past the daily gate, and becomes null when the
     * fetch fails or no package matches.
     */
    private var latestPackage: Package? = null

    suspend fun checkUpdate(context: Context, isAutoCheck: Boolean, callback: (Boolean) -> Unit) {
        // An automatic check shows the dialog at most once a day
        if (isAutoCheck) {
            val lastUpdateTime = AppSettings.INSTANCE.lastShowUpdateTime
            // Builds midnight of the current day: if the dialog was last shown at 09:00 today,
            // lastUpdateTime is at least midnight, so the method returns without fetching and
            // without calling callback.
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.MILLISECOND, 0);
            val today = cal.timeInMillis
            if (lastUpdateTime >= today) return
        }
        var data: PackageResponse? = null
        try {
            // On an exception data stays null, so pkg and latestPackage become null and the else
            // branch reports that there is no new version.
            data = ApiClient.INSTANCE.getApiService().getVersions(config.debug)
        } catch (e: Exception) {
            ETool.logError(e)
        }
        // Packages listing this build's channel win; only when that filter gives null or an empty
        // list are the "default" packages used instead.
        val pkg = data?.packages?.filter { it.channels.contains(getChannelName(context)) }
            .takeIf { !it.isNullOrEmpty() } ?: data?.packages?.filter { it.channels.contains("default") }
        // maxByOrNull yields null for an empty list, which sends control to the else branch.
        latestPackage = pkg?.maxByOrNull { it.versionCode }
        if (latestPackage != null && latestPackage!!.versionCode > config.versionCode && (latestPackage!!.channels.contains(
                getChannelName(context)
            ) || latestPackage!!.channels.contains("default"))
        ) {
            val downloadId = latestPackage!!.getDownloadId()
            // canInstall becomes true only when the saved id belongs to this versionCode and
            // DownloadManager still resolves a file URI for it.
            var canInstall = false
            if (downloadId != null) {
                (getAppContext().getSystemService("download") as DownloadManager).getUriForDownloadedFile(
                    downloadId
                )?.also {
                    canInstall = true
                }
            }
            val button1 = if (canInstall) R.string.install.getString() else R.string.download.getString()
            // A forced update leaves the right button with empty text, so the dialog offers only
            // download or install.
            val button2 =
                if (latestPackage!!.forceUpdate == 1) "" else R.string.cancel.getString()
            // The time is saved before the dialog appears, so any later automatic check today
            // stops at the midnight test.
            AppSettings.INSTANCE.lastShowUpdateTime = System.currentTimeMillis()
            // The callback fires before the dialog is shown.
            callback(true)
            MessageDialog.Builder(context).apply {
                title = "报告，发现一个新版本~"
                content =
                    "版本号：${latestPackage!!.versionName}\n安装包大小：${latestPackage!!.packageSize}\n更新时间：${latestPackage!!.updateTime}\n更新说明：\n${latestPackage!!.description}"
                leftText = button1
                rightText = button2
                rightTextColor = R.color.gray1.getColor(context)
                leftTextColor = R.color.on_surface.getColor(context)
                cancelable = false
                onLeftClick = DownloadAction(latestPackage!!)
            }.build().show()
        } else {
            callback(false)
            // The toast appears only on a manual check, so automatic checks stay silent when there
            // is nothing new.
            if (!isAutoCheck) R.string.no_new_version.getString().showToast()
        }
    }

    /**
     * Uses the same selection as checkUpdate but keeps the result local, leaving latestPackage,
     * the saved timestamp and the UI untouched.
     */
    suspend fun hasNewVersion(context: Context): Boolean {
        var data: PackageResponse?
        try {
            data = ApiClient.INSTANCE.getApiService().getVersions(config.debug)
        } catch (e: Exception) {
            ETool.logError(e)
            data = null
        }
        var pkg = data?.packages?.filter { it.channels.contains(getChannelName(context)) }
            .takeIf { !it.isNullOrEmpty() } ?: data?.packages?.filter { it.channels.contains("default") }
        var latestPackage1 = pkg?.maxByOrNull { it.versionCode }
        if (latestPackage1 == null) return false
        return latestPackage1.versionCode > config.versionCode && (latestPackage1.channels.contains(
            getChannelName(context)
        ) || latestPackage1.channels.contains("default"))
    }

    /**
     * Returns true only once startActivity has been reached without an exception.
     */
    fun installApk(context: Context, downloadId: Long): Boolean {
        var installed = false
        try {
            val eventData = latestPackage?.let { JSONObject(JsonUtils.toJson(it)) } ?: JSONObject()
            // The install event is sent before the saved-id check, so it is also sent when the
            // method returns false.
            GsManager.getInstance().onEvent("更新：安装", eventData)
            if (AppSettings.INSTANCE.downloadId.isEmpty()) return false
            val uri = (context.getSystemService("download") as DownloadManager).getUriForDownloadedFile(downloadId)
            if (uri != null) {
                val intent = Intent("android.intent.action.VIEW")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // On API 24 and above the URI is a content URI, and the installer needs this read
                // grant to open it.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                context.startActivity(intent)
                installed = true
            }
        } catch (e: Exception) {
            ETool.logError(e)
        }
        return installed
    }

    // The saved download id has the form "<versionCode>-<DownloadManager id>"
    fun Package.getDownloadId(): Long? {
        // Example: saved "120-57" with versionCode 120 passes startsWith, split gives
        // ["120","57"], and the result is 57. A different prefix, or no part after "-", yields
        // null.
        val saved = AppSettings.INSTANCE.downloadId
        var id: Long? = null
        if (saved.startsWith(versionCode.toString())) {
            val idPart = saved.split("-").getOrNull(1)
            if (idPart != null) {
                id = idPart.toLong()
            }
        }
        return id
    }

    /**
     * Installed as the dialog's left-button handler, so it receives the dialog in order to dismiss
     * it.
     */
    class DownloadAction(private val p: Package) : (MessageDialog) -> Unit {
        override fun invoke(dialog: MessageDialog) {
            val id = p.getDownloadId()
            // When the matching file is already downloaded and the installer opens, it skips a new
            // download.
            if (id != null && installApk(getAppContext(), id)) {
                dialog.dismiss()
                return
            }
            try {
                val eventName = "更新：下载"
                val jsonObject = JSONObject(JsonUtils.toJson(p))
                val instance = GsManager.getInstance()
                instance.onEvent(eventName, jsonObject)
                val request = p.run {
                    val downloadManager = getAppContext().getSystemService("download") as DownloadManager
                    try {
                        // Removes the earlier download recorded for this version before a new one
                        // is enqueued.
                        p.getDownloadId()?.let { downloadManager.remove(it) }
                    } catch (e: Exception) {
                        ETool.logError(e)
                    }
                    // url and description resolve against the Package through the run receiver.
                    DownloadManager.Request(Uri.parse(url))
                        .apply {
                            val fileName = "${R.string.app_name.getString()} v${p.versionName}"
                            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            setDestinationInExternalFilesDir(
                                getAppContext(),
                                Environment.DIRECTORY_DOWNLOADS,
                                fileName
                            )
                            setTitle(fileName)
                            setDescription(description)
                            setMimeType("application/vnd.android.package-archive")
                            val id = (getAppContext()
                                .getSystemService("download") as DownloadManager).enqueue(
                                this
                            )
                            // Written in the format getDownloadId parses, so the next click or
                            // check can find this download.
                            AppSettings.INSTANCE.downloadId = "$versionCode-$id"
                            R.string.start_download.getString()
                                .showToast()
                        }
                }
            } catch (e: Exception) {
                ETool.logError(e)
                R.string.download_failed.getString()
                    .showToast()
            }
            // Reached after both a successful enqueue and a logged failure, so the dialog always
            // closes here.
            dialog.dismiss()
        }
    }
}
