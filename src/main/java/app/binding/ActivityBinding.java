/*
 * Holds the views of a screen with a ConstraintLayout root and a decibel meter view; the
 * constructor only stores the two references.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnerix.etool.tool.common.decibelmeter.DecibelMeterView;

public final class ActivityBinding {
    public final ConstraintLayout root;

    public final DecibelMeterView decibelMeter;

    public ActivityBinding(ConstraintLayout rootView,
            DecibelMeterView decibelMeter) {
        this.root = rootView;
        this.decibelMeter = decibelMeter;
    }
}
