/*
 * Inflates or binds the score-guide dialog layout and exposes its title, its content and two
 * buttons. bind checks each child id in a fixed order and throws naming the first one that is
 * absent.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout dialog_score_guide.
 */
public final class ScoreGuideBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView btnCancel;
    public final TextView btnSubmit;
    public final LinearLayout layoutContent;
    public final TextView tvContent;
    public final TextView tvTitle;

    public ScoreGuideBinding(LinearLayout root, TextView btnCancel, TextView btnSubmit, LinearLayout layoutContent,
                             TextView tvContent, TextView tvTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.layoutContent = layoutContent;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ScoreGuideBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout attributes produce no layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ScoreGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the result is the layout root that bind needs. Attaching,
        // when asked, is done by hand afterwards.
        View root = inflater.inflate(R.layout.dialog_score_guide, parent, false);
        if (attachToParent) {
            // Attaching needs a parent, which is why the one-argument overload passes null
            // together with false.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScoreGuideBinding bind(View rootView) {
        // id is kept current, so the message below names the lookup that failed.
        int id = R.id.btn_cancel;
        TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit != null) {
                id = R.id.layout_content;
                LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
                if (layoutContent != null) {
                    id = R.id.tv_content;
                    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                    if (tvContent != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // The cast requires the layout root to be a LinearLayout.
                            return new ScoreGuideBinding((LinearLayout) rootView, btnCancel, btnSubmit, layoutContent,
                                    tvContent, tvTitle);
                        }
                    }
                }
            }
        }
        // For example, if tv_content is absent, id holds R.id.tv_content and tv_title is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
