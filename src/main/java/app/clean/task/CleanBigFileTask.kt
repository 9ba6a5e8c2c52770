/*
 * Performs the clean step for the big-file screen: the selected CleanFile entries in its adapter
 * are cleared and dropped from the list. The button is disabled and a loading view is shown whose
 * cancel action cancels the given scope. Each selected path goes to FileUtils.clearDirectory on
 * Dispatchers.IO, and that entry's selected flag is reset. Back on the caller's dispatcher, the
 * entries are removed, the loading view is dismissed and the scan summary is refreshed before the
 * button is restored.
 */
package app.clean.task

import android.widget.Toast
import app.base.showLoading
import app.observer.makeGone
import app.util2.CommonUtils
import app.util2.FileUtils
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.tool.device.clean.CleanBigFileActivity
import com.pelnerix.etool.tool.device.clean.CleanFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

class CleanBigFileTask(
    private val activity: CleanBigFileActivity
) {
    suspend fun clean(scope: CoroutineScope) {

        activity.binding.btnClean.isEnabled = false
        activity.binding.btnClean.setText(R.string.cleaning)

        activity.showLoading(message = activity.getString(R.string.cleaning)) {
            scope.cancel()
        }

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
        activity.showScanSummary()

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
