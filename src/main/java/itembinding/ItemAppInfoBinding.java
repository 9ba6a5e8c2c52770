/*
 * Binds the fourteen views of the app-info row. bind looks up each child by id in a fixed order
 * and builds the binding only when every one is present. The first missing id stops the chain, and
 * its resource name goes into a NullPointerException. bind takes a root the caller has already
 * inflated.
 */
package itembinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout item_app_info. Fields are named as
 * AppItemBinder reads them: tlTags is layout_tech_list, tvName is tv_app_name, tvSize is
 * tv_app_info.
 */
public final class ItemAppInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivAppIcon;
    public final ConstraintLayout layoutAppName;
    public final LinearLayout layoutTech;
    public final LinearLayout tlTags;
    public final TextView tvApiLevel;
    public final TextView tvSize;
    public final TextView tvName;
    public final TextView tvArc;
    public final TextView tvFlutter;
    public final TextView tvKotlin;
    public final TextView tvPackageName;
    public final TextView tvRectNative;
    public final TextView tvVersionName;

    /**
     * Takes the views bind found and checks none of them, so anyone calling it directly must pass
     * non-null views.
     */
    public ItemAppInfoBinding(ConstraintLayout root, ImageView ivAppIcon, ConstraintLayout layoutAppName, LinearLayout layoutTech,
            LinearLayout tlTags, TextView tvApiLevel, TextView tvSize, TextView tvName, TextView tvArc, TextView tvFlutter,
            TextView tvKotlin, TextView tvPackageName, TextView tvRectNative, TextView tvVersionName) {
        this.root = root;
        this.ivAppIcon = ivAppIcon;
        this.layoutAppName = layoutAppName;
        this.layoutTech = layoutTech;
        this.tlTags = tlTags;
        this.tvApiLevel = tvApiLevel;
        this.tvSize = tvSize;
        this.tvName = tvName;
        this.tvArc = tvArc;
        this.tvFlutter = tvFlutter;
        this.tvKotlin = tvKotlin;
        this.tvPackageName = tvPackageName;
        this.tvRectNative = tvRectNative;
        this.tvVersionName = tvVersionName;
    }

    /**
     * Returns the row root that bind cast, as the ViewBinding contract requires.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    public static ItemAppInfoBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the id that was not
        // found. The throw after the chain relies on this.
        int id = R.id.iv_app_icon;
        // findChildViewById searches the root's descendants but not the root itself, and returns
        // null when no view has the id.
        ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivAppIcon != null) {
            id = R.id.layout_app_name;
            ConstraintLayout layoutAppName = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppName != null) {
                id = R.id.layout_tech;
                // layout_tech and layout_tech_list are separate LinearLayouts, and both must
                // exist.
                LinearLayout layoutTech = ViewBindings.findChildViewById(rootView, id);
                if (layoutTech != null) {
                    id = R.id.layout_tech_list;
                    LinearLayout tlTags = ViewBindings.findChildViewById(rootView, id);
                    if (tlTags != null) {
                        // The lookup order only decides which id an error reports first; the views
                        // themselves do not depend on each other.
                        id = R.id.tv_api_level;
                        TextView tvApiLevel = ViewBindings.findChildViewById(rootView, id);
                        if (tvApiLevel != null) {
                            id = R.id.tv_app_info;
                            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
                            if (tvSize != null) {
                                id = R.id.tv_app_name;
                                TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                if (tvName != null) {
                                    id = R.id.tv_arc;
                                    TextView tvArc = ViewBindings.findChildViewById(rootView, id);
                                    if (tvArc != null) {
                                        id = R.id.tv_flutter;
                                        TextView tvFlutter = ViewBindings.findChildViewById(rootView, id);
                                        if (tvFlutter != null) {
                                            id = R.id.tv_kotlin;
                                            TextView tvKotlin = ViewBindings.findChildViewById(rootView, id);
                                            if (tvKotlin != null) {
                                                id = R.id.tv_package_name;
                                                TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
                                                if (tvPackageName != null) {
                                                    id = R.id.tv_rect_native;
                                                    TextView tvRectNative = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvRectNative != null) {
                                                        id = R.id.tv_version_name;
                                                        TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvVersionName != null) {
                                                            // Reached only when all fourteen lookups succeeded.
                                                            // The cast requires the layout root to be a
                                                            // ConstraintLayout and throws ClassCastException
                                                            // otherwise.
                                                            return new ItemAppInfoBinding((ConstraintLayout) rootView, ivAppIcon, layoutAppName,
                                                                    layoutTech, tlTags, tvApiLevel, tvSize, tvName, tvArc, tvFlutter,
                                                                    tvKotlin, tvPackageName, tvRectNative, tvVersionName);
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
        // Falls through from whichever check failed. For example, if tv_kotlin is absent, id was
        // last set to R.id.tv_kotlin and the message names it, while tv_package_name and the later
        // ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the resource name. getResourceName itself throws
        // Resources.NotFoundException if the id is not a resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
