/*
 * Shows installed apps in two tabs, user apps and system apps, each page an AppListFragment in a
 * ViewPager2, with a search box that filters the shared AppListViewModel. onCreate sets up the
 * layout, links the tabs to the pager, shows a loading indicator and then starts a full load on
 * the IO dispatcher. Later resumes start a lighter refresh, but only when the view model's
 * firstLoad flag is false. Both loads collect AppManager's installed-app flow through collector
 * and completion objects launched in the view model's scope, so collection is tied to the view
 * model's lifetime rather than the activity's. The view model drives the UI through observed
 * streams that update tab counts, hide the loader and open an AppInfoDialog for a selected app.
 */
package com.pelnerix.etool.tool.device.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity;
import app.base.BaseToolActivity;
import app.base.FragmentListAdapter;
import app.dialog.AppListFragment;
import app.dialog.AppListInitFlow;
import app.dialog.AppListRefreshFlow;
import app.dialog.AppListViewModel;
import app.dialog.InitDataCollector;
import app.dialog.InitDataCompletion;
import app.dialog.RefreshDataCollector;
import app.dialog.RefreshDataCompletion;
import app.observer.TabLayoutUtils;
import app.dialog.AppInfoDialog;
import app.util2.ViewClickUtils;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.data.entity.AppInfo;
import com.pelnerix.etool.base.manager.AppManager;
import com.pelnerix.etool.base.manager.ToolManager;
import com.pelnerix.etool.base.widget.EToolEditText;

import databinding.AppListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Description:App管理页面
 */
@HostAndPathAnno(hostAndPath = "tool_device/app_manager")
public final class AppListActivity extends BaseToolActivity {

    // 默认id
    public static final int DEFAULT_ID = 0;

    // 获取当前页面的id
    @Override
    public int getToolId() {
        // Returns the id resolved from the route path when the activity is constructed, not
        // DEFAULT_ID.
        return appManagerId;
    }

    // appManager
    public final int appManagerId = ToolManager.INSTANCE.getIdByPath("tool_device/app_manager");


    // 页面binding
    public final Lazy<AppListBinding> binding = LazyKt.lazy(() -> {
        // Inflated with no parent and attachToRoot false; the root is attached later through
        // setContentView in onCreate.
        View view = getLayoutInflater().inflate(R.layout.activity_app_info, null, false);
        // id always holds the view being looked up, so a failure names the first missing child;
        // the nested checks stop at the first null.
        int id = R.id.btn_clear;
        TextView btnClear = (TextView) ViewBindings.findChildViewById(view, R.id.btn_clear);
        if (btnClear != null) {
            id = R.id.et_search;
            EToolEditText etSearch = (EToolEditText) ViewBindings.findChildViewById(view, R.id.et_search);
            if (etSearch != null) {
                id = R.id.layout_search;
                LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_search);
                if (layoutSearch != null) {
                    id = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                    if (tabLayout != null) {
                        id = R.id.view_pager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                        if (viewPager != null) {
                            // Reached only when all five children exist; the root is cast to
                            // ConstraintLayout, so the layout's root must be one.
                            return new AppListBinding((ConstraintLayout) view, btnClear, etSearch, layoutSearch,
                                    tabLayout, viewPager);
                        }
                    }
                }
            }
        }
        // 找不到的控件以资源名报错
        String resourceName = view.getResources().getResourceName(id);
        // For example, if et_search is missing, id still holds R.id.et_search and the message ends
        // with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });

    // viewModel
    public final Lazy<AppListViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AppListViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultViewModelFactory(this));

    // tab的标题
    public final Lazy<List<String>> tabTitles = LazyKt.lazy(
            () -> kotlin.collections.CollectionsKt.listOf(new String[]{
                    // 用户app
                    getString(R.string.user_app) + "(--)",
                    // 系统app
                    getString(R.string.system_app) + "(--)"}));

    // fragment
    public final Lazy<List<AppListFragment>> fragments = LazyKt.lazy(TabFragments.INSTANCE);

