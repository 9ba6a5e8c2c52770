/*
 * Gives typed access to the layout_float_screen_text views: the copy-all button, two linear
 * containers, the Lottie loading animation and a mask view. All are held in final fields beside
 * the FrameLayout root. Both inflate overloads end in bind, which looks the views up one after
 * another and builds the binding only once all five are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnerix.etool.R;

/**
 * View binding of layout layout_float_screen_text.
 */
public final class LayoutFloatScreenTextBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button btnCopyAll;
    public final LinearLayout container;
    public final LinearLayout layoutContent;
    public final LottieAnimationView loadingView;
    public final View mask;

    public LayoutFloatScreenTextBinding(FrameLayout root, Button btnCopyAll, LinearLayout container, LinearLayout layoutContent, LottieAnimationView loadingView, View mask) {
        this.root = root;
        this.btnCopyAll = btnCopyAll;
        this.container = container;
        this.layoutContent = layoutContent;
        this.loadingView = loadingView;
        this.mask = mask;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container.
     */
    public static LayoutFloatScreenTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFloatScreenTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_float_screen_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFloatScreenTextBinding bind(View rootView) {
        // Lookups run in a fixed order and stop at the first missing view. id is updated before
        // each lookup, so it always names the view that failed.
        int id = R.id.btn_copy_all;
        Button btnCopyAll = ViewBindings.findChildViewById(rootView, id);
        if (btnCopyAll != null) {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.layout_content;
                LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
                if (layoutContent != null) {
                    id = R.id.loadingView;
                    LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        id = R.id.mask;
                        View mask = ViewBindings.findChildViewById(rootView, id);
                        if (mask != null) {
                            // Only this path returns, once all five lookups have succeeded; every
                            // other path falls through to the throw below.
                            return new LayoutFloatScreenTextBinding((FrameLayout) rootView, btnCopyAll, container, layoutContent, loadingView, mask);
                        }
                    }
                }
            }
        }
        // For example, with btn_copy_all and container present but layout_content absent, id is
        // layout_content here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
