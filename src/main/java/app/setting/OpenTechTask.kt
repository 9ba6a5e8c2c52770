/*
 * Shows a short loading pause, then checks six packages in a fixed priority order. For the first
 * one installed, it opens a dialog offering to open a profile link built from a user ID in the
 * current settings. The dialog is built by an inner function object that receives the display name
 * and the scheme URI. When no package is installed, only a toast is shown.
 */
package app.setting

import app.base.BaseActivity
import app.base.showLoading
import app.util2.showToast
import app.dialog3.MessageDialog
import app.initial.SettingInitializer
import app.util2.CommonUtils
import com.pelnerix.etool.base.manager.AppManager
import kotlinx.coroutines.delay

class OpenTechTask(
    private val fragment: SettingFragment
) {
    /**
     * Implements a two-string function type so it can be called directly as track(name, scheme).
     */
    private inner class ShowTechDialogAction(
        private val fragment: SettingFragment
    ) : (String, String) -> Unit {
        override fun invoke(appName: String, appScheme: String) {
            MessageDialog.Builder(fragment.requireContext()).apply {
                setTitle(fragment.getString(com.pelnerix.etool.R.string.alert_title))
                setContent(fragment.requireContext().getString(com.pelnerix.etool.R.string.open_video_tech_tips, appName))
                setLeftText(fragment.getString(com.pelnerix.etool.R.string.open))
                rightTextColor = CommonUtils.getColor(com.pelnerix.etool.R.color.gray1, fragment.requireContext())
                leftTextColor = CommonUtils.getColor(com.pelnerix.etool.R.color.on_surface, fragment.requireContext())
                // The left button is wired to OpenSchemeAction with the scheme passed to invoke.
                setOnLeftClick(OpenSchemeAction(fragment, appScheme))
            }.build().show()
        }
    }

    suspend fun run() {
        val activity = fragment.requireActivity() as BaseActivity
        activity.showLoading()
        // The loading indicator is shown for a fixed 500 ms before any package check runs.
        delay(500)
        activity.dismissLoading()

        val hasDouYin = AppManager.isPackageInstalled("com.ss.android.ugc.aweme")
        val hasTikTok = AppManager.isPackageInstalled("com.ss.android.ugc.aweme.lite")
        val hasHuoShan = AppManager.isPackageInstalled("com.ss.android.ugc.live")
        val hasKuaiShou = AppManager.isPackageInstalled("com.smile.gifmaker")
        val hasKuaiShou2 = AppManager.isPackageInstalled("com.kuaishou.nebula")
        val hasBiliBili = AppManager.isPackageInstalled("tv.danmaku.bili")

        // If the settings value or this field is null, the literal ID is used instead. The first
        // three schemes share this ID, so when only the second package is installed the link is
        // its scheme prefix followed by the same douYinId.
        val douYinId = SettingInitializer.settingsLiveData.value?.douYinUserId ?: "100000000000001"
        val kuaiShouId = SettingInitializer.settingsLiveData.value?.kuaiShouUserId ?: "1000000001"
        val biliBiliId = SettingInitializer.settingsLiveData.value?.bilibiliUserId ?: "100000001"

        val track = ShowTechDialogAction(fragment)
        // The else-if chain means only the first installed package, in this order, gets a dialog,
        // even if several are installed.
        if (hasDouYin) {
            track(fragment.getString(com.pelnerix.etool.R.string.douyin), "snssdk1128://user/profile/${douYinId}")
        } else if (hasTikTok) {
            track(fragment.getString(com.pelnerix.etool.R.string.douyin_lite), "snssdk2329://user/profile/${douYinId}")
        } else if (hasHuoShan) {
            track(fragment.getString(com.pelnerix.etool.R.string.douyin_huoshan), "snssdk1112://profile?id=${douYinId}")
        } else if (hasKuaiShou) {
            track(fragment.getString(com.pelnerix.etool.R.string.kuaishou), "kwai://profile/${kuaiShouId}")
        } else if (hasKuaiShou2) {
            track(fragment.getString(com.pelnerix.etool.R.string.kuaishou_lite), "ksnebula://profile/${kuaiShouId}")
        } else if (hasBiliBili) {
            track(fragment.getString(com.pelnerix.etool.R.string.bilibili), "bilibili://space/${biliBiliId}")
        } else {
            showToast(com.pelnerix.etool.R.string.video_tech_tips)
        }
    }
}