    // 适配器
    public final Lazy<FragmentListAdapter<AppListFragment>> pagerAdapter = LazyKt.lazy(() -> {
        // Built on first access in onCreate; the fragment list comes from TabFragments, one page
        // per tab in the same order as tabTitles.
        final List<AppListFragment> list = fragments.getValue();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final Lifecycle lifecycle = getLifecycle();
        return new FragmentListAdapter<>(list, fragmentManager, lifecycle);
    });

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        // Base setup runs before the binding is inflated and set as content.
        super.onCreate(savedInstanceState);
        // 设置页面
        setContentView(getBinding().rootView);
        // 设置标题
        setTitle(getString(R.string.app_manager));
        // 设置适配器
        getBinding().viewPager.setAdapter(pagerAdapter.getValue());
        // tabLayout填充标题
        TabLayout tabLayout1 = getBinding().tabLayout;
        // Titles start with "(--)" as a placeholder count until the first dataRefreshed emission
        // replaces them.
        TabLayoutUtils.populateTabs(tabLayout1, tabTitles.getValue());
        // 关联tabLayout和ViewPage2
        TabLayout tabLayout = getBinding().tabLayout;
        ViewPager2 viewPager = getBinding().viewPager;
        TabLayoutUtils.linkViewPager(tabLayout, viewPager);

        // 显示加载状态（全部使用默认参数）
        BaseActivity.showLoading(this, false, false, null, false, null, 31, null);

        // Called on each dataRefreshed emission while the activity is the lifecycle owner, so
        // counts follow every init and refresh.
        viewModel.getValue().dataRefreshed.observe(this, unit -> {
            // Tab 0 is user apps and tab 1 is system apps; the counts are read again from the
            // view model. A missing tab is skipped.
            TabLayout.Tab userTab = getBinding().tabLayout.getTabAt(0);
            if (userTab != null) {
                // The user tab count comes from otherList and the system tab count from
                // typeOneList; with 12 entries in otherList, tab 0 reads as the user_app string
                // followed by "(12)".
                userTab.setText(getString(R.string.user_app) + "(" + getViewModel().otherList.getCount() + ")");
            }
            TabLayout.Tab systemTab = getBinding().tabLayout.getTabAt(1);
            if (systemTab != null) {
                systemTab.setText(getString(R.string.system_app) + "(" + getViewModel().typeOneList.getCount() + ")");
            }
        });
        // The loader shown above stays visible until loadComplete emits.
        viewModel.getValue().loadComplete.observe(this, unit -> dismissLoading());

        // 设置清空文本的监听
        TextView textView = getBinding().btnClear;
        // Uses a 0 ms delay; a null Editable is ignored, so clicking an empty box does nothing.
        ViewClickUtils.setClickWithDelay(textView, 0L, view -> {
            Editable editable = getBinding().etSearch.getText();
            if (editable != null) {
                // 清空文本
                editable.clear();
            }
            return Unit.INSTANCE;
        }, 1);

        // Each text change filters with a lower-cased query under Locale.ROOT, so casing does not
        // depend on the device locale; "APP" becomes "app".
        getBinding().etSearch.textChangeListener = text -> {
            // 过滤文本
            AppListViewModel appListViewModel = viewModel.getValue();
            String string = text.toLowerCase(Locale.ROOT);
            appListViewModel.filter(string);
            return Unit.INSTANCE;
        };

        // Each selectedApp emission opens a new AppInfoDialog with the tag "AppInfoDialog".
        viewModel.getValue().selectedApp.observe(this, app -> new AppInfoDialog(this, app).show(getSupportFragmentManager(), "AppInfoDialog"));

