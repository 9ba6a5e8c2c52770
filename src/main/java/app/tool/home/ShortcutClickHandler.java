/*
 * Click handler for the shortcut button in a tool's popup, with three outcomes. Until AppSettings
 * records that the shortcut tip was handled, it only shows a dialog whose right button leads to
 * app settings. After that, a selected button just closes the popup. An unselected button asks the
 * launcher to pin a shortcut for toolInfo, or toasts that pinning is unsupported, and in both
 * cases closes the popup a second later.
 */
package app.tool.home;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.pm.ShortcutManagerCompat;
import app.base.BaseActivity;
import app.dialog3.MessageDialog;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.data.entity.ToolInfo;
import com.pelnerix.etool.base.manager.ActivityTracker;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.storage.AppSettings;

// item 点击事件
public final class ShortcutClickHandler extends Lambda implements Function1 {
    public final ToolFragment fragment;
    public final PopupWindow popupWindow;
    public final ToolInfo toolInfo;

    public ShortcutClickHandler(ToolFragment toolFragment, PopupWindow popupWindow, View view, ToolInfo toolInfo) {
        super(1);
        this.fragment = toolFragment;
        this.popupWindow = popupWindow;
        this.toolInfo = toolInfo;
    }

    @Override
    public Object invoke(Object o) {
        View it = (View) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // While the flag is false, every click shows only this dialog: nothing is pinned and the
        // popup stays open. Cancel leaves the flag unset, so the dialog returns on the next click.
        if (!AppSettings.INSTANCE.getHasCreatedShortCut()) {
            MessageDialog.Builder builder = new MessageDialog.Builder(fragment.requireContext());
            String string = this.fragment.getString(R.string.short_cut_tips);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.short_cut_tips)");
            builder.setContent(string);
            String string2 = fragment.getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.cancel)");
            builder.leftText = string2;
            String string3 = fragment.getString(R.string.go_setting);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.go_setting)");
            builder.rightText = string3;
            builder.gravity = Gravity.CENTER;
            builder.leftTextColor = CommonUtils.getColor(R.color.gray1, this.fragment.requireContext());
            builder.rightTextColor = CommonUtils.getColor(R.color.on_surface, fragment.requireContext());
            builder.onRightClick = new OpenAppSettingsAction(fragment);
            builder.setOnLeftClick(CancelDialogAction.INSTANCE);
            MessageDialog build = builder.build();
            build.show();
        } else if (it.isSelected()) {
            popupWindow.dismiss();
        } else {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(fragment.requireContext())) {
                // PinShortcutAction runs as a coroutine in the fragment's scope and receives the
                // clicked view together with toolInfo.
                BuildersKt.launch(fragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new PinShortcutAction(toolInfo, fragment, it, null));
            } else {
                String tips = CommonUtils.getString(R.string.un_support_shortcut, null, 2);
                // The toast is skipped for an empty string and when there is no current
                // BaseActivity. Otherwise the toast job is launched on the main dispatcher in that
                // activity's scope.
                if (tips.length() > 0) {
                    BaseActivity activity = ActivityTracker.currentBaseActivity();
                    if (activity != null) {
                        BuildersKt.launch(activity, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                new ToastShowJob(activity, tips, null));
                    }
                }
            }
            // 延时1秒消失
            it.postDelayed(popupWindow::dismiss, 1000L);
        }
        return Unit.INSTANCE;
    }
}
