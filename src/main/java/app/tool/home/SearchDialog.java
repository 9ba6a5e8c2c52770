/*
 * Presents a full-height bottom sheet for searching tools, with its result list bound to the given
 * data source. Each text change is passed to the onQueryChange callback, and the clear button is
 * shown only while the text is non-empty. The views come from a lazily built binding that is first
 * used in onCreate. onStart then widens the window and removes dimming, and hiding the sheet
 * dismisses the dialog.
 */
package app.tool.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.recyclerview.LinearLayoutManagerFix;
import com.pelnerix.etool.base.widget.EToolEditText;

import adapter.ItemAdapterBuilder;
import app.base.BaseActivity;
import app.recycler.RecyclerViewExt;
import app.support.SpacingKt;
import kotlin.Lazy;
import kotlin.Unit;
import datasource.BaseDataSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.layout.SearchBinding;
import kotlin.LazyKt;
import app.observer.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;
import androidx.viewbinding.ViewBindings;

public final class SearchDialog extends BottomSheetDialog {
    public final BaseDataSource dataSource;
    public final Function1<String, Unit> onQueryChange;
    /**
     * Lazily built SearchBinding; it is inflated on the first getBinding call and reused
     * afterwards.
     */
    public final Lazy binding$delegate;

    /** Sets up the search result list items. */
    public static final class ToolListInit extends Lambda implements Function1 {
        public static final ToolListInit INSTANCE = new ToolListInit();

        @Override
        public Object invoke(Object o) {
            ItemAdapterBuilder builder = (ItemAdapterBuilder) o;
            Intrinsics.checkNotNullParameter(builder, "$this$init");
            // Registers the tool row type through addToolItem, then adds a 120dp spacing entry
            // converted to pixels by dpToPxInt. The shared INSTANCE is the row setup passed to
            // RecyclerViewExt.init.
            ToolListKt.addToolItem(builder, true, false, null, 6);
            SpacingKt.spacing(builder, CommonUtils.dpToPxInt(120));
            return Unit.INSTANCE;
        }

        public ToolListInit() {
            super(1);
        }
    }

    /**
     * Applies the R.style.BottomSheetDialog theme. dataSource is checked for null at runtime, and
     * function1 is stored as the per-keystroke query callback.
     */
    public SearchDialog(Context context, BaseDataSource baseDataSource, Function1 function1) {
        super(context, R.style.BottomSheetDialog);
        Intrinsics.checkNotNullParameter(baseDataSource, "dataSource");
        this.dataSource = baseDataSource;
        this.onQueryChange = (Function1<String, Unit>) function1;
        final class BindingFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Uses the same lookup pattern as the other bindings: i names the first missing
                // view among btn_clear, et_search and recycler_view.
                View inflate = SearchDialog.this.getLayoutInflater()
                        .inflate(R.layout.dialog_function_search, (ViewGroup) null, false);
                int i = R.id.btn_clear;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_clear);
                if (imageView != null) {
                    i = R.id.et_search;
                    EToolEditText eToolEditText = (EToolEditText) ViewBindings.findChildViewById(inflate, R.id.et_search);
                    if (eToolEditText != null) {
                        i = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                        if (recyclerView != null) {
                            return new SearchBinding((ConstraintLayout) inflate, imageView, eToolEditText, recyclerView);
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            BindingFactory() {
                super(0);
            }
        }
        this.binding$delegate = LazyKt.lazy(new BindingFactory());
    }

    public final SearchBinding getBinding() {
        return (SearchBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content must be set first, because the design_bottom_sheet container that wraps it
        // is looked up next. That container is forced to MATCH_PARENT (-1) height so the expanded
        // sheet can fill the screen.
        setContentView(getBinding().root);
        View findViewById = findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNull(findViewById);
        FrameLayout frameLayout = (FrameLayout) findViewById;
        frameLayout.getLayoutParams().height = -1;
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float f) {
            }

            @Override
            public void onStateChanged(View view, int i) {
                // dismiss once hidden and reset the sheet to collapsed
                if (i == 5) {
                    // 5 and 4 are BottomSheetBehavior's STATE_HIDDEN and STATE_COLLAPSED, so a
                    // later show starts at the peek height rather than hidden.
                    SearchDialog.this.dismiss();
                    behavior.setState(4);
                }
            }
        };
        behavior.addBottomSheetCallback(callback);
        // The peek height is 65% of the screen height, read from the current activity's display
        // metrics, or from the system metrics when no activity is tracked. For example, 2000 px
        // gives a peek of 1300 px after truncation to int.
        BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
        Resources resources = currentBaseActivity == null ? null : currentBaseActivity.getResources();
        DisplayMetrics displayMetrics = resources == null ? null : resources.getDisplayMetrics();
        Integer valueOf = displayMetrics == null ? null : Integer.valueOf(displayMetrics.heightPixels);
        if (valueOf == null) {
            valueOf = Integer.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels);
        }
        behavior.setPeekHeight((int) (((float) valueOf.intValue()) * 0.65f));
        // Removing the item animator makes result updates rebind rows without RecyclerView's
        // change animations.
        getBinding().recyclerView.setItemAnimator(null);
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        BaseDataSource baseDataSource = this.dataSource;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Wires the list to dataSource with LinearLayoutManagerFix and the ToolListInit row setup.
        RecyclerViewExt.init(recyclerView, baseDataSource, new LinearLayoutManagerFix(context), ToolListInit.INSTANCE);
        final class QueryListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                String str = (String) o;
                Intrinsics.checkNotNullParameter(str, "it");
                // Forwards each new query, then shows the clear button only for non-empty text;
                // for example, "" hides it and "a" shows it.
                SearchDialog.this.onQueryChange.invoke(str);
                ImageView imageView = SearchDialog.this.getBinding().icon;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnClear");
                ViewUtils.setVisible(imageView, str.length() > 0);
                return Unit.INSTANCE;
            }

            QueryListener() {
                super(1);
            }
        }
        getBinding().searchInput.setTextChangeListener(new QueryListener());
        ImageView imageView = getBinding().icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnClear");
        final class ClearListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // getText may return null, in which case nothing is cleared. Otherwise the
                // existing Editable is emptied in place.
                Editable text = SearchDialog.this.getBinding().searchInput.getText();
                if (text != null) {
                    text.clear();
                }
                return Unit.INSTANCE;
            }

            ClearListener() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(imageView, 0L, new ClearListener(), 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart, sets the window to MATCH_PARENT in both directions and dimAmount to
        // 0 so the screen behind is not darkened. This is skipped when the dialog has no window.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
        if (attributes != null) {
            attributes.width = -1;
            attributes.height = -1;
            attributes.dimAmount = 0.0f;
        }
    }
}
