/*
 * Logs a share event and shows loading. It copies the file at filePath into the cache on the IO
 * dispatcher and offers the resulting URI to other apps through a send chooser. Loading is
 * dismissed afterwards.
 */
package app.setting

import android.content.Intent
import app.base.BaseActivity
import app.base.showLoading
import app.logging.ETool
import app.util2.CommonUtils
import app.util2.FileUriUtilKt.copyToCache
import com.getui.gs.sdk.GsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ShareAppTask(
    private val fragment: SettingFragment,
    private val filePath: String
) {
    suspend fun run() {
        GsManager.getInstance().onEvent("分享")
        // A safe cast leaves activity null when the host is not a BaseActivity, so loading is
        // neither shown nor dismissed.
        val activity = fragment.activity as? BaseActivity
        activity?.showLoading()
        val fileUri = withContext(Dispatchers.IO) {
            copyToCache(filePath, fragment.getString(com.pelnerix.etool.R.string.app_name))
        }
        val context = fragment.requireContext()
        // Failures building or starting the chooser are only logged; the delay and dismissal below
        // still run.
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/vnd.android.package-archive"
                putExtra(Intent.EXTRA_STREAM, fileUri)
            }
            Intent.createChooser(intent, CommonUtils.getString(com.pelnerix.etool.R.string.share_to, null, 2)).also {
                context.startActivity(it)
            }
        } catch (e: Exception) {
            ETool.logError(e)
        }
        delay(300)
        activity?.dismissLoading()
    }
}
