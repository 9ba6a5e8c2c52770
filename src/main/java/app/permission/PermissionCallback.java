package app.permission;

import java.util.ArrayList;

/**
 * 权限请求的外部回调接口。
 */
public interface PermissionCallback {

    /**
     * 所有请求的权限均已获得授权时调用。
     */
    void onAllGranted();

    /**
     * 存在被拒绝的权限时调用。
     *
     * @param deniedPermissions 被拒绝的权限列表
     */
    void onPermissionsDenied(ArrayList<String> deniedPermissions);

    /**
     * 存在被永久拒绝（不再询问）的权限时调用。
     *
     * @param permanentlyDeniedPermissions 被永久拒绝的权限列表
     */
    void onPermanentlyDenied(ArrayList<String> permanentlyDeniedPermissions);
}
