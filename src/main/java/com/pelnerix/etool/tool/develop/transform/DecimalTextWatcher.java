/*
 * Watches the decimal field of the radix converter and fills the binary, octal and hex fields from
 * its text read as radix 10.
 */
package com.pelnerix.etool.tool.develop.transform;

import android.text.Editable;
import android.text.TextWatcher;

public final class DecimalTextWatcher implements TextWatcher {

    public final TransformHexActivity activity;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        // Detaching the watchers first keeps fillRadixFields' setText calls from re-triggering the
        // conversion; they are attached again afterwards.
        TransformHexActivity.removeWatchers(activity);
        TransformHexActivity.fillRadixFields(activity, 
            String.valueOf(activity.getBinding().etDecimal.getText()), 10);
        activity.addWatchers();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public DecimalTextWatcher(TransformHexActivity activity) {
        this.activity = activity;
    }

}
