/*
 * Hands out one SupportLifecycleFragment per support fragment manager under a tag, adding one when
 * none is present. New fragments stay in pendingSupportFragments, keyed by manager, until a
 * main-thread message removes the entry; the same handler also clears the platform map.
 */
package app.fragment;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.c0_2;

import java.util.HashMap;
import java.util.Map;

public class FragmentLifecycleRetriever implements Handler.Callback {
    private static final int ID_REMOVE_FRAGMENT_MANAGER = 1;
    private static final int ID_REMOVE_SUPPORT_FRAGMENT_MANAGER = 2;
    public Handler handler;
    public String fragmentClassName = StatusBarConfig.class.getName();
    public final Map<FragmentManager, LifecycleFragment> pendingFragments = new HashMap<>();
    public final Map<c0_2, SupportLifecycleFragment> pendingSupportFragments = new HashMap<>();

    public static class InstanceHolder {
        /**
         * The holder class gives one shared instance, built on first access to InstanceHolder.
         */
        public static final FragmentLifecycleRetriever instance = new FragmentLifecycleRetriever();
    }

    private FragmentLifecycleRetriever() {
        // Passing this as the callback routes the removal messages to handleMessage on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    public final SupportLifecycleFragment getOrCreateFragment(c0_2 fragmentManager,
                                                              String tag) {
        // The cast throws if a different fragment type is already present under the tag.
        SupportLifecycleFragment current = (SupportLifecycleFragment) fragmentManager.I(tag);
        if (current == null) {
            // The pending map makes repeated calls reuse the same instance until the manager
            // itself returns it. Once the entry is dropped, a still-null result leads to another
            // fragment being added.
            current = pendingSupportFragments.get(fragmentManager);
            if (current == null) {
                current = new SupportLifecycleFragment();
                pendingSupportFragments.put(fragmentManager, current);
                androidx.fragment.app.a_2 fragmentTransaction =
                        new androidx.fragment.app.a_2(fragmentManager);
                fragmentTransaction.h(0, current, tag, 1);
                fragmentTransaction.e();
                // the pending entry is dropped once the queued commit has run
                handler.obtainMessage(ID_REMOVE_SUPPORT_FRAGMENT_MANAGER, fragmentManager).sendToTarget();
            }
        }

        return current;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case ID_REMOVE_FRAGMENT_MANAGER:
                FragmentManager fm = (FragmentManager) msg.obj;
                this.pendingFragments.remove(fm);
                break;
            case ID_REMOVE_SUPPORT_FRAGMENT_MANAGER:
                c0_2 supportFm = (c0_2) msg.obj;
                this.pendingSupportFragments.remove(supportFm);
                break;
            // Other ids return false, which leaves the message to the Handler's own handleMessage.
            default:
                handled = false;
        }
        return handled;
    }
}
