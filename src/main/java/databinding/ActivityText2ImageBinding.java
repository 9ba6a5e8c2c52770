/*
 * Binds the activity_text2_image layout: a LinearLayout root with back, favourite and save icons,
 * a text editor, four text-style buttons, colour controls and a nav bar view. inflate builds the
 * tree and passes it to bind, which fetches the fourteen children one by one and stops at the
 * first one it cannot find. Each lookup has its own check and throw, so the error always names the
 * exact missing id, and a returned binding has no null fields.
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
import com.pelnerix.etool.base.widget.EToolEditText;

/** View binding of layout activity_text2_image. */
public final class ActivityText2ImageBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the root view that was passed to bind, cast to LinearLayout.
     */
    public final LinearLayout root;
    public final ImageView btnBack;
    public final ImageView btnFavourite;
    public final ImageView btnSave;
    public final EToolEditText etContent;
    /**
     * The four style toggles are plain TextViews, so bind accepts any TextView subclass with these
     * ids.
     */
    public final TextView btnBold;
    public final TextView btnItalic;
    public final TextView btnUnderline;
    public final TextView btnDeleteLine;
    public final LinearLayout btnTextColor;
    public final ImageView textColorIcon;
    public final LinearLayout btnForeground;
    public final ImageView highlightColorIcon;
    public final LinearLayout btnBackground;
    public final View layoutNavBar;

    /**
     * Public; the fields are stored as given, so a caller who builds a binding directly gets no
     * checks.
     */
    public ActivityText2ImageBinding(LinearLayout root, ImageView btnBack, ImageView btnFavourite, ImageView btnSave, EToolEditText etContent, TextView btnBold, TextView btnItalic, TextView btnUnderline, TextView btnDeleteLine, LinearLayout btnTextColor, ImageView textColorIcon, LinearLayout btnForeground, ImageView highlightColorIcon, LinearLayout btnBackground, View layoutNavBar) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnFavourite = btnFavourite;
        this.btnSave = btnSave;
        this.etContent = etContent;
        this.btnBold = btnBold;
        this.btnItalic = btnItalic;
        this.btnUnderline = btnUnderline;
        this.btnDeleteLine = btnDeleteLine;
        this.btnTextColor = btnTextColor;
        this.textColorIcon = textColorIcon;
        this.btnForeground = btnForeground;
        this.highlightColorIcon = highlightColorIcon;
        this.btnBackground = btnBackground;
        this.layoutNavBar = layoutNavBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent, so the root gets no parent layout params.
     */
    public static ActivityText2ImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView dereferences it.
     */
    public static ActivityText2ImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_text2_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, and the first null aborts the method; e.g. if both btn_save and
     * btn_bold are absent, only btn_save is reported.
     */
    public static ActivityText2ImageBinding bind(View rootView) {
        ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
        if (btnBack == null) {
            // getResourceName maps the int id back to its resource name for the message; it is
            // called only on failure.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_back)));
        }
        ImageView btnFavourite = ViewBindings.findChildViewById(rootView, R.id.btn_favourite);
        if (btnFavourite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_favourite)));
        }
        ImageView btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_save)));
        }
        // etContent is requested as an EToolEditText. Because findChildViewById is generic, a view
        // of another type with this id fails with ClassCastException at this assignment and does
        // not come back as null.
        EToolEditText etContent = ViewBindings.findChildViewById(rootView, R.id.et_content);
        if (etContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_content)));
        }
        TextView btnBold = ViewBindings.findChildViewById(rootView, R.id.btn_bold);
        if (btnBold == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_bold)));
        }
        TextView btnItalic = ViewBindings.findChildViewById(rootView, R.id.btn_italic);
        if (btnItalic == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_italic)));
        }
        TextView btnUnderline = ViewBindings.findChildViewById(rootView, R.id.btn_underline);
        if (btnUnderline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_underline)));
        }
        TextView btnDeleteLine = ViewBindings.findChildViewById(rootView, R.id.btn_delete_line);
        if (btnDeleteLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_delete_line)));
        }
        LinearLayout btnTextColor = ViewBindings.findChildViewById(rootView, R.id.btn_text_color);
        if (btnTextColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_text_color)));
        }
        ImageView textColorIcon = ViewBindings.findChildViewById(rootView, R.id.text_color_icon);
        if (textColorIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_color_icon)));
        }
        // btnForeground and btnBackground are required like the rest, so removing either from the
        // layout makes bind throw at this point.
        LinearLayout btnForeground = ViewBindings.findChildViewById(rootView, R.id.btn_foreground);
        if (btnForeground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_foreground)));
        }
        ImageView highlightColorIcon = ViewBindings.findChildViewById(rootView, R.id.highlight_color_icon);
        if (highlightColorIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.highlight_color_icon)));
        }
        LinearLayout btnBackground = ViewBindings.findChildViewById(rootView, R.id.btn_background);
        if (btnBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_background)));
        }
        // layoutNavBar is typed only as View, so a view of any type with this id satisfies the
        // check.
        View layoutNavBar = ViewBindings.findChildViewById(rootView, R.id.layout_nav_bar);
        if (layoutNavBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_nav_bar)));
        }
        // rootView must be a LinearLayout. The cast happens only after all fourteen children have
        // been found, so a wrong root type shows up only once the id checks pass.
        return new ActivityText2ImageBinding((LinearLayout) rootView, btnBack, btnFavourite, btnSave, etContent, btnBold, btnItalic, btnUnderline, btnDeleteLine, btnTextColor, textColorIcon, btnForeground, highlightColorIcon, btnBackground, layoutNavBar);
    }
}