        // 初始化数据
        BuildersKt.launch(this, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitDataLaunch(null));
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, when the full load has already been launched;
        // this flag decides whether that resume, and each later one, reads the app list again.
        if (!viewModel.getValue().firstLoad) {
            // 刷新基础信息
            BuildersKt.launch(this, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshDataLaunch(null));
        }
    }

    /**
     * The first call inflates the layout through the lazy; later calls return the same binding.
     */
    public final AppListBinding getBinding() {
        return binding.getValue();
    }

    /**
     * Resolves the view model from the activity's ViewModelStore on first use and reuses it after
     * that.
     */
    public final AppListViewModel getViewModel() {
        return viewModel.getValue();
    }

    // 清空旧数据后重新加载全部应用
    final class InitDataLaunch extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        /**
         * Arity 2 matches the Function2 of scope and continuation.
         */
        InitDataLaunch(Continuation<?> completion) {
            super(2, (Continuation<Object>) completion);
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            // Runs the body at once on a new instance bound to completion and returns Unit; the
            // body never suspends, so there is no suspended result to pass on.
            InitDataLaunch launch = new InitDataLaunch(completion);
            Unit unit = Unit.INSTANCE;
            launch.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine is resumed with a failure result.
            ResultKt.throwOnFailure(result);
            AppListViewModel appListViewModel = getViewModel();
            // Both counters start at 0 and are shared with the collector; the collector receives
            // the system counter first, then the user counter.
            kotlin.jvm.internal.Ref.IntRef userAppsRef = new kotlin.jvm.internal.Ref.IntRef();
            kotlin.jvm.internal.Ref.IntRef systemAppsRef = new kotlin.jvm.internal.Ref.IntRef();
            // All three lists are emptied before collecting, so a repeated full load does not add
            // duplicate entries.
            appListViewModel.allApps.clear();
            appListViewModel.typeOneList.clear();
            appListViewModel.otherList.clear();
            // flowOn moves the upstream app enumeration to IO, whatever scope later collects it.
            Flow appFlow = FlowKt.flowOn(AppManager.INSTANCE.getInstalledAppInfo(), kotlinx.coroutines.Dispatchers.getIO());
            InitDataCollector collector = new InitDataCollector(appListViewModel, systemAppsRef, userAppsRef, null);
            Flow collectedFlow = FlowKt.onEach(appFlow, collector);
            AppListInitFlow initFlow = new AppListInitFlow(collectedFlow);
            InitDataCompletion completion = new InitDataCompletion(appListViewModel, null);
            // launchIn only starts collection in viewModelScope and returns, so invokeSuspend
            // finishes without waiting; the completion step runs when the flow ends normally,
            // fails or is cancelled.
            FlowKt.launchIn(FlowKt.onCompletion(initFlow, completion), ViewModelKt.getViewModelScope(appListViewModel));
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // The value argument is ignored; each create yields a fresh lambda bound to the given
            // continuation.
            return (Continuation<Unit>) (Continuation) new InitDataLaunch(completion);
        }
    }

    // 重新读取应用列表
    final class RefreshDataLaunch extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        RefreshDataLaunch(Continuation<?> completion) {
            super(2, (Continuation<Object>) completion);
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            RefreshDataLaunch launch = new RefreshDataLaunch(completion);
            Unit unit = Unit.INSTANCE;
            launch.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            AppListViewModel appListViewModel = getViewModel();
            // Unlike the full load, the view model's lists are not cleared here; results collect
            // into these fresh local lists.
            ArrayList<AppInfo> apps = new ArrayList<>();
            ArrayList<AppInfo> userApps = new ArrayList<>();
            ArrayList<AppInfo> systemApps = new ArrayList<>();
            Flow appFlow = FlowKt.flowOn(AppManager.INSTANCE.getInstalledAppInfo(), kotlinx.coroutines.Dispatchers.getIO());
            RefreshDataCollector collector = new RefreshDataCollector(apps, systemApps, userApps, null);
            Flow collectedFlow = FlowKt.onEach(appFlow, collector);
            AppListRefreshFlow refreshFlow = new AppListRefreshFlow(collectedFlow);
            // Only the user and system lists are handed to the completion step; the combined apps
            // list stays with the collector.
            RefreshDataCompletion completion = new RefreshDataCompletion(appListViewModel, userApps, systemApps, null);
            // As in the full load, collection runs in viewModelScope and this method returns
            // before it ends.
            FlowKt.launchIn(FlowKt.onCompletion(refreshFlow, completion), ViewModelKt.getViewModelScope(appListViewModel));
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new RefreshDataLaunch(completion);
        }
    }
}
