package app.permission;

import app.constant.PermissionGroups;

/**
 * Permission sets that PermissionUtils asks for: both are the picture/storage permissions.
 */
public final class PermissionConstants {
    private PermissionConstants() {
    }

    /** Asked by PermissionUtils.requestWithFallback. */
    public static final String[] fallbackPermissions = PermissionGroups.PICTURE_PERMISSIONS;

    /** Asked by PermissionUtils.requestWithFailureCheck. */
    public static final String[] failureCheckPermissions = PermissionGroups.PICTURE_PERMISSIONS;
}
