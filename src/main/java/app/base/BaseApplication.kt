/*
 * Sets up process-wide services at startup and releases some at termination. onCreate works in a
 * fixed order: the logger, then the crash handler, MMKV and Koin, then navigation tables loaded by
 * reflection for a fixed module list, then initializers that depend on privacy consent, and
 * finally night mode. attachBaseContext runs before onCreate and stores the instance, so the
 * static accessors in the companion work from that point on. The getResources override keeps the
 * font scale at 1.
 */
package app.base

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import coil.Coil
import app.net.retrofit.KoinModules
import app.logging.ETool
import app.navigation.NavigationHelper
import app.navigation.api.IInterceptorGenerated
import pathmap.PathMapProvider as IPathGenerated
import app.navigation.internal.ModuleNames
import app.activity.ActivityTracker as NavigationLifecycleCallbacks
import app.initial.InitializerManager
import app.storage.AppSettings
import app.storage.LocalStorage
import app.util2.DateFormatter
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import com.pelnerix.etool.base.manager.ActivityTracker
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import java.io.File

open class BaseApplication : Application(), KoinComponent {
    @JvmField var enabled = true

    override fun attachBaseContext(base: Context) {
        // This is stored before super, so the accessors work as soon as a context exists. Because
        // gContext is lateinit, calling them earlier throws.
        gContext = this
        super.attachBaseContext(base)
    }

