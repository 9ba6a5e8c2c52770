/*
 * Shows a confirmation dialog when the clear-history row is tapped, taking its context from the
 * fragment's view binding. The left button is wired to DismissDialogAction, which only closes the
 * dialog, and the right button to ClearHistoryConfirmAction, which starts the deletion for the
 * same fragment. The fragment's binding must already be set when a click arrives, or an
 * uninitialized-property exception naming binding is raised.
 */
package app.tool.home;

import android.content.Context;
import android.view.View;

import app.dialog3.MessageDialog;
import app.layout.ToolBinding;
import app.util2.CommonUtils;

import com.pelnerix.etool.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the owning fragment, so the binding is read at click time rather than when the listener is
 * built.
 */
public final class ClearHistoryClickListener
  extends Lambda
  implements Function1
{
  public final ToolFragment fragment;
  
  public ClearHistoryClickListener(ToolFragment toolFragment)
  {
    super(1);
    fragment = toolFragment;
  }
  
  @Override
  public Object invoke(Object arg)
  {
    // The clicked view is only null-checked; everything else comes from the fragment.
    Intrinsics.checkNotNullParameter((View)arg, "it");
    ToolBinding toolBinding = fragment.binding;
    // Each of the three reads of the binding is null-checked on its own, and every else branch
    // fails the same way.
    if (toolBinding != null)
    {
      Context context = toolBinding.root.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
      MessageDialog.Builder builder = new MessageDialog.Builder(context);
      builder.setContent(CommonUtils.getString(R.string.clear_all_history_tips, null, 2));
      builder.gravity = 17;
      builder.setLeftText(CommonUtils.getString(R.string.cancel, null, 2));
      builder.setRightText(CommonUtils.getString(R.string.delete, null, 2));
      ToolBinding toolBinding2 = fragment.binding;
      if (toolBinding2 != null)
      {
        Context context2 = toolBinding2.root.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
        // Cancel is drawn in gray1 and delete in on_surface, both resolved against the binding
        // root's context.
        builder.leftTextColor = CommonUtils.getColor(R.color.gray1, context2);
        ToolBinding toolBinding3 = fragment.binding;
        if (toolBinding3 != null)
        {
          Context context3 = toolBinding3.root.getContext();
          Intrinsics.checkNotNullExpressionValue(context3, "binding.root.context");
          builder.rightTextColor = CommonUtils.getColor(R.color.on_surface, context3);
          builder.setOnLeftClick(DismissDialogAction.INSTANCE);
          ToolFragment toolFragment = fragment;
          // A new confirm action is made on each click, capturing the same fragment.
          builder.setOnRightClick(new ClearHistoryConfirmAction(toolFragment));
          builder.build().show();
          return Unit.INSTANCE;
        }
        else
        {
          // throwUninitializedPropertyAccessException always throws, so the throw null after it is
          // never reached; it only ends the branch for Java.
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      }
      else
      {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    }
    else
    {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }
}
