/*
 * A shared no-argument function whose every invocation returns a new Handler on the main thread's
 * Looper.
 */
package app.activity;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda implements Function0 {
  public static final MainHandlerFactory instance = new MainHandlerFactory();

  @Override
  public Object invoke() {
    return new Handler(Looper.getMainLooper());
  }

  public MainHandlerFactory() {
    // Zero is the function's arity.
    super(0);
  }
}
