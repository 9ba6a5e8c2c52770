package app.tool.home;

import android.view.View;

import com.pelnerix.etool.base.data.entity.ToolInfo;

import adapter.ItemAdapterBuilder;
import core.UnitValue;
import functions.Func1;
import functions.Func2;
import lambdas.BaseLambda;
import runtime.Checks;

/**
 * Adapter setup for tool items that passes clicks to onItemClick.
 */
public final class ToolItemInit extends BaseLambda implements Func1 {
    public final Func2<View, ToolInfo, UnitValue> onItemClick;

    @Override
    public Object invoke(Object object) {
        ItemAdapterBuilder builder = (ItemAdapterBuilder) object;
        Checks.checkParameter(builder, "$this$init");
        // Passes false for both flags, unlike the search list, which passes true for the first.
        ToolListKt.initToolItems(builder, false, false, onItemClick, 3);
        return UnitValue.INSTANCE;
    }

    public ToolItemInit(Func2<? super View, ? super ToolInfo, UnitValue> function2) {
        super(1);
        this.onItemClick = (Func2<View, ToolInfo, UnitValue>) function2;
    }
}
