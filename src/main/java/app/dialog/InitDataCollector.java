/*
 * Takes each batch of apps emitted during the first load into the view model. Each item is added
 * to allApps and to typeOneList or otherList by type, the matching shared IntRef counter is
 * bumped, and dataRefreshed then fires so the list redraws after every batch. Both invoke and
 * create build a new instance that carries the batch in items. The body never suspends, so invoke
 * runs it at once.
 */
package app.dialog;

import com.pelnerix.etool.base.data.entity.AppInfo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

@DebugMetadata(c = "com.pelnerix.etool.tool.device.app.AppListViewModel$initData$3", f = "AppListViewModel.kt", l = {}, m = "invokeSuspend")
public final class InitDataCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // The batch being collected, a List of AppInfo set by invoke or create before invokeSuspend
    // runs.
    public Object items;
    public final AppListViewModel viewModel;
    // Shared with the caller across all instances, so totals build up over batches: batches
    // holding 3 and then 2 type-1 apps leave element at 5.
    public final IntRef typeOneCount;
    public final IntRef otherCount;

    @Override
    public Object invoke(Object list, Object continuation) {
        List apps = (List) list;
        Continuation completion = (Continuation) continuation;
        InitDataCollector initDataCollector = new InitDataCollector(viewModel, typeOneCount, otherCount, completion);
        initDataCollector.items = apps;
        Unit unit = Unit.INSTANCE;
        initDataCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure result; otherwise the argument is ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        // Items are appended without any duplicate check, so an app emitted twice appears twice.
        for (AppInfo item : (List<AppInfo>) items) {
            this.viewModel.allApps.add(item);
            IntRef counter;
            if (item.getType() == 1) {
                this.viewModel.typeOneList.add(item);
                counter = this.typeOneCount;
            } else {
                this.viewModel.otherList.add(item);
                counter = this.otherCount;
            }
            counter.element++;
        }
        // setValue must be called on the main thread, so collection has to run there.
        this.viewModel.dataRefreshed.setValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public InitDataCollector(AppListViewModel appListViewModel, IntRef typeOneCount, IntRef otherCount, Continuation<? super InitDataCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = appListViewModel;
        this.typeOneCount = typeOneCount;
        this.otherCount = otherCount;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        InitDataCollector initDataCollector = new InitDataCollector(this.viewModel, this.typeOneCount, this.otherCount, (Continuation) continuation);
        initDataCollector.items = obj;
        return (Continuation<Unit>) (Continuation) initDataCollector;
    }
}
