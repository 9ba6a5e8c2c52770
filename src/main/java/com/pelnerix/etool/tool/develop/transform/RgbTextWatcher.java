/*
 * Watches the RGB field of the color converter. For text "r,g,b" with three integers each in
 * 0..255, it builds an opaque color, enables both copy buttons, writes colorToHex's result into
 * the hex field and paints the preview. A part count other than three disables the buttons.
 * Watchers are removed for the update and re-added at the end, so the hex write does not re-enter
 * any watcher.
 */
package com.pelnerix.etool.tool.develop.transform;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class RgbTextWatcher implements TextWatcher {

    public final ColorTransformActivity activity;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        ColorTransformActivity.removeWatchers(activity);
        String text;
        final ColorTransformActivity colorActivity = activity;
        text = String.valueOf(s);
        boolean inRange = false;
        // The split is on every comma with no limit: "255,128,0" gives three parts, while "1,2" or
        // "1,2,3,4" give other counts and take the disabling branch.
        List components = StringsKt.split(
            text,
            new String[]{","},
            false,
            0
        );

        if (components.size() == 3) {
            try {
                // collectionSizeOrDefault sizes the list from the collection's size; the 10
                // applies only to iterables that are not collections.
                ArrayList values = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(components,
                        10));
                Iterator iterator = components.iterator();

                while (iterator.hasNext()) {
                    // Integer.parseInt does not trim, so " 128" or an empty part throws
                    // NumberFormatException; the catch then leaves the buttons and fields
                    // unchanged.
                    values.add(Integer.parseInt(
                        (String) iterator.next()));
                }

                int red = ((Number) values.get(0)).intValue();
                int green = ((Number) values.get(1)).intValue();
                int blue = ((Number) values.get(2)).intValue();
                // Each channel must lie in 0..255; "256,0,0" leaves inRange false, so nothing is
                // updated and the buttons keep their state.
                if (red >= 0 && red <= 255 && green >= 0 && green <= 255
                    && blue >= 0 && blue <= 255
                ) {
                    inRange = true;
                }

                if (inRange) {
                    // Color.rgb sets alpha to 255, so "255,128,0" becomes 0xFFFF8000.
                    int rgb = Color.rgb(red, green, blue);
                    colorActivity.getBinding().btnCopyHex.setEnabled(true);
                    colorActivity.getBinding().btnCopyRgb.setEnabled(true);
                    colorActivity.getBinding().etHex.setText(
                        colorActivity.colorToHex(rgb));
                    colorActivity.getBinding().colorPreview.setBackgroundColor(rgb);
                }

            } catch (Exception e2) {
            }
        } else {
            // Only a wrong part count disables the copy buttons here.
            colorActivity.getBinding().btnCopyHex.setEnabled(false);
            colorActivity.getBinding().btnCopyRgb.setEnabled(false);
        }

        // Runs on every path, including after a swallowed parse error, so the watchers are always
        // restored.
        activity.addWatchers();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public RgbTextWatcher(ColorTransformActivity activity) {
        this.activity = activity;
    }


}
