/*
 * Applies the "dot" payload to a tool item, showing or hiding the new-tool dot without rebinding
 * the rest of the row. It uses the same membership test as ToolItemBinder, so a full bind and a
 * partial update agree on the dot.
 */
package app.tool.home;

import android.widget.ImageView;

import app.layout.ToolItemBinding;
import app.storage.AppSettings;
import app.observer.ViewUtils;

import com.pelnerix.etool.base.data.entity.ToolInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewDotPayloadHandler
  extends Lambda
  implements Function4
{
  public static final NewDotPayloadHandler INSTANCE = new NewDotPayloadHandler();
  
  public NewDotPayloadHandler()
  {
    super(4);
  }
  
  @Override
  public Object invoke(Object index, Object item, Object itemBinding, Object payloadList)
  {
    ((Number)index).intValue();
    ToolInfo toolInfo = (ToolInfo)item;
    ToolItemBinding binding = (ToolItemBinding)itemBinding;
    List payloads = (List)payloadList;
    // Only the first payload is checked; an empty list or any other payload changes nothing.
    if (!payloads.isEmpty())
    {
      Object payload = payloads.get(0);
      if (Intrinsics.areEqual(payload, "dot"))
      {
        // The dot is shown while the tool id is still in the comma separated list of new tools
        if (kotlin.text.StringsKt.split(AppSettings.INSTANCE.getNewToolIdsNew(), new String[] { "," }, false, 0).contains(String.valueOf(toolInfo.getId())))
        {
          // Reached only when a list entry equals the id exactly, e.g. "3,12" matches id 12 but
          // not id 1 or 2.
          ImageView ivNewDot = binding.ivNewDot;
          Intrinsics.checkNotNullExpressionValue(ivNewDot, "binding.ivNewDot");
          ViewUtils.makeVisible(ivNewDot);
        }
        else
        {
          ImageView ivNewDot = binding.ivNewDot;
          Intrinsics.checkNotNullExpressionValue(ivNewDot, "binding.ivNewDot");
          ViewUtils.makeGone(ivNewDot);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
