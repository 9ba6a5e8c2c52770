/*
 * Applies the "arrow" payload to a tool group row, refreshing only the expand arrow, title
 * clickability and grid height without a full rebind. It repeats the expand rules of
 * ToolGroupDelegate, so both paths show a group the same way.
 */
package app.tool.home;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.layout.ToolGroupBinding;
import app.util2.CommonUtils;
import app.observer.ViewUtils;

import com.pelnerix.etool.base.data.entity.ToolList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpandArrowPayloadHandler
  extends Lambda
  implements Function4
{
  public static final ExpandArrowPayloadHandler INSTANCE = new ExpandArrowPayloadHandler();
  
  public ExpandArrowPayloadHandler()
  {
    super(4);
  }
  
  @Override
  public Object invoke(Object index, Object item, Object itemBinding, Object payloadList)
  {
    ((Number)index).intValue();
    ToolList toolList = (ToolList)item;
    ToolGroupBinding binding = (ToolGroupBinding)itemBinding;
    List payloads = (List)payloadList;
    // Only the first payload is checked; an empty list or any other payload leaves the row
    // untouched.
    if (!payloads.isEmpty()) {
      Object payload = payloads.get(0);
      if (Intrinsics.areEqual(payload, "arrow"))
      {
        ImageView ivExpand = binding.ivExpand;
        Intrinsics.checkNotNullExpressionValue(ivExpand, "binding.ivExpand");
        // More than two tools shows the arrow and enables the title, e.g. three tools show it
        // while two hide it.
        ViewUtils.setVisible(ivExpand, toolList.getTools().size() > 2);
        LinearLayout layoutTitle = binding.layoutTitle;
        boolean bool;
        if (toolList.getTools().size() > 2) {
          bool = true;
        } else {
          bool = false;
        }
        layoutTitle.setEnabled(bool);
        binding.ivExpand.setRotation((float)(toolList.isExpand() ? -90 : 0));
        // -2 is WRAP_CONTENT, so an expanded grid shows every row while a collapsed one is clipped
        // to 60dp.
        binding.recyclerView.getLayoutParams().height = (toolList.isExpand() ? -2 : CommonUtils.dpToPxInt(60));
        // Changing the params alone does not relayout the view, so this request is what makes the
        // new height appear.
        binding.recyclerView.requestLayout();
      }
    }
    return Unit.INSTANCE;
  }
}
