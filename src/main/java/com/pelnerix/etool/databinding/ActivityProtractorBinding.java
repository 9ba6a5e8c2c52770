/*
 * Holds typed references to the views of layout activity_protractor: a CameraX PreviewView, the
 * ProtractorView, the tvDegrees container and the degreesText label. inflate produces the view
 * tree and hands it to bind, which is the only place the views are checked. The constructor is
 * public and stores whatever it is given, so an instance made without bind carries no guarantee
 * that its fields are non-null.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelnerix.etool.tool.common.protractor.ProtractorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout activity_protractor.
 */
public final class ActivityProtractorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PreviewView viewFinder;
    public final ProtractorView protractorView;
    public final LinearLayout tvDegrees;
    public final TextView degreesText;

    public ActivityProtractorBinding(ConstraintLayout root, PreviewView viewFinder, ProtractorView protractorView, LinearLayout tvDegrees, TextView degreesText) {
        this.root = root;
        this.viewFinder = viewFinder;
        this.protractorView = protractorView;
        this.tvDegrees = tvDegrees;
        this.degreesText = degreesText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityProtractorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root afterwards, so bind receives the layout's own
     * ConstraintLayout rather than the parent. A null parent with attachToParent true throws at
     * addView.
     */
    public static ActivityProtractorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_protractor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required id is looked up below rootView in turn, in the order the fields are declared.
     * The first one absent throws a NullPointerException carrying its resource name. rootView must
     * be a ConstraintLayout for the final cast to succeed.
     */
    public static ActivityProtractorBinding bind(View rootView) {
        PreviewView viewFinder = ViewBindings.findChildViewById(rootView, R.id.viewFinder);
        if (viewFinder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewFinder)));
        }
        ProtractorView protractorView = ViewBindings.findChildViewById(rootView, R.id.protractor_view);
        if (protractorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.protractor_view)));
        }
        LinearLayout tvDegrees = ViewBindings.findChildViewById(rootView, R.id.tv_degrees);
        if (tvDegrees == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_degrees)));
        }
        TextView degreesText = ViewBindings.findChildViewById(rootView, R.id.degrees_text);
        if (degreesText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.degrees_text)));
        }
        return new ActivityProtractorBinding((ConstraintLayout) rootView, viewFinder, protractorView, tvDegrees, degreesText);
    }
}
