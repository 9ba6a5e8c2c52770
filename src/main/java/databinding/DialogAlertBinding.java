/*
 * Wraps the dialog_alert layout, exposing its title, content, two buttons, bottom bar, custom area
 * and separator as final fields. inflate creates the view tree and passes it to bind, and bind can
 * also be called on a tree created elsewhere. The public constructor stores whatever views it is
 * given, while bind guarantees that all eight children were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout dialog_alert.
 */
public final class DialogAlertBinding implements ViewBinding {
    /**
     * Root container; bind casts the view it receives to ConstraintLayout, so the layout's top
     * element must be one.
     */
    public final ConstraintLayout root;
    public final TextView btnLeft;
    public final TextView btnRight;
    public final ConstraintLayout containerView;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutCustom;
    public final View sepLine2;
    public final TextView tvContent;
    public final TextView tvTitle;

    /**
     * Stores the references as passed. Unlike bind, nothing here rejects nulls, so a caller that
     * uses the constructor directly has to do that check itself.
     */
    public DialogAlertBinding(ConstraintLayout root, TextView btnLeft, TextView btnRight, ConstraintLayout containerView,
                              LinearLayout layoutBottom, LinearLayout layoutCustom, View sepLine2, TextView tvContent,
                              TextView tvTitle) {
        this.root = root;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.containerView = containerView;
        this.layoutBottom = layoutBottom;
        this.layoutCustom = layoutCustom;
        this.sepLine2 = sepLine2;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, while a non-null parent still
        // supplies layout params; addView then attaches it only when asked. A null parent with
        // attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups are nested so each runs only after the previous one succeeded, and id is set
     * just before each lookup. When a lookup returns null, control drops out of every branch with
     * id still naming that view. For example, if btn_left and btn_right are found but
     * container_view is not, id equals R.id.container_view when the exception is built.
     */
    public static DialogAlertBinding bind(View rootView) {
        int id = R.id.btn_left;
        TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
        if (btnLeft != null) {
            id = R.id.btn_right;
            TextView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight != null) {
                id = R.id.container_view;
                ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
                if (containerView != null) {
                    id = R.id.layout_bottom;
                    LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
                    if (layoutBottom != null) {
                        id = R.id.layout_custom;
                        LinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
                        if (layoutCustom != null) {
                            id = R.id.sep_line2;
                            View sepLine2 = ViewBindings.findChildViewById(rootView, id);
                            if (sepLine2 != null) {
                                id = R.id.tv_content;
                                TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                                if (tvContent != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        // Reached only when all eight lookups succeeded, so every
                                        // field of the result is non-null.
                                        return new DialogAlertBinding((ConstraintLayout) rootView, btnLeft, btnRight,
                                                containerView, layoutBottom, layoutCustom, sepLine2, tvContent, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup; getResourceName turns the id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
