/*
 * Watches the octal field of the radix converter and fills the binary, decimal and hex fields from
 * its text read as radix 8.
 */
package com.pelnerix.etool.tool.develop.transform;

import android.text.Editable;
import android.text.TextWatcher;

public final class OctalTextWatcher implements TextWatcher {

    public final TransformHexActivity activity;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        // Without removing the watchers first, each field written by fillRadixFields would start
        // another conversion; they are added back once the fill ends.
        TransformHexActivity.removeWatchers(activity);
        TransformHexActivity.fillRadixFields(activity, 
            String.valueOf(activity.getBinding().etOctal.getText()), 8);
        activity.addWatchers();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public OctalTextWatcher(TransformHexActivity activity) {
        this.activity = activity;
    }

}
