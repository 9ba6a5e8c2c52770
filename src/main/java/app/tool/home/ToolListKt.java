/*
 * Registers a tool row type on an ItemAdapterBuilder. It builds an ItemSpec from the shared
 * creator, the payload handler and a ToolItemBinder. It then wraps the spec in an ItemDescriptor
 * keyed by ToolInfo's class name and appends it to builder.items.
 */
package app.tool.home;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.data.entity.ToolInfo;

import app.pages.ItemDescriptor;
import kotlin.jvm.functions.Function2;
import adapter.ItemAdapterBuilder;
import app.spec.ItemSpec;
import kotlin.jvm.internal.Intrinsics;

public final class ToolListKt {

    // 添加工具项适配器
    public static void addToolItem(
            ItemAdapterBuilder builder,
            boolean isEnabledFavourite,
            boolean isSelectable,
            Function2 onLongClick,
            int mask
    ) {
        // mask carries default-argument flags: bit 1 forces isEnabledFavourite to false, bit 2
        // forces isSelectable to false, and bit 4 replaces onLongClick with NoopItemClick. For
        // example, mask 5 resets the first and third and keeps the isSelectable that was passed.
        if ((mask & 1) != 0) isEnabledFavourite = false;
        if ((mask & 2) != 0) isSelectable = false;
        if ((mask & 4) != 0) onLongClick = NoopItemClick.INSTANCE;

        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");

        ItemSpec spec = new ItemSpec<>();
        spec.setCreator(ToolItemBindingFactory.INSTANCE);
        spec.setPayloadHandler(NewDotPayloadHandler.INSTANCE);
        spec.setBinder(new ToolItemBinder(isEnabledFavourite, builder, isSelectable, onLongClick));

        // The third value is one more than the current item count. The first registration on an
        // empty builder gets 1, and a builder already holding two items gives 3.
        builder.items.add(
                new ItemDescriptor(
                        ToolInfo.class.getName(),
                        R.layout.item_function,
                        builder.items.size() + 1,
                        1,
                        spec
                )
        );
    }

}
