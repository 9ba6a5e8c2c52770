package com.pelnerix.etool.base.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical, non-reversed linear layout manager.
 */
public final class LinearLayoutManagerFix extends LinearLayoutManager {

    public LinearLayoutManagerFix(Context context) {
        super(1, false);

    }

    @Override
    public boolean Z0() {
        return false;
    }

    @Override
    public void z0(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.z0(recycler, state);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            // index errors during layout are ignored
        }
    }
}
