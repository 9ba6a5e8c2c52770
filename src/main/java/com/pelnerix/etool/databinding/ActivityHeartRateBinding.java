/*
 * Binds the six required children of the activity_heart_rate layout to typed final fields: a
 * LottieAnimationView, a HeartRateMaskView, three TextViews and a CameraX PreviewView. inflate
 * builds the tree and calls bind. bind checks each id in turn and throws a NullPointerException
 * naming the first missing one before it calls the constructor. The binding only stores references
 * and plays no part in what the views show.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnerix.etool.tool.common.heartrate.HeartRateMaskView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout activity_heart_rate.
 */
public final class ActivityHeartRateBinding implements ViewBinding {
    /**
     * bind casts its root to ConstraintLayout, so a layout with a different top element fails with
     * a ClassCastException.
     */
    public final ConstraintLayout root;
    public final LottieAnimationView animateView;
    public final HeartRateMaskView maskView;
    public final TextView tvProgress;
    public final TextView tvResult;
    public final TextView tvTips;
    /**
     * Bound from R.id.viewFinder, the same id name the mirror binding uses. Each binding searches
     * only its own tree, so the two never collide.
     */
    public final PreviewView viewFinder;

    /**
     * Public and unchecked: a caller building the binding directly can pass nulls that bind would
     * have rejected.
     */
    public ActivityHeartRateBinding(ConstraintLayout root, LottieAnimationView animateView, HeartRateMaskView maskView, TextView tvProgress, TextView tvResult, TextView tvTips, PreviewView viewFinder) {
        this.root = root;
        this.animateView = animateView;
        this.maskView = maskView;
        this.tvProgress = tvProgress;
        this.tvResult = tvResult;
        this.tvTips = tvTips;
        this.viewFinder = viewFinder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityHeartRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added to parent only when attachToParent is true, which
     * then requires a non-null parent.
     */
    public static ActivityHeartRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids here mix camelCase (animateView, maskView, viewFinder) and snake_case (tv_progress).
     * Renaming one in the layout breaks compilation, unless some other layout still defines that
     * id, in which case the lookup fails at run time instead.
     */
    public static ActivityHeartRateBinding bind(View rootView) {
        LottieAnimationView animateView = ViewBindings.findChildViewById(rootView, R.id.animateView);
        if (animateView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.animateView)));
        }
        HeartRateMaskView maskView = ViewBindings.findChildViewById(rootView, R.id.maskView);
        if (maskView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.maskView)));
        }
        TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
        if (tvProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_progress)));
        }
        TextView tvResult = ViewBindings.findChildViewById(rootView, R.id.tv_result);
        if (tvResult == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_result)));
        }
        TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
        if (tvTips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_tips)));
        }
        PreviewView viewFinder = ViewBindings.findChildViewById(rootView, R.id.viewFinder);
        if (viewFinder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewFinder)));
        }
        // Reached only when all six lookups succeeded. The root cast assumes a ConstraintLayout.
        return new ActivityHeartRateBinding((ConstraintLayout) rootView, animateView, maskView, tvProgress, tvResult, tvTips, viewFinder);
    }
}
