/*
 * Click handler that hides the browser activity's guide through the static
 * BrowserActivity.hideGuide.
 */
package app.browser.actions;

import android.view.View;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolClickAction extends Lambda implements Function1 {
    public final BrowserActivity activity;

    @Override
    public Object invoke(Object value) {
        // The view is checked for null only; hideGuide receives the activity, not the tapped view.
        Intrinsics.checkNotNullParameter((View) value, "it");
        // Hiding runs on every tap, whether or not the guide is showing.
        BrowserActivity.hideGuide(this.activity);
        return Unit.INSTANCE;
    }

    public ToolClickAction(BrowserActivity activity) {
        super(1);
        this.activity = activity;
    }
}
