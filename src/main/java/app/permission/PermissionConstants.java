/*
 * Holds only static arrays, and the private constructor keeps it from being instantiated.
 */
package app.permission;

import android.Manifest;

import app.constant.PermissionGroups;

/**
 * Permission sets that PermissionUtils asks for: the camera, and the picture/storage permissions.
 */
public final class PermissionConstants {
    private PermissionConstants() {
    }

    /** Asked by PermissionUtils.requestWithFallback, whose callers are the camera screens. */
    public static final String[] fallbackPermissions = {Manifest.permission.CAMERA};

    /** Asked by PermissionUtils.requestWithFailureCheck. */
    public static final String[] failureCheckPermissions = PermissionGroups.PICTURE_PERMISSIONS;
}
