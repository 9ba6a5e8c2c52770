/*
 * Gathers device, storage, memory, CPU, screen, battery and network facts and hands them to the
 * activity's adapter as six titled sections followed by a footer. The single collect method reads
 * every source synchronously: Build constants, StatFs on external storage, /proc/meminfo and sysfs
 * files, system services obtained through SystemServiceProvider, the BatteryInfo helper and the
 * network interface list. Each section builds its own list of label/value rows, and the lists
 * reach the adapter only after all six are built, in a fixed order. The loading indicator is shown
 * first and dismissed after the footer is added.
 */
package com.pelnerix.etool.tool.device.device

import android.app.ActivityManager
import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import app.base.BaseApplication
import app.base.showLoading
import app.logging.ETool
import app.util2.CpuDirFilter
import app.util2.CpuInfo
import app.util2.ThermalZoneFilter
import app.util2.ScreenUtilKt.navigationBarHeight
import app.util2.ScreenUtilKt.statusBarHeight

import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import com.pelnerix.etool.base.manager.ActivityTracker
import model.DeviceInfoContainer
import model.DeviceInfoItem
import net.IpFormatter
import app.list.InfoFooter
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.regex.Pattern

/**
 * 设备信息收集器
 * 用于收集并格式化设备信息
 */
class DeviceInfoCollector(private val activity: GetDeviceInfoActivity) {

