/*
 * Builds the settings screen: it inflates the layout into a view binding, then wires each row to
 * an action such as toggling night mode, checking for updates, opening the store page or a policy
 * page, or starting a cache, share, tech or data-recovery task in a coroutine. Badges for a new
 * version, agreement or privacy policy are computed in setWidgetVisibility. That method compares
 * version codes stored in AppSettings with the latest value of
 * SettingInitializer.settingsLiveData. It runs whenever that LiveData emits, and once more the
 * first time the fragment becomes visible. Opening a policy page stores its current version code,
 * so the badge clears on the next refresh.
 */
package app.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.getui.gs.sdk.GsManager
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.AppInfo
import com.pelnerix.etool.base.manager.AppManager
import com.pelnerix.etool.base.manager.UpdateManager
import com.pelnerix.etool.content.module.debug.UploadLogActivity
import app.base.BaseActivity
import app.base.BaseApplication
import app.base.BaseFragment
import app.layout.SettingBinding
import app.logging.ETool
import app.navigation.NavigationHelper
import app.observer.setVisible
import app.initial.SettingInitializer
import app.storage.AppSettings
import androidx.lifecycle.Observer
import androidx.appcompat.app.AppCompatDelegate as NightModeHelper
import app.base.showLoading
import app.util2.MultiClickListener
import app.util2.getDrawable
import app.util2.getResString
import app.util2.setClickWithDelay
import app.util2.setLongClickWithDelay
import app.util2.showToast
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SettingFragment : BaseFragment() {

    lateinit var binding: SettingBinding
    var rootView: View? = null
    /**
     * Cleared on the first onVisibilityChanged call so the deferred badge refresh there runs only
     * once per fragment instance.
     */
    var firstResume = true
    /**
     * Computed on first access and cached; it stays null if the package manager cannot find this
     * app's own package name, and callers use safe calls for that case.
     */
    val appInfo: AppInfo? by lazy {
        try {
            val packageManager = AppManager.packageManager
            val packageInfo = packageManager.getPackageInfo(BaseApplication.gContext.packageName, 0)
            // The type is TYPE_SYSTEM when the FLAG_SYSTEM bit is set in the application flags,
            // otherwise TYPE_APP.
            AppInfo(
                packageInfo.packageName,
                packageInfo.applicationInfo!!.loadLabel(packageManager).toString(),
                packageInfo.applicationInfo!!.loadIcon(packageManager),
                packageInfo.versionName,
                packageInfo.versionCode,
                packageInfo.firstInstallTime,
                packageInfo.lastUpdateTime,
                packageInfo.applicationInfo!!.sourceDir,
                if ((packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) > 0) AppInfo.TYPE_SYSTEM else AppInfo.TYPE_APP,
            )
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so the layout params come from the layout's own root rather
        // than from the container.
        val rootView = inflater.inflate(R.layout.fragment_setting, null, false)
        // Must run before initView and every other member that reads binding, because binding is
        // lateinit and would throw if read first.
        binding = SettingBinding.bind(rootView)
        return rootView
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        initTitleBar()
        binding.tvVersion.text = "${appInfo?.name} v${appInfo?.versionName}"
        // A long press shows the distribution channel name from BaseApplication in a toast.
        binding.tvVersion.setLongClickWithDelay {
            showToast("channel=${BaseApplication.getChannelName(requireContext())}")
        }
        // Five quick taps on the version open the log upload page.
        val versionView = binding.tvVersion
        // The tap count and last tap time live in Ref boxes so the listener can keep updating them
        // across clicks; the time starts at fragment setup, not at the first tap.
        val tapCount = Ref.IntRef()
        val lastTapTime = Ref.LongRef()
        lastTapTime.element = System.currentTimeMillis()
        versionView.setOnClickListener(MultiClickListener(lastTapTime, tapCount, 5, { _: View ->
            startActivity(Intent(requireContext(), UploadLogActivity::class.java))
        }, versionView))
        initDayNightMode()
        binding.layoutNightMode.setClickWithDelay {
            // The screen counts as night when either the app default is MODE_NIGHT_YES or the
            // current configuration's night bits report night, so system-driven dark mode also
            // switches to day.
            val uiMode = resources.configuration.uiMode
            if (NightModeHelper.getDefaultNightMode() == MODE_NIGHT_YES
                || (uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
            ) {
                // Sends an analytics event before switching the default mode, which lets AppCompat
                // recreate the activity.
                GsManager.getInstance().onEvent("切到白天模式")
                NightModeHelper.setDefaultNightMode(MODE_NIGHT_NO)
                AppSettings.INSTANCE.nightMode = MODE_NIGHT_YES
            } else {
                GsManager.getInstance().onEvent("切到暗黑模式")
                NightModeHelper.setDefaultNightMode(MODE_NIGHT_YES)
                AppSettings.INSTANCE.nightMode = MODE_NIGHT_NO
            }
        }
        binding.tvCheckUpdate.setClickWithDelay {
            val baseActivity = activity as? BaseActivity
            // The loading indicator appears only when the host is a BaseActivity; the task
            // receives the same nullable activity.
            baseActivity?.showLoading(false, false)
            launch { CheckUpdateTask(this@SettingFragment, baseActivity).run() }
        }
        binding.tvSetScore.setClickWithDelay {
            try {
                GsManager.getInstance().onEvent("评分")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=com.pelnerix.etool")
                startActivity(intent)
            } catch (e: Exception) {
                ETool.logError(e)
                val text = getResString(R.string.no_market)
                if (text.isNotEmpty()) {
                    showToast(text)
                }
            }
        }
        binding.tvPrivacyPolicy.setClickWithDelay {
            // Saving the latest privacy version code makes stored and remote codes equal, so
            // setWidgetVisibility hides the privacy badge next time; nothing is saved if the
            // LiveData has no value yet.
            SettingInitializer.settingsLiveData.value?.let {
                AppSettings.INSTANCE.privacyVersionCode = it.privacyVersionCode
            }
            NavigationHelper.createNavigation(requireContext())
                .setPath("content/web_view")
                .putExtra(
                    "content_url",
                    "https://app.example/privacy-policy.html?t=" + System.currentTimeMillis()
                )
                .start()
        }
        binding.tvUserAgreement.setClickWithDelay {
            // Same pattern as the privacy row, but for the agreement version code and its badge.
            SettingInitializer.settingsLiveData.value?.let {
                AppSettings.INSTANCE.agreementVersionCode = it.agreementVersionCode
            }
            NavigationHelper.createNavigation(requireContext())
                .setPath("content/web_view")
                .putExtra(
                    "content_url",
                    "https://app.example/user-agreement.html?t=" + System.currentTimeMillis()
                )
                .start()
        }
        binding.tvClearCache.setClickWithDelay {
            launch { ClearCacheTask(this@SettingFragment).run() }
        }
        binding.tvShare.setClickWithDelay {
            // A missing appInfo or an empty source directory both give an empty path, which shows
            // the share-failed toast instead of starting ShareAppTask.
            val apkPath = appInfo?.apkPath ?: ""
            if (apkPath.isEmpty()) {
                val text = getResString(R.string.share_failed)
                if (text.isNotEmpty()) {
                    showToast(text)
                }
            } else {
                launch { ShareAppTask(this@SettingFragment, apkPath).run() }
            }
        }
        binding.tvToTech.setClickWithDelay {
            launch { OpenTechTask(this@SettingFragment).run() }
        }
        binding.tvResetWallpaper.setClickWithDelay {
            launch { RecoverDataTask(this@SettingFragment).run() }
        }
        observeScroll()
        // Scoped to viewLifecycleOwner, so badge updates stop when the view is destroyed even if
        // the fragment remains.
        SettingInitializer.settingsLiveData.observe(viewLifecycleOwner, Observer {
            setWidgetVisibility()
        })
        // Sets the new-version badge once during setup, independent of the LiveData observer.
        launch {
            val hasNewVersion = UpdateManager.hasNewVersion(requireContext())
            binding.newVersion.setVisible(hasNewVersion)
        }
    }

    /**
     * Raises the title bar's minimum height by the status bar height. For example, a 48 dp bar at
     * density 3 is 144 px, and a 72 px status bar makes the minimum 216 px.
     */
    private fun initTitleBar() {
        val titleBar = binding.titleBar
        var statusBarHeight: Int
        try {
            val identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the platform has no such dimen; the height is then
            // treated as 0.
            if (identifier > 0) {
                val systemHeight = Resources.getSystem().getDimensionPixelSize(identifier)
                statusBarHeight = Resources.getSystem().getDimensionPixelSize(identifier)
                if (statusBarHeight < systemHeight) {
                    val density = Resources.getSystem().displayMetrics.density
                    val scaled = systemHeight * Resources.getSystem().displayMetrics.density / density
                    statusBarHeight = (if (scaled >= 0f) scaled + 0.5f else scaled - 0.5f).toInt()
                }
            } else {
                statusBarHeight = 0
            }
        } catch (e: Resources.NotFoundException) {
            // A missing resource is logged and treated as a zero-height status bar, so the title
            // bar still gets its base height.
            ETool.logError(e)
            statusBarHeight = 0
        }
        titleBar.minimumHeight = (resources.getDimension(R.dimen.title_bar_height) + statusBarHeight).toInt()
    }

    private fun observeScroll() {
        val scrollView = binding.scrollView
        // Cold flow that is built here but never collected.
        flow<Int> { emit(scrollView.scrollY) }
    }

    /**
     * The row shows the mode a tap would switch to: while night is active it shows the night icon
     * with the day-mode label, and otherwise the day icon with the night-mode label.
     */
    private fun initDayNightMode() {
        val uiMode = resources.configuration.uiMode
        if (NightModeHelper.getDefaultNightMode() == MODE_NIGHT_YES
            || (uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
        ) {
            getDrawable(R.drawable.icon_night_mode)?.let {
                // setCompoundDrawables draws using the drawable's existing bounds, so the bounds
                // are set to its minimum size first; a null drawable leaves the row unchanged.
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                binding.tvNightMode.setCompoundDrawables(it, null, null, null)
                binding.tvNightMode.setText(R.string.day_mode)
            }
        } else {
            getDrawable(R.drawable.icon_day_mode)?.let {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                binding.tvNightMode.setCompoundDrawables(it, null, null, null)
                binding.tvNightMode.setText(R.string.night_mode)
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        rootView?.alpha = 1f
        if (firstResume) {
            firstResume = false
            // Posting defers the badge refresh until the root view's message queue reaches it,
            // after the current visibility callback returns.
            binding.root.post(::setWidgetVisibility)
        }
    }

    /**
     * Each badge is shown when the stored code differs from the LiveData value's code; if the
     * LiveData is still empty, the stored code is compared against null.
     */
    private fun setWidgetVisibility() {
        launch {
            binding.newAgreement.setVisible(
                AppSettings.INSTANCE.agreementVersionCode != SettingInitializer.settingsLiveData.value?.agreementVersionCode
            )
            binding.newPrivacy.setVisible(
                AppSettings.INSTANCE.privacyVersionCode != SettingInitializer.settingsLiveData.value?.privacyVersionCode
            )
            binding.newVersion.setVisible(UpdateManager.hasNewVersion(requireContext()))
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
