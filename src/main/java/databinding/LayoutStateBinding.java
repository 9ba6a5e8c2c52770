/*
 * Binds an already inflated LinearLayout tree that shows a Lottie animation and a state text,
 * pairing the two children with the root. There is no inflate method, so the tree must exist
 * before bind is called.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnerix.etool.R;

/**
 * View binding of layout item_loader (the loading row of a paged list).
 */
public final class LayoutStateBinding implements ViewBinding {
    public final LinearLayout root;
    public final LottieAnimationView animationView;
    public final TextView tvState;

    public LayoutStateBinding(LinearLayout root, LottieAnimationView animationView, TextView tvState) {
        this.root = root;
        this.animationView = animationView;
        this.tvState = tvState;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The animation is looked up first. If it is missing, tv_state is never searched and the error
     * names animationView.
     */
    public static LayoutStateBinding bind(View rootView) {
        int id = R.id.animationView;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState != null) {
                return new LayoutStateBinding((LinearLayout) rootView, animationView, tvState);
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
