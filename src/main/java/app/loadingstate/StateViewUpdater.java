/*
 * Renders a load-state footer from a LoadEntity into a LayoutStateBinding, through the
 * three-argument INSTANCE taking position, data and binding. The entity's state is mapped to an
 * ordinal, and each branch sets the animation's visibility, the label text and the root's
 * visibility. Because a binding can be reused, every state that shows text makes the root visible
 * again. The result states also stop and hide the animation that the loading states start.
 */
package app.loadingstate;

import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnerix.etool.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import list.entity.LoadEntity;

import states.StateCodes;

import databinding.LayoutStateBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.observer.ViewUtils;

/**
 * 状态视图更新器
 */
public final class StateViewUpdater extends Lambda implements Function3 {
    public static final StateViewUpdater INSTANCE = new StateViewUpdater();

    public StateViewUpdater() {
        super(3);
    }

    @Override
    public Object invoke(Object position, Object dataObject, Object bindingObject) {
        ((Number) position).intValue();
        LoadEntity loadEntity = (LoadEntity) dataObject;
        LayoutStateBinding layoutStateBinding = (LayoutStateBinding) bindingObject;
        Intrinsics.checkNotNullParameter(loadEntity, "data");
        Intrinsics.checkNotNullParameter(layoutStateBinding, "binding");
        // Ordinals 0 and 1 both count as loading, 2 as success, 3 as failure, 4 as no more data,
        // and 5 hides the footer. Any other ordinal leaves the views exactly as they were.
        switch (StateCodes.ordinal(loadEntity.state)) {
            case 0:
            case 1:
                LottieAnimationView lottieAnimationView = layoutStateBinding.animationView;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.animationView");
                ViewUtils.makeVisible(lottieAnimationView);
                // Visibility is restored before playback so the animation runs in view even if a
                // result state hid it earlier.
                layoutStateBinding.animationView.playAnimation();
                layoutStateBinding.tvState.setText(R.string.state_loading);
                ViewUtils.makeVisible(layoutStateBinding.root);
                break;
            case 2:
                // The animation is cancelled before it is hidden, so it does not keep running
                // while gone after an earlier loading state.
                layoutStateBinding.animationView.cancelAnimation();
                lottieAnimationView = layoutStateBinding.animationView;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.animationView");
                ViewUtils.makeGone(lottieAnimationView);
                layoutStateBinding.tvState.setText(R.string.state_load_success);
                ViewUtils.makeVisible(layoutStateBinding.root);
                break;
            case 3:
                layoutStateBinding.animationView.cancelAnimation();
                lottieAnimationView = layoutStateBinding.animationView;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.animationView");
                ViewUtils.makeGone(lottieAnimationView);
                layoutStateBinding.tvState.setText(R.string.state_load_failed);
                ViewUtils.makeVisible(layoutStateBinding.root);
                break;
            case 4:
                layoutStateBinding.animationView.cancelAnimation();
                lottieAnimationView = layoutStateBinding.animationView;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.animationView");
                ViewUtils.makeGone(lottieAnimationView);
                layoutStateBinding.tvState.setText(R.string.state_load_no_more);
                ViewUtils.makeVisible(layoutStateBinding.root);
                break;
            case 5:
                // Only the root is hidden here; the loading and result branches make it visible
                // again when the binding is reused.
                LinearLayout linearLayout = layoutStateBinding.root;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                ViewUtils.makeGone(linearLayout);
                break;
            default:
                break;
        }
        // Returns Unit because the binding is changed in place and there is no other result.
        return Unit.INSTANCE;
    }
}
