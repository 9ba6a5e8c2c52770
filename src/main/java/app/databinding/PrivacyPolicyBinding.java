/*
 * View binding for dialog_privacy_policy. inflate builds the layout with no parent, and bind finds
 * the guide text and the deny and agree buttons, all TextViews, under a LinearLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout dialog_privacy_policy.
 */
public final class PrivacyPolicyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvGuide;
    public final TextView btnDeny;
    public final TextView btnAgree;

    /**
     * Private, so only bind builds it, after all three views are found.
     */
    private PrivacyPolicyBinding(LinearLayout rootView, TextView tvGuide, TextView btnDeny, TextView btnAgree) {
        this.rootView = rootView;
        this.tvGuide = tvGuide;
        this.btnDeny = btnDeny;
        this.btnAgree = btnAgree;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PrivacyPolicyBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied and nothing is
        // attached.
        return bind(inflater.inflate(R.layout.dialog_privacy_policy, null, false));
    }

    public static PrivacyPolicyBinding bind(View view) {
        // id follows the lookup, so the thrown message names the first of tvGuide, btnDeny and
        // btnAgree that is missing.
        int id = R.id.tvGuide;
        TextView tvGuide = ViewBindings.findChildViewById(view, id);
        if (tvGuide != null) {
            id = R.id.btnDeny;
            TextView btnDeny = ViewBindings.findChildViewById(view, id);
            if (btnDeny != null) {
                id = R.id.btnAgree;
                TextView btnAgree = ViewBindings.findChildViewById(view, id);
                if (btnAgree != null) {
                    // Throws ClassCastException for a root that is not a LinearLayout.
                    return new PrivacyPolicyBinding((LinearLayout) view, tvGuide, btnDeny, btnAgree);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
