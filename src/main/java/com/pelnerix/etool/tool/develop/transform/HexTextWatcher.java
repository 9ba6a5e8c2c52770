/*
 * Watches the hex field of the radix converter and fills the binary, octal and decimal fields from
 * its text read as radix 16.
 */
package com.pelnerix.etool.tool.develop.transform;

import android.text.Editable;
import android.text.TextWatcher;

public final class HexTextWatcher implements TextWatcher {

    public final TransformHexActivity activity;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        // Watchers are removed so the writes into the other three fields do not fire their own
        // watchers; they are restored after the fill.
        TransformHexActivity.removeWatchers(activity);
        TransformHexActivity.fillRadixFields(activity, String.valueOf(activity.getBinding().etHex.getText()), 16);
        activity.addWatchers();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public HexTextWatcher(TransformHexActivity activity) {
        this.activity = activity;
    }

}
