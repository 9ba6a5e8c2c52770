/*
 * Runs the app's three-tab home screen: a ViewPager2 holds the tool, favourite and setting
 * fragments. Tab taps write an index into the view model's currentTab LiveData, and its observer
 * restyles the tab bar and moves the pager. onCreate sends settings from SettingInitializer
 * through the view model to a MainActivityObserver. It also starts an update check that can
 * suppress the shake-phone guide and, when a log upload is pending and permitted, archives and
 * uploads the logs. A shake detector is registered in onResume and unregistered in onPause and
 * onDestroy, so it listens only while the activity is resumed.
 */
package com.pelnerix.etool.content.module.main

import android.animation.ObjectAnimator
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.base.BaseActivity
import app.base.BaseApplication
import app.base.BaseFragment
import app.base.ConfigHolder
import app.base.FragmentListAdapter
import app.constant.PermissionGroups
import app.event.EventBus
import app.initial.SettingInitializer
import app.layout.ActivityMainBinding
import app.logging.ETool
import app.permission.PermissionUtils2
import app.setting.SettingFragment
import app.storage.AppSettings
import app.storage.LocalStorage
import app.tool.home.MainActivityObserver
import app.tool.home.MainViewModel
import app.tool.home.ShakeListener
import app.tool.home.ToolFragment
import app.ui.FavouriteFragment
import app.uploader.uploadFile
import app.util2.CommonUtils
import app.util2.FileUtils
import app.util2.ShakeDetector
import app.util2.setClickWithDelay
import app.observer.makeGone
import app.observer.makeVisible
import app.observer.popIn
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.base.manager.UpdateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

@HostAndPathAnno(hostAndPath = "content/main")
class MainActivity : BaseActivity() {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    val viewModel: MainViewModel by viewModels()

    val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    private val enableSwipe = true

    private val tabFragments = mutableListOf<BaseFragment>()

    var initialized = false

    /**
     * Read once when the activity is constructed; the update-check callback in onCreate can only
     * turn it off, never back on.
     */
    private var shakePhoneEnabled = AppSettings.INSTANCE.guideCollapseTool

    /**
     * Time of the last back press that showed the exit hint; 0 means there has been none yet.
     */
    private var lastBackPressTime: Long = 0L

    private var shakeDetector: ShakeDetector? = null

    override fun isTitleEnabled(): Boolean = false
    override fun isLightStatusBar(): Boolean = enableSwipe

