/*
 * Groups a control panel's views under a ConstraintLayout root: a button, two icons, mode and unit
 * radio groups and a seek bar. The constructor only stores references.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ControlPanelBinding {
    public final ConstraintLayout root;

    public final Button button;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final RadioGroup modeGroup;

    public final RadioGroup unitGroup;

    public final AppCompatSeekBar seekBar;

    /**
     * Callers must pass all fourteen views, but only the root, button, both icons, both radio
     * groups and the seek bar are reachable through fields afterwards.
     */
    public ControlPanelBinding(ConstraintLayout rootView, Button button,
            ImageView leftIcon, ImageView rightIcon, LinearLayout label,
            LinearLayout labels, LinearLayout units,
            RadioButton modeFast, RadioButton modeSlow,
            RadioGroup modeGroup, RadioGroup unitGroup,
            AppCompatSeekBar seekBar, RadioButton unitDb,
            RadioButton unitDba) {
        this.root = rootView;
        this.button = button;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.modeGroup = modeGroup;
        this.unitGroup = unitGroup;
        this.seekBar = seekBar;
    }
}
