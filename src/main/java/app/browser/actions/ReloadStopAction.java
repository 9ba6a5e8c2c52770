/*
 * Click handler for the browser's refresh control that switches between reload and stop. The
 * control's activated flag stands for the loading state.
 */
package app.browser.actions;

import android.view.View;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadStopAction extends Lambda implements Function1 {
    public final BrowserActivity activity;

    @Override
    public Object invoke(Object value) {
        View view = (View) value;
        Intrinsics.checkNotNullParameter(view, "it");
        // The branch reads the clicked view's activated flag but always writes ivRefresh's.
        if (view.isActivated()) {
            BrowserActivity activity = this.activity;
            int defaultValue = BrowserActivity.DEFAULT_VALUE;
            // If the flag is set, it is cleared and loading stops: an activated control taps to
            // inactive and halted.
            activity.getBinding().ivRefresh.setActivated(false);
            this.activity.getWebView().stopLoading();
        } else {
            BrowserActivity activity = this.activity;
            int defaultValue = BrowserActivity.DEFAULT_VALUE;
            // If the flag is clear, it is set before reload(), so the control shows the loading
            // state at once.
            activity.getBinding().ivRefresh.setActivated(true);
            this.activity.getWebView().reload();
        }
        return Unit.INSTANCE;
    }

    public ReloadStopAction(BrowserActivity activity) {
        super(1);
        this.activity = activity;
    }
}
