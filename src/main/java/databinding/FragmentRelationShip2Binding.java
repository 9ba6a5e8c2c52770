/*
 * Binds the fragment_relation_ship2 layout: a radio group, an input field, a calculate button, an
 * output text, a pop layout and a triangle image. inflate builds the view tree and hands it to
 * bind. bind resolves the six children in a fixed order and stops at the first one that is
 * missing. Any binding from bind holds six non-null child views plus the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout fragment_relation_ship2.
 */
public final class FragmentRelationShip2Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final RadioGroup rgMineSex;
    public final EToolEditText etInput;
    public final Button btnCal;
    /**
     * Typed as TextView; bind assigns the R.id.et_output view to it, so that view must be a
     * TextView or a subclass of it, or the assignment throws ClassCastException.
     */
    public final TextView etOutput;
    public final LinearLayout layoutPop;
    public final ImageView ivTriangle;

    /**
     * Stores the views without checking them; only bind guarantees they are non-null.
     */
    public FragmentRelationShip2Binding(ConstraintLayout root, RadioGroup rgMineSex, EToolEditText etInput, Button btnCal, TextView etOutput, LinearLayout layoutPop, ImageView ivTriangle) {
        this.root = root;
        this.rgMineSex = rgMineSex;
        this.etInput = etInput;
        this.btnCal = btnCal;
        this.etOutput = etOutput;
        this.layoutPop = layoutPop;
        this.ivTriangle = ivTriangle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentRelationShip2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRelationShip2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false prevents the inflater from attaching the root; a non-null parent only provides
        // layout params, and addView below attaches when asked.
        View root = inflater.inflate(R.layout.fragment_relation_ship2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRelationShip2Binding bind(View view) {
        // Each lookup runs only if the previous one succeeded, and id always holds the id being
        // looked up. For example, if etInput is found but btn_cal is absent, control falls out
        // with id equal to R.id.btn_cal and the message names it.
        int id = R.id.rg_mine_sex;
        RadioGroup rgMineSex = ViewBindings.findChildViewById(view, id);
        if (rgMineSex != null) {
            id = R.id.et_input;
            EToolEditText etInput = ViewBindings.findChildViewById(view, id);
            if (etInput != null) {
                id = R.id.btn_cal;
                Button btnCal = ViewBindings.findChildViewById(view, id);
                if (btnCal != null) {
                    id = R.id.et_output;
                    TextView etOutput = ViewBindings.findChildViewById(view, id);
                    if (etOutput != null) {
                        id = R.id.layout_pop;
                        LinearLayout layoutPop = ViewBindings.findChildViewById(view, id);
                        if (layoutPop != null) {
                            id = R.id.iv_triangle;
                            ImageView ivTriangle = ViewBindings.findChildViewById(view, id);
                            if (ivTriangle != null) {
                                // Casting the root happens only after all six children were found,
                                // so a missing view is reported before a wrong root type.
                                return new FragmentRelationShip2Binding((ConstraintLayout) view, rgMineSex, etInput, btnCal, etOutput, layoutPop, ivTriangle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
