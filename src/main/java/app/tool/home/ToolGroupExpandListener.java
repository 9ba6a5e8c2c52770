/*
 * Handles a tap on a tool group's title by toggling the group between expanded and collapsed. It
 * updates the persisted set of collapsed group ids, rotates the arrow and animates the list
 * height. The animation's stop listener is an IndexedCallback built from the view model and the
 * group. Every value is computed from the group's current state, which flips only at the end.
 */
package app.tool.home;

import android.view.View;
import android.widget.LinearLayout;

import com.pelnerix.etool.base.data.entity.ToolList;

import java.util.Set;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.layout.ToolGroupBinding;
import app.observer.ViewUtils;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import app.storage.AppSettings;
import app.storage.StringSetPref;
import app.util2.CommonUtils;

public final class ToolGroupExpandListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final ToolGroupBinding binding;
    public final ToolList toolList;
    public final ToolsViewModel adapter;

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        LinearLayout linearLayout = this.binding.layoutTitle;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutTitle");
        // Disables the title row before animating, so it ignores further taps.
        linearLayout.setEnabled(false);
        // If the group is expanded, the arrow turns to 0° and the list shrinks to 60dp. If it is
        // collapsed, the arrow turns to -90° and the list grows to one 60dp row per two tools,
        // rounded up; for example, 5 tools give 3 rows, or 180dp.
        float f = this.toolList.isExpand() ? 0.0f : -90.0f;
        float dpToPx;
        if (this.toolList.isExpand()) {
            dpToPx = CommonUtils.dpToPx(60.0f);
        } else {
            // two tools per row
            dpToPx = ((this.toolList.getTools().size() % 2 == 0 ? this.toolList.getTools().size() / 2 : (this.toolList.getTools().size() / 2) + 1) * CommonUtils.dpToPx(60.0f));
        }
        AppSettings appSettings = AppSettings.INSTANCE;
        // Copies the saved collapse ids into a mutable set. An expanded group is about to
        // collapse, so its id is added; otherwise it is removed, and the set is written back.
        Set expanded = CollectionsKt.toMutableSet(appSettings.getCollapseToolIds());
        if (this.toolList.isExpand()) {
            expanded.add(String.valueOf(this.toolList.getId()));
        } else {
            expanded.remove(String.valueOf(this.toolList.getId()));
        }
        ReadWriteProperty collapseToolIds = AppSettings.collapseToolIds$delegate;
        KProperty<Object> property = AppSettings.$$delegatedProperties[22];
        ((StringSetPref) collapseToolIds).setValue(appSettings, property, expanded);
        // Start values come from the views as they are now: the arrow's current rotation and the
        // list's measured height.
        AnimationBuilder animation = ViewAnimator.animate(this.binding.ivExpand);
        animation.property("rotation", this.binding.ivExpand.getRotation(), f);
        View[] views = {this.binding.recyclerView};
        AnimationBuilder heightAnimation = animation.viewAnimator.addAnimationBuilder(views);
        float[] heights = {this.binding.recyclerView.getHeight(), dpToPx};
        heightAnimation.height(heights);
        ViewAnimator built = heightAnimation.decelerate();
        built.duration = 200L;
        ToolsViewModel toolAdapter = this.adapter;
        ToolList toolList = this.toolList;
        built.stopListener = new IndexedCallback(toolAdapter, toolList, 3);
        built.start();
        ToolList toolList2 = this.toolList;
        // Flipped last, after the animation starts, because every step above reads the state from
        // before the tap.
        toolList2.setExpand(!toolList2.isExpand());
        return Unit.INSTANCE;
    }

    public ToolGroupExpandListener(ToolGroupBinding toolGroupBinding, ToolList toolList, ToolsViewModel toolAdapter) {
        super(1);
        this.binding = toolGroupBinding;
        this.toolList = toolList;
        this.adapter = toolAdapter;
    }
}
