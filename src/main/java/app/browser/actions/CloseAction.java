/*
 * Click handler that closes the browser screen by finishing its activity as soon as the tapped
 * view passes the not-null check.
 */
package app.browser.actions;

import android.view.View;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda implements Function1 {
    public final BrowserActivity activity;

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // finish() only asks the system to end the activity; later lifecycle callbacks still run.
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public CloseAction(BrowserActivity activity) {
        super(1);
        this.activity = activity;
    }
}
