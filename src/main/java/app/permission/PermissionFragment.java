package app.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 无 UI 的权限请求 Fragment。
 *
 * <p>在用户响应权限结果后，通过 {@link PermissionCallback} 向外部回调：
 * <ul>
 *   <li>所有权限均已授权时调用 {@link PermissionCallback#onAllGranted()};</li>
 *   <li>存在被拒绝的权限时调用 {@link PermissionCallback#onPermissionsDenied(java.util.ArrayList)}；</li>
 *   <li>存在被永久拒绝的权限时调用 {@link PermissionCallback#onPermanentlyDenied(java.util.ArrayList)}。</li>
 * </ul>
 */
public final class PermissionFragment extends Fragment {

    /** 权限申请回调，在 {@link #onDestroy()} 中置为 null。 */
    public PermissionCallback permissionCallback;

    /** 权限集合。 */
    public final Set<String> pendingPermissions = new LinkedHashSet<>();

    /**
     * 清除对外部的回调引用。
     */
    @Override
    public void onDestroy() {
        permissionCallback = null;
        super.onDestroy();
    }

    /**
     * 接收系统的权限申请结果，并通过 {@link PermissionCallback} 向外部分发。
     *
     * <ul>
     *   <li>全部授权 → {@link PermissionCallback#onAllGranted()}</li>
     *   <li>存在被拒绝的权限 → {@link PermissionCallback#onPermissionsDenied(java.util.ArrayList)}</li>
     *   <li>存在被永久拒绝的权限 → {@link PermissionCallback#onPermanentlyDenied(java.util.ArrayList)}</li>
     * </ul>
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // Results for any other request code belong to other requests and are ignored.
        if (requestCode != 777) {
            return;
        }

        final ArrayList<String> denied = new ArrayList<>();
        final ArrayList<String> permanentlyDenied = new ArrayList<>();

        // 遍历授权结果，分类已拒绝 / 永久拒绝
        for (int i = 0; i < grantResults.length; i++) {
            int result = grantResults[i];
            if (result != 0) {
                // 非 PERMISSION_GRANTED（0）即为被拒绝
                String permission = permissions[i];
                denied.add(permission);
                // 宿主为空或不应再提示时，视为永久拒绝
                FragmentActivity activity = getActivity();
                // With no host attached the rationale cannot be checked, so the permission is
                // treated as permanently refused.
                boolean permanentlyRefused = activity == null
                        || !activity.shouldShowRequestPermissionRationale(permission);
                if (permanentlyRefused) {
                    permanentlyDenied.add(permission);
                }
            }
        }

        // An empty grantResults array (for example, a cancelled request) reports nothing as granted.
        if (denied.isEmpty() && grantResults.length > 0) {
            // 全部授权成功
            PermissionCallback cb = permissionCallback;
            if (cb != null) cb.onAllGranted();
        }

        if (!denied.isEmpty()) {
            // 存在被拒绝的权限
            PermissionCallback cb = permissionCallback;
            if (cb != null) cb.onPermissionsDenied(denied);
        }

        if (!permanentlyDenied.isEmpty()) {
            // 存在被永久拒绝的权限
            PermissionCallback cb = permissionCallback;
            if (cb != null) cb.onPermanentlyDenied(permanentlyDenied);
        }
    }
}
