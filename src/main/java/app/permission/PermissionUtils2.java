/*
 * Checks grants first and calls onGranted straight away when nothing is missing. Otherwise it
 * finds the FragmentActivity behind the context, reuses or adds the tagged fragment, gives it the
 * permissions and a callback adapter, and asks it to request them; the answer comes back through
 * that callback.
 */
package app.permission;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runtime permission checks and requests. A request goes through a headless
 * {@link PermissionFragment} added to the context's activity.
 */
public final class PermissionUtils2 {
    /**
     * The tag lets every request in one activity share one fragment instead of adding a new one
     * each time.
     */
    private static final String FRAGMENT_TAG = "PermissionFragment";

    private PermissionUtils2() {
    }

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty permission list yields true, so requestPermissions calls onGranted at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. onGranted runs when all are granted (at once if they already
     * are); otherwise onDenied gets the refused ones and onPermanentlyDenied those the system will
     * no longer ask for.
     */
    public static void requestPermissions(Context context, String[] permissions,
            Function1<? super ArrayList<String>, Unit> onDenied,
            Function1<? super ArrayList<String>, Unit> onPermanentlyDenied,
            Function0<Unit> onGranted) {
        if (hasPermissions(context, permissions)) {
            onGranted.invoke();
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null) {
            // With no activity to host the fragment, every requested permission is reported as
            // denied and no dialog is shown.
            onDenied.invoke(new ArrayList<>(Arrays.asList(permissions)));
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            // commitNow attaches the fragment before requestPermissions is called on it, because a
            // fragment that is not yet attached would throw.
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        // A new request overwrites the fragment's pending list and callback, so the previous
        // request's callbacks are no longer referenced.
        fragment.pendingPermissions.clear();
        fragment.pendingPermissions.addAll(Arrays.asList(permissions));
        fragment.permissionCallback = new PermissionCallback() {
            @Override
            public void onAllGranted() {
                onGranted.invoke();
            }

            @Override
            public void onPermissionsDenied(ArrayList<String> deniedPermissions) {
                onDenied.invoke(deniedPermissions);
            }

            @Override
            public void onPermanentlyDenied(ArrayList<String> permanentlyDeniedPermissions) {
                onPermanentlyDenied.invoke(permanentlyDeniedPermissions);
            }
        };
        fragment.requestPermissions(permissions, 777);
    }

    /**
     * Unwraps the ContextWrapper chain until it meets a FragmentActivity; a chain that ends
     * anywhere else, as with the application context, gives null.
     */
    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
