package app.tool.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.ItemAdapterBuilder;
import app.base.BaseActivity;
import app.common.ViewDecorator;
import app.history.DatabaseHolder;
import app.history.FavouriteDao;
import app.layout.ToolItemBinding;
import app.storage.AppSettings;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;
import app.view.ViewUtils;

import com.pelnerix.etool.base.data.entity.ToolInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binds one tool item: new dot, optional favourite button, name, description, icon and click
 * handlers.
 */
public final class ToolItemBinder
  extends Lambda
  implements Function3
{
  public final boolean isEnabledFavourite;
  
  public final ItemAdapterBuilder recyclerHost;
  
  public final boolean isFavourite;
  
  public final Function2<View, ToolInfo, Unit> onItemClick;
  
  public ToolItemBinder(boolean isEnabledFavourite, ItemAdapterBuilder recyclerHost, boolean isFavourite, Function2<? super View, ? super ToolInfo, Unit> onItemClick)
  {
    super(3);
    this.isEnabledFavourite = isEnabledFavourite;
    this.recyclerHost = recyclerHost;
    this.isFavourite = isFavourite;
    this.onItemClick = (Function2<View, ToolInfo, Unit>)onItemClick;
  }
  
  @Override
  public Object invoke(Object index, Object item, Object itemBinding)
  {
    int position = ((Number)index).intValue();
    ToolInfo toolInfo = (ToolInfo)item;
    ToolItemBinding binding = (ToolItemBinding)itemBinding;
    Intrinsics.checkNotNullParameter(toolInfo, "data");
    Intrinsics.checkNotNullParameter(binding, "binding");
    // The dot is shown when the id is an exact entry in the comma separated new tool list, the
    // same rule the dot payload handler uses.
    if (ob.l_2.U(AppSettings.INSTANCE.getNewToolIdsNew(), new String[] { "," }, false, 0, 6).contains(String.valueOf(toolInfo.getId())))
    {
      ImageView ivNewDot = binding.ivNewDot;
      Intrinsics.checkNotNullExpressionValue(ivNewDot, "binding.ivNewDot");
      ViewUtils.makeVisible(ivNewDot);
    }
    else
    {
      ImageView ivNewDot = binding.ivNewDot;
      Intrinsics.checkNotNullExpressionValue(ivNewDot, "binding.ivNewDot");
      ViewUtils.makeGone(ivNewDot);
    }
    DatabaseHolder instance = DatabaseHolder.INSTANCE;
    FavouriteDao favouriteDao = DatabaseHolder.getDatabase().favouriteDao();
    // When favourites are off the button is hidden and given no click handler.
    if (isEnabledFavourite)
    {
      ImageView btnFavourite = binding.btnFavourite;
      Intrinsics.checkNotNullExpressionValue(btnFavourite, "binding.btnFavourite");
      ViewUtils.makeVisible(btnFavourite);
      Context context = recyclerHost.recyclerView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
      Activity activity = ViewDecorator.getActivity(context);
      BaseActivity baseActivity;
      if ((activity instanceof BaseActivity)) {
        baseActivity = (BaseActivity)activity;
      } else {
        baseActivity = null;
      }
      // isFavourite sets the first selected state; an item not yet marked as favourite has
      // ItemSelectedCoroutine started to look it up in the DAO.
      binding.btnFavourite.setSelected(isFavourite);
      // With no BaseActivity there is no scope to start the lookup in, so the button keeps its
      // first state.
      if ((!isFavourite) && (baseActivity != null)) {
        fb.e_2.o(baseActivity, null, 0, new ItemSelectedCoroutine(favouriteDao, toolInfo, binding, null), 3, null);
      }
      ImageView favouriteButton = binding.btnFavourite;
      Intrinsics.checkNotNullExpressionValue(favouriteButton, "binding.btnFavourite");
      ViewClickUtils.setClickWithDelay(favouriteButton, 0L, new FavouriteClickListener(baseActivity, toolInfo, binding), 1);
    }
    else
    {
      ImageView btnFavourite = binding.btnFavourite;
      Intrinsics.checkNotNullExpressionValue(btnFavourite, "binding.btnFavourite");
      ViewUtils.makeGone(btnFavourite);
    }
    binding.tvName.setText(toolInfo.getName());
    binding.tvDescription.setText(toolInfo.getDescription());
    boolean bool;
    if (toolInfo.getIcon().length() > 0) {
      bool = true;
    } else {
      bool = false;
    }
    // A non empty icon string is loaded as the image; an empty one gives a gradient with the
    // display name.
    if (bool)
    {
      // Tools with an icon load it as a rounded image
      binding.tvDisplayName.setText("");
      ImageView ivFunctionThumb = binding.ivFunctionThumb;
      Intrinsics.checkNotNullExpressionValue(ivFunctionThumb, "binding.ivFunctionThumb");
      String icon = toolInfo.getIcon();
      b2.e_2 imageLoader = ImageLoadHelper.getImageLoader(ivFunctionThumb, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
      Context context = ivFunctionThumb.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      l2.i_2.a_2 requestBuilder = new l2.i_2.a_2(context);
      requestBuilder.c = icon;
      requestBuilder.d(ivFunctionThumb);
      // Rounds all four corners by 15, and the request size is 40dp square.
      requestBuilder.e(new o2.b_2(15.0F, 15.0F, 15.0F, 15.0F));
      requestBuilder.c(CommonUtils.dpToPxInt(40), CommonUtils.dpToPxInt(40));
      imageLoader.a(requestBuilder.a());
    }
    else
    {
      // Tools without an icon show their display name on a gradient
      binding.tvDisplayName.setText(toolInfo.getDisplayName());
      GradientDrawable drawable = new GradientDrawable();
      drawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
      // Colours go from fromColor at the bottom to toColor at the top.
      drawable.setColors(new int[] { toolInfo.getFromColor(), toolInfo.getToColor() });
      drawable.setCornerRadius(CommonUtils.dpToPx(8.0F));
      ImageView ivFunctionThumb = binding.ivFunctionThumb;
      Intrinsics.checkNotNullExpressionValue(ivFunctionThumb, "binding.ivFunctionThumb");
      Context loaderContext = ivFunctionThumb.getContext();
      Intrinsics.checkNotNullExpressionValue(loaderContext, "fun ImageView.load(\n    \u2026le, imageLoader, builder)");
      b2.e_2 imageLoader = b2.a_2.a(loaderContext);
      Context context = ivFunctionThumb.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      l2.i_2.a_2 requestBuilder = new l2.i_2.a_2(context);
      requestBuilder.c = drawable;
      requestBuilder.d(ivFunctionThumb);
      requestBuilder.c(CommonUtils.dpToPxInt(40), CommonUtils.dpToPxInt(40));
      imageLoader.a(requestBuilder.a());
    }
    ConstraintLayout root = binding.root;
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    OpenToolClickListener openToolClickListener = new OpenToolClickListener(toolInfo, binding);
    // A tap opens the tool; a long press runs onItemClick with the view at this position.
    ItemViewClickListener itemViewClickListener = new ItemViewClickListener(recyclerHost, position, onItemClick, toolInfo);
    ViewClickUtils.setClickAndLongClick(root, 0L, openToolClickListener, itemViewClickListener, 1);
    return Unit.INSTANCE;
  }
}
