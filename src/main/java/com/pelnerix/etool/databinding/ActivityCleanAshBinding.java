/*
 * Binds the clean-ash layout's LinearLayout root and its start and pause buttons, checking them in
 * that order. The constructor is private, so bindings come only from inflate or bind, which throws
 * when either button is missing.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout activity_clean_ash.
 */
public final class ActivityCleanAshBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnStart;
    public final Button btnPause;

    private ActivityCleanAshBinding(LinearLayout rootView, Button btnStart, Button btnPause) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.btnPause = btnPause;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCleanAshBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCleanAshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_clean_ash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCleanAshBinding bind(View view) {
        int id;
        id = R.id.btn_start;
        Button btnStart = ViewBindings.findChildViewById(view, id);
        if (btnStart == null) {
            // missing builds the exception without throwing it, so the throw stays at each call
            // site and the message names the exact id that failed.
            throw missing(view, id);
        }
        id = R.id.btn_pause;
        Button btnPause = ViewBindings.findChildViewById(view, id);
        if (btnPause == null) {
            throw missing(view, id);
        }
        // The cast fails with ClassCastException if the layout root is not a LinearLayout.
        return new ActivityCleanAshBinding((LinearLayout) view, btnStart, btnPause);
    }

    /**
     * Resolves the numeric id to its full resource name so the message identifies which view the
     * layout lacks.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
