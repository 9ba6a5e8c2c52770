/*
 * Scans storage for files at or above a user-entered size in MB and lists them for clean-up. It
 * reads the threshold, resets the running total, runs the scan on the IO dispatcher and posts
 * every scanned entry to the main handler. Each large file goes to an add job on the main
 * dispatcher. Afterwards it restores the buttons, shows a toast if nothing was found, and posts a
 * final runnable behind the per-file posts.
 */
package com.pelnerix.etool.tool.device.clean

import app.clean.task.CleanTaskRunner
import app.logging.ETool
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

class CleanBigFileScanTask(
    private val activity: CleanBigFileActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.showLoading(
            msg = activity.getString(R.string.scanning),
        ) {
            // The block given to showLoading cancels the caller's scope and returns the buttons,
            // the result area and the selection to their pre-scan state.
            scope.cancel()
            activity.binding.btnScan.setText(R.string.start_scan)
            activity.binding.btnScan.isEnabled = true
            activity.binding.btnClean.makeGone()
            activity.binding.layoutResult.makeGone()
            activity.viewModel.fileList.clearSelection()
        }
        val fileConstraintLayout = activity.binding.layoutResult
        fileConstraintLayout.makeVisible()
        // Minimum file size in MB; falls back to 10 when the input is not a number.
        val minSizeMb = try {
            // toInt throws for blank, non-numeric or out-of-range text, so an empty field gives a
            // threshold of 10.
            activity.binding.etMinSize.text.toString().toInt()
        } catch (e: Exception) {
            ETool.logError(e)
            10
        }
        activity.totalSizeMb = 0L
        withContext(Dispatchers.IO) {
            CleanTaskRunner.scan(activity) { file ->
                activity.mainHandler.post(
                    BigFileRunnable(activity, file),
                )
                // Size is truncated to whole MB. With a threshold of 10, a 10.9 MB file counts as
                // 10 and is listed, while a 9.99 MB file counts as 9 and is left out.
                val size = file.length() / 1024 / 1024
                if (file.isFile && size >= minSizeMb) {
                    launch(Dispatchers.Main) {
                        AddFileSuspendLambda(activity, size, file)
                    }
                }
            }
        }
        activity.hideLoading()
        activity.binding.btnScan.setText(R.string.rescan)
        activity.binding.btnScan.isEnabled = true
        activity.binding.btnClean.setVisible(activity.viewModel.fileList.isSelectAll())
        if (activity.viewModel.fileList.isEmpty()) {
            val msg = getString(R.string.no_big_file)
            if (msg.isNotEmpty()) {
                val current = ActivityTracker.currentBaseActivity()
                current?.launch(Dispatchers.Main) {
                    ToastShowJob(current, msg)
                }
            }
        }
        // Handler posts run in order, so this runs after the per-file runnables posted during the
        // scan.
        activity.mainHandler.post(
            TaskRunnable(
                activity = activity,
            ),
        )
    }
}
