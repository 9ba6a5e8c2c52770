/*
 * Shared default left-button action for MessageDialog.Builder: it requires a non-null dialog and
 * does nothing else, so the left button leaves the dialog open.
 */
package app.dialog3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function1 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((MessageDialog) obj, "$noName_0");
    return Unit.INSTANCE;
  }
}
