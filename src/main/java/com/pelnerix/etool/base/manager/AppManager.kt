/*
 * Lists the device's installed packages, sorted by display label, as a flow of AppInfo batches,
 * reading each package's APK as a zip to detect 64-bit native code and bundled frameworks.
 * Packages are skipped when building their info throws, when their APK path is missing or
 * unreadable, or when their icon is null. The batches go out in groups of at most 15.
 * isPackageInstalled is a separate lookup over the same installed-package list.
 */
package com.pelnerix.etool.base.manager

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.base.BaseApplication
import app.util2.FileUtils
import com.pelnerix.etool.base.data.entity.AppInfo
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

object AppManager {

    /**
     * Read once, when the object is first touched, so BaseApplication.gContext must already be set
     * by then.
     */
    val packageManager = BaseApplication.gContext.packageManager

    fun getInstalledAppInfo(): Flow<List<AppInfo>> {
        // Querying and sorting happen when getInstalledAppInfo is called, not when the returned
        // flow is collected.
        val packages = packageManager.getInstalledPackages(0)
        if (packages.size > 1) {
            val comparator = object : Comparator<PackageInfo> {
                override fun compare(o1: PackageInfo, o2: PackageInfo): Int {
                    val label1 = o1.applicationInfo!!.loadLabel(packageManager)
                    val label2 = o2.applicationInfo!!.loadLabel(packageManager)
                    // Plain String comparison is case-sensitive, so "Zoo" sorts before "apple".
                    return compareValues(label1.toString(), label2.toString())
                }
            }
            if (packages.size > 1) {
                Collections.sort(packages, comparator)
            }
        }
        return channelFlow {
            // 应用信息列表
            val appInfoList = ArrayList<AppInfo>()
            packages.forEach { packageInfo ->
                val info: AppInfo? = runCatching {
                    val appName = packageInfo.packageName
                    val processName =
                        packageInfo.applicationInfo!!.loadLabel(packageManager).toString()
                    val icon = packageInfo.applicationInfo!!.loadIcon(packageManager)
                    val installTime = packageInfo.firstInstallTime
                    val updateTime = packageInfo.lastUpdateTime
                    val apkPath = packageInfo.applicationInfo!!.sourceDir
                    val versionName = packageInfo.versionName
                    val versionCode = packageInfo.versionCode
                    // Only an arm64-v8a lib path counts as 64-bit, so an app with no native
                    // libraries at all is labelled "32 BIT".
                    val bit =
                        if (containsEntry(packageInfo.applicationInfo!!, "lib/arm64-v8a/")) "64 BIT" else "32 BIT"
                    // targetSdkVersion 是支持的安卓版本
                    val supportVersion = packageInfo.applicationInfo!!.targetSdkVersion
                    // Together with the check on the line above, this opens the same APK three
                    // times for each package.
                    val framework = detectFrameworks(packageInfo.applicationInfo!!)
                    val isSystemApp =
                        packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM > 0
                    AppInfo(
                        appName,
                        processName,
                        icon,
                        versionName,
                        versionCode,
                        installTime,
                        updateTime,
                        apkPath,
                        if (isSystemApp) AppInfo.TYPE_SYSTEM else AppInfo.TYPE_APP,
                        framework,
                        supportVersion,
                        bit
                    )
                }.getOrNull()
                //检查文件是否存在
                if (info != null && FileUtils.pathExists(info.apkPath)) {
                    //有可能对应包名的path为空
                    if (info.apkPath.isEmpty() || !File(info.apkPath).canRead()) return@forEach
                    //有可能图标不存在
                    if (info.appIcon == null) return@forEach
                    appInfoList.add(info)
                    //每满15个发送一次
                    if (appInfoList.size >= 15) {
                        // A copy is sent because the list is cleared right after and then reused
                        // for the next batch.
                        send(appInfoList.toList())
                        appInfoList.clear()
                    }
                }
            }
            // Sends the remainder: 40 valid apps arrive as batches of 15, 15 and 10.
            if (appInfoList.isNotEmpty()) {
                send(appInfoList.toList())
                appInfoList.clear()
            }
        }
    }

    /**
     * Checks the ABI folders in this order and stops at the first hit.
     */
    fun hasNativeLib(zipFile: ZipFile, fileName: String): Boolean {
        val entry = zipFile.getEntry("lib/arm64-v8a/$fileName")
            ?: zipFile.getEntry("lib/armeabi-v7a/$fileName")
            ?: zipFile.getEntry("lib/armeabi/$fileName")
        return entry != null
    }

    fun detectFrameworks(info: ApplicationInfo): List<String> {
        val frameworks = ArrayList<String>()
        ZipFile(info.sourceDir).use { apkFile ->
            if (containsEntry(info, "kotlin")) frameworks.add("Kotlin")
            if (hasNativeLib(apkFile, "libflutter.so")) frameworks.add("Flutter")
            if (hasNativeLib(apkFile, "libreactnativejni.so")) frameworks.add("RectNative")
        }
        return frameworks
    }

    /**
     * Scans every entry with a substring match, not a prefix match.
     */
    fun containsEntry(info: ApplicationInfo, name: String): Boolean {
        return ZipFile(info.sourceDir).use { zip ->
            zip.entries().asSequence().any { it.name.contains(name) }
        }
    }

    /**
     * Fetches the full package list again on every call.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        val packageManager = BaseApplication.gContext.packageManager
        val packages = packageManager.getInstalledPackages(0)
        if (packages.isEmpty()) {
            return false
        }
        return packages.any { it.packageName == packageName }
    }
}
