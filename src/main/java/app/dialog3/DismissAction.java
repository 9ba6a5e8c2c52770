/*
 * Shared stateless action that dismisses the MessageDialog it receives; MessageDialog.Builder uses
 * it as the default right-button action, so the right button closes the dialog unless replaced.
 */
package app.dialog3;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function1 {
  public static final DismissAction INSTANCE = new DismissAction();

  public DismissAction() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    Dialog dialog = (MessageDialog) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
