/*
 * Binds the activity_web_view layout into a holder of its ConstraintLayout root, a FrameLayout
 * container and a ProgressBar. inflate creates the view tree, attaches it only when asked, and
 * passes the root to bind. bind looks up container first and progress_bar second. If either is
 * absent it throws a NullPointerException carrying that view's resource name.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

public final class LoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final ProgressBar progressBar;

    public LoadingBinding(ConstraintLayout root, FrameLayout container,
                          ProgressBar progressBar) {
        this.root = root;
        this.container = container;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The resource inflated here is activity_web_view; attachToParent is applied manually
        // below so that the returned root is the inflated layout, not the parent.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingBinding bind(View rootView) {
        // Lookup order is container, then progress_bar; id always holds the id of the lookup that
        // just ran, which is what the error path reports.
        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // Succeeds only when both children exist and the root is a ConstraintLayout; a
                // different root type fails with ClassCastException instead of the missing-view
                // message.
                return new LoadingBinding((ConstraintLayout) rootView, container, progressBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
