/*
 * Binds the fragment_relation_ship1 layout: a sex radio group, a display text, a list and a
 * calculate button. bind looks up each of these by id under the root, then either builds the
 * binding or throws at the first view that is absent. Two extra fields point at existing views, so
 * callers can use either name for the same widget.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout fragment_relation_ship1.
 */
public final class FragmentRelationShip1Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final RadioGroup rgSex;
    public final TextView tvDisplay;
    public final RecyclerView recyclerView;
    public final Button btnCal;
    /** Same view as tvDisplay. */
    public final TextView tvAnswer;
    /** Same view as btnCal. */
    public final Button btnConfirm;

    /**
     * Takes only four child views; the two alias fields are filled from these rather than passed
     * in separately.
     */
    public FragmentRelationShip1Binding(ConstraintLayout root, RadioGroup rgSex, TextView tvDisplay, RecyclerView recyclerView, Button btnCal) {
        this.root = root;
        this.rgSex = rgSex;
        this.tvDisplay = tvDisplay;
        this.recyclerView = recyclerView;
        this.btnCal = btnCal;
        // The aliases reuse the same references instead of doing separate lookups. Text or a
        // listener set through tvAnswer is therefore seen through tvDisplay, and the same holds
        // for btnConfirm and btnCal.
        this.tvAnswer = tvDisplay;
        this.btnConfirm = btnCal;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentRelationShip1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRelationShip1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the root; a non-null parent only shapes its
        // layout params before the optional addView.
        View root = inflater.inflate(R.layout.fragment_relation_ship1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRelationShip1Binding bind(View view) {
        // id tracks the lookup in progress. When one fails, control leaves the nested ifs with id
        // unchanged, so the message names that view; for example it names R.id.recycler_view if
        // only the list is absent.
        int id = R.id.rg_sex;
        RadioGroup rgSex = ViewBindings.findChildViewById(view, id);
        if (rgSex != null) {
            id = R.id.tv_display;
            TextView tvDisplay = ViewBindings.findChildViewById(view, id);
            if (tvDisplay != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.btn_cal;
                    Button btnCal = ViewBindings.findChildViewById(view, id);
                    if (btnCal != null) {
                        // The cast needs the layout's root to be a ConstraintLayout; otherwise it
                        // throws ClassCastException after all four lookups have passed.
                        return new FragmentRelationShip1Binding((ConstraintLayout) view, rgSex, tvDisplay, recyclerView, btnCal);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
