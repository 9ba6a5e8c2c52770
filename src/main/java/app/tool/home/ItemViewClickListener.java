/*
 * Forwards a click on a tool item to an item callback. It passes the view that the RecyclerView
 * currently shows at the position recorded at bind time. ToolItemBinder creates one of these per
 * bound item and registers it on the item root together with OpenToolClickListener.
 */
package app.tool.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapterBuilder;

import com.pelnerix.etool.base.data.entity.ToolInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemViewClickListener extends Lambda implements Function1 {
    public final int position;
    public final ToolInfo info;
    public final ItemAdapterBuilder recyclerHost;
    public final Function2<View, ToolInfo, Unit> onItemClick;

    public ItemViewClickListener(ItemAdapterBuilder recyclerHost, int position, Function2<? super View, ? super ToolInfo, Unit> onItemClick, ToolInfo info) {
        super(1);
        this.recyclerHost = recyclerHost;
        this.position = position;
        this.onItemClick = (Function2<View, ToolInfo, Unit>) onItemClick;
        this.info = info;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The view comes from the layout manager; the click argument is only null-checked.
        RecyclerView.LayoutManager layoutManager = recyclerHost.recyclerView.getLayoutManager();
        View view = layoutManager == null ? null : layoutManager.findViewByPosition(position);
        // With no layout manager, or with nothing laid out at that position, the callback is
        // skipped silently.
        if (view != null) {
            onItemClick.invoke(view, info);
        }
        return Unit.INSTANCE;
    }
}
