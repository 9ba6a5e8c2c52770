/*
 * Keyboard-action listener for the browser URL field that calls loadInputUrl when the Go key is
 * pressed.
 */
package app.browser.actions;

import android.view.KeyEvent;
import android.widget.TextView;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UrlSubmitListener implements TextView.OnEditorActionListener {
    public final BrowserActivity activity;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        BrowserActivity activity = this.activity;
        int defaultValue = BrowserActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The value 2 is EditorInfo.IME_ACTION_GO; other editor actions pass through with no
        // effect.
        if (actionId == 2) {
            activity.loadInputUrl();
        }
        // Returning false leaves the event unconsumed, so default editor handling still runs after
        // loading.
        return false;
    }

    public UrlSubmitListener(BrowserActivity activity) {
        this.activity = activity;
    }
}
