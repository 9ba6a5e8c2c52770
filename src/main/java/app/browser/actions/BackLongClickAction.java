/*
 * Long-press handler for the browser's back button: it sets the activity's closeOnBack flag and
 * finishes the activity.
 */
package app.browser.actions;

import android.view.View;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Long press on back: leaves the browser at once instead of stepping back through the page history.
 */
public final class BackLongClickAction extends Lambda implements Function1 {
    public final BrowserActivity activity;

    @Override
    public Object invoke(Object value) {
        // Throws NullPointerException if the clicked view is null; the view is not used otherwise.
        Intrinsics.checkNotNullParameter((View) value, "it");
        this.activity.closeOnBack = true;
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public BackLongClickAction(BrowserActivity activity) {
        // Arity 1, since the lambda takes the clicked view.
        super(1);
        this.activity = activity;
    }
}
