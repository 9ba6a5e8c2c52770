/*
 * Turns one inflated list item view into an AppInfoItemBinding. The single invoke method takes the
 * root view and looks up thirteen children by resource id through ViewBinder.findChildViewById in
 * a fixed order. Each later lookup is nested inside the previous null check, so the walk advances
 * only while every lookup so far has succeeded. A local id variable follows that walk so the
 * failure path can name the view that stopped it. The class holds no instance fields, so the
 * shared INSTANCE can be reused for any number of items.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ac.ViewBinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import x6.AppInfoItemBinding;

/**
 * Builds an AppInfoItemBinding from an already inflated item view. Every listed child is required,
 * and the result always carries all fourteen views.
 */
public final class ItemBinder extends Lambda implements Function1 {

    /**
     * The lambda keeps no per-call state, so one shared instance serves every caller, and
     * constructing more adds nothing.
     */
    public static final ItemBinder INSTANCE = new ItemBinder();

    /**
     * Arity one matches Function1: invoke receives exactly the item root view.
     */
    public ItemBinder() {
        super(1);
    }

    /**
     * Returns the binding typed as Object, as Function1 requires, so callers cast it back to
     * AppInfoItemBinding. It ends either with a binding or by throwing, and never returns null.
     */
    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a View fails here with ClassCastException before any lookup
        // runs.
        View view = (View) obj;
        // A null root fails here with the parameter name "it", rather than later inside a lookup.
        Intrinsics.checkNotNullParameter(view, "it");
        // id always holds the view currently being looked up. When a lookup returns null, the
        // exception below reports exactly that view. Reordering the lookups changes which missing
        // view is named first when several are absent.
        int id = com.pelnerix.etool.R.id.iv_app_icon;
        // Each lookup result is cast to the widget type this binding expects. A child found under
        // the right id but of another class throws ClassCastException at its own line rather than
        // reaching the missing-view message.
        ImageView iv_app_icon = (ImageView) ViewBinder.findChildViewById(view, com.pelnerix.etool.R.id.iv_app_icon);
        if (iv_app_icon != null) {
            id = com.pelnerix.etool.R.id.layout_app_name;
            // The same pattern repeats for every child: set id, look up, cast, test for null.
            // Adding a view to the binding means adding one more step at the matching depth and
            // one more constructor argument.
            ConstraintLayout layout_app_name = (ConstraintLayout) ViewBinder.findChildViewById(view,
                    com.pelnerix.etool.R.id.layout_app_name);
            if (layout_app_name != null) {
                id = com.pelnerix.etool.R.id.layout_tech;
                LinearLayout layout_tech = (LinearLayout) ViewBinder.findChildViewById(view, com.pelnerix.etool.R.id.layout_tech);
                if (layout_tech != null) {
                    id = com.pelnerix.etool.R.id.layout_tech_list;
                    LinearLayout layout_tech_list = (LinearLayout) ViewBinder.findChildViewById(view,
                            com.pelnerix.etool.R.id.layout_tech_list);
                    if (layout_tech_list != null) {
                        id = com.pelnerix.etool.R.id.tv_api_level;
                        // The nine TextView lookups from here on differ only in id. For example,
                        // if tv_api_level is absent, id already holds R.id.tv_api_level and
                        // control falls straight through to the throw below.
                        TextView tv_api_level = (TextView) ViewBinder.findChildViewById(view, com.pelnerix.etool.R.id.tv_api_level);
                        if (tv_api_level != null) {
                            id = com.pelnerix.etool.R.id.tv_app_info;
                            TextView tv_app_info = (TextView) ViewBinder.findChildViewById(view, com.pelnerix.etool.R.id.tv_app_info);
                            if (tv_app_info != null) {
                                id = com.pelnerix.etool.R.id.tv_app_name;
                                TextView tv_app_name = (TextView) ViewBinder.findChildViewById(view, com.pelnerix.etool.R.id.tv_app_name);
                                if (tv_app_name != null) {
                                    id = com.pelnerix.etool.R.id.tv_arc;
                                    TextView tv_arc = (TextView) ViewBinder.findChildViewById(view, com.pelnerix.etool.R.id.tv_arc);
                                    if (tv_arc != null) {
                                        id = com.pelnerix.etool.R.id.tv_flutter;
                                        TextView tv_flutter = (TextView) ViewBinder.findChildViewById(view,
                                                com.pelnerix.etool.R.id.tv_flutter);
                                        if (tv_flutter != null) {
                                            id = com.pelnerix.etool.R.id.tv_kotlin;
                                            TextView tv_kotlin = (TextView) ViewBinder.findChildViewById(view,
                                                    com.pelnerix.etool.R.id.tv_kotlin);
                                            if (tv_kotlin != null) {
                                                id = com.pelnerix.etool.R.id.tv_package_name;
                                                TextView tv_package_name = (TextView) ViewBinder.findChildViewById(view,
                                                        com.pelnerix.etool.R.id.tv_package_name);
                                                if (tv_package_name != null) {
                                                    id = com.pelnerix.etool.R.id.tv_rect_native;
                                                    TextView tv_rect_native = (TextView) ViewBinder.findChildViewById(view,
                                                            com.pelnerix.etool.R.id.tv_rect_native);
                                                    if (tv_rect_native != null) {
                                                        id = com.pelnerix.etool.R.id.tv_version_name;
                                                        TextView tv_version_name = (TextView) ViewBinder.findChildViewById(view,
                                                                com.pelnerix.etool.R.id.tv_version_name);
                                                        // Reaching this check means all twelve earlier
                                                        // children were found, so only a non-null
                                                        // tv_version_name is still needed to build the
                                                        // binding.
                                                        if (tv_version_name != null) {
                                                            // The item root must be a ConstraintLayout,
                                                            // otherwise this cast throws ClassCastException.
                                                            // Changing the layout's root element means changing
                                                            // this cast and the binding type together.
                                                            return new AppInfoItemBinding((ConstraintLayout) view,
                                                                    iv_app_icon, layout_app_name, layout_tech,
                                                                    layout_tech_list, tv_api_level, tv_app_info,
                                                                    tv_app_name, tv_arc, tv_flutter, tv_kotlin,
                                                                    tv_package_name, tv_rect_native, tv_version_name);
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
        // This is thrown only when a child is missing. It gives the full resource name of the
        // first missing view, in lookup order, rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }
}
