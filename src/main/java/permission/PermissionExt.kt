/*
 * Both functions forward to PermissionUtils.requestWithFailureCheck. The casts to Function0<Unit>
 * are unchecked and erased, so any Function0 passes through whatever it returns.
 */
package permission

import android.content.Context
import app.permission.PermissionUtils

// Kotlin forms of PermissionUtils.requestWithFailureCheck: asks for the storage permissions,
// runs onGranted when they are granted and onFailed when they are refused. The actions may be
// the app's Java Function0 classes, hence Function0<*>.

@Suppress("UNCHECKED_CAST")
fun Context.requestWithFailureCheck(onFailed: Function0<*>, onGranted: Function0<*>) {
    PermissionUtils.requestWithFailureCheck(this, onFailed as Function0<Unit>, onGranted as Function0<Unit>)
}

/**
 * The extension above compiles to the same static signature (Context, Function0, Function0), so
 * this plain form needs a different JVM name.
 */
@JvmName("requestWithFailureCheckFor")
fun requestWithFailureCheck(context: Context, onFailed: Function0<*>, onGranted: Function0<*>) {
    context.requestWithFailureCheck(onFailed, onGranted)
}
