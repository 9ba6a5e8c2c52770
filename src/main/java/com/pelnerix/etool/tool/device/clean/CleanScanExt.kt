/*
 * Glue for the cleaner scans. It has loading-dialog shortcuts on BaseActivity and Runnables that
 * put a scanned path or the final summary into a screen's tvResult. Plain functions run a suspend
 * body once on the calling thread. A result callback starts the scan whatever the result codes
 * are.
 */
package com.pelnerix.etool.tool.device.clean

import android.content.Intent
import app.base.BaseActivity
import app.base.showLoading
import java.io.File

/** Shows this screen's cancelable loading dialog with [msg]; cancelling it runs [onCancel]. */
fun BaseActivity.showLoading(msg: String, onCancel: () -> Unit) = showLoading(message = msg, onCancel = onCancel)

/**
 * Dismisses the dialog shown by showLoading.
 */
fun BaseActivity.hideLoading() = dismissLoading()

/** Shows the path being scanned. */
class ApkFileRunnable(private val activity: CleanApkActivity, private val file: File) : Runnable {
    // A Runnable, so a scanning thread can post it to the UI thread, where view updates must
    // happen.
    override fun run() = activity.binding.tvResult.setText(file.absolutePath)
}

/** Shows the path being scanned. */
class BigFileRunnable(private val activity: CleanBigFileActivity, private val file: File) : Runnable {
    override fun run() = activity.binding.tvResult.setText(file.absolutePath)
}

/** After the APK scan: the summary replaces the last scanned path. */
fun CleanApkScanEndJob(activity: CleanApkActivity) = activity.showScanSummary()

/** After the big-file scan: the summary replaces the last scanned path. */
class TaskRunnable(private val activity: CleanBigFileActivity) : Runnable {
    override fun run() = activity.showScanSummary()
}

/** Adds the found APK [file] to the list (body of [CleanApkSelectAllJob]). */
fun CleanApkSelectAllJob(activity: CleanApkActivity, file: File) {
    // Runs the body straight away on the calling thread, with a null continuation, so nothing
    // resumes it if it suspends.
    CleanApkSelectAllJob(activity, file, null).invokeSuspend(Unit)
}

/** Adds the found big [file] of [fileSize] MB to the list (body of [AddFileSuspendLambda]). */
fun AddFileSuspendLambda(activity: CleanBigFileActivity, fileSize: Long, file: File) {
    AddFileSuspendLambda(activity, fileSize, file, null).invokeSuspend(Unit)
}

/** Result of the all-files access settings page: runs [action] (the scan). */
class PermissionResultCallback(private val action: () -> Unit) : (Int, Int, Intent?) -> Unit {
    /**
     * requestCode, resultCode and data are ignored: the scan starts whether or not access was
     * granted.
     */
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) = action()
}
