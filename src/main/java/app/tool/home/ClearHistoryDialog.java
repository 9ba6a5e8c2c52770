/*
 * Long-press handler for a tool item. When invoked, it builds and shows a centered MessageDialog
 * asking whether to clear history. The cancel button is gray and only dismisses the dialog. The
 * delete button hands toolInfo and adapter to ConfirmDeleteAction. The binding supplies the
 * Context, and the pressed view itself is used only for the null check.
 */
package app.tool.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.pelnerix.etool.R;
import app.dialog3.MessageDialog;
import app.layout.TextPairBinding;
import app.util2.CommonUtils;
import com.pelnerix.etool.base.data.entity.ToolInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 长按弹出删除确认框
public final class ClearHistoryDialog extends Lambda implements Function1 {
    /**
     * Its titleView supplies the Context for the dialog and for both button colours.
     */
    public final TextPairBinding binding;
    public final ToolsViewModel adapter;
    public final ToolInfo toolInfo;

    public ClearHistoryDialog(TextPairBinding textPairBinding, ToolInfo toolInfo, ToolsViewModel toolAdapter) {
        super(1);
        this.binding = textPairBinding;
        this.toolInfo = toolInfo;
        this.adapter = toolAdapter;
    }

    @Override
    public Object invoke(Object o) {
        View it = (View) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The context is read again from titleView for each colour lookup, and the strings are
        // resolved at press time, not when the handler is built.
        Context requireContext = binding.titleView.getContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "binding.root.context");
        MessageDialog.Builder builder = new MessageDialog.Builder(requireContext);
        builder.setContent(CommonUtils.getString(R.string.clear_history_tips, null, 2));
        builder.gravity = Gravity.CENTER;
        String string = CommonUtils.getString(R.string.cancel, null, 2);
        builder.setLeftText(string);
        String string2 = CommonUtils.getString(R.string.delete, null, 2);
        builder.setRightText(string2);
        Context requireContext2 = binding.titleView.getContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "binding.root.context");
        builder.leftTextColor = CommonUtils.getColor(R.color.gray1, requireContext2);
        Context requireContext3 = binding.titleView.getContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "binding.root.context");
        builder.rightTextColor = CommonUtils.getColor(R.color.on_surface, requireContext3);
        // Left only closes the dialog. Right starts the deletion, and ConfirmDeleteAction closes
        // the dialog itself.
        builder.setOnLeftClick(DismissDialogAction2.INSTANCE);
        builder.setOnRightClick(new ConfirmDeleteAction(toolInfo, adapter));
        MessageDialog build = builder.build();
        build.show();
        return Unit.INSTANCE;
    }
}
