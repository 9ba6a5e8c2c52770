package app.layout;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the loading layout. The fields are final and set once in the constructor.
 */
public final class LoadingBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final ProgressBar progressBar;

    public LoadingBinding(ConstraintLayout root, FrameLayout container,
                          ProgressBar progressBar) {
        this.root = root;
        this.container = container;
        this.progressBar = progressBar;
    }
}
