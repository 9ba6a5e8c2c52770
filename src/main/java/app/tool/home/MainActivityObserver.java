/*
 * Observer for MainActivity whose kind picks the reaction. Kind 0 takes a SettingsResponse and,
 * when black-and-white mode is 1, renders the whole window in gray. Any other kind takes a
 * ToolInfo and decides whether to launch the rating prompt. One class serves both streams, so each
 * instance must be registered on the stream that matches its kind, or the cast fails.
 */
package app.tool.home;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import androidx.lifecycle.Observer;
import app.storage.AppSettings;
import com.pelnerix.etool.base.data.entity.SettingsResponse;
import com.pelnerix.etool.base.data.entity.ToolInfo;
import com.pelnerix.etool.content.module.main.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityObserver implements Observer {
    public final MainActivity activity;
    /**
     * 0 selects the settings handler, and every other value falls through to the tool-opened
     * handler.
     */
    public final int kind;

    public MainActivityObserver(MainActivity mainActivity, int kind) {
        this.activity = mainActivity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                MainActivity this$0 = activity;
                SettingsResponse settingsResponse = (SettingsResponse) value;
                int i = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (settingsResponse.isBlackWhiteMode() == 1) {
                    // A saturation of 0 strips all colour. Set as a hardware layer paint on the
                    // decor view, it filters everything drawn in the window. Any value other than
                    // 1 returns without touching the layer.
                    Paint paint = new Paint();
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0.0F);
                    paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    this$0.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                    return;
                }
                return;
            default: {

                MainActivity mainActivity = activity;
                ToolInfo toolInfo = (ToolInfo) value;
                int i2 = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // 检测工具使用次数
                AppSettings appSettings = AppSettings.INSTANCE;

                // 如果已经评分成功了就不弹框了
                boolean z = !appSettings.getHasSetScore();   // 评分提示
                if (z) {
                    // 达到10次后每10次检查一次，距上次提醒超过三天才提醒
                    if (appSettings.getToolOpenCount() >= 10 && (appSettings.getToolOpenCount() % 10) == 0) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // 72 * 60 * 60 * 1000 = 259,200,000 ms, which fits in an int before it
                        // widens to long for the comparison. The gap must be strictly greater than
                        // this.
                        if (currentTimeMillis - appSettings.getLastShowGuideDialogTime() > 72 * 60 * 60 * 1000) {
                            // The prompt runs as a coroutine with mainActivity as its
                            // CoroutineScope, not inline in the observer.
                            BuildersKt.launch(
                                    mainActivity,
                                    EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT,
                                    new RatingPromptAction(null)
                            );
                        }
                    }
                }

                return;
            }
        }
    }
}
