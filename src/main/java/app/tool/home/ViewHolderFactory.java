/*
 * Builds a TextPairBinding from a view that must itself be a TextView, using that one TextView for
 * both of the binding's slots.
 */
package app.tool.home;

import android.view.View;
import android.widget.TextView;

import app.layout.TextPairBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewHolderFactory
  extends Lambda
  implements Function1
{
  public static final ViewHolderFactory INSTANCE = new ViewHolderFactory();
  
  public ViewHolderFactory()
  {
    super(1);
  }
  
  @Override
  public Object invoke(Object arg)
  {
    View view = (View)arg;
    Intrinsics.checkNotNullParameter(view, "it");
    // Any other view type fails here with ClassCastException.
    TextView textView = (TextView)view;
    return new TextPairBinding(textView, textView);
  }
}
