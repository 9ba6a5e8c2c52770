/*
 * Animation stop listener that holds the screen's view model and the group it animated. When the
 * animation stops, it asks the list adapter to rebind that group with the "arrow" payload.
 */
package app.tool.home;

import com.github.florent37.viewanimator.AnimationListener;
import com.pelnerix.etool.base.data.entity.ToolList;

/**
 * End of a group's expand/collapse animation: rebinds the group row with the "arrow" payload, so
 * its arrow, title and grid height follow the new state.
 */
public final class IndexedCallback implements AnimationListener.Stop {
    public final ToolsViewModel adapter;
    public final ToolList toolList;
    public final int kind;

    public IndexedCallback(ToolsViewModel adapter, ToolList toolList, int kind) {
        this.adapter = adapter;
        this.toolList = toolList;
        this.kind = kind;
    }

    @Override
    public void onStop() {
        adapter.getListAdapter().bindItem(toolList, "arrow");
    }
}
