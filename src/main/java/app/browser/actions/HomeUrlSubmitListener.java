/*
 * Keyboard-action listener for the home screen's URL field that calls openUrl when the Go action
 * is pressed.
 */
package app.browser.actions;

import android.view.KeyEvent;
import android.widget.TextView;

import com.pelnerix.etool.tool.common.browser.BrowserHomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeUrlSubmitListener implements TextView.OnEditorActionListener {
    public final BrowserHomeActivity activity;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        BrowserHomeActivity activity = this.activity;
        int defaultIndex = BrowserHomeActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The value 2 is EditorInfo.IME_ACTION_GO; Done, Search and other actions are ignored.
        if (actionId == 2) {
            activity.openUrl();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after openUrl.
        return false;
    }

    public HomeUrlSubmitListener(BrowserHomeActivity activity) {
        this.activity = activity;
    }
}
