/*
 * Select-box click handler for one file row: it flips the item's selected flag, asks the data
 * source to refresh that row with the "select" payload, and recomputes the select-all state.
 */
package com.pelnerix.etool.tool.device.clean;

import android.view.View;

import app.clean.task.FileEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleSelectAction extends Lambda implements Function1 {

public final FileEntity item;
public final CleanBigFileActivity activity;

public ToggleSelectAction(
FileEntity item,
CleanBigFileActivity activity) {super(1);

this.item=item;
this.activity=activity;
}

@Override
public Object invoke(Object o0) {
Intrinsics.checkNotNullParameter((View) o0, "it");item.setSelected(!item.getSelected());
// The "select" payload lets SelectionPayloadBinder update only the checkbox instead of rebinding
// the whole row.
activity.getViewModel().getDataSource().update(item, "select");
// Select-all turns on only when the count of selected FileEntity entries equals the data source
// size: with three entries and two selected, selecting the third gives 3 equal to 3.
activity.getBinding().cbSelectAll.setSelected(((ArrayList) activity.getViewModel().getDataSource().filter(IsCheckedFileFilter.instance)).size() == activity.getViewModel().getDataSource().size());
// allSelected is copied from the checkbox so the activity's flag and the view show the same state.
activity.allSelected = activity.getBinding().cbSelectAll.isSelected();
return Unit.INSTANCE;
}

}
