/*
 * Marks the fragment's history dialog as closed by setting dialogShowing in the history view model
 * to false when the dialog is dismissed.
 */
package app.tool.home;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener
  implements DialogInterface.OnDismissListener
{
  public final ToolFragment fragment;
  
  public DismissListener(ToolFragment toolFragment)
  {
    fragment = toolFragment;
  }
  
  @Override
  public final void onDismiss(DialogInterface dialogInterface)
  {
    ToolFragment toolFragment = fragment;
    int i = ToolFragment.ZERO;
    Intrinsics.checkNotNullParameter(toolFragment, "this$0");
    // Runs on every dismissal, however the dialog was closed.
    toolFragment.getHistoryViewModel().dialogShowing.setValue(Boolean.FALSE);
  }
}
