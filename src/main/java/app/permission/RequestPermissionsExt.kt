package app.permission

import android.content.Context

/** Asks for [permissions]; [onGranted] runs once all are granted. */
fun Context.requestPermissions(permissions: Array<String>, onGranted: () -> Unit) =
    PermissionUtils2.requestPermissions(this, permissions, {}, {}, onGranted)
