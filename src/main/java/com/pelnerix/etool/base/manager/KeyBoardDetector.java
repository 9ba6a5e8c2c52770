/*
 * Detects the soft keyboard opening and closing. It places an invisible popup over the activity's
 * content view that spans the full height and has no width, then measures the popup's visible
 * frame on every global layout. KeyBoardLayoutListener turns that frame into a height and passes
 * it to dispatchKeyboardHeight. dispatchKeyboardHeight tells listeners only when the state flips
 * between shown and hidden. A lifecycle observer, attached one posted frame after construction,
 * shows the popup on resume, dismisses it on pause, detaches the layout listener on stop, and on
 * destroy clears the listeners and drops the anchor and lifecycle. Because dismiss also reports a
 * height of 0, listeners hear a hide whenever the popup goes away while the keyboard was marked as
 * showing.
 */
package com.pelnerix.etool.base.manager;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import app.util2.ScreenUtilKt;

/**
 * 功能：软键盘弹出监测类
 */
public final class KeyBoardDetector extends PopupWindow {
    public static final int ZERO_INSET = 0;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public final Runnable showRunnable;
    /**
     * The activity's content view. The popup is shown in its window, and the layout listener uses
     * its height as the reference for the keyboard size. It is set to null on destroy, after which
     * the layout listener stops measuring.
     */
    public View anchorView;
    public FragmentActivity activity;
    public List<KeyboardListener> listeners = new ArrayList();
    /**
     * The last state sent to listeners. Dispatch compares the new state against this field, so a
     * show is reported only once until a hide is reported, and the reverse.
     */
    public boolean keyboardShowing;
    public Lifecycle lifecycle;

    public KeyBoardDetector(FragmentActivity activity) {
        super(activity);
        this.globalLayoutListener = new KeyBoardLayoutListener(this);
        this.showRunnable = this::showAtAnchor;
        this.lifecycle = activity.getLifecycle();
        this.activity = activity;
        // The value 21 combines SOFT_INPUT_ADJUST_RESIZE (16) with a state flag. The resize part
        // lets the keyboard shrink the popup's window, and that shrinking of the visible frame is
        // what the measurement relies on.
        this.setSoftInputMode(21);
        this.setInputMethodMode(1);
        // A width of 0 with a height of MATCH_PARENT (-1) lets the popup cover the full screen
        // height without occupying any width.
        this.setWidth(0);
        this.setHeight(-1);
        FrameLayout layout = new FrameLayout(activity);
        layout.setBackgroundColor(0);
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.setContentView((View)layout);
        View anchor = activity.findViewById(android.R.id.content);
        this.anchorView = anchor;
        if (anchor != null) {
            // The observer is added in a task posted to the content view, so it joins the
            // lifecycle after the current frame. If the activity has no content view, no observer
            // is ever attached and the popup is never shown.
            anchor.post(() -> attachLifecycleObserver(this));
        }
    }

    /**
     * Registers a {@link KeyboardDetectorObserver} on the host lifecycle.
     */
    public static void attachLifecycleObserver(KeyBoardDetector detector) {
        Lifecycle lifecycle = detector.lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(detector.new KeyboardDetectorObserver());
        }
    }

    /**
     * Decides the shown or hidden state from the raw height, where any height above 0 counts as
     * shown. The height passed to listeners is computed separately. For example, with a height of
     * 600 and a navigation bar of 48, listeners get 648. On API 24 and later in multi-window mode,
     * listeners get 0 even though the keyboard counts as shown.
     */
    public final void dispatchKeyboardHeight(int height) {
        boolean showing = true;
        int multiWindow;

        if (Build.VERSION.SDK_INT >= 24) {
            boolean inMultiWindow = false;
            if (this.activity != null) {
                if (this.activity.isInMultiWindowMode()) {
                    multiWindow = 1;
                } else {
                    multiWindow = 0;
                }

                if (multiWindow != 0) {
                    inMultiWindow = true;
                } else {
                    inMultiWindow = false;
                }
            }

            multiWindow = inMultiWindow ? 1 : 0;
        } else {
            multiWindow = 0;
        }

        // in multi-window mode the reported keyboard height is 0
        int keyboardHeight;
        if (multiWindow != 0) {
            keyboardHeight = 0;
        } else {
            // The navigation bar height is added back because the layout listener subtracted it.
            // With a height of 600 and a bar of 48, listeners receive 648.
            keyboardHeight = height + ScreenUtilKt.navigationBarHeight();
        }

        boolean keyboardVisible;
        if (height > 0) {
            keyboardVisible = showing;
        } else {
            keyboardVisible = false;
        }

        Iterator iterator;
        if (keyboardVisible) {
            if (this.keyboardShowing) {
                return;
            }

            iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                ((KeyboardListener)iterator.next()).onKeyboardShown(keyboardHeight);
            }
        } else {
            if (!this.keyboardShowing) {
                return;
            }

            iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                ((KeyboardListener)iterator.next()).onKeyboardHidden();
            }

            showing = false;
        }

        this.keyboardShowing = showing;
    }

    /**
     * Shows the popup at offset (0,0) in the anchor's window. The layout listener is removed
     * before it is added, so repeated calls on each resume leave exactly one registration.
     */
    public final void showAtAnchor() {
        this.showAtLocation(this.anchorView, 0, 0, 0);
        this.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
        this.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reports a height of 0 after the popup closes. This notifies listeners of a hide only if
        // keyboardShowing was true; otherwise it does nothing.
        this.dispatchKeyboardHeight(0);
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    public final class KeyboardDetectorObserver implements DefaultLifecycleObserver {

        @Override
        public void onResume(LifecycleOwner owner) {
            if (!KeyBoardDetector.this.isShowing()) {
                View anchor = KeyBoardDetector.this.anchorView;
                // If the anchor has no window token yet, the show is posted to the anchor and runs
                // after the current frame. If the anchor is already attached, the popup is shown
                // at once.
                if (anchor != null && anchor.getWindowToken() == null) {
                    View postTarget = KeyBoardDetector.this.anchorView;
                    if (postTarget != null) {
                        postTarget.post(KeyBoardDetector.this.showRunnable);
                    }
                } else {
                    KeyBoardDetector.this.showAtAnchor();
                }
            }

        }

        @Override
        public void onPause(LifecycleOwner owner) {
            // dismiss reports a pending hide. Removing the posted showRunnable stops a deferred
            // show from reopening the popup while the activity is paused.
            KeyBoardDetector.this.dismiss();
            View anchor = KeyBoardDetector.this.anchorView;
            if (anchor != null) {
                anchor.removeCallbacks(KeyBoardDetector.this.showRunnable);
            }

        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // After this runs, the detector has no listeners, anchor or lifecycle, so it cannot be
            // restarted. A new instance is needed.
            KeyBoardDetector.this.listeners.clear();
            KeyBoardDetector.this.anchorView = null;
            Lifecycle lifecycle = KeyBoardDetector.this.lifecycle;
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }

            KeyBoardDetector.this.lifecycle = null;
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // Only the layout listener is detached here. showAtAnchor adds it back on the next
            // resume.
            KeyBoardDetector.this.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(KeyBoardDetector.this.globalLayoutListener);
        }

        @Override
        public void onCreate(LifecycleOwner owner) {}

        @Override
        public void onStart(LifecycleOwner owner) {}

    }

    /** Adds a listener for keyboard shown/hidden (the list is cleared when the host is destroyed). */
    public final void addKeyboardListener(KeyboardListener listener) {
        this.listeners.add(listener);
    }
}
