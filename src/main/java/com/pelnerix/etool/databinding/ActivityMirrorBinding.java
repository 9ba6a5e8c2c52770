/*
 * Binds the one required CameraX PreviewView of the activity_mirror layout, plus its
 * ConstraintLayout root, to final fields. inflate builds the tree, and bind checks that viewFinder
 * exists before constructing the binding.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout activity_mirror.
 */
public final class ActivityMirrorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PreviewView viewFinder;

    public ActivityMirrorBinding(ConstraintLayout root, PreviewView viewFinder) {
        this.root = root;
        this.viewFinder = viewFinder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityMirrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and added by hand only when attachToParent is true, which then requires a
     * non-null parent.
     */
    public static ActivityMirrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mirror, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one child is required, and any other views in the layout are not reachable through this
     * binding. The final cast throws if the root is not a ConstraintLayout.
     */
    public static ActivityMirrorBinding bind(View rootView) {
        PreviewView viewFinder = ViewBindings.findChildViewById(rootView, R.id.viewFinder);
        if (viewFinder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewFinder)));
        }
        return new ActivityMirrorBinding((ConstraintLayout) rootView, viewFinder);
    }
}
