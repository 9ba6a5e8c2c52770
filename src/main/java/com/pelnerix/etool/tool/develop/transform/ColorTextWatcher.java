/*
 * Watches the hex field of the color converter. Text of the form #RRGGBB or #AARRGGBB that parses
 * is shown in the preview, enables both copy buttons, and fills the RGB field with its red, green
 * and blue values. Text failing the format check disables the copy buttons and leaves the other
 * fields alone. The activity's watchers are removed for the whole update and re-added at the end,
 * so the RGB write here does not re-enter any watcher.
 */
package com.pelnerix.etool.tool.develop.transform;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class ColorTextWatcher implements TextWatcher {

    public final ColorTransformActivity activity;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        ColorTransformActivity.removeWatchers(activity);
        final ColorTransformActivity colorTransformActivity = activity;
        final String text = String.valueOf(s);
        boolean valid = false;
        // A cheap prefix and length check (7 characters for #RRGGBB, 9 for #AARRGGBB) runs before
        // the regex is compiled; the regex then requires every character after # to be a letter or
        // digit.
        if (StringsKt.startsWith(text, "#", false)
            && (text.length() == 7
            || text.length() == 9)) {
            Pattern pattern = Pattern.compile("(#[0-9a-zA-Z]{6})|(#[0-9a-zA-Z]{8})");
            valid = pattern.matcher(text).matches();
        }

        if (valid) {
            try {
                Integer integer;
                final String text1 = text;
                // The same check runs again on the same text, so valid is recomputed here and
                // stays true on this path.
                if (StringsKt.startsWith(text1, "#", false)
                    && (text1.length() == 7
                    || text1.length() == 9)) {
                    Pattern pattern1 = Pattern.compile(
                        "(#[0-9a-zA-Z]{6})|(#[0-9a-zA-Z]{8})");
                    valid = pattern1.matcher(text1).matches();
                } else {
                    valid = false;
                }

                if (valid) {
                    // Text such as #GG0000 passes the pattern, but parseColor throws on it; the
                    // catch below swallows the exception, so the preview, buttons and RGB field
                    // keep their earlier state.
                    integer = Color.parseColor(text1);
                } else {
                    integer = null;
                }

                if (integer != null) {
                    int i = integer;
                    colorTransformActivity.getBinding().colorPreview.setBackgroundColor(i);
                    // Each channel comes out as 0..255 and any alpha is dropped: #80FF8000 gives
                    // red 255, green 128, blue 0, so the RGB field shows "255,128,0".
                    int r = Color.red(i);
                    int g = Color.green(i);
                    int b = Color.blue(i);
                    colorTransformActivity.getBinding().btnCopyHex.setEnabled(true);
                    colorTransformActivity.getBinding().btnCopyRgb.setEnabled(true);
                    colorTransformActivity.getBinding().etRgb.setText(r + "," + g + "," + b);
                }
            } catch (Exception e) {
            }
        } else {
            // Only text that fails the format check disables the buttons; the preview and RGB
            // field keep their previous values.
            colorTransformActivity.getBinding().btnCopyHex.setEnabled(false);
            colorTransformActivity.getBinding().btnCopyRgb.setEnabled(false);
        }

        // Reached on every path, including after a swallowed exception, so the watchers are always
        // restored.
        activity.addWatchers();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public ColorTextWatcher(ColorTransformActivity activity) {
        this.activity = activity;
    }


}
