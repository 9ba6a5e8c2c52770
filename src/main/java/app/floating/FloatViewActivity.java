/*
 * Base screen with two buttons that show or hide the floating tool, for the tool type a subclass
 * returns from getToolType. The view binding is built lazily on the first getBinding call, which
 * onCreate makes when it sets the content view. When the overlay permission is held, or on
 * versions before API 23, the show button hands off to ToolTypeResultSender, which clears and
 * reopens the floating panel. The hide button removes the ball and tool views through
 * FloatViewManager. Without the permission, both buttons instead show a dialog whose confirm
 * button opens the system overlay-permission settings.
 */
package app.floating;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.base.BaseToolActivity;

import com.pelnerix.etool.R;

import databinding.ActivityShowFloatViewBinding;

import app.dialog3.MessageDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.picker.DismissDialogAction;
import app.picker.StartIntentAndDismiss;

import kotlin.Lazy;
import kotlin.Unit;

import app.util2.CommonUtils;
import app.util2.ViewClickUtils;

public abstract class FloatViewActivity extends BaseToolActivity {
    /**
     * The layout is inflated once, on the first getValue, and later calls reuse the same binding
     * object.
     */
    public final Lazy binding = kotlin.LazyKt.lazy(new Function0<ActivityShowFloatViewBinding>() {
        @Override
        public ActivityShowFloatViewBinding invoke() {
            View view = getLayoutInflater().inflate(R.layout.activity_show_float_view, null, false);
            // missingId is set to the id about to be checked, so a failed lookup names the first
            // missing button. For example, if btn_hide is present but btn_show is absent, the
            // exception reports btn_show.
            int missingId = R.id.btn_hide;
            Button btnHide = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_hide);
            if (btnHide != null) {
                missingId = R.id.btn_show;
                Button btnShow = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_show);
                if (btnShow != null) {
                    return new ActivityShowFloatViewBinding((LinearLayout) view, btnHide, btnShow);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });


    public final ActivityShowFloatViewBinding getBinding() {
        return (ActivityShowFloatViewBinding) binding.getValue();
    }

    /**
     * Sent as the "tool_type" extra when ToolTypeResultSender opens the floating panel.
     */
    public abstract int getToolType();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the first getBinding call, so the layout is inflated here.
        setContentView(getBinding().root);
        Button btnShow = getBinding().btnShow;
        ViewClickUtils.setClickWithDelay(btnShow, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Activity activity = FloatViewActivity.this;
                String alertMessage = activity.getString(R.string.alert_permission_tips);
                // Built for every tap but invoked only once the overlay permission is confirmed or
                // not required.
                var topOfStack = new ToolTypeResultSender(FloatViewActivity.this);
                // Floating views need the overlay permission; ask for it first when missing.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (Settings.canDrawOverlays(activity)) {
                        topOfStack.invoke();
                    } else {
                        // The dialog's right button starts this settings action and its left
                        // button only dismisses. Nothing reopens the panel after the user grants
                        // the permission, so they must tap show again.
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
                        builder.setContent(alertMessage);
                        builder.setRightText(CommonUtils.getString(R.string.to_open, null, 2));
                        builder.setLeftText(CommonUtils.getString(R.string.cancel, null, 2));
                        builder.leftTextColor = CommonUtils.getColor(R.color.gray1, activity);
                        builder.rightTextColor = CommonUtils.getColor(R.color.on_surface, activity);
                        builder.setOnRightClick(new StartIntentAndDismiss(activity, intent));
                        builder.setOnLeftClick(DismissDialogAction.INSTANCE);
                        builder.build().show();
                    }
                } else {
                    topOfStack.invoke();
                }
                return Unit.INSTANCE;
            }
        }, 1);

        Button btnHide = getBinding().btnHide;
        ViewClickUtils.setClickWithDelay(btnHide, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Activity activity = FloatViewActivity.this;
                String string2 = activity.getString(R.string.alert_permission_tips);
                // Hiding also needs the permission: without it the same dialog appears and no view
                // is removed.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    MessageDialog.Builder builder = new MessageDialog.Builder(activity);
                    builder.setContent(string2);
                    builder.setRightText(CommonUtils.getString(R.string.to_open, null, 2));
                    builder.setLeftText(CommonUtils.getString(R.string.cancel, null, 2));
                    builder.leftTextColor = CommonUtils.getColor(R.color.gray1, activity);
                    builder.rightTextColor = CommonUtils.getColor(R.color.on_surface, activity);
                    builder.setOnRightClick(new StartIntentAndDismiss(activity, intent));
                    builder.setOnLeftClick(DismissDialogAction.INSTANCE);
                    builder.build().show();
                } else {
                    // Removes both floating views, which FloatViewManager keys as "ball" and
                    // "tool".
                    var topOfStack = FloatViewManager.INSTANCE;
                    topOfStack.removeView2("ball");
                    topOfStack.removeView2("tool");
                }
                return Unit.INSTANCE;
            }
        }, 1);
    }
}
