/*
 * Binds an inflated tool group view to a ToolGroupBinding by looking up its expand arrow, icon,
 * title row, list and name. The shared INSTANCE holds no state, so it can serve any number of
 * group views.
 */
package app.tool.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerix.etool.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.layout.ToolGroupBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ToolGroupViewBinder extends Lambda<ToolGroupBinding> implements Function1<View, ToolGroupBinding> {
    public static final ToolGroupViewBinder INSTANCE = new ToolGroupViewBinder();

    public ToolGroupViewBinder() {
        super(1);
    }

    public final ToolGroupBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // Checks each child in a fixed order, and i always holds the ID being looked up, so the
        // NullPointerException names the first missing child. For example, a view with iv_expand
        // but no iv_icon fails naming iv_icon. The icon is kept as a plain View, and the root is
        // cast to ConstraintLayout.
        int i = R.id.iv_expand;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_expand);
        if (imageView != null) {
            i = R.id.iv_icon;
            View iconView = ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (iconView != null) {
                i = R.id.layout_title;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_title);
                if (linearLayout != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        i = R.id.tv_name;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                        if (textView != null) {
                            return new ToolGroupBinding((ConstraintLayout) view, imageView, iconView, linearLayout, recyclerView, textView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
