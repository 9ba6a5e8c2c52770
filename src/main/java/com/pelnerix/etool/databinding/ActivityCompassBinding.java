/*
 * Binds the compass screen: a CompassView and a heading TextView under a LinearLayout root. bind
 * looks up each view by id and throws a NullPointerException that names any missing resource. The
 * private constructor leaves inflate and bind as the only ways to build one.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pelnerix.etool.tool.common.compass.CompassView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout activity_compass.
 */
public final class ActivityCompassBinding implements ViewBinding {
    public final LinearLayout root;
    public final CompassView compassView;
    public final TextView tvHeading;

    private ActivityCompassBinding(LinearLayout root, CompassView compassView, TextView tvHeading) {
        this.root = root;
        this.compassView = compassView;
        this.tvHeading = tvHeading;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityCompassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then attaches only when asked; a null parent with attachToParent true
     * fails at addView.
     */
    public static ActivityCompassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_compass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each check passes its resource id directly rather than through a shared id variable, and
     * builds the message with concat. The compass view is checked before the heading.
     */
    public static ActivityCompassBinding bind(View rootView) {
        CompassView compassView = ViewBindings.findChildViewById(rootView, R.id.compass_view);
        if (compassView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.compass_view)));
        }
        TextView tvHeading = ViewBindings.findChildViewById(rootView, R.id.tv_heading);
        if (tvHeading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_heading)));
        }
        // The root cast assumes the layout's top element is a LinearLayout; any other root type
        // throws ClassCastException.
        return new ActivityCompassBinding((LinearLayout) rootView, compassView, tvHeading);
    }
}

