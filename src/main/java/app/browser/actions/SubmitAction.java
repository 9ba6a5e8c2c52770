/*
 * Click handler for the browser's Go button that asks the activity to load whatever is in its URL
 * input.
 */
package app.browser.actions;

import android.view.View;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitAction extends Lambda implements Function1 {
    public final BrowserActivity activity;

    @Override
    public Object invoke(Object value) {
        // The clicked view is checked for null only; the URL comes from the activity, not from the
        // view.
        Intrinsics.checkNotNullParameter((View) value, "it");
        BrowserActivity activity = this.activity;
        int defaultValue = BrowserActivity.DEFAULT_VALUE;
        // Uses the same loadInputUrl call as the keyboard Go action, so both ways of submitting
        // act the same.
        activity.loadInputUrl();
        return Unit.INSTANCE;
    }

    public SubmitAction(BrowserActivity activity) {
        super(1);
        this.activity = activity;
    }
}
