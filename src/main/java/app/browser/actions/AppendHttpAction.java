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

public final class AppendHttpAction extends Lambda implements Function1 {
    public final BrowserActivity activity;

    /**
     * Each click repeats the same steps and adds no checks on the field's contents, so tapping
     * twice hands the prefix over twice.
     */
    @Override
    public Object invoke(Object value) {
        View view = (View) value;
        Intrinsics.checkNotNullParameter(view, "it");
        ViewUtils.performHaptic(view);
        BrowserActivity activity = this.activity;
        int defaultValue = BrowserActivity.DEFAULT_VALUE;
        // The URL field is read through the activity binding when the click happens, not stored in
        // this object.
        EToolEditText etUrl = activity.getBinding().etUrl;
        Intrinsics.checkNotNullExpressionValue(etUrl, "binding.etUrl");
        // The full prefix, colon and both slashes included, goes in one call.
        EditTextUtils.insertText(etUrl, "http://");
        return Unit.INSTANCE;
    }

    public AppendHttpAction(BrowserActivity activity) {
        super(1);
        this.activity = activity;
    }
}
