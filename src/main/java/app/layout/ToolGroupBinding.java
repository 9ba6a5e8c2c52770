/*
 * Gives typed, final references to the views of a function card: the title row, the expand icon,
 * the background view and the nested list of tools. inflate builds the card and passes it to bind.
 * bind resolves five children in a fixed order and either returns the binding or throws, naming
 * the first id it could not find.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout item_function_card.
 */
public final class ToolGroupBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the card's top view to ConstraintLayout, so another root
     * class fails with a ClassCastException.
     */
    public final ConstraintLayout root;
    public final ImageView ivExpand;
    /**
     * Filled from the view with id iv_icon and typed as plain View, so only View members are
     * reachable.
     */
    public final View layoutBackground;
    public final LinearLayout layoutTitle;
    /**
     * The card's own nested list, found by id recycler_view inside this card's tree only.
     */
    public final RecyclerView recyclerView;
    /**
     * Filled from the view with id tv_name.
     */
    public final TextView tvTitle;

    public ToolGroupBinding(ConstraintLayout root, ImageView ivExpand, View layoutBackground, LinearLayout layoutTitle, RecyclerView recyclerView, TextView tvTitle) {
        this.root = root;
        this.ivExpand = ivExpand;
        this.layoutBackground = layoutBackground;
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the card root's layout_ attributes from the XML are dropped.
     */
    public static ToolGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then adds the card itself when asked. A null parent with
     * attachToParent true makes addView fail.
     */
    public static ToolGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_function_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolGroupBinding bind(View rootView) {
        // id always names the view currently being looked up, so when a lookup fails the throw
        // reports that exact id.
        int id = R.id.iv_expand;
        ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
        if (ivExpand != null) {
            // The error message uses the resource name, not the field name. A missing background
            // therefore reports iv_icon, not layoutBackground.
            id = R.id.iv_icon;
            View layoutBackground = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackground != null) {
                id = R.id.layout_title;
                LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
                if (layoutTitle != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.tv_name;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            return new ToolGroupBinding((ConstraintLayout) rootView, ivExpand, layoutBackground, layoutTitle, recyclerView, tvTitle);
                        }
                    }
                }
            }
        }
        // For a missing tv_name the message ends in ":id/tv_name". Only the first missing view in
        // the chain is ever named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
