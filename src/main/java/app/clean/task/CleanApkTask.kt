/*
 * Clears every selected CleanFile listed in the APK clean screen's adapter, then refreshes that
 * screen. clean locks the clean button and shows a loading view whose cancel action cancels the
 * given scope. It then passes each selected entry's path to FileUtils.clearDirectory on the IO
 * dispatcher. Afterwards it removes those entries from the adapter, restores the button and
 * updates the summary. When nothing is left, the result panel and button are hidden, and a success
 * toast is shown on whichever activity ActivityTracker reports as current.
 */
package app.clean.task

import android.widget.Toast
import app.base.showLoading
import app.observer.makeGone
import app.util2.CommonUtils
import app.util2.FileUtils
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.tool.device.clean.CleanApkActivity
import com.pelnerix.etool.tool.device.clean.CleanFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

class CleanApkTask(
    private val activity: CleanApkActivity
) {
    suspend fun clean(scope: CoroutineScope) {

        activity.binding.btnClean.isEnabled = false
        activity.binding.btnClean.setText(R.string.cleaning)

        activity.showLoading(message = activity.getString(R.string.cleaning), onCancel = {
            scope.cancel()
        })

        // Entries are gathered here and removed only after the IO block, so the adapter list is
        // not changed while it is being iterated and the removal runs on the calling dispatcher.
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
