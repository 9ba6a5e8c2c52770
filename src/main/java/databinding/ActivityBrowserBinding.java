/*
 * Holds typed references to the views of layout activity_browser. inflate creates the layout and
 * passes it to bind. bind looks up every required child by id in a fixed order and calls the
 * constructor only when all of them are found; the constructor stores them in public final fields.
 * A missing view ends binding with a NullPointerException naming the first id not found, so a
 * partly filled binding is never returned. ivRefresh is never looked up: the constructor fills it
 * from the btnRefresh argument.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

/**
 * View binding of layout activity_browser.
 */
public final class ActivityBrowserBinding implements ViewBinding {
    /**
     * The inflated layout itself. bind casts it to ConstraintLayout, and getRoot returns it.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout toolBar;
    public final ImageView btnBack;
    public final ImageView btnForward;
    public final ImageView btnRefresh;
    public final ImageView btnFavourite;
    public final TextView tvUrlTitle;
    public final ProgressBar progressBar;
    public final FrameLayout webViewContainer;
    public final FrameLayout container;
    /**
     * Group is a ConstraintLayout helper: setting its visibility applies to every view it
     * references, so groupGuide and groupInput each control a set of views rather than one widget.
     */
    public final Group groupGuide;
    public final LinearLayout layoutPop;
    public final ImageView ivTriangle;
    public final Group groupInput;
    public final LinearLayout helperLayout;
    public final EToolEditText etUrl;
    public final ImageView ivClear;
    public final TextView btnGo;
    public final TextView tvDot;
    public final TextView tvHttp;
    public final TextView tvHttps;
    public final TextView tvWww;
    public final TextView tvCom;
    public final TextView tvCn;
    public final TextView tvNet;
    /** Same view as btnRefresh. */
    public final ImageView ivRefresh;

