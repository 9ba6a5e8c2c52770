/*
 * Partial rebind for a file row: when the first payload is the string "select", only the selection
 * checkbox is refreshed from the entity. An empty payload list or any other first payload leaves
 * the row unchanged, and later payloads are not examined.
 */
package com.pelnerix.etool.tool.device.clean;

import app.clean.task.FileEntity;

import databinding.FileItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionPayloadBinder extends Lambda implements Function4 {

public static final SelectionPayloadBinder instance = new SelectionPayloadBinder();

public SelectionPayloadBinder() {super(4);

}

@Override
public Object invoke(Object o0,Object o1,Object o2,Object o3) {((Number) o0).intValue();FileEntity data = (FileEntity) o1;
FileItemBinding binding = (FileItemBinding) o2;
List payloads = (List) o3;
if(!payloads.isEmpty() && 
                    
                            Intrinsics.areEqual(payloads.get(0), "select") == 
                   true) {
binding.cbSelect.setSelected(data.getSelected());
}return Unit.INSTANCE;
}

}
