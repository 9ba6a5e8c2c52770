/*
 * Base for bottom sheets built on BaseDialogFragment: a window with no side margin and no dimming,
 * a mask view, and a content area that subclasses fill through createContentView. The layout is
 * inflated lazily through binding and shared by every accessor. Tapping the mask hides it and
 * calls slideOut, which animates the content and its shadow down by the content height before its
 * stop listener runs; the content area is padded at the bottom by the navigation bar height.
 */
package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.DialogBottomSheetBinding;
import app.observer.ViewUtils;
import app.util2.ScreenUtilKt;
import app.util2.ViewClickUtils;

import com.pelnerix.etitlebar.ShadowView;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import com.pelnerix.etool.R;

public abstract class BottomSheetFragment extends BaseDialogFragment {

    public abstract View createContentView();

    @Override
    public int getSideMargin() {
        return 0;
    }

    @Override
    public boolean isCancelableByUser() {
        // Always true, so the base class makes both the fragment and its dialog cancelable.
        return cancelable;
    }

    @Override
    public void initViews() {
        // The task is posted to layoutContent and runs later on the main thread, after initViews
        // has returned.
        getBinding().layoutContent.post(new p.h_2(this, 10));
    }

    @Override
    public View K(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        v.d_2.j(layoutInflater, "inflater");
        View view = getBinding().mask;
        v.d_2.i(view, "binding.mask");
        // setClickWithDelay is given 0 as its delay; the handler calls ViewUtils.makeGone on the
        // mask before starting slideOut.
        ViewClickUtils.setClickWithDelay(view, 0L, it -> {
            v.d_2.j(it, "it");
            int defaultValue = BottomSheetFragment.DEFAULT_VALUE;
            View view2 = getBinding().mask;
            v.d_2.i(view2, "binding.mask");
            ViewUtils.makeGone(view2);
            slideOut();
            return sa.j_2.a;
        }, 1);
        // Subclass content goes into container; the view returned is the root of the lazily
        // inflated binding.
        getBinding().container.addView(createContentView());
        getBinding().layoutContent.setPadding(0, 0, 0, ScreenUtilKt.navigationBarHeight());
        return getBinding().root;
    }

    @Override
    public void U() {
        Window window;
        super.U();
        Dialog dialog = k0;
        // A missing dialog or window skips the window settings, but the calls on immersionBar
        // below still run.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setGravity(80);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Both dimensions are set to -1 on the window's current attributes, and a dim
                // amount of 0 leaves whatever is behind the sheet undarkened.
                attributes.width = -1;
                attributes.height = -1;
                attributes.dimAmount = 0.0f;
            }
        }
        g6.f_2 immersionBar = g6.f_2.r(this);
        immersionBar.o();
        immersionBar.g();
    }

    public void slideOut() {
        // When J is null the animation is skipped and p0(false, false) is called at once.
        if (J == null) {
            p0(false, false);
            return;
        }
        AnimationBuilder animator = ViewAnimator.animate(getBinding().layoutContent, getBinding().shadowView);
        // The content moves down by exactly its own height over 300 ms, slowing toward the end,
        // and shadowView moves with it.
        animator.property("translationY", 0.0f, (float) getBinding().layoutContent.getHeight());
        animator.viewAnimator.duration = 300L;
        ViewAnimator animation = animator.decelerate();
        animation.stopListener = new p.ActionListener(this, 7);
        animation.start();
    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final boolean cancelable = true;
    // Inflates the sheet layout and binds its views on first use
    public final sa.c_2 binding = c2.d_2.f(() -> {
        View view = q().inflate(R.layout.dialog_bottom_sheet, (ViewGroup) null, false);
        // id tracks the view being looked up, in the order container, layout_content, mask,
        // shadow_view, so the exception below names the first one missing.
        int id = R.id.container;
        FrameLayout container = (FrameLayout) ac.b_2.j(view, R.id.container);
        if (container != null) {
            id = R.id.layout_content;
            LinearLayout layoutContent = (LinearLayout) ac.b_2.j(view, R.id.layout_content);
            if (layoutContent != null) {
                id = R.id.mask;
                View mask = ac.b_2.j(view, R.id.mask);
                if (mask != null) {
                    id = R.id.shadow_view;
                    ShadowView shadowView = (ShadowView) ac.b_2.j(view, R.id.shadow_view);
                    if (shadowView != null) {
                        return new DialogBottomSheetBinding((ConstraintLayout) view, container, layoutContent, mask, shadowView);
                    }
                }
            }
        }
        // Reached only when a required view is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });

    /**
     * Every access goes through binding, so the first caller triggers inflation and later callers
     * share the same views.
     */
    public final DialogBottomSheetBinding getBinding() {
        return (DialogBottomSheetBinding) binding.getValue();
    }
}
