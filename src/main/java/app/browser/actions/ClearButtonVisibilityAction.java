/*
 * Text-change callback that shows the URL field's clear button while the typed text is non-empty
 * and hides it otherwise, using the activity's ivClear view.
 */
package app.browser.actions;

import android.widget.ImageView;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import app.observer.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearButtonVisibilityAction extends Lambda implements Function1 {
    public final BrowserActivity activity;

    @Override
    public Object invoke(Object value) {
        String text = (String) value;
        // The new text must be non-null; Kotlin's check throws before the button is touched.
        Intrinsics.checkNotNullParameter(text, "it");
        BrowserActivity activity = this.activity;
        int defaultValue = BrowserActivity.DEFAULT_VALUE;
        ImageView ivClear = activity.getBinding().ivClear;
        Intrinsics.checkNotNullExpressionValue(ivClear, "binding.ivClear");
        // The flag is recomputed from the current text on every call, so the button follows edits:
        // "" passes false and "a" passes true.
        ViewUtils.setVisible(ivClear, text.length() > 0);
        return Unit.INSTANCE;
    }

    public ClearButtonVisibilityAction(BrowserActivity activity) {
        super(1);
        this.activity = activity;
    }
}
