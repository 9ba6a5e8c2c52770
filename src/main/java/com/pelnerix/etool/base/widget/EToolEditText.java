/*
 * Edit text that passes every text change, as a String, to a replaceable Kotlin function. It also
 * tells its parent not to intercept touches while it holds more lines than fit, so gestures go to
 * this field.
 */
package com.pelnerix.etool.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 自定义输入框
 */
public final class EToolEditText extends AppCompatEditText {
    /**
     * Starts as the no-op DefaultTextChangeListener and is invoked from afterTextChanged with the
     * updated text.
     */
    public Function1<? super String, Unit> textChangeListener;

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = this.getParent();
        boolean disallowIntercept;
        // The number of lines that fit is the inner height divided by the line height, using
        // integer division. With an inner height of 300 and a line height of 60, 5 lines fit. At 6
        // lines the parent is told not to intercept; at 5 or fewer it may intercept again. This is
        // re-evaluated on every touch event.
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
        textChangeListener = (Function1) (DefaultTextChangeListener.INSTANCE);
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The field is read on each change, so a listener set later through
                // setTextChangeListener applies from the next edit on.
                Function1<? super String, Unit> listener = textChangeListener;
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

    public final void setTextChangeListener(Function1<? super String, Unit> listener) {
        textChangeListener = listener;
    }
}
