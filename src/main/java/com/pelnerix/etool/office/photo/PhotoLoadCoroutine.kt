/*
 * Runs preloadImage for two sources at once inside the caller's scope, then reveals the edit
 * screen once both succeed. The first source is activity.savedFilePath and the second is
 * activity.statusText. Both results are stored on the activity before any check, so a partial
 * result stays cached even on failure. A null from either source goes to onError and leaves the UI
 * untouched.
 */
package com.pelnerix.etool.office.photo

import android.graphics.Bitmap
import coil.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.observer.makeVisible
import app.observer.popIn
import app.util2.preloadImage

class PhotoLoadCoroutine(
    private val activity: IdPhotoEditActivity,
    private val onError: (Throwable) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val originTask: Deferred<Bitmap?> = scope.async {
            preloadImage(activity, activity.savedFilePath)
        }
        val alphaTask: Deferred<Bitmap?> = scope.async {
            preloadImage(activity, activity.statusText)
        }
        // If either task throws, awaitAll rethrows, so the exception leaves invoke instead of
        // reaching onError. Only null results take the onError path.
        val (origin, alpha) = awaitAll(originTask, alphaTask)

        activity.cachedBitmap = origin
        activity.resultBitmap = alpha

        if (origin == null || alpha == null) {
            onError(IllegalStateException("originUrl=${activity.savedFilePath} alphaUrl=${activity.statusText}"))
            return
        }

        activity.dismissLoading()

        activity.binding.tvSize.makeVisible()
        activity.binding.container.makeVisible()
        activity.binding.btnSave.isEnabled = true
        // Both image views get the first bitmap. The second is only kept in resultBitmap.
        activity.binding.ivImage.load(activity.cachedBitmap) { crossfade(true) }
        activity.binding.ivOriginImage.load(activity.cachedBitmap) { crossfade(true) }
        activity.binding.layoutSmallBar.makeVisible()
        activity.binding.layoutBottom.makeVisible()

        activity.binding.layoutBottom.popIn()
    }
}
