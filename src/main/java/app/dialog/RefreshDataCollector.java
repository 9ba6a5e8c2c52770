/*
 * Gathers the apps emitted during a refresh into three lists owned by the caller rather than into
 * the view model's shown lists. Each item goes to allApps and to typeOneApps or otherApps by type.
 * Nothing is published here; RefreshDataCompletion later puts the split lists into the view model,
 * so the screen keeps its old rows until the whole refresh ends. invoke and create each build a
 * new instance that carries the batch in items and shares the same three lists.
 */
package app.dialog;

import com.pelnerix.etool.base.data.entity.AppInfo;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

@DebugMetadata(c = "com.pelnerix.etool.tool.device.app.AppListViewModel$refreshData$3", f = "AppListViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshDataCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // The batch being collected, set by invoke or create before invokeSuspend reads it as a List
    // of AppInfo.
    public Object items;
    public final List<AppInfo> allApps;
    public final List<AppInfo> typeOneApps;
    public final List<AppInfo> otherApps;

    @Override
    public Object invoke(Object list, Object continuation) {
        List apps = (List) list;
        Continuation completion = (Continuation) continuation;
        RefreshDataCollector refreshDataCollector = new RefreshDataCollector(allApps, typeOneApps, otherApps, completion);
        refreshDataCollector.items = apps;
        Unit unit = Unit.INSTANCE;
        refreshDataCollector.invokeSuspend(unit);
        return unit;
    }

    public RefreshDataCollector(List<AppInfo> list, List<AppInfo> list2, List<AppInfo> list3, Continuation<? super RefreshDataCollector> continuation) {
        super(2, (Continuation) continuation);
        this.allApps = list;
        this.typeOneApps = list2;
        this.otherApps = list3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RefreshDataCollector refreshDataCollector = new RefreshDataCollector(this.allApps, this.typeOneApps, this.otherApps, (Continuation) continuation);
        refreshDataCollector.items = obj;
        return (Continuation<Unit>) (Continuation) refreshDataCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // For example, a batch with types 1, 0 and 2 adds one app to typeOneApps, two to otherApps
        // and three to allApps.
        for (AppInfo appInfo : (List<AppInfo>) items) {
            this.allApps.add(appInfo);
            if (appInfo.getType() == 1) {
                this.typeOneApps.add(appInfo);
            } else {
                this.otherApps.add(appInfo);
            }
        }
        // Unlike InitDataCollector, no observer is notified per batch.
        return Unit.INSTANCE;
    }
}
