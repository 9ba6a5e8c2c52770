/*
 * Click handler that empties the browser activity's URL field in place when the clear control is
 * tapped.
 */
package app.browser.actions;

import android.text.Editable;
import android.view.View;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearUrlAction extends Lambda implements Function1 {
    public final BrowserActivity activity;

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        BrowserActivity activity = this.activity;
        int defaultValue = BrowserActivity.DEFAULT_VALUE;
        // Editable text is read straight from etUrl, with no not-null check on the binding field.
        Editable text = activity.getBinding().etUrl.getText();
        // A null Editable is skipped without error; clear() then empties the existing buffer, so
        // the same Editable object stays attached to the field.
        if (text != null) {
            text.clear();
        }
        return Unit.INSTANCE;
    }

    public ClearUrlAction(BrowserActivity activity) {
        super(1);
        this.activity = activity;
    }
}
