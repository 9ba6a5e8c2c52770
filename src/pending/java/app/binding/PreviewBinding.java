/*
 * Pairs a ConstraintLayout root with a CameraX PreviewView; the constructor only stores both
 * references.
 */
package app.binding;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PreviewBinding {
    public final ConstraintLayout root;

    public final PreviewView preview;

    public PreviewBinding(ConstraintLayout rootView, PreviewView preview) {
        this.root = rootView;
        this.preview = preview;
    }
}
