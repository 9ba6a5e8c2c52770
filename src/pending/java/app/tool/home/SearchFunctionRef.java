/*
 * Function reference that forwards a query string to searchFunction on the ToolsViewModel passed
 * in as its receiver.
 */
package app.tool.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFunctionRef
  extends FunctionReferenceImpl
  implements Function1
{
  public SearchFunctionRef(Object viewModel)
  {
    // Arity 1, the view model as bound receiver, and the JVM signature of searchFunction taking a
    // String and returning void.
    super(1, viewModel, ToolsViewModel.class, "searchFunction", "searchFunction(Ljava/lang/String;)V", 0);
  }
  
  @Override
  public Object invoke(Object arg)
  {
    String query = (String)arg;
    // A null query fails here and never reaches the view model.
    Intrinsics.checkNotNullParameter(query, "p0");
    ((ToolsViewModel)receiver).searchFunction(query);
    return Unit.INSTANCE;
  }
}
