/*
 * Click handler for the favourite toggle that flips the tapped view's selected state and saves the
 * result through ToolInfoKt.setFavourite for the activity's homePageId.
 */
package app.browser.actions;

import android.view.View;

import com.pelnerix.etool.base.data.entity.ToolInfoKt;
import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleFavoriteAction extends Lambda implements Function1 {
    public final BrowserActivity activity;

    @Override
    public Object invoke(Object value) {
        View view = (View) value;
        Intrinsics.checkNotNullParameter(view, "it");
        // The flag is flipped before it is saved, so the stored value is the new state: an
        // unselected view becomes selected and true is written.
        view.setSelected(!view.isSelected());
        BrowserActivity activity = this.activity;
        // The view's selected flag is the only source of the saved value; no other state is read.
        ToolInfoKt.setFavourite(activity, activity.homePageId, view.isSelected());
        return Unit.INSTANCE;
    }

    public ToggleFavoriteAction(BrowserActivity activity) {
        super(1);
        this.activity = activity;
    }
}
