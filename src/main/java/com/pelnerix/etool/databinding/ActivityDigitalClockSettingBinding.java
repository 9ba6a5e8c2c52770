/*
 * Binds the views of the activity_digital_clock_setting layout to typed final fields, so callers
 * can reach them without repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by id, throws on the first one that is
 * absent, and passes all six views plus the root to the constructor. The resulting object only
 * holds references and does nothing with the views.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout activity_digital_clock_setting.
 */
public final class ActivityDigitalClockSettingBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it is given to LinearLayout, so a layout
     * whose root has another type fails there with a ClassCastException.
     */
    public final LinearLayout root;
    public final SeekBar seekBar;
    public final ImageView ivTextColor;
    public final ImageView ivBgColor;
    public final RadioGroup rgClockStyle;
    public final RadioGroup rgClockMode;
    public final Button btnShow;

    /**
     * Public, so a caller can also assemble a binding from views it already holds. Unlike bind, it
     * checks no argument for null.
     */
    public ActivityDigitalClockSettingBinding(LinearLayout root, SeekBar seekBar, ImageView ivTextColor, ImageView ivBgColor, RadioGroup rgClockStyle, RadioGroup rgClockMode, Button btnShow) {
        this.root = root;
        this.seekBar = seekBar;
        this.ivTextColor = ivTextColor;
        this.ivBgColor = ivBgColor;
        this.rgClockStyle = rgClockStyle;
        this.rgClockMode = rgClockMode;
        this.btnShow = btnShow;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shortcut for inflate(inflater, null, false): there is no parent, so the root gets no layout
     * params from a container.
     */
    public static ActivityDigitalClockSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root by hand only when attachToParent is true.
     * parent may be null only when attachToParent is false; otherwise parent.addView throws.
     */
    public static ActivityDigitalClockSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_digital_clock_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in field order and stops at the first absent one, so only that id
     * appears in the message even if several are missing. ViewBindings.findChildViewById searches
     * below rootView, among its children, rather than matching rootView itself.
     */
    public static ActivityDigitalClockSettingBinding bind(View rootView) {
        SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
        if (seekBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar)));
        }
        ImageView ivTextColor = ViewBindings.findChildViewById(rootView, R.id.iv_text_color);
        if (ivTextColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_text_color)));
        }
        ImageView ivBgColor = ViewBindings.findChildViewById(rootView, R.id.iv_bg_color);
        if (ivBgColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_bg_color)));
        }
        RadioGroup rgClockStyle = ViewBindings.findChildViewById(rootView, R.id.rg_clock_style);
        if (rgClockStyle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rg_clock_style)));
        }
        RadioGroup rgClockMode = ViewBindings.findChildViewById(rootView, R.id.rg_clock_mode);
        if (rgClockMode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rg_clock_mode)));
        }
        Button btnShow = ViewBindings.findChildViewById(rootView, R.id.btn_show);
        if (btnShow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_show)));
        }
        return new ActivityDigitalClockSettingBinding((LinearLayout) rootView, seekBar, ivTextColor, ivBgColor, rgClockStyle, rgClockMode, btnShow);
    }
}
