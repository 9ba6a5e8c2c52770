/*
 * Holds a level view and a value and a unit text view under a ConstraintLayout root. The
 * constructor only copies the passed references, keeping four of its seven arguments.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnerix.etool.tool.common.level.LevelView;

public final class LevelBinding {
    public final ConstraintLayout root;

    public final LevelView levelView;

    public final TextView valueText;

    public final TextView unitText;

    public LevelBinding(ConstraintLayout rootView, LinearLayout label,
            LevelView levelView, TextView tvAzimuth,
            TextView tvPitch, TextView tvRoll, TextView valueText) {
        this.root = rootView;
        this.levelView = levelView;
        this.valueText = valueText;
        this.unitText = tvAzimuth;
    }
}
