/*
 * Binds the NetworkSpeedView, ProgressBar, result TextView and Button of the
 * activity_network_speed layout to final fields on a LinearLayout root. inflate creates the tree
 * and calls bind. bind checks the four ids in order, throws on the first missing one, and
 * otherwise calls the private constructor.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.pelnerix.etool.tool.common.network.NetworkSpeedView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout activity_network_speed.
 */
public final class ActivityNetworkSpeedBinding implements ViewBinding {
    public final LinearLayout root;
    public final NetworkSpeedView speedView;
    public final ProgressBar progressBar;
    public final TextView tvResult;
    /**
     * The field is named startButton but is bound from R.id.btn_start, so searching the layout for
     * a startButton id finds nothing.
     */
    public final Button startButton;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private ActivityNetworkSpeedBinding(LinearLayout root, NetworkSpeedView speedView, ProgressBar progressBar, TextView tvResult, Button startButton) {
        this.root = root;
        this.speedView = speedView;
        this.progressBar = progressBar;
        this.tvResult = tvResult;
        this.startButton = startButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityNetworkSpeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated detached and added to parent only when attachToParent is true. parent
     * must not be null in that case.
     */
    public static ActivityNetworkSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_network_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNetworkSpeedBinding bind(View rootView) {
        NetworkSpeedView speedView = ViewBindings.findChildViewById(rootView, R.id.speed_view);
        if (speedView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.speed_view)));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
        }
        TextView tvResult = ViewBindings.findChildViewById(rootView, R.id.tv_result);
        if (tvResult == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_result)));
        }
        // The field name differs from the id name, and the error message uses the id name
        // btn_start.
        Button startButton = ViewBindings.findChildViewById(rootView, R.id.btn_start);
        if (startButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_start)));
        }
        // The cast assumes the layout's root is a LinearLayout.
        return new ActivityNetworkSpeedBinding((LinearLayout) rootView, speedView, progressBar, tvResult, startButton);
    }
}

