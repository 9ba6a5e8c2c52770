/*
 * Binds an already inflated rotate-wheel tree. bind looks under the RelativeLayout root for the
 * rotation HorizontalProgressWheelView, its text and two FrameLayout wrappers, and keeps all four
 * with the root. The constructor is private and there is no inflate method, so calling bind on an
 * existing view is the only way to get an instance.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * View binding of uCrop's layout ucrop_layout_rotate_wheel (included in activity_crop_image).
 */
public final class UcropLayoutRotateWheelBinding implements ViewBinding {
    public final RelativeLayout root;
    public final HorizontalProgressWheelView rotateScrollWheel;
    public final TextView textViewRotate;
    public final FrameLayout wrapperResetRotate;
    public final FrameLayout wrapperRotateByAngle;

    private UcropLayoutRotateWheelBinding(RelativeLayout root, HorizontalProgressWheelView rotateScrollWheel, TextView textViewRotate,
            FrameLayout wrapperResetRotate, FrameLayout wrapperRotateByAngle) {
        this.root = root;
        this.rotateScrollWheel = rotateScrollWheel;
        this.textViewRotate = textViewRotate;
        this.wrapperResetRotate = wrapperResetRotate;
        this.wrapperRotateByAngle = wrapperRotateByAngle;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static UcropLayoutRotateWheelBinding bind(View rootView) {
        // The four lookups are nested in this order: wheel, text, reset wrapper, rotate-by-angle
        // wrapper. The first one that fails ends the search.
        int id = R.id.rotate_scroll_wheel;
        HorizontalProgressWheelView rotateScrollWheel = ViewBindings.findChildViewById(rootView, id);
        if (rotateScrollWheel != null) {
            id = R.id.text_view_rotate;
            TextView textViewRotate = ViewBindings.findChildViewById(rootView, id);
            if (textViewRotate != null) {
                id = R.id.wrapper_reset_rotate;
                FrameLayout wrapperResetRotate = ViewBindings.findChildViewById(rootView, id);
                if (wrapperResetRotate != null) {
                    id = R.id.wrapper_rotate_by_angle;
                    FrameLayout wrapperRotateByAngle = ViewBindings.findChildViewById(rootView, id);
                    if (wrapperRotateByAngle != null) {
                        // Reached only when all four children were found. The root is cast to
                        // RelativeLayout, which throws ClassCastException for any other type.
                        return new UcropLayoutRotateWheelBinding((RelativeLayout) rootView, rotateScrollWheel, textViewRotate,
                                wrapperResetRotate, wrapperRotateByAngle);
                    }
                }
            }
        }
        // Say the wheel and text exist but wrapper_reset_rotate does not: id was last set to that
        // view, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
