/*
 * Vertical nested scroll view with a switch for touch scrolling, on by default. When the switch is
 * off, the view neither intercepts nor consumes touches, leaving gestures to its children and
 * ancestors. Scrolling from code still works.
 */
package com.pelnerix.etool.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollViewExt extends NestedScrollView {
    public boolean scrollable;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.scrollable ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets the touch return to the parent instead of being
        // consumed here.
        return this.scrollable ? super.onTouchEvent(event) : false;
    }

    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public NestedScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollable = true;
    }
}
