/*
 * When the dialog is shown, calls show on the filterAdapter of the stored fragment's tool view
 * model.
 */
package app.tool.home;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ShowListener
  implements DialogInterface.OnShowListener
{
  public final ToolFragment fragment;
  
  public ShowListener(ToolFragment toolFragment)
  {
    fragment = toolFragment;
  }
  
  @Override
  public final void onShow(DialogInterface dialogInterface)
  {
    ToolFragment toolFragment = fragment;
    int i = ToolFragment.ZERO;
    Intrinsics.checkNotNullParameter(toolFragment, "this$0");
    // Runs each time the dialog is shown, not only the first time.
    toolFragment.getToolViewModel().filterAdapter.show();
  }
}
