/*
 * Runs the empty-folder scan for the activity. It shows a cancellable loading dialog, then walks
 * directories through CleanTaskRunner.scan on the IO dispatcher and adds each empty one to the
 * activity's fileList on the main thread. When the scan is done, it sets the buttons, the toast
 * and the count text from the result.
 */
package com.pelnerix.etool.tool.device.clean

import app.clean.task.CleanTaskRunner
import app.observer.gone
import app.observer.visible
import app.observer.visibleIf
import app.util2.CommonUtils
import app.util2.showToast
import com.pelnerix.etool.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun scanEmptyFolders(
    coroutineScope: CoroutineScope,
    activity: CleanEmptyFolderActivity
){
    // Cancelling the loading dialog stops the scan and resets the result area
    activity.showLoading(msg = activity.getString(R.string.scanning)) {
        coroutineScope.cancel()
        activity.binding.btnScan.setText(R.string.start_scan)
        activity.binding.btnScan.isEnabled = true
        activity.binding.btnClean.gone()
        activity.binding.layoutResult.gone()
        // Clearing the list makes the next scan start from an empty result.
        activity.viewModel.fileList.clear()
    }
    activity.binding.layoutResult.visible()
    withContext(Dispatchers.IO) {
        CleanTaskRunner.scan(activity) { dir ->
            activity.handler.post { activity.binding.tvResult.text = dir.absolutePath }
            // Only a directory whose listFiles() gives a non-null, empty array is added; a null
            // result, as on an I/O error, is skipped.
            if (dir.isDirectory) {
                dir.listFiles()?.let {
                    if (it.isEmpty()) {
                        // List and view changes switch to the main thread because this callback
                        // runs on IO.
                        launch(Dispatchers.Main) {
                            activity.viewModel.fileList.add(CleanFile(dir))
                            // New entries start selected, so the select-all row shows, set to match.
                            activity.binding.layoutSelectAll.visible()
                            activity.binding.ivSelect.isSelected = true
                        }
                    }
                }
            }
        }
    }
    activity.dismissLoading()
    activity.binding.btnScan.setText(R.string.rescan)
    activity.binding.btnScan.isEnabled = true
    activity.binding.btnClean.visibleIf(activity.viewModel.fileList.isNotEmpty())
    if (activity.viewModel.fileList.isEmpty()) {
        CommonUtils.getString(R.string.no_empty_folder).showToast()
    }
    // This is posted rather than set directly, so it runs after the path updates already queued on
    // the handler, which would otherwise overwrite the count.
    activity.handler.post(Runnable {
        activity.updateScanCountText()
    })
}
