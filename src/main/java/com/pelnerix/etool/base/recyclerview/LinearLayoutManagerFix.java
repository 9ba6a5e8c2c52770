/*
 * A vertical, non-reversed linear layout manager that turns off predictive item animations. It
 * catches IndexOutOfBoundsException during child layout so the exception does not propagate.
 */
package com.pelnerix.etool.base.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearLayoutManagerFix extends LinearLayoutManager {

    public LinearLayoutManagerFix(Context context) {
        // An orientation of 1 is LinearLayoutManager.VERTICAL, and false means the layout is not
        // reversed.
        super(context, 1, false);

    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If the base layout throws IndexOutOfBoundsException, this pass ends without rethrowing.
        // The list keeps whatever the pass produced until the next layout.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            // index errors during layout are ignored
        }
    }
}
