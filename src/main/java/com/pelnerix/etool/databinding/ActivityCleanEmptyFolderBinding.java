/*
 * Binds the empty-folder cleaning screen: clean and scan buttons, a select-all row with its icon,
 * and a result area holding a RecyclerView and summary text. inflate creates the layout detached
 * and calls bind, which checks the seven children one after another and throws on the first absent
 * one with its resource name. All fields are public and final, and the public constructor accepts
 * views without checking them.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout activity_clean_empty_folder.
 */
public final class ActivityCleanEmptyFolderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnClean;
    public final Button btnScan;
    public final ImageView ivSelect;
    public final LinearLayout layoutResult;
    public final LinearLayout layoutSelectAll;
    public final RecyclerView rvResult;
    public final TextView tvResult;

    public ActivityCleanEmptyFolderBinding(ConstraintLayout root, Button btnClean, Button btnScan, ImageView ivSelect, LinearLayout layoutResult, LinearLayout layoutSelectAll, RecyclerView rvResult, TextView tvResult) {
        this.root = root;
        this.btnClean = btnClean;
        this.btnScan = btnScan;
        this.ivSelect = ivSelect;
        this.layoutResult = layoutResult;
        this.layoutSelectAll = layoutSelectAll;
        this.rvResult = rvResult;
        this.tvResult = tvResult;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityCleanEmptyFolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView; otherwise the parent only shapes
     * the root's layout parameters.
     */
    public static ActivityCleanEmptyFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_clean_empty_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order, so when several views are missing only the first is reported. For
     * example, with both iv_select and rv_result absent, the message names iv_select.
     */
    public static ActivityCleanEmptyFolderBinding bind(View view) {
        int id = R.id.btn_clean;
        Button btnClean = ViewBindings.findChildViewById(view, id);
        if (btnClean == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.btn_scan;
        Button btnScan = ViewBindings.findChildViewById(view, id);
        if (btnScan == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.iv_select;
        ImageView ivSelect = ViewBindings.findChildViewById(view, id);
        if (ivSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.layout_result;
        LinearLayout layoutResult = ViewBindings.findChildViewById(view, id);
        if (layoutResult == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.layout_select_all;
        LinearLayout layoutSelectAll = ViewBindings.findChildViewById(view, id);
        if (layoutSelectAll == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.rv_result;
        RecyclerView rvResult = ViewBindings.findChildViewById(view, id);
        if (rvResult == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.tv_result;
        TextView tvResult = ViewBindings.findChildViewById(view, id);
        if (tvResult == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // All seven lookups have succeeded by this point; the root must be a ConstraintLayout or
        // the cast throws.
        return new ActivityCleanEmptyFolderBinding((ConstraintLayout) view, btnClean, btnScan, ivSelect, layoutResult, layoutSelectAll, rvResult, tvResult);
    }
}
