/*
 * Builds a ToolItemBinding from an inflated tool item view by looking up each required child by
 * id. The lookups run in a fixed order and stop at the first missing child, whose resource name
 * goes into a NullPointerException. The root view itself must be a ConstraintLayout.
 */
package app.tool.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.layout.ToolItemBinding;

import com.pelnerix.etool.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolItemBindingFactory
  extends Lambda
  implements Function1
{
  public static final ToolItemBindingFactory INSTANCE = new ToolItemBindingFactory();
  
  public ToolItemBindingFactory()
  {
    super(1);
  }
  
  @Override
  public Object invoke(Object arg)
  {
    View view = (View)arg;
    Intrinsics.checkNotNullParameter(view, "it");
    // i tracks the id of the view being looked up, for the error message
    int i = R.id.btn_favourite;
    // The order is btn_favourite, iv_function_thumb, iv_new_dot, layout_icon, tv_description,
    // tv_display_name, tv_name; only the first missing child is reported.
    ImageView btnFavourite = (ImageView)ViewBindings.findChildViewById(view, R.id.btn_favourite);
    if (btnFavourite != null)
    {
      i = R.id.iv_function_thumb;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_function_thumb);
      if (imageView != null)
      {
        i = R.id.iv_new_dot;
        ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_new_dot);
        if (imageView2 != null)
        {
          i = R.id.layout_icon;
          FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.layout_icon);
          if (frameLayout != null)
          {
            i = R.id.tv_description;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_description);
            if (textView != null)
            {
              i = R.id.tv_display_name;
              TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_display_name);
              if (textView2 != null)
              {
                i = R.id.tv_name;
                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_name);
                if (textView3 != null) {
                  // All seven children were found; the root cast throws ClassCastException if the
                  // view is not a ConstraintLayout.
                  return new ToolItemBinding((ConstraintLayout)view, btnFavourite, imageView, imageView2, frameLayout, textView, textView2, textView3);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // names the exact view.
    String resourceName = view.getResources().getResourceName(i);
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Missing required view with ID: ");
    stringBuilder.append(resourceName);
    throw new NullPointerException(stringBuilder.toString());
  }
}