    /**
     * Takes 25 views but sets 26 fields, because ivRefresh has no parameter of its own.
     */
    public ActivityBrowserBinding(ConstraintLayout root, ConstraintLayout toolBar, ImageView btnBack, ImageView btnForward, ImageView btnRefresh, ImageView btnFavourite, TextView tvUrlTitle, ProgressBar progressBar, FrameLayout webViewContainer, FrameLayout container, Group groupGuide, LinearLayout layoutPop, ImageView ivTriangle, Group groupInput, LinearLayout helperLayout, EToolEditText etUrl, ImageView ivClear, TextView btnGo, TextView tvDot, TextView tvHttp, TextView tvHttps, TextView tvWww, TextView tvCom, TextView tvCn, TextView tvNet) {
        this.root = root;
        this.toolBar = toolBar;
        this.btnBack = btnBack;
        this.btnForward = btnForward;
        this.btnRefresh = btnRefresh;
        this.btnFavourite = btnFavourite;
        this.tvUrlTitle = tvUrlTitle;
        this.progressBar = progressBar;
        this.webViewContainer = webViewContainer;
        this.container = container;
        this.groupGuide = groupGuide;
        this.layoutPop = layoutPop;
        this.ivTriangle = ivTriangle;
        this.groupInput = groupInput;
        this.helperLayout = helperLayout;
        this.etUrl = etUrl;
        this.ivClear = ivClear;
        this.btnGo = btnGo;
        this.tvDot = tvDot;
        this.tvHttp = tvHttp;
        this.tvHttps = tvHttps;
        this.tvWww = tvWww;
        this.tvCom = tvCom;
        this.tvCn = tvCn;
        this.tvNet = tvNet;
        // Both fields point to one ImageView, so a listener or visibility set through either is
        // seen through the other.
        this.ivRefresh = btnRefresh;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityBrowserBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attachToParent false is the only combination that can never
        // reach addView on a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static ActivityBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would return parent instead of the layout root. Passing
        // false keeps the root as the returned view while parent still supplies its LayoutParams.
        View root = inflater.inflate(R.layout.activity_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing view throws with the root already added to parent.
        return bind(root);
    }

    /**
     * The local id always holds the id of the lookup just made. When the nest ends early, id names
     * the view that came back null.
     */
    public static ActivityBrowserBinding bind(View view) {
        // Lookups start with tool_bar. This order decides which id the exception reports when
        // several views are missing.
        int id = R.id.tool_bar;
        // Each lookup runs only when every earlier one found its view. The first null skips all
        // later lookups and falls through to the throw.
        ConstraintLayout toolBar = ViewBindings.findChildViewById(view, id);
        if (toolBar != null) {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack != null) {
                id = R.id.btn_forward;
                ImageView btnForward = ViewBindings.findChildViewById(view, id);
                if (btnForward != null) {
                    id = R.id.btn_refresh;
                    ImageView btnRefresh = ViewBindings.findChildViewById(view, id);
                    if (btnRefresh != null) {
                        id = R.id.btn_favourite;
                        ImageView btnFavourite = ViewBindings.findChildViewById(view, id);
                        if (btnFavourite != null) {
                            id = R.id.tv_url_title;
                            TextView tvUrlTitle = ViewBindings.findChildViewById(view, id);
                            if (tvUrlTitle != null) {
                                id = R.id.progress_bar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {
                                    id = R.id.web_view_container;
                                    FrameLayout webViewContainer = ViewBindings.findChildViewById(view, id);
                                    if (webViewContainer != null) {
                                        id = R.id.container;
                                        FrameLayout container = ViewBindings.findChildViewById(view, id);
                                        if (container != null) {
                                            id = R.id.group_guide;
                                            // Group helpers are looked up like any other view, so
                                            // the layout must contain both groups for bind to
                                            // succeed.
                                            Group groupGuide = ViewBindings.findChildViewById(view, id);
                                            if (groupGuide != null) {
                                                id = R.id.layout_pop;
                                                LinearLayout layoutPop = ViewBindings.findChildViewById(view, id);
                                                if (layoutPop != null) {
                                                    id = R.id.iv_triangle;
                                                    ImageView ivTriangle = ViewBindings.findChildViewById(view, id);
                                                    if (ivTriangle != null) {
                                                        id = R.id.group_input;
                                                        Group groupInput = ViewBindings.findChildViewById(view, id);
                                                        if (groupInput != null) {
                                                            id = R.id.helper_layout;
                                                            LinearLayout helperLayout = ViewBindings.findChildViewById(view, id);
                                                            if (helperLayout != null) {
                                                                id = R.id.et_url;
                                                                // If the view under an id has a different class, the
                                                                // assignment throws ClassCastException, for example
                                                                // here if et_url is not an EToolEditText.
                                                                EToolEditText etUrl = ViewBindings.findChildViewById(view, id);
                                                                if (etUrl != null) {
                                                                    id = R.id.iv_clear;
                                                                    ImageView ivClear = ViewBindings.findChildViewById(view, id);
                                                                    if (ivClear != null) {
                                                                        id = R.id.btn_go;
                                                                        TextView btnGo = ViewBindings.findChildViewById(view, id);
                                                                        if (btnGo != null) {
                                                                            id = R.id.tv_dot;
                                                                            TextView tvDot = ViewBindings.findChildViewById(view, id);
                                                                            if (tvDot != null) {
                                                                                id = R.id.tv_http;
                                                                                TextView tvHttp = ViewBindings.findChildViewById(view, id);
                                                                                if (tvHttp != null) {
                                                                                    id = R.id.tv_https;
                                                                                    TextView tvHttps = ViewBindings.findChildViewById(view, id);
                                                                                    if (tvHttps != null) {
                                                                                        id = R.id.tv_www;
                                                                                        TextView tvWww = ViewBindings.findChildViewById(view, id);
                                                                                        if (tvWww != null) {
                                                                                            id = R.id.tv_com;
                                                                                            TextView tvCom = ViewBindings.findChildViewById(view, id);
                                                                                            if (tvCom != null) {
                                                                                                id = R.id.tv_cn;
                                                                                                TextView tvCn = ViewBindings.findChildViewById(view, id);
                                                                                                if (tvCn != null) {
                                                                                                    id = R.id.tv_net;
                                                                                                    TextView tvNet = ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvNet != null) {
                                                                                                        // Reached only when all 24 children were found. view
                                                                                                        // must itself be a ConstraintLayout, or this cast
                                                                                                        // throws ClassCastException.
                                                                                                        return new ActivityBrowserBinding((ConstraintLayout) view, toolBar, btnBack, btnForward, btnRefresh, btnFavourite, tvUrlTitle, progressBar, webViewContainer, container, groupGuide, layoutPop, ivTriangle, groupInput, helperLayout, etUrl, ivClear, btnGo, tvDot, tvHttp, tvHttps, tvWww, tvCom, tvCn, tvNet);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns id into its full resource
        // name, so a missing progress bar yields a name ending in id/progress_bar.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
