package com.pelnerix.etool.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.l_2;

import sa.j_2;

/**
 * 自定义输入框
 */
public final class EToolEditText extends l_2 {
    /**
     * Receives the full text after each change; the default does nothing.
     */
    public eb.l_2<? super String, j_2> textChangeListener;

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = this.getParent();
        boolean disallowIntercept;
        // Example: height 300 minus padding 60 over line height 60 means 4 lines fit; a fifth line
        // blocks interception.
        if (this.getLineCount() > (this.getMeasuredHeight() - this.getCompoundPaddingTop() - this.getCompoundPaddingBottom()) / this.getLineHeight()) {
            disallowIntercept = true;
        } else {
            disallowIntercept = false;
        }

        parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        return super.onTouchEvent(event);
    }

    public EToolEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textChangeListener = (eb.l_2) (DefaultTextChangeListener.INSTANCE);
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                eb.l_2<? super String, j_2> listener = textChangeListener;
                // The listener must not be null, or every edit throws.
                listener.invoke(String.valueOf(editable));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    public final void setTextChangeListener(eb.l_2<? super String, j_2> listener) {
        textChangeListener = listener;
    }
}
