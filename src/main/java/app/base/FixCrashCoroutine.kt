/*
 * Performs the same steps as the crash handler's background path: flag logs for upload, wait two
 * seconds, then restart.
 */
package app.base

import app.storage.AppSettings
import kotlinx.coroutines.delay

suspend fun fixCrash(app: BaseApplication) {
    AppSettings.INSTANCE.setNeedUploadLog(true)
    delay(2000)
    BaseApplication.scheduleRestart(app)
}
