/*
 * Predicate over list entities that is true only for a FileEntity whose selected flag is set;
 * ToggleSelectAction uses it to count selected rows.
 */
package com.pelnerix.etool.tool.device.clean;

import app.clean.task.FileEntity;
import list.entity.EntityBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsCheckedFileFilter extends Lambda implements Function1 {

public static final IsCheckedFileFilter instance = new IsCheckedFileFilter();

public IsCheckedFileFilter() {super(1);

}

@Override
public Object invoke(Object o0) {EntityBase it = (EntityBase) o0;
// Entities of any other type count as unselected.
Intrinsics.checkNotNullParameter(it, "it");return it instanceof FileEntity && 
                        ((FileEntity) it).getSelected();
}

}
