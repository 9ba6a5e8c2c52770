/*
 * Headless fragment that receives the activity result for one navigation launch and routes it, by
 * request code and result code, to one of two callbacks. StartActivityInterceptor fills the public
 * fields before each launch.
 */
package app.navigation.impl;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import result.NavigationResult;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DelegateFragment extends Fragment {

    /**
     * -1 means no pending launch; onDestroy restores it.
     */
    public int requestCode = -1;
    public Function1<? super NavigationResult, Unit> resultCallback;
    public Function3<? super Integer, ? super Integer, ? super Intent, Unit> activityResultCallback;

    @Override
    public void onDestroy() {
        // Clearing the callbacks stops the destroyed fragment from holding the request's lambdas.
        resultCallback = null;
        activityResultCallback = null;
        requestCode = -1;
        // marks the superclass lifecycle callback as called
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int receivedCode, int resultCode, Intent intent) {
        super.onActivityResult(receivedCode, resultCode, intent);
        // Example with requestCode 5: (5, RESULT_OK) goes to activityResultCallback; (5,
        // RESULT_CANCELED) gives "Invalid result code: 0"; (7, any) gives "Invalid request code:
        // 7". A null callback drops the result.
        if (receivedCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (this.activityResultCallback != null) {
                    activityResultCallback.invoke(receivedCode, resultCode, intent);
                }
            } else {
                if (resultCallback != null) {
                    resultCallback.invoke(new NavigationResult.InvalidResult(
                        Intrinsics.stringPlus("Invalid result code: ", resultCode)));
                }
            }
        } else if (resultCallback != null) {
            resultCallback.invoke(
                new NavigationResult.InvalidResult(Intrinsics.stringPlus("Invalid request code: ", receivedCode)));
        }
    }
}
