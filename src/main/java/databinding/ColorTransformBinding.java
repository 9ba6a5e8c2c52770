/*
 * Holds the views of the activity_color_transform layout as public final fields, so callers reach
 * them without repeated lookups. An instance comes only from inflate, which builds the layout and
 * passes it to bind, or from bind on a view tree built elsewhere, because the constructor is
 * private. bind checks the required children one by one and stops at the first one that is absent.
 * Any binding it returns therefore has all six child views non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout activity_color_transform.
 */
public final class ColorTransformBinding implements ViewBinding {
    /**
     * The layout's top-level view, also returned by getRoot; bind casts the view it is given to
     * LinearLayout, so a root of another type fails with ClassCastException.
     */
    public final LinearLayout root;
    public final View colorPreview;
    public final EToolEditText etHex;
    public final Button btnCopyHex;
    public final EToolEditText etRgb;
    public final Button btnCopyRgb;
    public final RecyclerView recyclerView;

    private ColorTransformBinding(LinearLayout root, View colorPreview, EToolEditText etHex, Button btnCopyHex, EToolEditText etRgb, Button btnCopyRgb, RecyclerView recyclerView) {
        this.root = root;
        this.colorPreview = colorPreview;
        this.etHex = etHex;
        this.btnCopyHex = btnCopyHex;
        this.etRgb = etRgb;
        this.btnCopyRgb = btnCopyRgb;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    public static ColorTransformBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ColorTransformBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses a non-null parent only to derive
        // layout params; attaching happens in the next step when asked. If attachToParent is true
        // and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_color_transform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ColorTransformBinding bind(View view) {
        // id is reassigned before each lookup so that missing() names exactly the view that was
        // not found.
        int id;
        id = R.id.color_preview;
        View colorPreview = ViewBindings.findChildViewById(view, id);
        if (colorPreview == null) {
            throw missing(view, id);
        }
        id = R.id.et_hex;
        EToolEditText etHex = ViewBindings.findChildViewById(view, id);
        if (etHex == null) {
            throw missing(view, id);
        }
        id = R.id.btn_copy_hex;
        Button btnCopyHex = ViewBindings.findChildViewById(view, id);
        if (btnCopyHex == null) {
            throw missing(view, id);
        }
        id = R.id.et_rgb;
        EToolEditText etRgb = ViewBindings.findChildViewById(view, id);
        if (etRgb == null) {
            throw missing(view, id);
        }
        id = R.id.btn_copy_rgb;
        Button btnCopyRgb = ViewBindings.findChildViewById(view, id);
        if (btnCopyRgb == null) {
            throw missing(view, id);
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw missing(view, id);
        }
        // Reached only after all six lookups succeeded.
        return new ColorTransformBinding((LinearLayout) view, colorPreview, etHex, btnCopyHex, etRgb, btnCopyRgb, recyclerView);
    }

    /**
     * Builds the exception but does not throw it; callers write throw missing(...) so each failed
     * branch visibly ends. The message resolves the numeric id to its resource name through the
     * view's Resources.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
