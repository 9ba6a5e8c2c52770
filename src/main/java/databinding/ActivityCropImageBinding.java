/*
 * Binds the views of the crop screen: inflate builds the activity_crop_image hierarchy and hands
 * its root to bind. bind looks up the UCropView, three tabs that each have an icon and a label,
 * and three included panels, then stores them all in final fields. Each panel view is wrapped in
 * its own binding type through that type's bind method. A caller sets getRoot as the content view
 * and then reaches every child through the fields, with no further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;
import com.yalantis.ucrop.view.UCropView;

/**
 * View binding of layout activity_crop_image; layoutScale, layoutAspectRatio and layoutRotate are
 * the bindings of its included panels.
 */
public final class ActivityCropImageBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to LinearLayout, so a layout whose top
     * element is another type fails with ClassCastException.
     */
    public final LinearLayout root;
    public final UCropView ucrop;
    public final LinearLayout tabScale;
    public final LinearLayout tabAspectRatio;
    public final LinearLayout tabRotate;
    public final ImageView ivScale;
    public final ImageView ivAspectRatio;
    public final ImageView ivRotate;
    public final TextView tvScale;
    public final TextView tvAspectRatio;
    public final TextView tvRotate;
    /**
     * Bindings of the included scale, aspect ratio and rotate panels, each built by passing the
     * panel's root view to that type's bind.
     */
    public final UcropLayoutScaleWheelBinding layoutScale;
    public final LayoutCropAspectRatioBinding layoutAspectRatio;
    public final UcropLayoutRotateWheelBinding layoutRotate;

    /**
     * Private, so instances come only from bind, which checks every lookup for null before calling
     * this, so all fourteen arguments are non-null.
     */
    private ActivityCropImageBinding(LinearLayout root, UCropView ucrop, LinearLayout tabScale, LinearLayout tabAspectRatio, LinearLayout tabRotate, ImageView ivScale, ImageView ivAspectRatio, ImageView ivRotate, TextView tvScale, TextView tvAspectRatio, TextView tvRotate, UcropLayoutScaleWheelBinding layoutScale, LayoutCropAspectRatioBinding layoutAspectRatio, UcropLayoutRotateWheelBinding layoutRotate) {
        this.root = root;
        this.ucrop = ucrop;
        this.tabScale = tabScale;
        this.tabAspectRatio = tabAspectRatio;
        this.tabRotate = tabRotate;
        this.ivScale = ivScale;
        this.ivAspectRatio = ivAspectRatio;
        this.ivRotate = ivRotate;
        this.tvScale = tvScale;
        this.tvAspectRatio = tvAspectRatio;
        this.tvRotate = tvRotate;
        this.layoutScale = layoutScale;
        this.layoutAspectRatio = layoutAspectRatio;
        this.layoutRotate = layoutRotate;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root element's layout parameters are not resolved against
     * any container and the view is left detached.
     */
    public static ActivityCropImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; parent only supplies layout parameters, and the
     * explicit addView attaches afterwards when asked. Passing attachToParent true with a null
     * parent fails at addView.
     */
    public static ActivityCropImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view inside rootView in a fixed order, tab views before panels; the
     * first lookup that returns null stops the chain.
     */
    public static ActivityCropImageBinding bind(View rootView) {
        // id always holds the last resource id tried, so when a nested check fails, id still names
        // the missing view when control falls out to the throw below.
        int id;
        id = R.id.ucrop;
        UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
        if (ucrop != null) {
            id = R.id.tab_scale;
            LinearLayout tabScale = ViewBindings.findChildViewById(rootView, id);
            if (tabScale != null) {
                id = R.id.tab_aspect_ratio;
                LinearLayout tabAspectRatio = ViewBindings.findChildViewById(rootView, id);
                if (tabAspectRatio != null) {
                    id = R.id.tab_rotate;
                    LinearLayout tabRotate = ViewBindings.findChildViewById(rootView, id);
                    if (tabRotate != null) {
                        id = R.id.iv_scale;
                        ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
                        if (ivScale != null) {
                            id = R.id.iv_aspect_ratio;
                            ImageView ivAspectRatio = ViewBindings.findChildViewById(rootView, id);
                            if (ivAspectRatio != null) {
                                id = R.id.iv_rotate;
                                ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
                                if (ivRotate != null) {
                                    id = R.id.tv_scale;
                                    TextView tvScale = ViewBindings.findChildViewById(rootView, id);
                                    if (tvScale != null) {
                                        id = R.id.tv_aspect_ratio;
                                        TextView tvAspectRatio = ViewBindings.findChildViewById(rootView, id);
                                        if (tvAspectRatio != null) {
                                            id = R.id.tv_rotate;
                                            TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
                                            if (tvRotate != null) {
                                                id = R.id.layout_scale;
                                                // Included panels are found as plain Views and only
                                                // then wrapped, so a panel binding is built only
                                                // after its root is known to exist.
                                                View layoutScaleView = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutScaleView != null) {
                                                    UcropLayoutScaleWheelBinding layoutScale = UcropLayoutScaleWheelBinding.bind(layoutScaleView);
                                                    id = R.id.layout_aspect_ratio;
                                                    View layoutAspectRatioView = ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutAspectRatioView != null) {
                                                        LayoutCropAspectRatioBinding layoutAspectRatio = LayoutCropAspectRatioBinding.bind(layoutAspectRatioView);
                                                        id = R.id.layout_rotate;
                                                        View layoutRotateView = ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutRotateView != null) {
                                                            UcropLayoutRotateWheelBinding layoutRotate = UcropLayoutRotateWheelBinding.bind(layoutRotateView);
                                                            return new ActivityCropImageBinding((LinearLayout) rootView, ucrop, tabScale, tabAspectRatio, tabRotate, ivScale, ivAspectRatio, ivRotate, tvScale, tvAspectRatio, tvRotate, layoutScale, layoutAspectRatio, layoutRotate);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, if tab_rotate is absent, id
        // equals R.id.tab_rotate here and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
