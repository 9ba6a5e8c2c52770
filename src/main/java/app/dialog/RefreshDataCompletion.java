/*
 * Finishes a refresh by replacing otherList and typeOneList with the lists gathered by
 * RefreshDataCollector, then fires dataRefreshed. When a keyword is set, it runs filter again so
 * the shown lists match the search. The constructor takes the other list before the type-one list,
 * the reverse of the collector's order.
 */
package app.dialog;

import com.pelnerix.etool.base.data.entity.AppInfo;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

@DebugMetadata(c = "com.pelnerix.etool.tool.device.app.AppListViewModel$refreshData$1", f = "AppListViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshDataCompletion extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final AppListViewModel viewModel;
    public final List<AppInfo> otherApps;
    public final List<AppInfo> typeOneApps;

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) collector;
        Throwable throwable = (Throwable) cause;
        Continuation completion = (Continuation) continuation;
        RefreshDataCompletion refreshDataCompletion = new RefreshDataCompletion(viewModel, otherApps, typeOneApps, completion);
        Unit unit = Unit.INSTANCE;
        refreshDataCompletion.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Both shown lists are replaced before observers are notified, so a redraw never sees one
        // list old and one new.
        this.viewModel.otherList.setItems(this.otherApps);
        this.viewModel.typeOneList.setItems(this.typeOneApps);
        this.viewModel.dataRefreshed.setValue(Unit.INSTANCE);
        // An empty keyword ends here and everything stays shown.
        if (!(this.viewModel.keyword.length() > 0)) {
            return Unit.INSTANCE;
        }
        // filter clears and rebuilds both lists from allApps, not from the lists just set, and
        // fires dataRefreshed a second time.
        this.viewModel.filter(this.viewModel.keyword);
        return Unit.INSTANCE;
    }

    public RefreshDataCompletion(AppListViewModel appListViewModel, List<AppInfo> list, List<AppInfo> list2, Continuation<? super RefreshDataCompletion> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = appListViewModel;
        this.otherApps = list;
        this.typeOneApps = list2;
    }
}
