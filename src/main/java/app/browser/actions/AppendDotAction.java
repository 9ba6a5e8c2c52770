/*
 * Click handler for a shortcut key in the browser screen: it gives haptic feedback on the tapped
 * view, then passes "." and the activity's URL field to EditTextUtils.insertText.
 */
package app.browser.actions;

import android.view.View;

import com.pelnerix.etool.base.widget.EToolEditText;
import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import app.util2.EditTextUtils;
import app.observer.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppendDotAction extends Lambda implements Function1 {
    public final BrowserActivity activity;

    @Override
    public Object invoke(Object value) {
        View view = (View) value;
        // Kotlin's check throws at once if the clicked view is null, before any haptic or text
        // work.
        Intrinsics.checkNotNullParameter(view, "it");
        ViewUtils.performHaptic(view);
        BrowserActivity activity = this.activity;
        int defaultValue = BrowserActivity.DEFAULT_VALUE;
        // The URL field is looked up through the activity's binding on every click, so the handler
        // keeps no reference to the view itself.
        EToolEditText etUrl = activity.getBinding().etUrl;
        Intrinsics.checkNotNullExpressionValue(etUrl, "binding.etUrl");
        EditTextUtils.insertText(etUrl, ".");
        // Unit is returned because callers treat this object as a Kotlin one-argument function
        // that yields no value.
        return Unit.INSTANCE;
    }

    public AppendDotAction(BrowserActivity activity) {
        super(1);
        this.activity = activity;
    }
}
