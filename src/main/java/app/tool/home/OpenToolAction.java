/*
 * Opens a tool when its text row is clicked, using the context of the binding's title view; the
 * clicked view itself is only null-checked.
 */
package app.tool.home;

import android.content.Context;
import android.view.View;

import app.layout.TextPairBinding;

import com.pelnerix.etool.base.data.entity.ToolInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenToolAction
  extends Lambda
  implements Function1
{
  public final ToolInfo info;
  
  public final TextPairBinding binding;
  
  public OpenToolAction(ToolInfo toolInfo, TextPairBinding toolBinding)
  {
    super(1);
    info = toolInfo;
    binding = toolBinding;
  }
  
  @Override
  public Object invoke(Object arg)
  {
    Intrinsics.checkNotNullParameter((View)arg, "it");
    ToolInfo toolInfo = info;
    Context context = binding.titleView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
    // open receives the title view's context; what it starts is decided by ToolInfo.
    toolInfo.open(context);
    return Unit.INSTANCE;
  }
}
