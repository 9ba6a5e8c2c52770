/*
 * Stateless function that turns a list row's inflated root view into a FileItemBinding by calling
 * FileItemBinding.bind on it; a single shared instance is kept in the static field.
 */
package com.pelnerix.etool.tool.device.clean;

import android.view.View;

import databinding.FileItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindViewFunction extends Lambda implements Function1 {

public static final BindViewFunction instance = new BindViewFunction();

public BindViewFunction() {super(1);

}

@Override
public Object invoke(Object o0) {View it = (View) o0;
Intrinsics.checkNotNullParameter(it, "it");return FileItemBinding.bind(it);
}

}
