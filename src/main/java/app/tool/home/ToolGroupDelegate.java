/*
 * Binds one tool group row: its title, background color, a two-column grid of the group's tools,
 * the expand arrow and the collapsed height. Grid adapters are cached in ToolsViewModel by row
 * position, so rebinding a row reuses its adapter. A tap on the title goes to
 * ToolGroupExpandListener, and grid item actions reach onItemClick through ToolItemInit. A group
 * with no tools skips all of this and calls onGroupClick instead.
 */
package app.tool.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.ToolGroupBinding;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;
import app.observer.ViewUtils;

import app.recycler.RecyclerViewExt;

import com.pelnerix.etool.base.data.entity.ToolInfo;
import com.pelnerix.etool.base.data.entity.ToolList;

import datasource.BaseDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolGroupDelegate
  extends Lambda
  implements Function3
{
  public final Function1<ToolList, Unit> onGroupClick;
  
  public final ToolsViewModel viewModel;
  
  public final Function2<View, ToolInfo, Unit> onItemClick;
  
  public ToolGroupDelegate(Function1 onGroupClick, ToolsViewModel viewModel, Function2 onItemClick)
  {
    super(3);
    this.onGroupClick = (Function1<ToolList, Unit>)onGroupClick;
    this.viewModel = viewModel;
    this.onItemClick = (Function2<View, ToolInfo, Unit>)onItemClick;
  }
  
  @Override
  public Object invoke(Object index, Object item, Object itemBinding)
  {
    int position = ((Number)index).intValue();
    ToolList toolList = (ToolList)item;
    ToolGroupBinding toolGroupBinding = (ToolGroupBinding)itemBinding;
    Intrinsics.checkNotNullParameter(toolList, "data");
    Intrinsics.checkNotNullParameter(toolGroupBinding, "binding");
    toolGroupBinding.tvTitle.setText(toolList.getName());
    // The empty case sets only the title; the background, grid, arrow and click listener keep
    // whatever the recycled view had before.
    if (toolList.getTools().isEmpty()) {
      onGroupClick.invoke(toolList);
    } else {
      // One adapter per group position is cached in the view model
      BaseDataSource adapter = viewModel.adaptersByIndex.get(position);
      // The cache is keyed by position alone, so once an adapter is stored, any group later bound
      // at that position gets the first group's adapter and items.
      if (adapter == null) {
        adapter = new BaseDataSource(null);
        adapter.setItems(toolList.getTools());
        viewModel.adaptersByIndex.put(position, adapter);
      }
      // parseColor throws IllegalArgumentException when the group's color string cannot be parsed.
      toolGroupBinding.layoutBackground.setBackgroundColor(Color.parseColor(toolList.getColor()));
      GridLayoutManager layoutManager = new GridLayoutManager(toolGroupBinding.recyclerView.getContext(), 2);
      toolGroupBinding.recyclerView.setItemAnimator(null);
      RecyclerView recyclerView = toolGroupBinding.recyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
      RecyclerViewExt.init(recyclerView, adapter, layoutManager, new ToolItemInit(onItemClick));
      ImageView ivExpand = toolGroupBinding.ivExpand;
      Intrinsics.checkNotNullExpressionValue(ivExpand, "binding.ivExpand");
      // More than two tools shows the arrow and enables the title, the same rule
      // ExpandArrowPayloadHandler applies for the "arrow" payload.
      ViewUtils.setVisible(ivExpand, toolList.getTools().size() > 2);
      toolGroupBinding.layoutTitle.setEnabled(toolList.getTools().size() > 2);
      toolGroupBinding.ivExpand.setRotation((float)(toolList.isExpand() ? -90 : 0));
      // -2 is WRAP_CONTENT for an expanded group; a collapsed group is fixed at 60dp.
      toolGroupBinding.recyclerView.getLayoutParams().height = (toolList.isExpand() ? -2 : CommonUtils.dpToPxInt(60));
      LinearLayout layoutTitle = toolGroupBinding.layoutTitle;
      Intrinsics.checkNotNullExpressionValue(layoutTitle, "binding.layoutTitle");
      ToolGroupExpandListener expandListener = new ToolGroupExpandListener(toolGroupBinding, toolList, viewModel);
      ViewClickUtils.setClickWithDelay(layoutTitle, 0L, expandListener, 1);
    }
    return Unit.INSTANCE;
  }
}
