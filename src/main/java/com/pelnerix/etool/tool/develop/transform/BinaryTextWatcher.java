/*
 * Watches the binary field of the radix converter and fills the other radix fields from its text
 * as radix 2; the before and on-change callbacks do nothing.
 */
package com.pelnerix.etool.tool.develop.transform;

import android.text.Editable;
import android.text.TextWatcher;

// 文本监听器
public final class BinaryTextWatcher implements TextWatcher {

    public final TransformHexActivity activity;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        // Watchers are detached first so the setText calls inside fillRadixFields do not fire any
        // field's watcher again; they are reattached once the fields are written.
        TransformHexActivity.removeWatchers(activity);
        TransformHexActivity.fillRadixFields(activity, 
            String.valueOf(activity.getBinding().etBinary.getText()), 2);
        activity.addWatchers();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public BinaryTextWatcher(TransformHexActivity activity) {
        this.activity = activity;
    }
}
