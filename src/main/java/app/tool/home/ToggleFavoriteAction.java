/*
 * Favourite toggle for a tool. Each click flips the clicked view's selected state, broadcasts the
 * new state on EventBus and stores it for the tool's id through ToolInfoKt.
 */
package app.tool.home;

import android.view.View;

import com.pelnerix.etool.base.data.entity.ToolInfo;
import com.pelnerix.etool.base.data.entity.ToolInfoKt;
import app.event.EventBus;
import app.event.FavoriteEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleFavoriteAction extends Lambda implements Function1 {
    public final ToolInfo toolInfo;
    public final ToolFragment fragment;

    public ToggleFavoriteAction(ToolInfo toolInfo, ToolFragment toolFragment) {
        super(1);
        this.toolInfo = toolInfo;
        this.fragment = toolFragment;
    }

    @Override
    public Object invoke(Object it) {
        View it2 = (View) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        // The flip comes first so the event and the stored value both read the new state. For
        // example, clicking an unselected view posts and stores true.
        it2.setSelected(!it2.isSelected());
        EventBus.INSTANCE.post(new FavoriteEvent(toolInfo, it2.isSelected()));
        ToolInfoKt.setFavourite(fragment, toolInfo.getId(), it2.isSelected());
        return Unit.INSTANCE;
    }
}
