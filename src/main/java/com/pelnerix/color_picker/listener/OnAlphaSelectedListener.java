/*
 * AlphaSlideView reports 1 minus the thumb position, so the left end gives 1.
 */
package com.pelnerix.color_picker.listener;

/**
 * Alpha 0..1 from AlphaSlideView: onAlphaChanged while the finger moves, onAlphaSelected when it lifts.
 */
public interface OnAlphaSelectedListener {
    void onAlphaSelected(float alpha);

    void onAlphaChanged(float alpha);
}
