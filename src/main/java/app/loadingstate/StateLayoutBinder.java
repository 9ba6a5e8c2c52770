/*
 * Turns an inflated state layout into a LayoutStateBinding. The one-argument INSTANCE looks up the
 * Lottie animation view and the state text view by ID inside the given root. It then wraps both
 * views, together with the root cast to LinearLayout.
 */
package app.loadingstate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnerix.etool.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import databinding.LayoutStateBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

/**
 * 状态布局绑定器
 */
public final class StateLayoutBinder extends Lambda implements Function1 {
    public static final StateLayoutBinder INSTANCE = new StateLayoutBinder();

    public StateLayoutBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "it");
        int id = R.id.animationView;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (lottieAnimationView != null) {
            id = R.id.tv_state;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new LayoutStateBinding((LinearLayout) view, lottieAnimationView, textView);
            }
        }
        // Reached when either lookup returns null. At that point id still holds the ID that
        // failed, because it is set to tv_state only after the animation view was found, so the
        // message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