    /**
     * 收集各项设备信息并更新到UI
     */
    fun collect() {
        // Paired with dismissLoading at the very end; every read between them runs on the calling
        // thread, so the indicator covers the whole collection.
        activity.showLoading()
        //region 设备信息
        val deviceList = mutableListOf<DeviceInfoItem>()
        // One var is reused for the five Build rows; each value is copied into its row before the
        // var is overwritten.
        var android: String = Build.DEVICE
        deviceList.add(DeviceInfoItem("设备名", android))
        android = Build.BRAND
        deviceList.add(DeviceInfoItem("品牌", android))
        android = Build.MODEL
        deviceList.add(DeviceInfoItem("型号", android))
        android = Build.MANUFACTURER
        deviceList.add(DeviceInfoItem("制造商", android))
        android = "Android " + Build.VERSION.RELEASE
        // RELEASE is the user-visible version string, so a device on 14 shows "Android 14".
        deviceList.add(DeviceInfoItem("系统版本", android))
        //endregion
        //region 存储信息
        val storageList = mutableListOf<DeviceInfoItem>()
        // Each storage figure defaults to 0GB and is computed only when the external storage state
        // is MEDIA_MOUNTED, so without mounted storage no StatFs call is made.
        var sdTotalSize = "0GB"
        if ((Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())) {
            val path = Environment.getExternalStorageDirectory().path
            val stat = StatFs(path)
            val blockSize = stat.blockSize.toLong()
            val totalBlocks = stat.blockCount.toLong()
            // The first division is Long integer division, then the float divisor keeps the
            // fraction: 62,500,000 blocks of 4096 bytes is 256,000,000,000 bytes, which becomes
            // 250,000,000 KB and then about 238.42, shown as 238.4GB.
            val sdTotalSizeBytes = totalBlocks * blockSize / 1024 / 1024f / 1024
            sdTotalSize = "%.1fGB".format(sdTotalSizeBytes)
        }
        var sdUsage = "0GB"
        if ((Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())) {
            val path = Environment.getExternalStorageDirectory().absolutePath
            val stat = StatFs(path)
            // Used space is the total minus the blocks available to the app. Int blockCount times
            // Long blockSizeLong is evaluated as Long.
            val totalSize = stat.blockCount * stat.blockSizeLong
            val freeSize = stat.availableBlocksLong * stat.blockSizeLong
            val totalBytes = totalSize
            val usedBytes = totalBytes - freeSize
            // usedBytes / 1024 is Long integer division. The float divisors after it keep the
            // remainder in GB.
            sdUsage = "%.1fGB".format(usedBytes / 1024 / 1024f / 1024)
        }
        storageList.add(DeviceInfoItem("外部存储总计", sdTotalSize))
        storageList.add(DeviceInfoItem("外部存储已使用", sdUsage))
        var sdAvailSize = "0GB"
        if ((Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())) {
            val path = Environment.getExternalStorageDirectory().absolutePath
            val stat = StatFs(path)
            val availSize = stat.availableBlocksLong * stat.blockSizeLong
            // Available bytes are first reduced to KB by integer division. For example,
            // 10,737,418,240 bytes gives 10,485,760 KB, then 10,240 MB, then 10.0GB.
            val availableBytes = availSize / 1024
            sdAvailSize = "%.1fGB".format(availableBytes / 1024 / 1024f)
        }
        storageList.add(DeviceInfoItem("外部存储剩余", sdAvailSize))
        // The reader is opened before the try block. Read errors inside the loop are logged, and
        // the finally block always closes the reader.
        val reader = BufferedReader(
            FileReader("/proc/meminfo")
        )
        // Group 1 captures everything after "MemTotal:" and its spaces, so "MemTotal:   7812344
        // kB" yields "7812344 kB".
        val p = Pattern.compile("MemTotal" + "\\s*:\\s*(.*)")
        var memTotalKB: String? = null
        try {
            while (true) {
                // readLine returns null at end of file, which ends the loop without setting
                // memTotalKB.
                val line = reader.readLine() ?: break
                val mMatcher = p.matcher(line)
                if (mMatcher.matches()) {
                    val item = mMatcher.group(1)
                    //根据空格 【\d+】来分割赋值给 对应的值
                    val parts = item.split(" ")
                    // Only the first space-separated token is kept, dropping the unit, so
                    // memTotalKB becomes "7812344". The first match stops the scan.
                    memTotalKB = parts[0].trim()
                    break
                }
            }
        } catch (e: Exception) {
            ETool.logError(e)
        } finally {
            reader.close()
        }
        // A missing MemTotal line falls back to "0", which shows 0.0GB. The kB figure is divided
        // by 1024 twice, so 7812344 kB gives about 7.45, shown as 7.5GB.
        val memTotalSize = "%.1fGB".format((memTotalKB ?: "0").toLong() / 1024f / 1024)
        storageList.add(DeviceInfoItem("运行内存总计", memTotalSize))

        // The service is requested by name together with a message string. The as cast means any
        // object of another type throws instead of being skipped.
        val activityManager =
            SystemServiceProvider.requireSystemService(
                Context.ACTIVITY_SERVICE,
                "null cannot be cast to non-null type android.app.ActivityManager"
            ) as ActivityManager
        val outInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(outInfo)
        // Used RAM is totalMem minus availMem from this one MemoryInfo snapshot, converted to GB
        // in float.
        var memuse = "%.1fGB".format(((outInfo.totalMem - outInfo.availMem) / 1024f / 1024 / 1024))
        storageList.add(DeviceInfoItem("运行内存已使用", memuse))
        // A second, separate MemoryInfo snapshot feeds the free row, so the used and free rows
        // come from two reads and need not add up exactly to the total.
        val activityManager1 =
            SystemServiceProvider.requireSystemService(
                Context.ACTIVITY_SERVICE,
                "null cannot be cast to non-null type android.app.ActivityManager"
            ) as ActivityManager
        val outInfo1 = ActivityManager.MemoryInfo()
        activityManager1.getMemoryInfo(outInfo1)
        val memFree = "%.1fGB".format(outInfo1.availMem / 1024f / 1024 / 1024)
        storageList.add(DeviceInfoItem("运行内存剩余", memFree))
        //endregion
        //region Cpu信息
        val cpuList = mutableListOf<DeviceInfoItem>()
        val supportedABIS: Array<String> =
            Build.SUPPORTED_ABIS
        // The ABIs are joined with commas in Build order, for example
        // "arm64-v8a,armeabi-v7a,armeabi".
        val sb = StringBuilder()
        sb.append("")
        for ((index, abi) in supportedABIS.withIndex()) {
            if (index > 0) {
                sb.append(",")
            }
            sb.append(abi)
        }
        sb.append("")
        val abistr = sb.toString()
        cpuList.add(DeviceInfoItem("CPU指令集", abistr))
        val cpuhardware: String = Build.HARDWARE
        cpuList.add(DeviceInfoItem("CPU型号", cpuhardware))
        // CpuInfo.getCpuCoreCount is called here for the label and again below to bound the
        // maximum-frequency loop.
        cpuList.add(DeviceInfoItem("CPU核数", "${CpuInfo.getCpuCoreCount()}核"))
        val cpuNum = CpuInfo.getCpuCoreCount()
        // Reads cpuinfo_max_freq for cores 0 to cpuNum-1 through CpuInfo.readMegabytes. A reading
        // replaces min whenever it is not smaller, so min ends up holding the largest reading. i
        // is incremented before the continue, so a skipped core still advances the loop.
        val cpuMaxHZ = if (cpuNum > 0) {
            var i = 0
            var min = 0.0
            do {
                val file =
                    "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq"
                i++
                val current = CpuInfo.readMegabytes(file)
                if (current < min) {
                    continue
                }
                min = current
            } while (i < cpuNum)
            min
        } else {
            0.0
        }
        // The number is whatever readMegabytes produced, printed with one decimal; the Hz suffix
        // is fixed text.
        val maxCpuSize = "%.1fHz".format(cpuMaxHZ)
        cpuList.add(DeviceInfoItem("CPU最高频率", maxCpuSize))
        // This count comes from listing /sys/devices/system/cpu/ with CpuDirFilter, not from
        // CpuInfo. A null listing or any exception gives 0, and then the minimum-frequency row
        // shows 0.0Hz.
        val cpuCount = try {
            File("/sys/devices/system/cpu/").listFiles(CpuDirFilter())?.size ?: 0
        } catch (ex: Exception) {
            ETool.logError(ex)
            0
        }
        val cpuMinHZ = if (cpuCount > 0) {
            var i = 0
            var min = 0.0
            do {
                val minFilePath =
                    "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_min_freq"
                i++
                val curMin = try {
                    val minReader = FileReader(minFilePath)
                    val br = BufferedReader(minReader)
                    val text = br.readLine()
                    br.close()
                    text.toInt() / 1024f / 1024.0
                } catch (err: IOException) {
                    ETool.logError(err)
                    0.0
                }
                // Keeps the smallest successful reading, so the row shows the lowest minimum
                // frequency across cores; failed reads are skipped.
                if (curMin <= 0.0 || (min > 0.0 && curMin >= min)) {
                    continue
                }
                min = curMin
            } while (i < cpuCount)
            // If every read failed or gave 0, min stays at 0.0 and the row shows 0.0Hz.
            min
        } else {
            0.0
        }
        val minCpuSize = "%.1fHz".format(cpuMinHZ)
        cpuList.add(DeviceInfoItem("CPU最低频率", minCpuSize))
        val devBadLocations = mutableListOf<String?>()
        var reader1: BufferedReader? = null
        val cpuTempValue = try {
            // The thermal directory listing only acts as a gate. If ThermalZoneFilter accepts no
            // entries the value is null; otherwise only thermal_zone0/temp is read, however many
            // zones exist.
            val thermalCnt = File("/sys/class/thermal/").listFiles(ThermalZoneFilter.INSTANCE)?.size ?: 0
            if (thermalCnt <= 0) {
                null
            } else {
                reader1 = BufferedReader(FileReader("/sys/class/thermal/thermal_zone0/temp"))
                val rawTemp = reader1.readLine()?.toLong()
                if (rawTemp != null) {
                    // The raw reading is divided by 1000, so 42500 gives "42.5°C". A negative
                    // reading shows 获取失败, and an empty file gives null.
                    if (rawTemp < 0) "获取失败" else (rawTemp / 1000.0).toFloat().toString() + "°C"
                } else {
                    null
                }
            }
        } catch (cause: FileNotFoundException) {
            ETool.logError(cause)
            devBadLocations.add(cause.toString())
            null
        } catch (ex: Exception) {
            ETool.logError(ex)
            ex.printStackTrace()
            null
        } finally {
            // reader1 is assigned only after the temp file opens, so it is closed only in that
            // case. A close error is logged and swallowed, so the computed value is kept.
            reader1?.let { br ->
                try {
                    br.close()
                } catch (e: IOException) {
                    ETool.logError(e)
                    e.printStackTrace()
                }
            }
        }
        // A null from any branch (no zones, an empty file or a caught exception) is shown as 获取失败.
        val resolvedCpuTemp = cpuTempValue ?: "获取失败"
        cpuList.add(DeviceInfoItem("CPU温度", resolvedCpuTemp))
        //endregion
        //region 屏幕信息
        val screenList = mutableListOf<DeviceInfoItem>()
        val pt = Point()
        // getRealSize fills pt with the full display size, system bars included, taken from the
        // collector's own activity.
        activity.windowManager.defaultDisplay.getRealSize(pt)
        val screenSize = "${pt.x}x${pt.y}" + "像素"
        screenList.add(DeviceInfoItem("屏幕尺寸", screenSize))
        val statusBarHeightStr = statusBarHeight()
        screenList.add(DeviceInfoItem("状态栏高度", "${statusBarHeightStr}像素"))
        val navBarHeight = navigationBarHeight()
        screenList.add(DeviceInfoItem("底部导航栏高度", "${navBarHeight}像素"))
        // dpi and refresh rate are read through ActivityTracker's current activity, not the
        // collector's activity. With no current activity, metrics stays unfilled and the rate
        // falls back to 0fps.
        val bscA = ActivityTracker.currentBaseActivity()
        val metrics = DisplayMetrics()
        bscA?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val dpi = "${metrics.densityDpi}"
        screenList.add(DeviceInfoItem("dpi", dpi))
        // toInt truncates the refresh rate, so 59.94 becomes 59fps.
        val rate = "${ActivityTracker.currentBaseActivity()?.windowManager?.defaultDisplay?.refreshRate?.toInt()
            ?: 0}fps"
        screenList.add(DeviceInfoItem("刷新率", rate))
        //endregion
        //region 电池信息
        val batteryList = mutableListOf<DeviceInfoItem>()
        val batteryManager =
            SystemServiceProvider.requireSystemService(
                Context.BATTERY_SERVICE,
                "null cannot be cast to non-null type android.os.BatteryManager"
            ) as BatteryManager
        // BATTERY_PROPERTY_CAPACITY is an int percentage, so 87 becomes "87%".
        val battery =
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString() + "%"
        batteryList.add(DeviceInfoItem("电池电量", battery))
        // BatteryInfo.refresh runs before each field read in this section. A null status,
        // technology, health or charge type is shown as 获取失败.
        BatteryInfo.refresh()
        val status = BatteryInfo.status
        batteryList.add(DeviceInfoItem("电池状态", status ?: "获取失败"))
        var capacity = 0.0
        // Capacity comes from PowerProfile through reflection: the class is built with the
        // application context, and then getBatteryCapacity is invoked. Any failure, such as a
        // missing class or method or a result that is not a Double, is caught and leaves capacity
        // at 0.0, shown as "0.0mAh".
        try {
            val mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java)
                .newInstance(BaseApplication.gContext)
            capacity = Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getBatteryCapacity")
                .invoke(mPowerProfile) as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }
        batteryList.add(DeviceInfoItem("电池容量", capacity.toString() + "mAh"))
        BatteryInfo.refresh()
        val cur = BatteryInfo.temperature //电池温度
        batteryList.add(DeviceInfoItem("电池温度", "${cur}℃"))
        BatteryInfo.refresh()
        val technology = BatteryInfo.technology //电池技术
        batteryList.add(DeviceInfoItem("电池技术", technology ?: "获取失败"))
        BatteryInfo.refresh()
        val voltage0 = BatteryInfo.voltage //电池电压
        batteryList.add(DeviceInfoItem("电池电压", voltage0.toString() + "mV"))
        BatteryInfo.refresh()
        val health = BatteryInfo.health //电池健康度
        batteryList.add(DeviceInfoItem("电池健康度", health ?: "获取失败"))
        BatteryInfo.refresh()
        val chargingTechnology = BatteryInfo.chargeType //充电类型
        batteryList.add(DeviceInfoItem("充电类型", chargingTechnology ?: "获取失败"))
        //endregion
        //region 网络信息
        val networkList = mutableListOf<DeviceInfoItem>()
        // type receives exactly one label: Wifi, a generation mapped from the telephony network
        // type, 手机流量 for other mobile types, or 未知 when there is no active network or it is not
        // available.
        val type = StringBuilder()
        //获得网络管理器
        val connectivityManager =
            SystemServiceProvider.requireSystemService(
                Context.CONNECTIVITY_SERVICE,
                "null cannot be cast to non-null type android.net.ConnectivityManager"
            ) as ConnectivityManager
        //获得网络连接信息
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            val wifiNetworkInfo =
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            // Wifi is chosen whenever the Wi-Fi NetworkInfo is connected or connecting, even if
            // the active network is a different one; only otherwise is the cellular type mapped.
            if (wifiNetworkInfo != null && (wifiNetworkInfo.state == NetworkInfo.State.CONNECTED || wifiNetworkInfo.state == NetworkInfo.State.CONNECTING)) {
                //WIFI类型的网络连接
                type.append("Wifi")
            } else {
                //非WIFI类型的网络连接
                //取得当前网络成功的telephonyManager
                val telephonyManager =
                    SystemServiceProvider.requireSystemService(
                        Context.TELEPHONY_SERVICE,
                        "null cannot be cast to non-null type android.telephony.TelephonyManager"
                    ) as TelephonyManager
                // For example, NETWORK_TYPE_HSPAP maps to 3G, NETWORK_TYPE_LTE to 4G and
                // NETWORK_TYPE_NR to 5G, while NETWORK_TYPE_UNKNOWN falls through to 手机流量.
                when (telephonyManager.networkType) {
                    TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GPRS -> type.append(
                        "2G"
                    )
                    TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_UMTS -> type.append(
                        "3G"
                    )
                    TelephonyManager.NETWORK_TYPE_LTE -> type.append("4G")
                    TelephonyManager.NETWORK_TYPE_NR -> type.append("5G")
                    else -> type.append("手机流量")
                }
            }
        } else {
            type.append("未知")
        }
        networkList.add(DeviceInfoItem("网络类型", type.toString()))
        // A new TelephonyManager is fetched here because the one above exists only inside the
        // non-Wi-Fi branch. simOperatorName is added as returned.
        val telephonyManager =
            SystemServiceProvider.requireSystemService(
                Context.TELEPHONY_SERVICE,
                "null cannot be cast to non-null type android.telephony.TelephonyManager"
            ) as TelephonyManager
        val result = telephonyManager.simOperatorName
        networkList.add(DeviceInfoItem("运营商名称", result))
        val connectivityManager1 =
            SystemServiceProvider.requireSystemService(
                Context.CONNECTIVITY_SERVICE,
                "null cannot be cast to non-null type android.net.ConnectivityManager"
            ) as ConnectivityManager
        val activeInfo = connectivityManager1.activeNetworkInfo
        // A network counts as connected only if isConnected is true and its state is CONNECTED, so
        // a network that is still connecting shows 否.
        val connected =
            activeInfo != null && activeInfo.isConnected && activeInfo.state == NetworkInfo.State.CONNECTED
        val isConnectedStr = if (connected) "是" else "否"
        networkList.add(DeviceInfoItem("网络是否连接", isConnectedStr))
        var ipAddress: String? = null
        // The IP lookup branches on the active network's type. Any other type, or a network that
        // is not connected, leaves ipAddress null, which is shown as 获取失败.
        val manager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        if (info != null && info.isConnected) {
            if (info.type == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                try {
                    // For mobile data, the first non-loopback IPv4 address across all interfaces
                    // is taken, in enumeration order, and the labeled break exits both loops. If
                    // none is found, ipAddress stays null.
                    val en = NetworkInterface.getNetworkInterfaces()
                    search@ while (en.hasMoreElements()) {
                        val nif = en.nextElement()
                        val enumIpAddr = nif.inetAddresses
                        while (enumIpAddr.hasMoreElements()) {
                            val inetAddress = enumIpAddr.nextElement()
                            if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                ipAddress = inetAddress.hostAddress
                                break@search
                            }
                        }
                    }
                } catch (e: SocketException) {
                    ETool.logError(e)
                    e.printStackTrace()
                }
            } else if (info.type == ConnectivityManager.TYPE_WIFI) {//当前使用无线网络
                val wifiManager =
                    activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                val ipAddress0 = wifiInfo.ipAddress
                // The code reads the packed int from the lowest byte upward, so the first octet
                // sits in the lowest byte. For example, 0x6401A8C0 becomes 192.168.1.100.
                ipAddress =
                    (ipAddress0 and 0xFF).toString() + "." + (ipAddress0 shr 8 and 0xFF) + "." + (ipAddress0 shr 16 and 0xFF) + "." + (ipAddress0 shr 24 and 0xFF)
            } else if (info.type == ConnectivityManager.TYPE_ETHERNET) {//当前使用有线网络
                try {
                    val en = NetworkInterface.getNetworkInterfaces()
                    // 未找到IPv4地址时的默认值
                    ipAddress = "0.0.0.0"
                    search@ while (en.hasMoreElements()) {
                        val nif = en.nextElement()
                        val enumIpAddr = nif.inetAddresses
                        while (enumIpAddr.hasMoreElements()) {
                            val inetAddress = enumIpAddr.nextElement()
                            if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                ipAddress = inetAddress.hostAddress
                                break@search
                            }
                        }
                    }
                } catch (e: SocketException) {
                    ETool.logError(e)
                    ipAddress = "0.0.0.0"
                }
            }
        }
        networkList.add(DeviceInfoItem("IP地址", ipAddress ?: "获取失败"))
        // Gateway, netmask and both DNS values come from the Wi-Fi DhcpInfo through the
        // application context, whichever network is active. Each int is passed to
        // IpFormatter.formatIp, and the !! requires dhcpInfo to be non-null.
        val gateway = IpFormatter.formatIp(
            BaseApplication.gContext.applicationContext
                .getSystemService(Context.WIFI_SERVICE).let { it as WifiManager }.dhcpInfo?.gateway!!
        )
        networkList.add(DeviceInfoItem("网关", gateway))
        val netmask = IpFormatter.formatIp(
            BaseApplication.gContext.applicationContext
                .getSystemService(Context.WIFI_SERVICE).let { it as WifiManager }.dhcpInfo?.netmask!!
        )
        networkList.add(DeviceInfoItem("子网掩码", netmask))
        val dns1 = IpFormatter.formatIp(
            BaseApplication.gContext.applicationContext
                .getSystemService(Context.WIFI_SERVICE).let { it as WifiManager }.dhcpInfo?.dns1!!
        )
        networkList.add(DeviceInfoItem("DNS1", dns1))
        val dns2 = IpFormatter.formatIp(
            BaseApplication.gContext.applicationContext
                .getSystemService(Context.WIFI_SERVICE).let { it as WifiManager }.dhcpInfo?.dns2!!
        )
        networkList.add(DeviceInfoItem("DNS2", dns2))
        //endregion
        activity.adapter.addSection(DeviceInfoContainer("设备信息", deviceList))
        activity.adapter.addSection(DeviceInfoContainer("存储信息", storageList))
        activity.adapter.addSection(DeviceInfoContainer("CPU信息", cpuList))
        activity.adapter.addSection(DeviceInfoContainer("屏幕信息", screenList))
        activity.adapter.addSection(DeviceInfoContainer("电池信息", batteryList))
        activity.adapter.addSection(DeviceInfoContainer("网络信息", networkList))

        activity.adapter.addSection(InfoFooter())

        // Runs only after the footer is added, and closes the indicator opened by showLoading at
        // the start.
        activity.dismissLoading()
    }
}
