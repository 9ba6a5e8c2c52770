package com.pelnerix.etool.office.photo

import app.net.retrofit.ApiClient

class OriginPhotoLoader(
    private val activity: IdPhotoEditActivity
) {
    /**
     * Runs the human-segmentation request for the activity's saved file path; callers must invoke
     * it from a coroutine.
     */
    suspend operator fun invoke() =
        ApiClient.INSTANCE.apiService.postHumanSeg(activity.savedFilePath)
}
