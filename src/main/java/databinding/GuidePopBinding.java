/*
 * Binds the vw_guide_pop layout: a pop container, a guide text and triangle images at the top and
 * bottom. bind finds the four children under the root in order. It then either builds the binding
 * or throws a NullPointerException naming the first child that is absent.
 */
package databinding;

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

/**
 * View binding of layout vw_guide_pop.
 */
public final class GuidePopBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivTriangleBottom;
    public final ImageView ivTriangleTop;
    public final LinearLayout layoutPop;
    public final TextView tvGuide;

    /**
     * Stores the references as given, with no null checks, unlike bind.
     */
    public GuidePopBinding(ConstraintLayout root, ImageView ivTriangleBottom, ImageView ivTriangleTop, LinearLayout layoutPop, TextView tvGuide) {
        this.root = root;
        this.ivTriangleBottom = ivTriangleBottom;
        this.ivTriangleTop = ivTriangleTop;
        this.layoutPop = layoutPop;
        this.tvGuide = tvGuide;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static GuidePopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GuidePopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself; a non-null parent only supplies
        // layout params, and addView attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.vw_guide_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each nested lookup and stays unchanged when one returns null. For example,
     * if iv_triangle_bottom is found but iv_triangle_top is not, the message names
     * iv_triangle_top.
     */
    public static GuidePopBinding bind(View rootView) {
        int id = R.id.iv_triangle_bottom;
        ImageView ivTriangleBottom = ViewBindings.findChildViewById(rootView, id);
        if (ivTriangleBottom != null) {
            id = R.id.iv_triangle_top;
            ImageView ivTriangleTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTriangleTop != null) {
                id = R.id.layout_pop;
                LinearLayout layoutPop = ViewBindings.findChildViewById(rootView, id);
                if (layoutPop != null) {
                    id = R.id.tv_guide;
                    TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
                    if (tvGuide != null) {
                        // Reached only when all four views exist; the root must be a
                        // ConstraintLayout or the cast throws.
                        return new GuidePopBinding((ConstraintLayout) rootView, ivTriangleBottom, ivTriangleTop, layoutPop, tvGuide);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
