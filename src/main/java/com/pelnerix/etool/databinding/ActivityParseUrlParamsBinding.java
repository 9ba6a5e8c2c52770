/*
 * Holds typed references to the views of layout activity_parse_url_params: a URL field, parse and
 * export buttons, and the result container. The inflate overloads build the view tree and pass it
 * to bind. Code that already has an inflated root can call bind directly. Either way, bind
 * resolves each required view by id and fails at once if one is absent, so a returned instance
 * always has every field set.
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
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout activity_parse_url_params.
 */
public final class ActivityParseUrlParamsBinding implements ViewBinding {
    public final LinearLayout root;
    public final EToolEditText etUrl;
    public final Button btnParse;
    public final Button btnExport;
    public final LinearLayout layoutResult;

    private ActivityParseUrlParamsBinding(LinearLayout root, EToolEditText etUrl, Button btnParse, Button btnExport, LinearLayout layoutResult) {
        this.root = root;
        this.etUrl = etUrl;
        this.btnParse = btnParse;
        this.btnExport = btnExport;
        this.layoutResult = layoutResult;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityParseUrlParamsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false and then added by hand. This way
     * root is the inflated LinearLayout, not the parent that an attaching inflate would return.
     * parent must be non-null when attachToParent is true, or addView throws.
     */
    public static ActivityParseUrlParamsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_parse_url_params, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order below view, and the first id not found throws. view itself must
     * be the layout's LinearLayout root, or the final cast throws ClassCastException.
     */
    public static ActivityParseUrlParamsBinding bind(View view) {
        int id;
        id = R.id.et_url;
        EToolEditText etUrl = ViewBindings.findChildViewById(view, id);
        if (etUrl == null) {
            throw missing(view, id);
        }
        id = R.id.btn_parse;
        Button btnParse = ViewBindings.findChildViewById(view, id);
        if (btnParse == null) {
            throw missing(view, id);
        }
        id = R.id.btn_export;
        Button btnExport = ViewBindings.findChildViewById(view, id);
        if (btnExport == null) {
            throw missing(view, id);
        }
        id = R.id.layout_result;
        LinearLayout layoutResult = ViewBindings.findChildViewById(view, id);
        if (layoutResult == null) {
            throw missing(view, id);
        }
        return new ActivityParseUrlParamsBinding((LinearLayout) view, etUrl, btnParse, btnExport, layoutResult);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
