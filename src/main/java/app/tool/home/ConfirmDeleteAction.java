/*
 * Right-button callback of the clear-history dialog. It launches HistoryRefreshCoroutine with the
 * captured toolInfo and adapter, then dismisses the dialog at once.
 */
package app.tool.home;

import app.dialog3.MessageDialog;
import com.pelnerix.etool.base.data.entity.ToolInfo;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

// 确认删除
public final class ConfirmDeleteAction extends Lambda implements Function1 {
    public final ToolInfo toolInfo;
    public final ToolsViewModel adapter;

    public ConfirmDeleteAction(ToolInfo toolInfo, ToolsViewModel adapter) {
        super(1);
        this.toolInfo = toolInfo;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object o) {
        MessageDialog it = (MessageDialog) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // GlobalScope ties the job to no screen, so the job keeps running after the dialog and the
        // view behind it go away. The launch returns immediately and its Job is not kept, so the
        // dismiss below does not wait for the work to finish.
        BuildersKt.launch(
                GlobalScope.INSTANCE,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new HistoryRefreshCoroutine(toolInfo, adapter, null)
        );
                    it.dismiss();
        return Unit.INSTANCE;
    }
}
