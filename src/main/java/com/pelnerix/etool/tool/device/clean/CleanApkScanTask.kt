/*
 * Scans storage for APK files and lists them on the clean-up screen. It shows a loading view, runs
 * the scan on the IO dispatcher, posts each scanned entry to the main handler and, for APK files,
 * adds their size and starts a selection job on the main dispatcher. When the scan returns it
 * restores the buttons, shows a toast if the list is empty, and posts an end-of-scan job last.
 */
package com.pelnerix.etool.tool.device.clean

import app.clean.task.CleanTaskRunner
import app.observer.makeGone
import app.observer.makeVisible
import app.observer.setVisible
import app.util2.ToastShowJob
import app.util2.getString
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CleanApkScanTask(
    private val activity: CleanApkActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The block given to showLoading cancels the caller's scope and returns the buttons, the
        // result area and the selection to their pre-scan state.
        activity.showLoading(
            msg = activity.getString(R.string.scanning),
        ) {
            scope.cancel()
            activity.binding.btnScan.setText(R.string.start_scan)
            activity.binding.btnScan.isEnabled = true
            activity.binding.btnClean.makeGone()
            activity.binding.layoutResult.makeGone()
            activity.viewModel.fileList.clearSelection()
        }
        activity.binding.layoutResult.makeVisible()
        withContext(Dispatchers.IO) {
            CleanTaskRunner.scan(activity) { file ->
                activity.mainHandler.post(ApkFileRunnable(activity, file))
                // Integer division truncates, so a 1.5 MB APK (1,572,864 bytes) adds 1 and any
                // file under 1 MB adds 0.
                if (file.isFile && file.absolutePath.endsWith("apk")) {
                    // Sizes are counted in MB.
                    activity.totalSizeMb += file.length() / 1024 / 1024
                    launch(Dispatchers.Main) {
                        CleanApkSelectAllJob(activity, file)
                    }
                }
            }
        }
        activity.hideLoading()
        activity.binding.btnScan.setText(R.string.rescan)
        activity.binding.btnScan.isEnabled = true
        // The clean button stays hidden unless every listed file is selected.
        activity.binding.btnClean.setVisible(visible = activity.viewModel.fileList.isSelectAll())
        if (activity.viewModel.fileList.isEmpty()) {
            val msg = getString(R.string.no_apk)
            if (msg.isNotEmpty()) {
                val current = ActivityTracker.currentBaseActivity()
                current?.launch(Dispatchers.Main) {
                    ToastShowJob(current, msg)
                }
            }
        }
        activity.mainHandler.post {
            CleanApkScanEndJob(activity)
        }
    }
}
