/*
 * Row click handler that asks whether to open the item's file. It builds a MessageDialog whose
 * content is a fixed prompt followed by the item's path. A grey cancel button on the left only
 * dismisses, and an open-file button on the right hands the item to DeleteFileDialogAction, which
 * opens the path. The dialog is shown at once.
 */
package com.pelnerix.etool.tool.device.clean;

import android.content.Context;
import android.view.View;

import app.clean.task.FileEntity;
import app.dialog3.MessageDialog;
import app.util2.CommonUtils;

import com.pelnerix.etool.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowFileOpenDialogAction extends Lambda implements Function1 {

public final CleanBigFileActivity activity;
public final FileEntity item;

public ShowFileOpenDialogAction(
CleanBigFileActivity activity,
FileEntity item) {super(1);

this.activity=activity;
this.item=item;
}

@Override
public Object invoke(Object o0) {Intrinsics.checkNotNullParameter((View) o0, "it");MessageDialog.Builder builder = new MessageDialog.Builder((Context) activity);
String string = activity.getString(R.string.open_file);
Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.open_file)");
builder.setRightText(string);
builder.setOnLeftClick(CancelDialogAction.instance);
builder.setContent(Intrinsics.stringPlus("是否打开：", item.getPath()));
builder.setGravity(17);
String string2 = activity.getString(R.string.cancel);
Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.cancel)");
builder.setLeftText(string2);
builder.setLeftTextColor(CommonUtils.getColor(R.color.gray1, (Context) activity));
builder.setRightTextColor(CommonUtils.getColor(R.color.on_surface, (Context) activity));
// A new right-button handler is made for each click, capturing this item and activity.
builder.setOnRightClick(new DeleteFileDialogAction(item, activity));
MessageDialog dialog = builder.build();
dialog.show();return Unit.INSTANCE;
}

}
