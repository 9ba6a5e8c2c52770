/*
 * Horizontal scroll view whose touch scrolling can be switched off, and which reports every scroll
 * offset change to one optional listener.
 */
package com.pelnerix.etool.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class HorizontalNestedScrollViewExt extends HorizontalScrollView {
    public boolean scrollable;
    public HorizontalNestedScrollViewExt.ScrollListener scrollListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, this returns false and onTouchEvent returns false too. Children then get
        // touches without interception, and unconsumed events go back up to ancestors. Scrolling
        // from code is unaffected, because only these two methods check the flag.
        return this.scrollable ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {
        // The base class runs first, so the view's scroll state is updated before the listener
        // receives the new and old offsets.
        super.onScrollChanged(scrollX, scrollY, oldX, oldY);
        HorizontalNestedScrollViewExt.ScrollListener listener = this.scrollListener;
        if (listener != null) {
            listener.onScrolled(this, scrollX, scrollY, oldX, oldY);
        }

    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        return this.scrollable ? super.onTouchEvent(event) : false;
    }

    public HorizontalNestedScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch scrolling is enabled by default.
        this.scrollable = true;
    }

    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public final void setOnScrollListener(HorizontalNestedScrollViewExt.ScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollListener {
        void onScrolled(HorizontalNestedScrollViewExt view, int scrollX, int scrollY, int oldX, int oldY);
    }
}
