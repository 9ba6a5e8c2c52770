/*
 * Upper-cases the first character of a string, and runs a block on the main thread, either inline
 * or through the Handler held in mainHandler.
 */
package app.activity;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import eb.a_2;

import p.h_2;

import sa.c_2;

import v.d_2;

public final class ThreadUtils {
  public static final ThreadUtils instance = null;
  public static final c_2 mainHandler = c2.d_2.f(MainHandlerFactory.instance);

  /**
   * An empty string comes back as is, and a first character that is not lower case is kept; only
   * the first character can change.
   */
  public static final String capitalize(String str) {
    d_2.j(str, "str");
    String result = str;
    if (result.length() > 0) {
      StringBuilder builder = new StringBuilder();
      char first = result.charAt(0);
      String head;
      if (Character.isLowerCase(first)) {
        Locale locale = Locale.getDefault();
        d_2.i(locale, "getDefault()");
        String part = String.valueOf(first);
        String upper = part.toUpperCase(locale);
        d_2.i(upper, "this as java.lang.String).toUpperCase(locale)");
        head = upper;
        // A multi-character upper-case form keeps its first character and lower-cases the rest, so
        // "ß" at the start becomes "Ss".
        if (upper.length() > 1) {
          // U+0149 keeps its full multi-character upper-case form
          if (first != 329) {
            part = upper.substring(1);
            d_2.i(part, "this as java.lang.String).substring(startIndex)");
            String lowerRest = part.toLowerCase(Locale.ROOT);
            d_2.i(lowerRest, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            head = upper.charAt(0) + lowerRest;
          }
        } else {
          String single = String.valueOf(first);
          locale = Locale.ROOT;
          part = single.toUpperCase(locale);
          d_2.i(part, "this as java.lang.String).toUpperCase(Locale.ROOT)");
          // When the default locale agrees with the root locale, title case is used, so "hello"
          // becomes "Hello"; otherwise the locale's own upper case is kept.
          if (d_2.f(upper, part)) {
            head = String.valueOf(Character.toTitleCase(first));
          }
        }
      } else {
        head = String.valueOf(first);
      }

      builder = builder.append(head.toString());
      String rest = result.substring(1);
      d_2.i(rest, "(this as java.lang.String).substring(startIndex)");
      result = builder.append(rest).toString();
    }

    return result;
  }


  public static final void runOnMainThread(a_2 block) {
    // On the main thread the block runs before this returns. Elsewhere it is posted as a Runnable
    // and runs later on the main thread, and the caller does not wait.
    if (d_2.f(Thread.currentThread(), Looper.getMainLooper().getThread())) {
      block.invoke();
    } else {
      ((Handler) ((sa.h_2) mainHandler).getValue()).post(new h_2(block, 9));
    }
  }
}
