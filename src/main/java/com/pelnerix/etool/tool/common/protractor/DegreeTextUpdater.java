/*
 * Shows the first line's angle in the activity's degrees text view, formatted to one decimal with
 * a degree sign; the second angle is received but not displayed.
 */
package com.pelnerix.etool.tool.common.protractor;

import android.annotation.SuppressLint;
import android.widget.TextView;

import java.util.Arrays;

public final class DegreeTextUpdater implements ProtractorView.DegreesChangedListener {

   public final ProtractorActivity activity;

   public DegreeTextUpdater(ProtractorActivity activity) {
      this.activity = activity;
   }

   @SuppressLint({"SetTextI18n"})
   @Override
   public void onDegreesChanged(float firstDegrees, float secondDegrees) {
      ProtractorActivity protractorActivity = this.activity;
      TextView degreesText = protractorActivity.getBinding().degreesText;
      // Formats with the default locale, so for example 12.34 becomes "12.3°".
      String vdegree = String.format("%.1f°", Arrays.copyOf(new Object[]{firstDegrees}, 1));
      degreesText.setText(vdegree);
   }
}
