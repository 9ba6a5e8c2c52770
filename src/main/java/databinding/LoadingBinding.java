/*
 * Gives typed access to the dialog_loading views, a Lottie animation and a loading text under a
 * ConstraintLayout root. Both inflate overloads build the tree and pass it to bind. bind finds the
 * two children and returns a binding holding them, or throws naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnerix.etool.R;

/**
 * View binding of layout dialog_loading.
 */
public final class LoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationView;
    public final TextView tvLoading;

    public LoadingBinding(ConstraintLayout root, LottieAnimationView animationView, TextView tvLoading) {
        this.root = root;
        this.animationView = animationView;
        this.tvLoading = tvLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. When attachToParent is true the view is added
        // here, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingBinding bind(View rootView) {
        // The animation is searched first, and the text only once the animation was found.
        int id = R.id.animationView;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading != null) {
                return new LoadingBinding((ConstraintLayout) rootView, animationView, tvLoading);
            }
        }
        // id is animationView if the animation was missing, otherwise tv_loading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
