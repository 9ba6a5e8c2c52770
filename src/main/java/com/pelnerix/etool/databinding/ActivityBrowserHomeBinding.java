/*
 * Inflates or wraps the browser home screen and exposes each named child view as a field. These
 * include the URL input with its hint, clear and go controls, and the helper row of short text
 * views from tvDot to tvNet. inflate loads the layout and hands it to bind, which looks up every
 * required view and fails with the resource name of the first one it cannot find. The root must be
 * a ConstraintLayout, since bind casts the passed view to that type.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout activity_browser_home.
 */
public final class ActivityBrowserHomeBinding implements ViewBinding {
    /**
     * Same object getRoot returns. The constructor is public, so code outside bind can build a
     * binding from any views without the presence checks.
     */
    public final ConstraintLayout root;
    public final TextView textTitle;
    public final ConstraintLayout layoutUrl;
    public final TextView tvHint;
    public final EToolEditText etUrl;
    public final ImageView ivClear;
    public final View sepLine;
    public final TextView btnGo;
    public final View helperSpace;
    public final View helperLayoutSepLine;
    public final LinearLayout helperLayout;
    public final TextView tvDot;
    public final TextView tvHttp;
    public final TextView tvHttps;
    public final TextView tvWww;
    public final TextView tvCom;
    public final TextView tvCn;
    public final TextView tvNet;

    public ActivityBrowserHomeBinding(ConstraintLayout root, TextView textTitle, ConstraintLayout layoutUrl, TextView tvHint, EToolEditText etUrl, ImageView ivClear, View sepLine, TextView btnGo, View helperSpace, View helperLayoutSepLine, LinearLayout helperLayout, TextView tvDot, TextView tvHttp, TextView tvHttps, TextView tvWww, TextView tvCom, TextView tvCn, TextView tvNet) {
        this.root = root;
        this.textTitle = textTitle;
        this.layoutUrl = layoutUrl;
        this.tvHint = tvHint;
        this.etUrl = etUrl;
        this.ivClear = ivClear;
        this.sepLine = sepLine;
        this.btnGo = btnGo;
        this.helperSpace = helperSpace;
        this.helperLayoutSepLine = helperLayoutSepLine;
        this.helperLayout = helperLayout;
        this.tvDot = tvDot;
        this.tvHttp = tvHttp;
        this.tvHttps = tvHttps;
        this.tvWww = tvWww;
        this.tvCom = tvCom;
        this.tvCn = tvCn;
        this.tvNet = tvNet;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root's layout_ attributes from XML are not resolved against a
     * container; use the three-argument form when a parent exists.
     */
    public static ActivityBrowserHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated without attaching, so the parent only supplies layout
     * parameters. Attaching happens afterwards through addView, which needs a non-null parent
     * whenever attachToParent is true.
     */
    public static ActivityBrowserHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_browser_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup is nested inside the previous one's success branch, so the first missing view
     * stops the search. id always holds the last id tried, which lets the single throw at the end
     * name it.
     */
    public static ActivityBrowserHomeBinding bind(View view) {
        // Lookups search the view's descendants by id, in field order starting with text_title.
        int id = R.id.text_title;
        TextView textTitle = ViewBindings.findChildViewById(view, id);
        if (textTitle != null) {
            id = R.id.layout_url;
            ConstraintLayout layoutUrl = ViewBindings.findChildViewById(view, id);
            if (layoutUrl != null) {
                id = R.id.tv_hint;
                TextView tvHint = ViewBindings.findChildViewById(view, id);
                if (tvHint != null) {
                    id = R.id.et_url;
                    EToolEditText etUrl = ViewBindings.findChildViewById(view, id);
                    if (etUrl != null) {
                        id = R.id.iv_clear;
                        ImageView ivClear = ViewBindings.findChildViewById(view, id);
                        if (ivClear != null) {
                            id = R.id.sep_line;
                            View sepLine = ViewBindings.findChildViewById(view, id);
                            if (sepLine != null) {
                                id = R.id.btn_go;
                                TextView btnGo = ViewBindings.findChildViewById(view, id);
                                if (btnGo != null) {
                                    id = R.id.helper_space;
                                    View helperSpace = ViewBindings.findChildViewById(view, id);
                                    if (helperSpace != null) {
                                        id = R.id.helper_layout_sep_line;
                                        View helperLayoutSepLine = ViewBindings.findChildViewById(view, id);
                                        if (helperLayoutSepLine != null) {
                                            id = R.id.helper_layout;
                                            LinearLayout helperLayout = ViewBindings.findChildViewById(view, id);
                                            if (helperLayout != null) {
                                                id = R.id.tv_dot;
                                                TextView tvDot = ViewBindings.findChildViewById(view, id);
                                                if (tvDot != null) {
                                                    id = R.id.tv_http;
                                                    TextView tvHttp = ViewBindings.findChildViewById(view, id);
                                                    if (tvHttp != null) {
                                                        id = R.id.tv_https;
                                                        TextView tvHttps = ViewBindings.findChildViewById(view, id);
                                                        if (tvHttps != null) {
                                                            id = R.id.tv_www;
                                                            TextView tvWww = ViewBindings.findChildViewById(view, id);
                                                            if (tvWww != null) {
                                                                id = R.id.tv_com;
                                                                TextView tvCom = ViewBindings.findChildViewById(view, id);
                                                                if (tvCom != null) {
                                                                    id = R.id.tv_cn;
                                                                    TextView tvCn = ViewBindings.findChildViewById(view, id);
                                                                    if (tvCn != null) {
                                                                        id = R.id.tv_net;
                                                                        TextView tvNet = ViewBindings.findChildViewById(view, id);
                                                                        if (tvNet != null) {
                                                                            // Reached only when all seventeen children were
                                                                            // found; the cast throws ClassCastException if the
                                                                            // root is not a ConstraintLayout.
                                                                            return new ActivityBrowserHomeBinding((ConstraintLayout) view, textTitle, layoutUrl, tvHint, etUrl, ivClear, sepLine, btnGo, helperSpace, helperLayoutSepLine, helperLayout, tvDot, tvHttp, tvHttps, tvWww, tvCom, tvCn, tvNet);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. For example, if tv_hint is absent, id was last
        // set to R.id.tv_hint, so the message names that resource rather than a later one.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
