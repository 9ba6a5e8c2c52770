/*
 * Runs the clean step for the empty-folder screen, refreshing the scan count text once the cleared
 * entries are gone. Selected CleanFile entries have their paths passed to FileUtils.clearDirectory
 * on the IO dispatcher while the button is disabled and a cancellable loading view is showing. The
 * entries are then removed from the adapter and the button is restored. The result panel and
 * button are hidden when the adapter is empty, and a success toast goes to the activity
 * ActivityTracker currently reports.
 */
package app.clean.task

import android.widget.Toast
import app.base.showLoading
import app.observer.makeGone
import app.util2.CommonUtils
import app.util2.FileUtils
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.tool.device.clean.CleanEmptyFolderActivity
import com.pelnerix.etool.tool.device.clean.CleanFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

class CleanEmptyFolderTask(
    private val activity: CleanEmptyFolderActivity
) {
    suspend fun clean(scope: CoroutineScope) {
        activity.binding.btnClean.isEnabled = false
        activity.binding.btnClean.setText(R.string.cleaning)

        activity.showLoading(message = activity.getString(R.string.cleaning)) {
            scope.cancel()
        }

        // Clearing and removal are split so the adapter is not modified during iteration.
        val todo = mutableListOf<CleanFile>()

        withContext(Dispatchers.IO) {
            activity.viewModel.adapter.items().filterIsInstance<CleanFile>().forEach {
                if (it.selected) {
                    // 清除该文件
                    FileUtils.clearDirectory(it.path)
                    it.selected = false
                    todo.add(it)
                }
            }
        }

        todo.forEach {
            activity.viewModel.adapter.remove(it)
        }
        activity.dismissLoading()
        activity.updateScanCountText()

        activity.binding.btnClean.isEnabled = true
        activity.binding.btnClean.setText(R.string.start_clean)

        // With no items left, the result panel and clean button are hidden.
        if (!activity.viewModel.adapter.hasItems()) {
            activity.binding.layoutResult.makeGone()
            activity.binding.btnClean.makeGone()
        }

        // 显示提示信息
        val successMsg = CommonUtils.getString(R.string.clean_success)
        if (successMsg.isNotEmpty()) {
            ActivityTracker.currentBaseActivity()?.let { current ->
                current.launch(Dispatchers.Main) {
                    Toast.makeText(current, successMsg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
