/*
 * Registers the two row types the wallpaper list can show on a LoaderBuilder: wallpaper cards and
 * a loading-state row. Each type pairs a class name, a layout, two integers and an item spec. The
 * spec's binding factory turns an inflated view into a binding, and its binder fills that binding.
 * The shared instance is invoked from the wallpaper activity before a PageAdapter is built from
 * the same builder.
 */
package wallpaper;

import app.databinding.ItemWallpaperBinding;
import app.loader.LoaderBuilder;
import app.pages.ItemDescriptor;
import app.loadingstate.StateLayoutBinder;
import app.loadingstate.StateViewUpdater;
import app.spec.ItemSpec;
import app.list.LoadingItemSpec;

import com.pelnerix.etool.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import list.entity.LoadEntity;

public final class LoaderConfigurator extends Lambda<Unit> implements Function1<LoaderBuilder, Unit> {
    public static final LoaderConfigurator INSTANCE = new LoaderConfigurator();

    public LoaderConfigurator() {
        super(1);
    }

    @Override
    public Unit invoke(LoaderBuilder loaderBuilder) {
        Intrinsics.checkNotNullParameter(loaderBuilder, "$this$initWithLoader");
        var itemSpec = new ItemSpec<WallpaperInfo>();
        itemSpec.setBindingFactory(WallpaperCardBinder.INSTANCE);
        itemSpec.setBinder(WallpaperItemBinder.INSTANCE);
        // The third argument is one more than the number of types already registered, so with an
        // empty list the wallpaper type gets 1 and the loader type, added next, gets 2.
        var pageSize = (loaderBuilder.itemTypes.size() + 1);
        var spanSize = 1;
        loaderBuilder.itemTypes.add(new ItemDescriptor(WallpaperInfo.class.getName(), R.layout.item_wallpaper, pageSize, spanSize, itemSpec));
        // The loading row's spec is built from the builder's own loadState.
        var loadItemSpec = new LoadingItemSpec(loaderBuilder.loadState);
        loadItemSpec.setBindingFactory(StateLayoutBinder.INSTANCE);
        loadItemSpec.setBinder(StateViewUpdater.INSTANCE);
        pageSize = (loaderBuilder.itemTypes.size() + 1);
        spanSize = 5;
        loaderBuilder.itemTypes.add(new ItemDescriptor(LoadEntity.class.getName(), R.layout.item_loader, pageSize, spanSize, loadItemSpec));
        return Unit.INSTANCE;
    }
}
