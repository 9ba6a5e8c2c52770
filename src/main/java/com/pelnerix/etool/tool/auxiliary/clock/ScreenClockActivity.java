/*
 * Screen for the floating screen clock tool: the user picks an end time, then asks for a clock
 * window to be shown. The view binding is built lazily on the first getBinding call, and onCreate
 * installs it and wires the two buttons. The pick button opens a time picker whose result goes to
 * EndTimeUpdater, which stores endTime and updates the label. The show button checks endTime and
 * then either shows a toast, asks for the overlay permission, or runs ClockWindowLauncher. endTime
 * is the only state the two buttons share.
 */
package com.pelnerix.etool.tool.auxiliary.clock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.picker.DismissDialogAction;
import app.picker.StartIntentAndDismiss;

import app.base.BaseActivity;
import app.base.BaseToolActivity;

import kotlin.jvm.internal.Intrinsics;

import clockbinding.ScreenClockBinding;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.manager.ToolManager;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.dialog3.MessageDialog;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.LazyKt;

import app.timepicker.TimePickerDialogFragment;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import app.util2.ViewClickUtils;

import androidx.viewbinding.ViewBindings;

@HostAndPathAnno(hostAndPath = "tool_auxiliary/screen_clock")
public final class ScreenClockActivity extends BaseToolActivity {
    public static final int INITIAL_INDEX = 0;
    /**
     * Built on first access by ScreenClockBindingFactory. Every view access goes through
     * getBinding, so the layout is inflated only once per activity.
     */
    public final Lazy binding;
    /**
     * Epoch milliseconds of the chosen end time, or 0 until a time has been picked. It is written
     * by EndTimeUpdater and read by the show button and ClockWindowLauncher.
     */
    public long endTime;
    /**
     * Resolved from the same path as the routing annotation, and returned by getToolId.
     */
    public final int pageId = ToolManager.INSTANCE.getIdByPath("tool_auxiliary/screen_clock");

    public final ScreenClockBinding getBinding() {
        return (ScreenClockBinding) binding.getValue();
    }

    @Override // app.base.BaseToolActivity
    public int getToolId() {
        return pageId;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView comes after super.onCreate and before the buttons are wired. getBinding
        // inflates the layout on its first call.
        setContentView(getBinding().root);
        setTitle(getString(R.string.screen_clock));
        Button button = getBinding().btnChooseTime;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnChooseTime");
        final class TimePickerClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The picker starts from the current time, and its result reaches the activity
                // only through EndTimeUpdater.
                long currentTimeMillis = System.currentTimeMillis();
                String title = ScreenClockActivity.this.getString(R.string.choose_time);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.choose_time)");
                ScreenClockActivity activity = ScreenClockActivity.this;
                EndTimeUpdater endTimeUpdater = new EndTimeUpdater(activity);
                new TimePickerDialogFragment(currentTimeMillis, true, title, endTimeUpdater).show(ScreenClockActivity.this.getSupportFragmentManager(), "date_time_picker");
                return Unit.INSTANCE;
            }

            public TimePickerClickListener() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(button, 0L, new TimePickerClickListener(), 1);
        Button showButton = getBinding().btnShow;
        Intrinsics.checkNotNullExpressionValue(showButton, "binding.btnShow");
        final class ShowClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // remaining is the time left until endTime, in milliseconds. When endTime is 0
                // this value is not used, because that case is caught first below.
                long remaining = ScreenClockActivity.this.endTime - System.currentTimeMillis();
                if (remaining < 0L) {
                    // the chosen time of day has already passed today, so it means tomorrow
                    remaining += 86400000L;
                }
                ScreenClockActivity activity = ScreenClockActivity.this;
                long chosenTime = activity.endTime;
                BaseActivity baseActivity;
                MainCoroutineDispatcher mainDispatcher;
                ToastShowJob toastJob;
                // Zero means no time has been picked yet, so only the tip message is shown as a
                // toast.
                if (chosenTime == 0L) {
                    String message = CommonUtils.getString(R.string.choose_time_tips, null, 2);
                    // An empty message or no tracked activity skips the toast silently. Otherwise
                    // the job is launched in that activity's coroutine scope on the main
                    // dispatcher.
                    if (message.length() > 0) {
                        baseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                        if (baseActivity != null) {
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            mainDispatcher = MainDispatcherLoader.dispatcher;
                            toastJob = new ToastShowJob(baseActivity, message, null);
                            BuildersKt.launch(baseActivity, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, toastJob);
                        }
                    }
                } else if (!(1L <= remaining && remaining <= 4999L)) {
                    String tips = activity.getString(R.string.alert_permission_tips);
                    Intrinsics.checkNotNullExpressionValue(tips, "getString(R.string.alert_permission_tips)");
                    // The launcher is built up front but runs only in the branch where drawing
                    // overlays is already allowed.
                    ClockWindowLauncher launcher = new ClockWindowLauncher(ScreenClockActivity.this);
                    // The overlay permission is checked only from API 23; below that level the
                    // window is shown directly.
                    if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                        // The dialog's right button starts the system overlay settings screen and
                        // dismisses the dialog; the left button only dismisses it. The clock is
                        // not shown from this branch.
                        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
                        builder.setContent(tips);
                        builder.setRightText(CommonUtils.getString(R.string.to_open, null, 2));
                        builder.setLeftText(CommonUtils.getString(R.string.cancel, null, 2));
                        builder.leftTextColor = CommonUtils.getColor(R.color.gray1, activity);
                        builder.rightTextColor = CommonUtils.getColor(R.color.on_surface, activity);
                        builder.setOnRightClick(new StartIntentAndDismiss(activity, intent));
                        builder.setOnLeftClick(DismissDialogAction.INSTANCE);
                        builder.build().show();
                    } else {
                        launcher.invoke();
                    }
                } else {
                    // Same toast path as the zero case, but with the retry message.
                    String message = CommonUtils.getString(R.string.choose_time_retry, null, 2);
                    if (message.length() > 0) {
                        baseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                        if (baseActivity != null) {
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            mainDispatcher = MainDispatcherLoader.dispatcher;
                            toastJob = new ToastShowJob(baseActivity, message, null);
                            BuildersKt.launch(baseActivity, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, toastJob);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public ShowClickListener() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(showButton, 0L, new ShowClickListener(), 1);
    }

    public ScreenClockActivity() {
        final class ScreenClockBindingFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Inflated without a parent. The root is later cast to LinearLayout, so a layout
                // with another root type fails with a ClassCastException.
                View view = ScreenClockActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_screen_clock, null, false);
                // i follows the ID checked last, so the exception below names the first required
                // view that was not found.
                int i = R.id.btn_choose_time;
                Button chooseTimeButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_choose_time);
                if (chooseTimeButton != null) {
                    i = R.id.btn_show;
                    Button showButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_show);
                    if (showButton != null) {
                        i = R.id.tv_time;
                        TextView timeView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                        if (timeView != null) {
                            return new ScreenClockBinding((LinearLayout) view, chooseTimeButton, showButton, timeView);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public ScreenClockBindingFactory() {
                super(0);
            }
        }
        // Kotlin's lazy uses synchronized initialization by default, so the factory runs at most
        // once even if getBinding is called from several threads.
        binding = LazyKt.lazy(new ScreenClockBindingFactory());
    }
}
