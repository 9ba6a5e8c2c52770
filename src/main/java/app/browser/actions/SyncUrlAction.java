/*
 * Click handler that switches the browser into editing mode: it sets the activity's inputShown
 * flag, fills the URL field with the WebView's current address, opens the keyboard and places the
 * caret after the last character.
 */
package app.browser.actions;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.pelnerix.etool.base.widget.EToolEditText;
import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import app.util2.EditTextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncUrlAction extends Lambda implements Function1 {
    public final BrowserActivity activity;

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        BrowserActivity activity = this.activity;
        activity.inputShown = true;
        // The field is refilled from the WebView each time, replacing anything typed earlier.
        activity.getBinding().etUrl.setText(this.activity.getWebView().getUrl());
        EToolEditText etUrl = this.activity.getBinding().etUrl;
        Intrinsics.checkNotNullExpressionValue(etUrl, "binding.etUrl");
        // The keyboard opens after setText, so it appears over the refreshed address.
        EditTextUtils.showKeyboard(etUrl);
        EditText editText = this.activity.getBinding().etUrl;
        Editable text = this.activity.getBinding().etUrl.getText();
        // The caret goes to the end; for a 20-character address, setSelection(20). A null Editable
        // gives 0.
        editText.setSelection(text == null ? 0 : text.length());
        return Unit.INSTANCE;
    }

    public SyncUrlAction(BrowserActivity activity) {
        super(1);
        this.activity = activity;
    }
}
