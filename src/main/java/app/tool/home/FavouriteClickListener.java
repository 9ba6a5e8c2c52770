/*
 * Toggles a tool's favourite state from its favourite button. It stores the new state through the
 * activity, posts a FavoriteEvent on the EventBus, and then flips the button's selected flag. The
 * new state is the negation of the clicked view's selection, read before the flip.
 */
package app.tool.home;

import android.view.View;
import android.widget.ImageView;

import app.base.BaseActivity;
import app.event.EventBus;
import app.event.FavoriteEvent;
import app.layout.ToolItemBinding;

import com.pelnerix.etool.base.data.entity.ToolInfo;
import com.pelnerix.etool.base.data.entity.ToolInfoKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavouriteClickListener
  extends Lambda
  implements Function1
{
  public final BaseActivity callback;
  
  public final ToolInfo info;
  
  public final ToolItemBinding binding;
  
  public FavouriteClickListener(BaseActivity baseActivity, ToolInfo toolInfo, ToolItemBinding toolItemBinding)
  {
    super(1);
    callback = baseActivity;
    info = toolInfo;
    binding = toolItemBinding;
  }
  
  @Override
  public Object invoke(Object arg)
  {
    View view = (View)arg;
    Intrinsics.checkNotNullParameter(view, "it");
    BaseActivity baseActivity = callback;
    // Without an activity nothing is stored, but the event is still posted and the button still
    // flips.
    if (baseActivity != null) {
      ToolInfoKt.setFavourite(baseActivity, info.getId(), !view.isSelected());
    }
    EventBus.INSTANCE.post(new FavoriteEvent(info, !view.isSelected()));
    ImageView btnFavourite = binding.btnFavourite;
    // ToolItemBinder attaches this listener to btnFavourite, so the view read above is this same
    // button; flipping it last keeps the earlier reads on the old state.
    btnFavourite.setSelected(!btnFavourite.isSelected());
    return Unit.INSTANCE;
  }
}
