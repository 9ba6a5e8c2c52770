/*
 * Click handler that moves the browser activity's WebView one step forward in its page history.
 */
package app.browser.actions;

import android.view.View;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoForwardAction extends Lambda implements Function1 {
    public final BrowserActivity activity;

    @Override
    public Object invoke(Object value) {
        // The view is checked for null but not used otherwise; only the activity's WebView is
        // touched.
        Intrinsics.checkNotNullParameter((View) value, "it");
        BrowserActivity activity = this.activity;
        int defaultValue = BrowserActivity.DEFAULT_VALUE;
        // The WebView is fetched from the activity each time, so the step applies to the view
        // shown at click time.
        activity.getWebView().goForward();
        return Unit.INSTANCE;
    }

    public GoForwardAction(BrowserActivity activity) {
        super(1);
        this.activity = activity;
    }
}
