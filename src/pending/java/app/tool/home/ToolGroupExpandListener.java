package app.tool.home;

import android.view.View;
import android.widget.LinearLayout;

import com.pelnerix.etool.base.data.entity.ToolList;

import java.util.Set;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import callbacks.IndexedCallback;
import collections.CollectionHelpers;
import core.UnitValue;
import functions.Func1;
import lambdas.BaseLambda;
import layout.ToolGroupBinding;
import app.observer.ViewUtils;
import property.PropertyDelegate;
import reflection.PropertyRef;
import runtime.Checks;
import app.storage.AppSettings;
import app.storage.StringSetPref;
import app.util2.CommonUtils;

/**
 * Click handler that expands or collapses a tool group, saves the collapsed ids, and animates the
 * change.
 */
public final class ToolGroupExpandListener extends BaseLambda implements Func1<View, UnitValue> {
    public final ToolGroupBinding binding;
    public final ToolList toolList;
    public final ToolAdapter adapter;

    @Override
    public UnitValue invoke(View view) {
        Checks.checkParameter(view, "it");
        LinearLayout linearLayout = this.binding.layoutTitle;
        Checks.checkValue(linearLayout, "binding.layoutTitle");
        ViewUtils.makeGone(linearLayout);
        // Target icon rotation, checked against isExpand() before it is toggled at the end.
        float f = this.toolList.isExpand() ? 0.0f : -90.0f;
        float dpToPx;
        if (this.toolList.isExpand()) {
            dpToPx = CommonUtils.dpToPx(60.0f);
        } else {
            // two tools per row
            dpToPx = ((this.toolList.getTools().size() % 2 == 0 ? this.toolList.getTools().size() / 2 : (this.toolList.getTools().size() / 2) + 1) * CommonUtils.dpToPx(60.0f));
        }
        AppSettings appSettings = AppSettings.INSTANCE;
        Set expanded = CollectionHelpers.toMutableSet(appSettings.getCollapseToolIds());
        // An id is kept in the saved set while its group is collapsed; the branches use the state
        // before the toggle.
        if (this.toolList.isExpand()) {
            expanded.add(String.valueOf(this.toolList.getId()));
        } else {
            expanded.remove(String.valueOf(this.toolList.getId()));
        }
        PropertyDelegate collapseToolIds = AppSettings.collapseToolIds$delegate;
        PropertyRef<Object> property = AppSettings.$$delegatedProperties[22];
        ((StringSetPref) collapseToolIds).setValue(appSettings, property, expanded);
        AnimationBuilder animation = ViewAnimator.animate(this.binding.expandIcon);
        animation.property("rotation", this.binding.expandIcon.getRotation(), f);
        View[] views = {this.binding.recyclerView};
        AnimationBuilder heightAnimation = animation.viewAnimator.addAnimationBuilder(views);
        // Height animates from the current measured height to the target, together with the icon
        // rotation.
        float[] heights = {this.binding.recyclerView.getHeight(), dpToPx};
        heightAnimation.height(heights);
        ViewAnimator built = heightAnimation.decelerate();
        built.duration = 200L;
        ToolAdapter toolAdapter = this.adapter;
        ToolList toolList = this.toolList;
        built.stopListener = new IndexedCallback(toolAdapter, toolList, 3);
        built.start();
        ToolList toolList2 = this.toolList;
        // Toggled last, because every step above reads the state before the click.
        toolList2.setExpand(!toolList2.isExpand());
        return UnitValue.INSTANCE;
    }

    public ToolGroupExpandListener(ToolGroupBinding toolGroupBinding, ToolList toolList, ToolAdapter toolAdapter) {
        super(1);
        this.binding = toolGroupBinding;
        this.toolList = toolList;
        this.adapter = toolAdapter;
    }
}
