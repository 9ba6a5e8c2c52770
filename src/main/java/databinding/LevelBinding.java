/*
 * Gives typed access to the activity_level views: a LevelView, a bottom LinearLayout and four
 * TextViews (two labels and two angle readouts), kept with the ConstraintLayout root in final
 * fields. inflate builds the tree with or without a parent and always finishes in bind. bind looks
 * up the six children in order and returns a binding only if every one is present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.tool.common.level.LevelView;

/**
 * View binding of layout activity_level.
 */
public final class LevelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout layoutBottom;
    public final LevelView levelView;
    public final TextView tvHorizontal;
    /**
     * Field names differ from the ids they hold: horizontalAngle is tv_horizontal_text and
     * verticalAngle is tv_latitude_value, as bind shows.
     */
    public final TextView horizontalAngle;
    public final TextView verticalAngle;
    public final TextView tvVertical;

    public LevelBinding(ConstraintLayout root, LinearLayout layoutBottom, LevelView levelView, TextView tvHorizontal, TextView horizontalAngle, TextView verticalAngle, TextView tvVertical) {
        this.root = root;
        this.layoutBottom = layoutBottom;
        this.levelView = levelView;
        this.tvHorizontal = tvHorizontal;
        this.horizontalAngle = horizontalAngle;
        this.verticalAngle = verticalAngle;
        this.tvVertical = tvVertical;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, no layout parameters are derived for the root and nothing is attached.
     */
    public static LevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LevelBinding bind(View view) {
        // Each nested check assigns id before its lookup, so after a failure id names the first
        // view the tree lacked.
        int id = R.id.layout_bottom;
        LinearLayout layoutBottom = ViewBindings.findChildViewById(view, id);
        if (layoutBottom != null) {
            id = R.id.levelView;
            LevelView levelView = ViewBindings.findChildViewById(view, id);
            if (levelView != null) {
                id = R.id.tv_horizontal;
                TextView tvHorizontal = ViewBindings.findChildViewById(view, id);
                if (tvHorizontal != null) {
                    id = R.id.tv_horizontal_text;
                    TextView horizontalAngle = ViewBindings.findChildViewById(view, id);
                    if (horizontalAngle != null) {
                        id = R.id.tv_latitude_value;
                        TextView verticalAngle = ViewBindings.findChildViewById(view, id);
                        if (verticalAngle != null) {
                            id = R.id.tv_vertical;
                            TextView tvVertical = ViewBindings.findChildViewById(view, id);
                            if (tvVertical != null) {
                                // Casting the root to ConstraintLayout throws ClassCastException
                                // if activity_level has another root type.
                                return new LevelBinding((ConstraintLayout) view, layoutBottom, levelView, tvHorizontal, horizontalAngle, verticalAngle, tvVertical);
                            }
                        }
                    }
                }
            }
        }
        // For instance, if layout_bottom and levelView exist but tv_horizontal does not, the later
        // lookups never run and the message names tv_horizontal.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
