/*
 * Posts the given image path to the API and returns the response.
 */
package image.color

import app.net.retrofit.ApiClient

suspend fun transposeUploadCoroutine(
    filePath: String
): Any? {
    return ApiClient.INSTANCE.apiService.postImageColor(filePath)
}
