/*
 * Shows one of two app lists in a RecyclerView, chosen by the "type" argument: 0 shows the view
 * model's otherList and any other value shows typeOneList. The view model takes its store and
 * factory from requireActivity(), so fragments in the same activity share its lists, keyword and
 * selectedApp. The binding, the view model and the type are all lazy. onCreateView inflates the
 * layout on first use. initView then adds the keyboard-hiding scroll listener and the adapter,
 * whose single row type is bound by AppItemBinder and routes taps to selectedApp.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerix.etool.base.data.entity.AppInfo;
import com.pelnerix.etool.base.recyclerview.LinearLayoutManagerFix;

import java.util.Objects;

import app.base.BaseFragment;
import app.pages.ItemDescriptor;
import datasource.BaseDataSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.spec.ItemSpec;
import layoutbinding.VwRecyclerBinding;
import itembinding.ItemAppInfoBinding;
import app.recycler.RecyclerViewExt;
import kotlin.Lazy;
import kotlin.Unit;
import adapter.ItemAdapterBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class AppListFragment extends BaseFragment {
    /**
     * The "type" value that selects otherList; it is also what a missing argument resolves to.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Lazy VwRecyclerBinding whose root is the RecyclerView itself; the same instance is returned
     * on every access for this fragment.
     */
    public final Lazy binding;
    public final Lazy viewModel;
    public final Lazy initialType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without a parent (see BindingInitializer), so container and
        // savedInstanceState are not used here.
        RecyclerView root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        getBinding().root.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hide the soft keyboard once the list starts settling.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // The decor view's window token lets the keyboard be hidden whichever view in
                    // the window holds focus.
                    Activity activity = AppListFragment.this.requireActivity();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        });
        // With no item animator, the clear-and-refill done by filter() redraws without add or
        // remove animations.
        getBinding().root.setItemAnimator(null);
        // Only 0 selects otherList; for example, a type of 1 or 2 selects typeOneList.
        BaseDataSource list = ((Number) initialType.getValue()).intValue() == 0 ? getViewModel().otherList : getViewModel().typeOneList;
        RecyclerView root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        final class SetupBlock extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                ItemAdapterBuilder scope = (ItemAdapterBuilder) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$init");
                AppClickHandler clickHandler = new AppClickHandler(AppListFragment.this);
                ItemSpec itemBuilder = new ItemSpec<>();
                itemBuilder.setBindingCreator(view -> ItemAppInfoBinding.bind((View) view));
                itemBuilder.setBinder(new AppItemBinder(clickHandler));
                // Registers AppInfo rows under their class name with the item_app_info layout; the
                // third argument is one more than the current descriptor count, which is 1 for
                // this single descriptor.
                scope.items.add(new ItemDescriptor(AppInfo.class.getName(), com.pelnerix.etool.R.layout.item_app_info,
                        scope.items.size() + 1, 1, itemBuilder));
                return Unit.INSTANCE;
            }

            public SetupBlock() {
                super(1);
            }
        }
        RecyclerViewExt.init(root, list, new LinearLayoutManagerFix(requireContext()), new SetupBlock());
        // A cache size of 0 sends rows that scroll off straight to the recycled pool, so they are
        // rebound by AppItemBinder when they return.
        getBinding().root.setItemViewCacheSize(0);
    }

    public AppListFragment() {
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Inflated with a null parent and attachToRoot false; the layout's root is cast
                // straight to RecyclerView.
                View view = AppListFragment.this.getLayoutInflater().inflate(com.pelnerix.etool.R.layout.vw_recycler, null, false);
                Objects.requireNonNull(view, "rootView");
                return new VwRecyclerBinding((RecyclerView) view);
            }

            public BindingInitializer() {
                super(0);
            }
        }
        binding = kotlin.LazyKt.lazy(new BindingInitializer());
        // Both the store and the factory come from requireActivity(), so the view model is
        // resolved at activity scope; touching it before the fragment is attached makes
        // requireActivity throw.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppListViewModel.class), new ViewModelStoreOwnerLambda(this), new ViewModelFactoryLambda(this));
        final class TypeInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Bundle arguments = AppListFragment.this.getArguments();
                // Missing arguments give 0 (DEFAULT_TYPE), and a bundle without "type" also gives
                // 0 because getInt defaults to 0.
                return arguments == null ? 0 : arguments.getInt("type");
            }

            public TypeInitializer() {
                super(0);
            }
        }
        initialType = kotlin.LazyKt.lazy(new TypeInitializer());
    }

    public final VwRecyclerBinding getBinding() {
        return (VwRecyclerBinding) binding.getValue();
    }

    public final AppListViewModel getViewModel() {
        return (AppListViewModel) viewModel.getValue();
    }
}
