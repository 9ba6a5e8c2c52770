/*
 * Stateless one-argument callback, shared through INSTANCE: it casts its argument to
 * MessageDialog, fails fast on null through the Kotlin parameter check, dismisses that dialog and
 * returns Unit.
 */
package app.device.ui;

import android.app.Dialog;

import app.dialog3.MessageDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
  public static final DismissDialogAction INSTANCE = new DismissDialogAction();

  public DismissDialogAction() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    Dialog dialog = (MessageDialog) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");
    dialog.dismiss();
    return kotlin.Unit.INSTANCE;
  }
}
