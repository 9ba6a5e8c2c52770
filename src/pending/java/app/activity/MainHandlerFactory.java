package app.activity;

import android.os.Handler;
import android.os.Looper;

import eb.a_2;

import fb.j_2;

public final class MainHandlerFactory extends j_2 implements a_2 {
  public static final MainHandlerFactory instance = new MainHandlerFactory();

  /**
   * Each call returns a new Handler bound to the main looper, whatever thread calls it.
   */
  @Override
  public Object invoke() {
    return new Handler(Looper.getMainLooper());
  }

  public MainHandlerFactory() {
    super(0);
  }
}
