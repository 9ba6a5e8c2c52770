/*
 * Gives typed, final references to the tool page's views: the guide popup, the search icon and two
 * RecyclerViews. inflate builds the tree and hands it to bind. bind resolves the four children in
 * order and either returns the binding or throws, naming the first missing id.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.GuidePopView;

/**
 * View binding of layout fragment_tool.
 */
public final class ToolBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated top view to ConstraintLayout, so another root
     * class fails with a ClassCastException.
     */
    public final ConstraintLayout root;
    public final GuidePopView guideView;
    /**
     * historyList and recyclerView are both RecyclerViews, told apart only by their ids
     * history_list and recycler_view.
     */
    public final RecyclerView historyList;
    public final ImageView ivSearch;
    public final RecyclerView recyclerView;

    public ToolBinding(ConstraintLayout root, GuidePopView guideView, RecyclerView historyList, ImageView ivSearch, RecyclerView recyclerView) {
        this.root = root;
        this.guideView = guideView;
        this.historyList = historyList;
        this.ivSearch = ivSearch;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the XML root's layout_ attributes are dropped, since nothing generates
     * layout parameters for them.
     */
    public static ToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then adds the view itself. parent must be non-null whenever
     * attachToParent is true.
     */
    public static ToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolBinding bind(View rootView) {
        // id always names the view being looked up, so a null result leaves it pointing at the
        // missing view when the ifs fall through.
        int id = R.id.guide_view;
        GuidePopView guideView = ViewBindings.findChildViewById(rootView, id);
        if (guideView != null) {
            id = R.id.history_list;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList != null) {
                id = R.id.iv_search;
                ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
                if (ivSearch != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        return new ToolBinding((ConstraintLayout) rootView, guideView, historyList, ivSearch, recyclerView);
                    }
                }
            }
        }
        // If history_list is missing, the message ends in ":id/history_list", and the two later
        // views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
