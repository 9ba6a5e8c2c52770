/*
 * Binder for one tool row. Given a position, a ToolInfo and a TextPairBinding, it writes the
 * tool's name into the subtitle view. It also wires a tap on the title view to OpenToolAction and
 * a long press to ClearHistoryDialog.
 */
package app.tool.home;

import app.layout.TextPairBinding;
import app.util2.ViewClickUtils;
import com.pelnerix.etool.base.data.entity.ToolInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// bind data to binding
public final class ToolItemBinder2 extends Lambda implements Function3 {
    public final ToolsViewModel adapter;

    public ToolItemBinder2(ToolsViewModel toolAdapter) {
        super(3);
        this.adapter = toolAdapter;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
                    ((Number) o).intValue();
                    ToolInfo toolInfo = (ToolInfo) o2;
                    TextPairBinding textPairBinding = (TextPairBinding) o3;
                    Intrinsics.checkNotNullParameter(toolInfo, "data");
                    Intrinsics.checkNotNullParameter(textPairBinding, "binding");
        textPairBinding.subtitleView.setText(toolInfo.getName());
        // 设置点击事件
        ViewClickUtils.setClickAndLongClick(textPairBinding.titleView, 0L,
                new OpenToolAction(toolInfo, textPairBinding),
                new ClearHistoryDialog(textPairBinding, toolInfo, adapter), 1);

        return Unit.INSTANCE;
    }
}