    /**
     * A null throwable is ignored; otherwise the error is logged. A main-thread error sets the
     * upload flag and is passed to the previous default handler; any other error sets the upload
     * flag and restarts on a background coroutine, not on the failing thread.
     */
    inner class CrashHandler : Thread.UncaughtExceptionHandler {
        /**
         * This is captured when the handler is built, so it falls back to whichever handler was
         * the default before. If there was none, a main-thread error is only logged.
         */
        private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

        override fun uncaughtException(thread: Thread, e: Throwable?) {
            e ?: return
            ETool.logError(e)
            if (thread === Looper.getMainLooper().thread) {
                AppSettings.INSTANCE.setNeedUploadLog(true)
                defaultHandler?.uncaughtException(thread, e)
                return
            }
            // A new coroutine on Dispatchers.Default does the work, so none of it runs on the
            // thread that failed. The flag is written before the 2000 ms wait and scheduleRestart.
            CoroutineScope(Dispatchers.Default).launch {
                AppSettings.INSTANCE.setNeedUploadLog(true)
                delay(2000)
                scheduleRestart(this@BaseApplication)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val config = LogConfiguration.Builder()
            .logLevel(LogLevel.ALL)
            .tag("XLog_${Build.DEVICE}")
            .enableThreadInfo()
            .build()

        val consolePrinter = AndroidPrinter(true)

        // Log files go into a per-day folder named like 2024-05-01 under the log directory.
        val pathName = LocalStorage.getDirPath(LocalStorage.TYPE_LOG) + File.separator +
                DateFormatter.formatNow("yyyy-MM-dd")
        // The folder name is computed only once, so a process that runs past midnight keeps
        // writing into the folder for the day it started.
        val filePrinter = FilePrinter.Builder(pathName)
            .fileNameGenerator(DateFileNameGenerator())
            // log files older than 7 days are removed
            .cleanStrategy(FileLastModifiedCleanStrategy(604800000L))
            .build()
        XLog.init(config, consolePrinter, filePrinter)
        // The handler is installed after the logger is initialised. The handler it replaces
        // becomes its fallback for main-thread errors.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())

        MMKV.initialize(this)

        // Koin must be started before anything injects from it, such as the OkHttpClient lookup in
        // onTerminate.
        startKoin {
            modules(listOf(KoinModules.appModule))
        }

        // Registers the generated route and interceptor tables of every module
        val moduleNames = arrayOf(
            "app", "base", "content", "tool_common", "tool_device", "tool_image", "tool_develop",
            "tool_encrypt", "tool_auxiliary", "tool_office"
        )
        val router = NavigationHelper.getNavigationManager()
        // One object serves both as the router's activity stack and as a registered lifecycle
        // listener.
        NavigationLifecycleCallbacks().also {
            router.activityStack = it
            registerActivityLifecycleCallbacks(it)
        }
        val hosts = moduleNames.map { ModuleNames.toClassPrefix(it) }
        for (host in hosts) {
            try {
                // Class names are built from the module prefix. A module with no generated class
                // is skipped quietly, because only ClassNotFoundException is caught.
                val pathGenerated = Class.forName(
                    "com.pelnerix.enavigation.impl.path." + ModuleNames.toClassPrefix(host) + "PathGenerated"
                ).newInstance() as IPathGenerated
                // If the class's host differs from the module name, ignoring case, an
                // IllegalStateException is thrown. It is not caught here, so it aborts onCreate.
                if (!pathGenerated.host.equals(host, ignoreCase = true)) {
                    throw IllegalStateException("Module $host doesn't exists, please check your config.")
                }
                router.resolvers[host] = pathGenerated
            } catch (e: ClassNotFoundException) {
                // no generated path class for this module
            }
            // The same lookup is done for interceptors, which are stored in the router's factories
            // map under the same host key.
            try {
                val interceptorGenerated = Class.forName(
                    "com.pelnerix.enavigation.impl.interceptor." + ModuleNames.toClassPrefix(host) + "InterceptorGenerated"
                ).newInstance() as IInterceptorGenerated
                if (!interceptorGenerated.host.equals(host, ignoreCase = true)) {
                    throw IllegalStateException("Module $host doesn't exists, please check your config.")
                }
                router.factories[host] = interceptorGenerated
            } catch (e: ClassNotFoundException) {
                // no generated interceptor class for this module
            }
        }

        // onTerminate uses this tracker's activities list to finish every open activity.
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE)

        // 初始化任务
        if (AppSettings.INSTANCE.isAgreePrivacy) {
            // The initializers run only once privacy consent has been stored.
            InitializerManager.init(this)
        }

        // A stored value of 1 forces dark mode and 2 forces light mode. Any other value leaves
        // AppCompat's default night mode unchanged.
        when (AppSettings.INSTANCE.nightMode) {
            1 -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_YES
            )
            2 -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }

    override fun onTerminate() {
        // Every tracked activity is finished, then the list is emptied so no finished activity
        // stays referenced.
        ActivityTracker.activities.forEach { it.finish() }
        ActivityTracker.activities.clear()
        // inject is lazy, so the client is resolved from Koin here. cancelAll stops both queued
        // and running calls.
        inject<OkHttpClient>().value.dispatcher().cancelAll()
        super.onTerminate()
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Any scale other than 1, such as 1.3 from system settings, replaces the whole
        // configuration with defaults. That sets the scale to 1 and also resets the other fields.
        if (resources.configuration.fontScale != 1f) {
            resources.updateConfiguration(Configuration().also {
                it.setToDefaults()
            }, resources.displayMetrics)
        }
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1F) {
            // Reading resources runs the override above, which resets the scale before the
            // framework handles the new configuration.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        // Only Coil's in-memory cache is cleared.
        Coil.imageLoader(this).memoryCache.clear()
        super.onLowMemory()
    }

    companion object {
        lateinit var gContext: BaseApplication
            private set

        @JvmStatic
        fun getInstance(): BaseApplication = gContext

        @JvmStatic
        fun getContext(): Context = gContext

        /**
         * The RelaunchCoroutine block runs in a new MainScope, so it executes on the main thread
         * no matter which thread calls this.
         */
        fun scheduleRestart(app: BaseApplication) {
            @Suppress("UNCHECKED_CAST")
            MainScope().launch(block = RelaunchCoroutine(app, null) as suspend CoroutineScope.() -> Unit)
        }

        fun getChannelName(context: Context): String =
            try {
                // A null channel or any exception from the reader gives "default", and exceptions
                // are logged first.
                app.util.zip.ChannelReaderUtil.getChannel(context) ?: "default"
            } catch (e: Exception) {
                ETool.logError(e)
                "default"
            }
    }
}
