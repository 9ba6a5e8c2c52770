package app.navigation.impl;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import eb.l_2;
import eb.q_2;

import result.NavigationResult;

import sa.j_2;

import v.d_2;

/**
 * Headless fragment that receives activity results for one pending request code at a time.
 */
public final class DelegateFragment extends Fragment {

    public int requestCode = -1;
    public l_2<? super NavigationResult, j_2> resultCallback;
    public q_2<? super Integer, ? super Integer, ? super Intent, j_2> activityResultCallback;

    /**
     * Clears callbacks and resets the request code so a destroyed fragment holds no request and
     * matches no later result.
     */
    @Override
    public void L() {
        resultCallback = null;
        activityResultCallback = null;
        requestCode = -1;
        // marks the superclass lifecycle callback as called
        H = true;
    }

    @Override
    public void H(int receivedCode, int resultCode, Intent intent) {
        super.H(receivedCode, resultCode, intent);
        // A result for another request code is reported as invalid rather than dropped silently.
        if (receivedCode == requestCode) {
            // Only RESULT_OK reaches the activity-result callback; cancelled or other codes become
            // an InvalidResult.
            if (resultCode == Activity.RESULT_OK) {
                if (this.activityResultCallback != null) {
                    activityResultCallback.b(receivedCode, resultCode, intent);
                }
            } else {
                if (resultCallback != null) {
                    resultCallback.invoke(new NavigationResult.InvalidResult(
                        d_2.o("Invalid result code: ", resultCode)));
                }
            }
        } else if (resultCallback != null) {
            resultCallback.invoke(
                new NavigationResult.InvalidResult(d_2.o("Invalid request code: ", receivedCode)));
        }
    }
}
