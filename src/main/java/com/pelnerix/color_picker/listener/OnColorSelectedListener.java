/*
 * Colours are packed ARGB ints; both picker views here report them fully opaque.
 */
package com.pelnerix.color_picker.listener;

/**
 * Colour from a picker view: onColorChanged while the finger moves, onColorSelected when it lifts.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int color);

    void onColorChanged(int color);
}
