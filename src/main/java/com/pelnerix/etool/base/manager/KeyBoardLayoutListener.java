/*
 * Runs on every global layout of the detector's popup. It estimates the keyboard height as the
 * part of the anchor's height that lies outside the popup window's visible frame, after
 * subtracting the status and navigation bars. It then hands the result to
 * KeyBoardDetector.dispatchKeyboardHeight. Values larger than half the anchor are dropped.
 */
package com.pelnerix.etool.base.manager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.util2.ScreenUtilKt;

public final class KeyBoardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyBoardDetector detector;

    @Override
    public final void onGlobalLayout() {
        KeyBoardDetector detector = this.detector;
        if (detector.getContentView() != null) {
            detector.getContentView().postInvalidate();
            View anchor = detector.anchorView;
            if (anchor != null) {

                View contentView = detector.getContentView();
                Rect visibleFrame = new Rect();
                contentView.getWindowVisibleDisplayFrame(visibleFrame);
                int visibleHeight = visibleFrame.height();
                // Worked example: an anchor of 2000, a visible height of 1300, a status bar of 60
                // and a navigation bar of 40 give 2000 - 1300 - 60 - 40 = 600.
                int keyboardHeight = anchor.getHeight() - visibleHeight - ScreenUtilKt.statusBarHeight() - ScreenUtilKt.navigationBarHeight();

                // heights above half of the anchor view are ignored
                if (!((float)keyboardHeight > (float)anchor.getHeight() * 1.0F / 2)) {
                    // A result of 0 or less, which is typical with no keyboard, is sent as 0 and
                    // reports a hide. A result over half the anchor (over 1000 for a 2000-pixel
                    // anchor) dispatches nothing, so the previous state stays in place.
                    if (keyboardHeight <= 0) {
                        detector.dispatchKeyboardHeight(0);
                    } else {
                        detector.dispatchKeyboardHeight(keyboardHeight);
                    }
                }
            }
        }
    }

    public KeyBoardLayoutListener(KeyBoardDetector detector) {
        super();
        this.detector = detector;
    }

}
