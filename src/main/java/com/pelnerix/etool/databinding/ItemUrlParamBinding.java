/*
 * Holds typed references to the two EditTexts, etKey and etValue, of layout item_url_param, under
 * a LinearLayout root. The inflate overloads create the row and pass it to bind. bind also accepts
 * a row inflated elsewhere, and it checks both fields before building the private-constructor
 * instance.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout item_url_param.
 */
public final class ItemUrlParamBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etKey;
    public final EditText etValue;

    private ItemUrlParamBinding(LinearLayout root, EditText etKey, EditText etValue) {
        this.root = root;
        this.etKey = etKey;
        this.etValue = etValue;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemUrlParamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root by hand when asked. This way bind gets the row
     * itself and not the parent that an attaching inflate returns. parent must not be null when
     * attachToParent is true.
     */
    public static ItemUrlParamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_url_param, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * et_key is checked first, then et_value; the first absent one throws with its resource name.
     * view must be a LinearLayout for the final cast.
     */
    public static ItemUrlParamBinding bind(View view) {
        int id;
        id = R.id.et_key;
        EditText etKey = ViewBindings.findChildViewById(view, id);
        if (etKey == null) {
            throw missing(view, id);
        }
        id = R.id.et_value;
        EditText etValue = ViewBindings.findChildViewById(view, id);
        if (etValue == null) {
            throw missing(view, id);
        }
        return new ItemUrlParamBinding((LinearLayout) view, etKey, etValue);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
