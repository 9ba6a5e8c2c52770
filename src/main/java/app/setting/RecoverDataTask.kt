/*
 * Shows loading, clears the wallpaper on the IO dispatcher, then shows a success toast and
 * dismisses loading.
 */
package app.setting

import android.app.WallpaperManager
import app.base.BaseActivity
import app.base.BaseApplication
import app.base.showLoading
import app.util2.showToast
import app.logging.ETool
import app.util2.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RecoverDataTask(
    private val fragment: SettingFragment
) {
    suspend fun run() {
        (fragment.activity as BaseActivity).showLoading()
        withContext(Dispatchers.IO) {
            try {
                WallpaperManager.getInstance(BaseApplication.getInstance()).clear()
                // The one-second wait runs only when clear() succeeds; a thrown exception skips it
                // and is only logged, so the success toast still follows.
                delay(1000)
            } catch (e: Exception) {
                ETool.logError(e)
            }
        }
        showToast(com.pelnerix.etool.R.string.recover_success)
        (fragment.activity as BaseActivity).dismissLoading()
    }
}
