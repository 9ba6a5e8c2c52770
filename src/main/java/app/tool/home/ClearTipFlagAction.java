/*
 * Click handler for a home guide tip. It hides the clicked view and clears the home-tool guide
 * flag in AppSettings.
 */
package app.tool.home;

import android.view.View;

import app.observer.ViewUtils;
import app.storage.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 修改标记
public final class ClearTipFlagAction extends Lambda implements Function1 {
    public static final ClearTipFlagAction INSTANCE = new ClearTipFlagAction();

    public ClearTipFlagAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        View it = (View) o;
        Intrinsics.checkNotNullParameter(it, "it");
        ViewUtils.makeGone(it);
        // The view is hidden before the stored flag changes, and both steps run on every click,
        // even if the view is already gone.
        AppSettings.INSTANCE.setGuideHomeTool(false);
        return Unit.INSTANCE;
    }
}
