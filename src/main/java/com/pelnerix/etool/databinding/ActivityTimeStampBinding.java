/*
 * Holds typed references to the views of layout activity_time_stamp. These are two labels for the
 * current timestamp and its formatted time, the RadioGroup rgTimeCell, an input field with a
 * transform button, a result label and a GuidePopView. inflate and bind share one path: inflate
 * creates the tree and bind checks and collects all seven views, so any instance handed out has
 * every field non-null.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;
import com.pelnerix.etool.base.widget.GuidePopView;

/**
 * View binding of layout activity_time_stamp.
 */
public final class ActivityTimeStampBinding implements ViewBinding {
    /**
     * The layout's outer FrameLayout; getRoot returns it, for setContentView or for adding to a
     * parent.
     */
    public final FrameLayout root;
    public final TextView tvNowTimestamp;
    public final TextView tvNowFormatTime;
    public final RadioGroup rgTimeCell;
    public final EToolEditText etTimeStamp;
    public final Button btnTransform;
    public final TextView tvFormatTime;
    public final GuidePopView guideView;

    private ActivityTimeStampBinding(FrameLayout root, TextView tvNowTimestamp, TextView tvNowFormatTime, RadioGroup rgTimeCell, EToolEditText etTimeStamp, Button btnTransform, TextView tvFormatTime, GuidePopView guideView) {
        this.root = root;
        this.tvNowTimestamp = tvNowTimestamp;
        this.tvNowFormatTime = tvNowFormatTime;
        this.rgTimeCell = rgTimeCell;
        this.etTimeStamp = etTimeStamp;
        this.btnTransform = btnTransform;
        this.tvFormatTime = tvFormatTime;
        this.guideView = guideView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityTimeStampBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then adds the root to parent itself, so bind always gets the
     * FrameLayout and never the parent. parent may be null only when attachToParent is false.
     */
    public static ActivityTimeStampBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_time_stamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The seven lookups run in declaration order, and the first missing id ends the method. For
     * example, a layout lacking tv_format_time passes five checks and throws on the sixth, naming
     * that id. view must be a FrameLayout for the final cast.
     */
    public static ActivityTimeStampBinding bind(View view) {
        int id;
        id = R.id.tv_now_timestamp;
        TextView tvNowTimestamp = ViewBindings.findChildViewById(view, id);
        if (tvNowTimestamp == null) {
            throw missing(view, id);
        }
        id = R.id.tv_now_format_time;
        TextView tvNowFormatTime = ViewBindings.findChildViewById(view, id);
        if (tvNowFormatTime == null) {
            throw missing(view, id);
        }
        id = R.id.rg_time_cell;
        RadioGroup rgTimeCell = ViewBindings.findChildViewById(view, id);
        if (rgTimeCell == null) {
            throw missing(view, id);
        }
        id = R.id.et_time_stamp;
        EToolEditText etTimeStamp = ViewBindings.findChildViewById(view, id);
        if (etTimeStamp == null) {
            throw missing(view, id);
        }
        id = R.id.btn_transform;
        Button btnTransform = ViewBindings.findChildViewById(view, id);
        if (btnTransform == null) {
            throw missing(view, id);
        }
        id = R.id.tv_format_time;
        TextView tvFormatTime = ViewBindings.findChildViewById(view, id);
        if (tvFormatTime == null) {
            throw missing(view, id);
        }
        id = R.id.guide_view;
        GuidePopView guideView = ViewBindings.findChildViewById(view, id);
        if (guideView == null) {
            throw missing(view, id);
        }
        return new ActivityTimeStampBinding((FrameLayout) view, tvNowTimestamp, tvNowFormatTime, rgTimeCell, etTimeStamp, btnTransform, tvFormatTime, guideView);
    }

    /**
     * Builds rather than throws the exception, so each check reads as throw missing(...) and the
     * branch visibly ends. The message carries the resource name in the form package:id/entry, not
     * the bare integer id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
