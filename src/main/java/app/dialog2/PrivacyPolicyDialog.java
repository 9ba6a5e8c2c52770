/*
 * Shows a consent dialog that cannot be cancelled. Its guide text mixes string resources with two
 * tappable links that each open a web-view page, and its two buttons report the choice through
 * callbacks the caller supplies. onCreate fills the lazily inflated layout, wires the links and
 * buttons, then plays a scale-up animation. onStart then makes the window full width, transparent
 * and undimmed. Deny dismisses before calling its callback, while agree calls its callback before
 * dismissing.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.MovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import app.base.BaseActivity;
import app.databinding.PrivacyPolicyBinding;
import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;
import app.span.SpanUtils;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.links.ClickableLinkMovementMethod;
import ui.links.TextLinkSpan;

public final class PrivacyPolicyDialog extends Dialog {

    /**
     * Inflation is deferred until the first getBinding call, which happens in onCreate, so the
     * layout inflater is only used once the dialog is being created.
     */
    public final Lazy binding = LazyKt.lazy(() ->
            PrivacyPolicyBinding.inflate(getLayoutInflater()));

    /**
     * Called from the agree button handler and never null-checked, so the caller must pass a
     * non-null function; onDeny follows the same rule.
     */
    public final Function0<Unit> onAgree;
    public final Function0<Unit> onDeny;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // With cancelling off, the back key and outside taps do nothing, so the dialog only closes
        // through the two buttons.
        setCancelable(false);

        //点击事件
        getBinding().tvGuide.setMovementMethod((MovementMethod) ClickableLinkMovementMethod.instance.getValue());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(CommonUtils.getString(R.string.privacy_line1, null, 2));

        // The link is drawn in the primary color. Tapping it opens the web_view route with a
        // content_url extra. The current time in milliseconds is appended as the t query
        // parameter, so every tap requests a distinct URL.
        SpanUtils.appendWithSpan(builder, CommonUtils.getString(R.string.privacy_policy, null, 2),
                new TextLinkSpan(CommonUtils.getString(R.string.privacy_policy, null, 2), 0, 0,
                        CommonUtils.getColor(R.color.primary, null, 2), null,
                        it -> {
                            NavigationRequest request = NavigationHelper.createNavigation(getContext());
                            request.setPath("content/web_view");
                            request.putExtra("content_url",
                                    "https://policy.example/privacy-policy.html?t=" + System.currentTimeMillis());
                            request.start();
                            return Unit.INSTANCE;
                        }, 22));

        builder.append("和");

        // Same span setup as the policy link, but it targets the user agreement page and uses the
        // same timestamped URL scheme.
        SpanUtils.appendWithSpan(builder, CommonUtils.getString(R.string.user_agreement, null, 2),
                new TextLinkSpan(CommonUtils.getString(R.string.user_agreement, null, 2), 0, 0,
                        CommonUtils.getColor(R.color.primary, null, 2), null,
                        it -> {
                            NavigationRequest request = NavigationHelper.createNavigation(getContext());
                            request.setPath("content/web_view");
                            request.putExtra("content_url",
                                    "https://policy.example/user-agreement.html?t=" + System.currentTimeMillis());
                            request.start();
                            return Unit.INSTANCE;
                        }, 22));

        builder.append("。");
        builder.append("\n");

        builder.append(CommonUtils.getString(R.string.privacy_line2, null, 2));
        builder.append(CommonUtils.getString(R.string.privacy_line3, null, 2));
        builder.append(CommonUtils.getString(R.string.privacy_line4, null, 2));
        // The builder is wrapped in an immutable SpannedString before display, so later changes to
        // the builder would not reach the view.
        getBinding().tvGuide.setText(new SpannedString(builder));

        //拒绝
        ViewClickUtils.setClickWithDelay(
                getBinding().btnDeny,
                0L,
                view -> {
                    // The dialog is dismissed first, so onDeny runs with the dialog already
                    // closed.
                    dismiss();
                    onDeny.invoke();
                    return Unit.INSTANCE;
                },
                1);

        //同意
        ViewClickUtils.setClickWithDelay(
                getBinding().btnAgree,
                0L,
                view -> {
                    // Unlike deny, onAgree runs while the dialog is still showing and dismiss
                    // follows.
                    onAgree.invoke();
                    dismiss();
                    return Unit.INSTANCE;
                },
                1);

        //动画
        AnimationBuilder animationBuilder = ViewAnimator.animate(getBinding().getRoot());
        // Both axes scale from 0 to 1, so the layout grows from nothing to full size.
        float[] scaleValues = {0.0F, 1.0F};
        animationBuilder.property("scaleX", scaleValues);
        animationBuilder.property("scaleY", scaleValues);

        // 缩放中心取屏幕宽度的一半，取不到当前页面时使用系统显示参数
        BaseActivity topActivity = ActivityTracker.currentBaseActivity();
        Resources resources = topActivity == null ? null : topActivity.getResources();
        DisplayMetrics metrics = resources == null ? null : resources.getDisplayMetrics();
        Integer screenWidth = metrics == null ? null : metrics.widthPixels;
        // The pivot is half the width of the current activity's display, or of the system display
        // when no activity is tracked; for example, a 1080 px width gives 540.
        float pivotX = (screenWidth == null ? Resources.getSystem().getDisplayMetrics().widthPixels : screenWidth)
                / 2.0F;
        // The X pivot is set directly on every view in the builder, and here that is just the
        // root.
        for (View view : animationBuilder.views) {
            view.setPivotX(pivotX);
        }

        // 缩放中心取屏幕高度的一半
        BaseActivity topActivity2 = ActivityTracker.currentBaseActivity();
        Resources resources2 = topActivity2 == null ? null : topActivity2.getResources();
        DisplayMetrics metrics2 = resources2 == null ? null : resources2.getDisplayMetrics();
        Integer screenHeight = metrics2 == null ? null : metrics2.heightPixels;
        // The same fallback is used for height, so a 2400 px height gives a Y pivot of 1200.
        animationBuilder.pivotY(
                (screenHeight == null ? Resources.getSystem().getDisplayMetrics().heightPixels : screenHeight) * 0.5F);

        // The animation runs for 350 ms with a decelerating interpolator.
        animationBuilder.viewAnimator.duration = 350L;
        animationBuilder.decelerate().start();
    }

    public PrivacyPolicyDialog(
            Context context,
            Function0<Unit> onAgree,
            Function0<Unit> onDeny) {
        super(context);
        this.onAgree = onAgree;
        this.onDeny = onDeny;
    }

    public final PrivacyPolicyBinding getBinding() {
        return (PrivacyPolicyBinding) binding.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The attributes object is edited in place to get a full-width, content-height window.
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // A dim amount of zero leaves the content behind the dialog undarkened.
                lp.dimAmount = 0.0F;
            }
        }
    }
}