    /**
     * The shake guide is dismissed first if shown, and its setting is cleared. Otherwise a second
     * press within 2000 ms terminates the app. For example, presses at 0 and 1500 ms exit, while
     * presses at 0 and 2500 ms only show the hint again.
     */
    override fun onBackPressed() {
        if (binding.layoutShakePhone.isVisible) {
            binding.layoutShakePhone.makeGone()
            AppSettings.INSTANCE.guideCollapseTool = false
            return
        }
        if (System.currentTimeMillis() - lastBackPressTime <= 2_000) {
            BaseApplication.getInstance().onTerminate()
        } else {
            val tips = CommonUtils.getString(R.string.exit_tips, null, 2)
            if (tips.isNotEmpty()) {
                // The toast goes through whichever activity the tracker reports as current, so
                // nothing is shown if it reports none.
                ActivityTracker.currentBaseActivity()?.let { activity ->
                    activity.launch(Dispatchers.Main) {
                        Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Each settings value from the initializer is handed to the view model, whose settings
        // LiveData is observed just below.
        SettingInitializer.settingsLiveData.observe(this) {
            viewModel.setTriple(it)
        }
        // a failed fetch with no cached copy gives null settings: nothing to apply then
        viewModel.settings.observe(this) { settings -> settings?.let(MainActivityObserver(this, 0)::onChanged) }
        // Tool-selection events go to a second MainActivityObserver, built with 1 where the
        // settings path uses 0.
        EventBus.toolSelected.observe(this, MainActivityObserver(this, 1))
        BaseApplication.getInstance().enabled = true
        overridePendingTransition(R.anim.crossfade_in, R.anim.crossfade_out)
        // Every write to currentTab, from any of the three tab buttons, updates tab styling and
        // pager position together.
        viewModel.currentTab.observe(this) {
            switchTabStyle(it)
            viewPagerTo(it)
        }
        // re-post the current tab value
        viewModel.currentTab.value = viewModel.currentTab.value
        // Fragments are rebuilt on each onCreate, and each one is given the tab bar view.
        tabFragments.clear()
        tabFragments.add(ToolFragment().apply { anchorView = this@MainActivity.binding.layoutTabBar })
        tabFragments.add(FavouriteFragment().apply { fadeView = binding.layoutTabBar })
        tabFragments.add(SettingFragment().apply { rootView = this@MainActivity.binding.layoutTabBar })
        title = getString(R.string.app_name)
        binding.tool.isSelected = true
        binding.tool.setClickWithDelay { viewModel.currentTab.value = 0 }
        binding.favourite.setClickWithDelay { viewModel.currentTab.value = 1 }
        binding.setting.setClickWithDelay { viewModel.currentTab.value = 2 }
        binding.layoutTabBar.popIn(duration = 500L)
        // With three fragments the limit is 2, so all pages stay alive; swiping is off, so only
        // tab taps change pages.
        binding.viewPager.offscreenPageLimit = tabFragments.size - 1
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = FragmentListAdapter(
            tabFragments, supportFragmentManager, lifecycle,
        )

        viewModel.blurVisible.observe(this) {
            if (it) {
                binding.blurView.makeVisible()
            } else {
                binding.blurView.makeGone()
            }
        }

        // When the callback's value is true, the shake guide is disabled for this activity
        // instance.
        launch {
            UpdateManager.checkUpdate(this@MainActivity, true) {
                shakePhoneEnabled = shakePhoneEnabled && !it
            }
        }

        EventBus.events.observe(this) {
            when (it) {
                is EventBus.ShakePhone -> shakePhone()
                else -> Unit
            }
        }
        // The guide is shown only when it is still enabled, the config versionCode is 14 and the
        // pager is on the first page.
        if (shakePhoneEnabled) {
            if (ConfigHolder.config.versionCode == 14 && binding.viewPager.currentItem == 0) {
                shakePhone()
            }
        }

        if (PermissionUtils2.hasPermissions(this, *PermissionGroups.PICTURE_PERMISSIONS)) {
            if (AppSettings.INSTANCE.needUploadLog && AppSettings.INSTANCE.isAgreePrivacy) {
                // The flag is cleared before the upload starts, so a failed attempt is not retried
                // on later launches.
                AppSettings.INSTANCE.setNeedUploadLog(false)
                // upload the pending log archive, then clear the log folder
                launch {
                    var archiveFile: File? = null
                    try {
                        archiveFile =
                            withContext(Dispatchers.IO) { ETool.createLogArchive() }
                        // The upload path uses the archive's MD5, as in log/<md5>.zip; when no
                        // archive exists, the coroutine is cancelled instead.
                        if (archiveFile?.exists() == true) {
                            val lastModify = FileUtils.computeMd5(archiveFile)
                            val path = "log/${lastModify}.zip"
                            uploadFile(archiveFile, this@MainActivity, path) { }
                        } else {
                            cancel()
                        }
                    } catch (e: Exception) {
                        ETool.logError(e)
                    } finally {
                        // This runs after success, an exception or cancellation, so the log folder
                        // is emptied and the archive deleted in every case.
                        withContext(Dispatchers.IO) {
                            FileUtils.clearDirectory(LocalStorage.getDirPath(LocalStorage.TYPE_LOG))
                            archiveFile?.delete()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The listener is unregistered and the field nulled, so the next onResume registers a
        // fresh detector without leaving the old one attached.
        shakeDetector?.let { it.sensorManager.unregisterListener(it) }
        shakeDetector = null
        binding.blurView.makeGone()
        viewModel.blurVisible.value = false
        super.onDestroy()
    }

    override fun onPause() {
        shakeDetector?.let { it.sensorManager.unregisterListener(it) }
        shakeDetector = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A new detector is made on each resume; on a device without an accelerometer it is stored
        // but never registered.
        ShakeDetector().apply {
            listener = ShakeListener(this@MainActivity)
            shakeDetector = this
            val defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            if (defaultSensor != null) {
                lastEventTime = -1L
                sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_UI)
                lastShakeTime = 0L
                resetShake()
            }
        }
    }

    /**
     * After 800 ms the guide appears and its icon swings 0, -15, 15, 0 degrees; the animation is
     * posted so it runs on the view's message queue.
     */
    private fun shakePhone() {
        launch {
            delay(800L)
            binding.layoutShakePhone.makeVisible()
            binding.ivShakePhone.post {
                ObjectAnimator.ofFloat(binding.ivShakePhone, View.ROTATION, 0f, -15f, 15f, 0f).start()
            }
        }
    }

    private fun viewPagerTo(position: Int) {
        binding.viewPager.setCurrentItem(position, false)
    }

    /**
     * For positions 0 to 2 exactly one tab is selected; any other value leaves all three
     * unselected.
     */
    private fun switchTabStyle(pos: Int) {
        binding.tool.isSelected = pos == 0
        binding.favourite.isSelected = pos == 1
        binding.setting.isSelected = pos == 2
    }
}
