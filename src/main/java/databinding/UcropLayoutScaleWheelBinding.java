/*
 * Binds an already inflated scale-wheel tree. bind finds the scale HorizontalProgressWheelView and
 * its TextView under the RelativeLayout root and keeps them with it. With a private constructor
 * and no inflate method, bind is the only way to create one.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * View binding of uCrop's layout ucrop_layout_scale_wheel (included in activity_crop_image).
 */
public final class UcropLayoutScaleWheelBinding implements ViewBinding {
    public final RelativeLayout root;
    public final HorizontalProgressWheelView scaleScrollWheel;
    public final TextView textViewScale;

    private UcropLayoutScaleWheelBinding(RelativeLayout root, HorizontalProgressWheelView scaleScrollWheel, TextView textViewScale) {
        this.root = root;
        this.scaleScrollWheel = scaleScrollWheel;
        this.textViewScale = textViewScale;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static UcropLayoutScaleWheelBinding bind(View rootView) {
        // The wheel is searched first; the text is looked up only once the wheel was found.
        int id = R.id.scale_scroll_wheel;
        HorizontalProgressWheelView scaleScrollWheel = ViewBindings.findChildViewById(rootView, id);
        if (scaleScrollWheel != null) {
            id = R.id.text_view_scale;
            TextView textViewScale = ViewBindings.findChildViewById(rootView, id);
            if (textViewScale != null) {
                return new UcropLayoutScaleWheelBinding((RelativeLayout) rootView, scaleScrollWheel, textViewScale);
            }
        }
        // id names whichever of the two lookups failed, so the message points at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
