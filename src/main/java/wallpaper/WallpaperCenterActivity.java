/*
 * Shows wallpapers in a two-column vertical staggered grid, backed by the paging source held in
 * WallpaperViewModel. The constructor only sets up lazy holders for the view binding and the view
 * model, and both are first resolved in onCreate. onCreate then connects the recycler, a
 * LoaderBuilder filled by LoaderConfigurator, a PageAdapter and the data source, and starts the
 * first refresh.
 */
package wallpaper;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.BaseToolActivity;
import androidx.viewbinding.ViewBindings;
import app.databinding.ActivityWallpaperCenterBinding;
import kotlin.LazyKt;
import app.loader.LoaderBuilder;
import app.pages.PageAdapter;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;

import datasource.RefreshContinuation;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

@HostAndPathAnno(hostAndPath = "tool_device/wallpaper_center")
public final class WallpaperCenterActivity extends BaseToolActivity {
    public WallpaperCenterActivity() {
        // The layout is inflated with no parent, and a missing recycler_view throws a
        // NullPointerException naming the resource.
        binding = LazyKt.lazy(() -> {
            View view = getLayoutInflater().inflate(R.layout.activity_wallpaper_center, null, false);
            RecyclerView recyclerRecyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerRecyclerView == null) {
                String resourceName = view.getResources().getResourceName(R.id.recycler_view);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new ActivityWallpaperCenterBinding((LinearLayout) view, recyclerRecyclerView);
        });
        // The view model comes from this activity's ViewModelStore through the default factory, so
        // it and its data source outlive configuration changes.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WallpaperViewModel.class), () -> {
            ViewModelStore store = getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            return store;
        }, () -> {
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;
        });
    }

    @Override
    public int getToolId() {
        return pageId;
    }

    /**
     * Looked up by the same path string as the route annotation, and returned as the tool id.
     */
    public final int pageId = ToolManager.INSTANCE.getIdByPath("tool_device/wallpaper_center");

    public final Lazy<ActivityWallpaperCenterBinding> binding;
    public final Lazy<WallpaperViewModel> viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getValue().rootView);
        setTitle(getString(R.string.wallpaper_center));
        var recyclerView = binding.getValue().recyclerView;
        var dataSource = viewModel.getValue().pageSource;
        var layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        var initialDsl = LoaderConfigurator.INSTANCE;
        // The layout manager must be set before the adapter is built, because the adapter receives
        // it as read back from the recycler.
        recyclerView.setLayoutManager(layoutManager);
        LoaderBuilder loaderBuilder = new LoaderBuilder(dataSource, recyclerView);
        initialDsl.invoke(loaderBuilder);
        RecyclerView.LayoutManager attachedLayoutManager = recyclerView.getLayoutManager();
        PageAdapter adapter = new PageAdapter(dataSource, loaderBuilder, attachedLayoutManager);
        // The data source is given the adapter before that adapter is set on the recycler and
        // before the source attaches to the recycler.
        dataSource.attach(adapter);
        recyclerView.setAdapter(adapter);
        dataSource.attachTo(recyclerView);
        // Start the first load when the source allows it.
        if (dataSource.isReady()) {
            CoroutineScope scope = dataSource.getScope();
            // With no scope the stored load job becomes null and no refresh runs; otherwise the
            // refresh continuation is launched in that scope and its job is kept.
            dataSource.setLoadJob(scope != null ? dataSource.launch(scope, new RefreshContinuation(dataSource, null)) : null);
        }
    }
}
