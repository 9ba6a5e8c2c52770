/*
 * Configures an item adapter with one tool row type whose clicks go to the stored callback.
 */
package app.tool.home;

import android.view.View;

import com.pelnerix.etool.base.data.entity.ToolInfo;

import adapter.ItemAdapterBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ToolItemInit extends Lambda implements Function1 {
    public final Function2<View, ToolInfo, Unit> onItemClick;

    @Override
    public Object invoke(Object object) {
        ItemAdapterBuilder builder = (ItemAdapterBuilder) object;
        Intrinsics.checkNotNullParameter(builder, "$this$init");
        // Passes onItemClick through to addToolItem with both flags false, using the builder that
        // init supplies as the receiver.
        ToolListKt.addToolItem(builder, false, false, onItemClick, 3);
        return Unit.INSTANCE;
    }

    public ToolItemInit(Function2<? super View, ? super ToolInfo, Unit> function2) {
        super(1);
        this.onItemClick = (Function2<View, ToolInfo, Unit>) function2;
    }
}
