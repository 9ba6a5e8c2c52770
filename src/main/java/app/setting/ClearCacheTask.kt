/*
 * Wipes app cache data on the IO dispatcher: the cache directory, two WebView database files, all
 * cookies and WebStorage data. It then shows a success toast back on the caller's dispatcher.
 */
package app.setting

import android.database.sqlite.SQLiteDatabase
import android.webkit.CookieManager
import android.webkit.WebStorage
import app.storage.LocalStorage
import app.util2.showToast
import app.util2.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ClearCacheTask(
    private val fragment: SettingFragment
) {
    suspend fun run() {
        // A detached fragment makes the task return at once, with no clearing and no toast.
        fragment.context ?: return
        withContext(Dispatchers.IO) {
            // Failures while clearing the cache directory are ignored
            runCatching {
                // A failure here does not stop the WebView cleanup below.
                val cacheDirPath = LocalStorage.getDirPath(LocalStorage.TYPE_CACHE_DIR)
                FileUtils.clearDirectory(cacheDirPath)
            }
            SQLiteDatabase.deleteDatabase(File("webview.db"))
            SQLiteDatabase.deleteDatabase(File("webviewCache.db"))
            CookieManager.getInstance().apply {
                // Pending cookies are flushed before removal; passing null means no callback
                // reports when the removal finishes.
                flush()
                removeAllCookies(null)
            }
            WebStorage.getInstance().deleteAllData()
        }
        showToast(com.pelnerix.etool.R.string.clear_success)
    }
}
