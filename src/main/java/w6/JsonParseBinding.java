/*
 * Typed holder for the JSON-parse screen's views. inflate builds the view tree from the layout and
 * hands its root to bind, which looks up each required child by id and only then constructs the
 * holder. The root must be a LinearLayout, since bind casts it. A missing child stops bind with a
 * NullPointerException that names that id's resource.
 */
package w6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout activity_json_parse.
 */
public final class JsonParseBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EToolEditText inputEditText;
    public final ImageView btnClear;
    public final Button btnParse;
    public final ScrollView scrollView;
    public final TextView outputEditText;

    public JsonParseBinding(LinearLayout rootView, EToolEditText inputEditText, ImageView btnClear, Button btnParse, ScrollView scrollView, TextView outputEditText) {
        this.rootView = rootView;
        this.inputEditText = inputEditText;
        this.btnClear = btnClear;
        this.btnParse = btnParse;
        this.scrollView = scrollView;
        this.outputEditText = outputEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JsonParseBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    public static JsonParseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the root afterwards. This way root is the
        // layout's own top view rather than the parent, which bind needs for its lookups and its
        // cast. Passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_json_parse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JsonParseBinding bind(View view) {
        // id always holds the last id looked up, so the exception at the end names the first view
        // that was missing.
        int id = R.id.input_edit_text;
        EToolEditText inputEditText = ViewBindings.findChildViewById(view, id);
        if (inputEditText != null) {
            id = R.id.btn_clear;
            ImageView btnClear = ViewBindings.findChildViewById(view, id);
            if (btnClear != null) {
                id = R.id.btn_parse;
                Button btnParse = ViewBindings.findChildViewById(view, id);
                if (btnParse != null) {
                    id = R.id.scroll_view;
                    ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                    if (scrollView != null) {
                        id = R.id.output_edit_text;
                        TextView outputEditText = ViewBindings.findChildViewById(view, id);
                        if (outputEditText != null) {
                            return new JsonParseBinding((LinearLayout) view, inputEditText, btnClear, btnParse, scrollView, outputEditText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
