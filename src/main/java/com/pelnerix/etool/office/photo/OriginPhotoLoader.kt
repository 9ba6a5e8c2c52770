/*
 * Wraps one network call as a suspend function object: invoking it posts the activity's
 * savedFilePath to postHumanSeg and returns that HttpResult unchanged.
 */
package com.pelnerix.etool.office.photo

import app.net.retrofit.ApiClient
import com.pelnerix.etool.base.data.api.HttpResult
import com.pelnerix.etool.base.data.entity.ImageResponse

class OriginPhotoLoader(
    private val activity: IdPhotoEditActivity
) : suspend () -> HttpResult<ImageResponse> {
    override suspend operator fun invoke(): HttpResult<ImageResponse> =
        ApiClient.INSTANCE.apiService.postHumanSeg(activity.savedFilePath)
}
