/*
 * Screen with two tabs in a ViewPager2, one per relationship fragment, which also loads a web page
 * into a JavaScript-enabled WebView held by a shared RelationshipViewModel. Binding, tab titles,
 * fragments, pager adapter and view model are all built lazily through Kotlin Lazy delegates, so
 * nothing is created until onCreate first reads it. onCreate inflates the layout, creates and
 * loads the WebView, stores it on the view model, sets the adapter, fills the tab titles and links
 * the tabs to the pager. onDestroy releases the view model's WebView before the activity is torn
 * down.
 */
package com.pelnerix.etool.tool.common.relationship;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.base.BaseToolActivity;
import app.base.FragmentListAdapter;
import app.observer.TabLayoutUtils;

import binding.RelationShipBinding;

import kotlin.LazyKt;

import com.google.android.material.tabs.TabLayout;
import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import relationship.RelationShipFragment;
import relationship.RelationShipReverseFragment;
import relationship.RelationshipViewModel;

import kotlin.Lazy;

import java.util.List;

/**
 * The same route string is looked up in ToolManager to set toolId.
 */
@HostAndPathAnno(
   hostAndPath = "tool_common/relationship"
)
public final class RelationShipActivity extends BaseToolActivity {
   /**
    * Each of these holds a factory that runs on the first getValue, and its result is reused for
    * the life of the activity.
    */
   public final Lazy binding$delegate;
   public final Lazy tabTitles$delegate;
   public final Lazy tabItems$delegate;
   public final Lazy viewModel$delegate;
   public final Lazy pagerAdapter$delegate;
   /**
    * Resolved once at construction from the path in the annotation; getToolId returns it.
    */
   public final int toolId;

   public RelationShipActivity() {
      // Inflates activity_relation_ship without a parent and binds its two required children; id
      // tracks the view being looked up, so the exception names the first one missing, for example
      // view_pager when the tab layout exists but the pager does not.
      final class BindingFactory extends Lambda implements Function0 {
         BindingFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            View view = RelationShipActivity.this.getLayoutInflater().inflate(R.layout.activity_relation_ship, null, false);
            int id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tab_layout);
            if (tabLayout != null) {
               id = R.id.view_pager;
               ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_pager);
               if (viewPager != null) {
                  return new RelationShipBinding((ConstraintLayout) view, tabLayout, viewPager);
               }
            }

            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }
      this.binding$delegate = LazyKt.lazy(new BindingFactory());
      final class TabTitlesFactory extends Lambda implements Function0 {
         TabTitlesFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            // Titles are listed in the same order as the fragments in ItemsFactory: tab1 for
            // RelationShipFragment and tab2 for RelationShipReverseFragment.
            return kotlin.collections.CollectionsKt.listOf(new String[]{RelationShipActivity.this.getString(R.string.relationship_tab1), RelationShipActivity.this.getString(R.string.relationship_tab2)});
         }
      }
      this.tabTitles$delegate = LazyKt.lazy(new TabTitlesFactory());
      // ItemsFactory is a shared singleton, but each activity's lazy calls it once, so each
      // activity instance gets its own new fragments.
      this.tabItems$delegate = LazyKt.lazy(ItemsFactory.INSTANCE);
      DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
      // The store and the factory come from this activity, so the view model is scoped to it and
      // kept across configuration changes while the activity is recreated.
      this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RelationshipViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
      final class PagerAdapterFactory extends Lambda implements Function0 {
         PagerAdapterFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            // Reading tabItems here builds the fragment list before the adapter is created.
            List items = (List) RelationShipActivity.this.tabItems$delegate.getValue();
            FragmentManager fragmentManager = RelationShipActivity.this.getSupportFragmentManager();
            Lifecycle lifecycle = RelationShipActivity.this.getLifecycle();
            return new FragmentListAdapter<>(items, fragmentManager, lifecycle);
         }
      }
      this.pagerAdapter$delegate = LazyKt.lazy(new PagerAdapterFactory());
      this.toolId = ToolManager.instance.getIdByPath("tool_common/relationship");
   }

   @Override
   public int getToolId() {
      return this.toolId;
   }

   @Override
   @SuppressLint({"SetJavaScriptEnabled"})
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The first call to getBinding triggers the inflate in BindingFactory.
      this.setContentView(this.getBinding().rootView);
      this.setTitle(this.getString(R.string.relationship));
      RelationshipViewModel vm = this.getViewModel();
      WebView wv = new WebView(this);
      WebSettings settings = wv.getSettings();
      settings.setJavaScriptEnabled(true);
      // The current time in the query makes each load request a distinct URL.
      wv.loadUrl("https://relationship.example/relationship/relationship.html?t=" + System.currentTimeMillis());
      // The WebView is not added to this layout; the view model is what holds it.
      vm.webView = wv;
      this.getBinding().viewPager.setAdapter((FragmentListAdapter) this.pagerAdapter$delegate.getValue());
      TabLayout titleTabs = this.getBinding().tabLayout;
      TabLayoutUtils.populateTabs(titleTabs, (List) this.tabTitles$delegate.getValue());
      TabLayout tabs = this.getBinding().tabLayout;
      ViewPager2 vp2 = this.getBinding().viewPager;
      TabLayoutUtils.linkViewPager(tabs, vp2);
   }

   public final RelationShipBinding getBinding() {
      return (RelationShipBinding) this.binding$delegate.getValue();
   }

   public final RelationshipViewModel getViewModel() {
      return (RelationshipViewModel) this.viewModel$delegate.getValue();
   }

   @Override
   public void onDestroy() {
      // Clears the chrome client and destroys the WebView before super.onDestroy; since onCreate
      // replaces vm.webView each time, this destroys the instance this activity created.
      this.getViewModel().getWebView().setWebChromeClient(null);
      this.getViewModel().getWebView().destroy();
      super.onDestroy();
   }

   /**
    * Builds the two page fragments in tab order.
    */
   static final class ItemsFactory extends Lambda implements Function0 {
      public static final RelationShipActivity.ItemsFactory INSTANCE = new ItemsFactory();

      ItemsFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         return kotlin.collections.CollectionsKt.listOf(new BaseFragment[]{new RelationShipFragment(), new RelationShipReverseFragment()});
      }
   }

   /**
    * Gives ViewModelLazy the activity's default ViewModelProvider.Factory when the view model is
    * first read.
    */
   static final class DefaultFactoryProvider extends Lambda implements Function0 {
      final ComponentActivity activity;

      DefaultFactoryProvider(ComponentActivity activity) {
         super(0);
         this.activity = activity;
      }

      @Override
      public Object invoke() {
         ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
         return factory;
      }
   }

   /**
    * Gives ViewModelLazy the activity's ViewModelStore, where the view model instance is found or
    * kept.
    */
   static final class ViewModelStoreProvider extends Lambda implements Function0 {
      final ComponentActivity activity;

      ViewModelStoreProvider(ComponentActivity activity) {
         super(0);
         this.activity = activity;
      }

      @Override
      public Object invoke() {
         ViewModelStore store = this.activity.getViewModelStore();
         return store;
      }
   }
}
