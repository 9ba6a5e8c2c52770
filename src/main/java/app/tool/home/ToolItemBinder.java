/*
 * Binds one tool item in a grid: the new-tool dot, the optional favourite button, the name and
 * description, a thumbnail, and the row's click handling. The dot follows the comma-separated
 * new-tool id list in AppSettings, which OpenToolClickListener trims when the tool is opened. The
 * favourite button gets a FavouriteClickListener holding the hosting BaseActivity. The row root
 * gets OpenToolClickListener plus an ItemViewClickListener for the bound position. Thumbnails are
 * loaded with Coil, either from the tool's icon or from a gradient drawable built from the tool's
 * two colors.
 */
package app.tool.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.ItemAdapterBuilder;
import app.base.BaseActivity;
import app.common.ViewDecorator;
import app.history.DatabaseHolder;
import app.history.FavouriteDao;
import app.layout.ToolItemBinding;
import app.storage.AppSettings;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;
import app.observer.ViewUtils;

import com.pelnerix.etool.base.data.entity.ToolInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolItemBinder
  extends Lambda
  implements Function3
{
  /**
   * When false, the favourite button is hidden and none of the favourite logic runs.
   */
  public final boolean isEnabledFavourite;
  
  public final ItemAdapterBuilder recyclerHost;
  
  /**
   * Initial selected state of the favourite button for every item this binder handles.
   */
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
    // Exact per-entry match, as in NewDotPayloadHandler: "3,12" marks id 12 but not id 1.
    if (kotlin.text.StringsKt.split(AppSettings.INSTANCE.getNewToolIdsNew(), new String[] { "," }, false, 0).contains(String.valueOf(toolInfo.getId())))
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
    // The DAO is fetched on every bind, but only the coroutine below uses it.
    FavouriteDao favouriteDao = DatabaseHolder.getDatabase().favouriteDao();
    if (isEnabledFavourite)
    {
      ImageView btnFavourite = binding.btnFavourite;
      Intrinsics.checkNotNullExpressionValue(btnFavourite, "binding.btnFavourite");
      ViewUtils.makeVisible(btnFavourite);
      Context context = recyclerHost.recyclerView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
      Activity activity = ViewDecorator.getActivity(context);
      BaseActivity baseActivity;
      // Any other activity, or none, leaves baseActivity null; then no coroutine is launched and
      // FavouriteClickListener stores nothing.
      if ((activity instanceof BaseActivity)) {
        baseActivity = (BaseActivity)activity;
      } else {
        baseActivity = null;
      }
      binding.btnFavourite.setSelected(isFavourite);
      // Only items not already marked favourite launch ItemSelectedCoroutine in the activity's
      // scope, with the DAO, the tool and the binding.
      if ((!isFavourite) && (baseActivity != null)) {
        kotlinx.coroutines.BuildersKt.launch(baseActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ItemSelectedCoroutine(favouriteDao, toolInfo, binding, null));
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
    // An empty icon string counts as having no icon.
    if (toolInfo.getIcon().length() > 0) {
      bool = true;
    } else {
      bool = false;
    }
    if (bool)
    {
      // Tools with an icon load it as a rounded image
      binding.tvDisplayName.setText("");
      ImageView ivFunctionThumb = binding.ivFunctionThumb;
      Intrinsics.checkNotNullExpressionValue(ivFunctionThumb, "binding.ivFunctionThumb");
      String icon = toolInfo.getIcon();
      // The description string is only the message of the null check.
      coil.ImageLoader imageLoader = ImageLoadHelper.getImageLoader(ivFunctionThumb, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
      Context context = ivFunctionThumb.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context);
      requestBuilder.data(icon);
      requestBuilder.target(ivFunctionThumb);
      // Each corner is rounded by 15, and the request below is sized to 40dp square.
      requestBuilder.transformations(new coil.transform.RoundedCornersTransformation(15.0F, 15.0F, 15.0F, 15.0F));
      requestBuilder.size(CommonUtils.dpToPxInt(40), CommonUtils.dpToPxInt(40));
      imageLoader.enqueue(requestBuilder.build());
    }
    else
    {
      // Tools without an icon show their display name on a gradient
      binding.tvDisplayName.setText(toolInfo.getDisplayName());
      GradientDrawable drawable = new GradientDrawable();
      drawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
      // BOTTOM_TOP puts fromColor at the bottom and toColor at the top.
      drawable.setColors(new int[] { toolInfo.getFromColor(), toolInfo.getToColor() });
      // The gradient's corners are rounded by 8dp.
      drawable.setCornerRadius(CommonUtils.dpToPx(8.0F));
      ImageView ivFunctionThumb = binding.ivFunctionThumb;
      Intrinsics.checkNotNullExpressionValue(ivFunctionThumb, "binding.ivFunctionThumb");
      Context loaderContext = ivFunctionThumb.getContext();
      Intrinsics.checkNotNullExpressionValue(loaderContext, "fun ImageView.load(\n    \u2026le, imageLoader, builder)");
      coil.ImageLoader imageLoader = coil.Coil.imageLoader(loaderContext);
      Context context = ivFunctionThumb.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context);
      // The drawable itself is the Coil data, so this path still goes through the loader with the
      // same 40dp size.
      requestBuilder.data(drawable);
      requestBuilder.target(ivFunctionThumb);
      requestBuilder.size(CommonUtils.dpToPxInt(40), CommonUtils.dpToPxInt(40));
      imageLoader.enqueue(requestBuilder.build());
    }
    ConstraintLayout root = binding.root;
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    OpenToolClickListener openToolClickListener = new OpenToolClickListener(toolInfo, binding);
    // The position is fixed at bind time; if items move without a rebind, the listener looks up
    // whatever view sits at that old position.
    ItemViewClickListener itemViewClickListener = new ItemViewClickListener(recyclerHost, position, onItemClick, toolInfo);
    // The root gets the opening listener and the item-view listener in one call.
    ViewClickUtils.setClickAndLongClick(root, 0L, openToolClickListener, itemViewClickListener, 1);
    return Unit.INSTANCE;
  }
}
