/*
 * Opens a tool from its grid item after clearing the tool's new-tool marker. The tool's id is
 * removed from the comma-separated list of new tool ids in AppSettings. Any guide view in the
 * hosting FragmentActivity's window is hidden, then the item's new dot, and the tool is opened
 * last with the clicked view's context. Because the list is stored first, any later bind or "dot"
 * payload treats the tool as no longer new.
 */
package app.tool.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.layout.ToolItemBinding;
import app.storage.AppSettings;
import app.storage.StringPref;
import app.observer.ViewUtils;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.data.entity.ToolInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenToolClickListener
  extends Lambda
  implements Function1
{
  public final ToolInfo info;
  
  public final ToolItemBinding binding;
  
  public OpenToolClickListener(ToolInfo toolInfo, ToolItemBinding toolItemBinding)
  {
    super(1);
    info = toolInfo;
    binding = toolItemBinding;
  }
  
  @Override
  public Object invoke(Object arg)
  {
    View view = (View)arg;
    Intrinsics.checkNotNullParameter(view, "it");
    // Remove this tool from the stored list of new tool ids
    Iterable newToolIds = kotlin.text.StringsKt.split(AppSettings.INSTANCE.getNewToolIdsNew(), new String[] { "," }, false, 0);
    ArrayList collection = new ArrayList();
    Iterator iterator = newToolIds.iterator();
    while (iterator.hasNext())
    {
      Object element = iterator.next();
      String str = (String)element;
      boolean bool;
      // Empty entries are dropped, so a stored "" or a doubled comma such as "3,,7" leaves no
      // blank ids behind.
      if (str.length() > 0)
      {
        bool = true;
      }
      else
      {
        bool = false;
      }
      if (bool) {
        collection.add(element);
      }
    }
    List remainingIds = kotlin.collections.CollectionsKt.toMutableList(collection);
    String id = String.valueOf(info.getId());
    ArrayList remainingList = (ArrayList)remainingIds;
    // Removing by value drops only the first equal entry, e.g. "3,7,12" with id 7 leaves [3, 12].
    remainingList.remove(id);
    AppSettings settings = AppSettings.INSTANCE;
    String value;
    // The kept ids are joined with commas, so that example stores "3,12"; an empty list stores "".
    if (!remainingList.isEmpty()) {
      value = kotlin.collections.CollectionsKt.joinToString(remainingIds, ",", "", "", -1, "...", null);
    } else {
      value = "";
    }
    Objects.requireNonNull(settings);
    // The value is written directly through the newToolIdsNew property delegate of AppSettings.
    kotlin.properties.ReadWriteProperty delegate = AppSettings.newToolIdsNew$delegate;
    kotlin.reflect.KProperty<Object> property = AppSettings.$$delegatedProperties[11];
    ((StringPref)delegate).setValue(settings, property, value);
    Context context = view.getContext();
    Activity activity;
    // Contexts that are not a FragmentActivity skip the guide step entirely.
    if ((context instanceof FragmentActivity)) {
      activity = (FragmentActivity)context;
    } else {
      activity = null;
    }
    if (activity != null) {
      Window window = activity.getWindow();
      if (window != null) {
        View decorView = window.getDecorView();
        if (decorView != null) {
          // The guide view is looked up in the whole window's decor view, not only in this item;
          // if it is absent, nothing is hidden.
          View guideView = decorView.findViewById(R.id.guide_view);
          if (guideView != null) {
            ViewUtils.makeGone(guideView);
          }
        }
      }
    }
    // The dot is hidden at once instead of waiting for the list to rebind.
    ViewUtils.makeGone(binding.ivNewDot);
    ToolInfo toolInfo = info;
    Context itemContext = view.getContext();
    Intrinsics.checkNotNullExpressionValue(itemContext, "it.context");
    toolInfo.open(itemContext);
    return Unit.INSTANCE;
  }
}
