/*
 * Custom view that draws a protractor dial with two angle lines about its center, and feeds
 * two-finger rotation gestures to a RotationGestureDetector. onSizeChanged sets the center and
 * radius from the view size. onDraw uses them to paint a ring of ticks and labels, then the first
 * line with its filled wedge, the second line and a center dot. Touch events update the detector's
 * state fields directly and report begin, rotate and end to a ProtractorRotationListener built
 * with this view. Every touch event ends in postInvalidate, so changes to the public angle and
 * secondLineAngle fields, which onDraw reads, show on the next frame.
 */
package com.pelnerix.etool.tool.common.protractor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelnerix.etool.R;

import app.util2.CommonUtils;

import gesture.RotationGestureDetector;

import rotation.ProtractorRotationListener;

/**
 * Angles follow the dial: 0° points right and values grow counterclockwise, which matches the tick
 * labels drawn in onDraw.
 */
public final class ProtractorView extends View {

   /**
    * Tick lengths are pixels converted from 5, 10, 15 and 20 dp; this one is used for every degree
    * that is not a multiple of 5.
    */
   public float smallTickLength;

   public float mediumTickLength;

   public float largeTickLength;

   /**
    * Used at 0, 90, 180 and 270, which are checked before the multiples of 10 and 5.
    */
   public float cardinalTickLength;

   public float strokeWidth;

   /**
    * -1 is the ARGB int 0xFFFFFFFF, opaque white.
    */
   public int strokeColor;

   /**
    * Placeholder of 200 px until onSizeChanged sets it to half the smaller side.
    */
   public float radius;

   /**
    * First line's angle in degrees; the default 90 points straight up because onDraw rotates the
    * canvas by -angle before drawing the line.
    */
   public float angle;

   /**
    * Second line's angle, using the same convention as angle; it starts at 0, pointing right along
    * the 0° tick.
    */
   public float secondLineAngle;

   public LineType currentLine;

   /**
    * Shared by all drawing; each step sets the color it needs, and onDraw clears the dash effect
    * and shader right after use so later strokes are plain.
    */
   public Paint paint;

   /**
    * Scratch path, reset and rebuilt for each label that drawTextOnPath follows.
    */
   public Path path;
   public PointF center;
   /**
    * Scratch coordinates overwritten for each tick and label in onDraw; they carry no state
    * between frames.
    */
   public float lineStartX;
   public float lineStartY;
   public float lineEndX;
   public float lineEndY;
   /**
    * Stored by setDegreesChangedListener and returned by its getter; a DegreeTextUpdater is one
    * such listener.
    */
   public DegreesChangedListener degreesListener;
   /**
    * Built with a reference to this view; the detector sends it onRotateBegin, onRotate and
    * onRotateEnd.
    */
   public final RotationGestureDetector.OnRotationGestureListener touchCallback;
   public RotationGestureDetector gestureHelper;
   /**
    * Dash pattern of 10 px drawn and 5 px gap, used for the far half of the first line.
    */
   public DashPathEffect dashEffect;

   /**
    * Paint(1) sets the anti-alias flag; onDraw multiplies the 14 dp text size by a label's digit
    * count to size that label's path.
    */
   public ProtractorView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
      this.smallTickLength = CommonUtils.dpToPx(5.0F);
      this.mediumTickLength = CommonUtils.dpToPx(10.0F);
      this.largeTickLength = CommonUtils.dpToPx(15.0F);
      this.cardinalTickLength = CommonUtils.dpToPx(20.0F);
      this.strokeWidth = 2.0F;
      this.strokeColor = -1;
      this.radius = 200.0F;
      this.paint = new Paint(1);
      this.path = new Path();
      this.center = new PointF();
      this.angle = 90.0F;
      this.currentLine = LineType.LINE1;
      this.dashEffect = new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F);
      this.touchCallback = new ProtractorRotationListener(this);
      this.gestureHelper = new RotationGestureDetector(context, this.touchCallback);
      this.paint.setTextSize(CommonUtils.dpToPx(14.0F));
      this.paint.setStrokeWidth(this.strokeWidth);
      this.paint.setColor(this.strokeColor);
      this.setFocusable(true);
      // Being clickable makes View.onTouchEvent return true, so the view keeps receiving the rest
      // of each gesture's events.
      this.setClickable(true);
   }

   @SuppressLint({"ClickableViewAccessibility"})
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      RotationGestureDetector gestureHelper = this.gestureHelper;
      // A rotation begins with a second pointer down and ends on cancel or a pointer going up
      switch(event.getAction() & 255) {
         case 2:
            if (gestureHelper.inProgress) {
               gestureHelper.updateState(event);
               // A move counts only while currentPressure divided by previousPressure exceeds
               // 0.67; for example, 0.5 over 0.8 gives 0.625, so the move is skipped and
               // previousEvent stays unchanged.
               if (gestureHelper.currentPressure / gestureHelper.previousPressure > 0.67F) {
                  RotationGestureDetector.OnRotationGestureListener callback = gestureHelper.listener;
                  if (callback.onRotate(gestureHelper)) {
                     // previousEvent advances only when onRotate returns true, so a rejected move
                     // keeps measuring from the last accepted event; the old copy is recycled
                     // before a new copy is taken, because the framework reuses the event it
                     // passes in.
                     gestureHelper.previousEvent.recycle();
                     gestureHelper.previousEvent = MotionEvent.obtain(event);
                  }
               }
            } else if (gestureHelper.sloppyGesture) {
               // A gesture first judged sloppy is checked again on each move, and it begins as
               // soon as it no longer is.
               boolean keep = gestureHelper.isSloppyGesture(event);
               gestureHelper.sloppyGesture = keep;
               if (!keep) {
                  gestureHelper.inProgress = gestureHelper.listener.onRotateBegin(gestureHelper);
               }
            }
            break;
         case 3:
            if (gestureHelper.inProgress) {
               // onRotateEnd is reported only for a gesture that actually began, but the state is
               // reset either way.
               if (!gestureHelper.sloppyGesture) {
                  gestureHelper.listener.onRotateEnd(gestureHelper);
               }

               gestureHelper.resetState();
            }
            break;
         case 5:
            // Ignored while a rotation is running, so a third finger does not restart it.
            if (!gestureHelper.inProgress) {
               gestureHelper.resetState();
               // Stores a copy as the reference event before updateState reads the current one.
               gestureHelper.previousEvent = MotionEvent.obtain(event);
               gestureHelper.updateState(event);
               gestureHelper.sloppyGesture = gestureHelper.isSloppyGesture(event);
               if (!gestureHelper.sloppyGesture) {
                  gestureHelper.inProgress = gestureHelper.listener.onRotateBegin(gestureHelper);
               }
            }
            break;
         case 6:
            if (gestureHelper.inProgress) {
               // The event of the lifting pointer is folded into the state once more before
               // onRotateEnd.
               gestureHelper.updateState(event);
               if (!gestureHelper.sloppyGesture) {
                  gestureHelper.listener.onRotateEnd(gestureHelper);
               }

               gestureHelper.resetState();
            }
      }

      // Redraws after every event, including events that changed no angle.
      this.postInvalidate();
      return super.onTouchEvent(event);
   }

   /**
    * Square with sides of 2 × radius, centered on the origin that onDraw has moved to the view
    * center.
    */
   private RectF getOvalRectF() {
      float f = this.radius;
      return new RectF(-f, -f, f, f);
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The line blocks below change the color, so each frame starts again from white for ticks
      // and labels.
      this.paint.setColor(-1);
      // r is 0 when there is no canvas and is then never used; every drawing call is guarded the
      // same way.
      int r = canvas != null ? canvas.save() : 0;
      if (canvas != null) {
         canvas.translate(this.center.x, this.center.y);
      }

      if (canvas != null) {
         // With this turn, a point at (r·sin d, r·cos d) lands d degrees counterclockwise from the
         // right: d = 0 maps (0, r) to (r, 0), the 3 o'clock position, and d = 90 maps (r, 0) to
         // the top.
         canvas.rotate(270.0F);
      }

      int degrees = 0;

      // Tick marks for every degree, longer every 5, 10 and 90 degrees
      while(true) {
         // radians holds the next degree; after degree 359 is drawn it reaches 360 and the label
         // pass starts.
         int radians = degrees + 1;
         this.path.reset();
         // Each tick runs from the rim inward by its length; for example, 45 is a multiple of 5
         // but not of 10, so it gets the medium tick.
         this.lineStartX = this.radius * (float)Math.sin((double)degrees * Math.PI / (double)180);
         this.lineStartY = this.radius * (float)Math.cos((double)degrees * Math.PI / (double)180);
         if (degrees == 0 || degrees == 90 || degrees == 180 || degrees == 270) {
            this.lineEndX = (this.radius - this.cardinalTickLength) * (float)Math.sin((double)degrees * Math.PI / (double)180);
            this.lineEndY = (this.radius - this.cardinalTickLength) * (float)Math.cos((double)degrees * Math.PI / (double)180);
         } else if (degrees % 10 == 0) {
            this.lineEndX = (this.radius - this.largeTickLength) * (float)Math.sin((double)degrees * Math.PI / (double)180);
            this.lineEndY = (this.radius - this.largeTickLength) * (float)Math.cos((double)degrees * Math.PI / (double)180);
         } else if (degrees % 5 == 0) {
            this.lineEndX = (this.radius - this.mediumTickLength) * (float)Math.sin((double)degrees * Math.PI / (double)180);
            this.lineEndY = (this.radius - this.mediumTickLength) * (float)Math.cos((double)degrees * Math.PI / (double)180);
         } else {
            this.lineEndX = (this.radius - this.smallTickLength) * (float)Math.sin((double)degrees * Math.PI / (double)180);
            this.lineEndY = (this.radius - this.smallTickLength) * (float)Math.cos((double)degrees * Math.PI / (double)180);
         }

         if (canvas != null) {
            canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, this.lineEndY, this.paint);
         }

         if (radians >= 360) {
            if (canvas != null) {
               // Turns the ring 1.5° counterclockwise, so each label is drawn slightly off the
               // tick it names.
               canvas.rotate(-1.5F);
            }

            int j = 0;

            // Degree labels every 10 degrees
            while(true) {
               int next = j + 1;
               // The reset is needed because moveTo and lineTo append; without it every label
               // would follow one growing path.
               this.path.reset();
               this.lineStartX = this.radius * (float)Math.sin((double)j * Math.PI / (double)180);
               this.lineStartY = this.radius * (float)Math.cos((double)j * Math.PI / (double)180);
               // Only multiples of 10 get labels; for any other j the path stays empty and nothing
               // is drawn.
               if (j == 0 || j == 90 || j == 180 || j == 270) {
                  this.lineStartX = (this.radius - this.cardinalTickLength - 15.0F) * (float)Math.sin((double)j * Math.PI / (double)180);
                  this.lineStartY = (this.radius - this.cardinalTickLength - 15.0F) * (float)Math.cos((double)j * Math.PI / (double)180);
                  // The text path runs inward from 15 px inside the tick end for about textSize ×
                  // digit count; with radius 200, a 20 px tick, textSize 14 and label "180", it
                  // runs from radius 165 to 124.
                  this.lineEndX = (this.radius - this.cardinalTickLength - 15.0F - this.paint.getTextSize() * (float)String.valueOf(j).length() + 1.0F) * (float)Math.sin((double)j * Math.PI / (double)180);
                  this.lineEndY = (this.radius - this.cardinalTickLength - 15.0F - this.paint.getTextSize() * (float)String.valueOf(j).length() + 1.0F) * (float)Math.cos((double)j * Math.PI / (double)180);
                  this.path.moveTo(this.lineStartX, this.lineStartY);
                  this.path.lineTo(this.lineEndX, this.lineEndY);
                  if (canvas != null) {
                     canvas.drawTextOnPath(String.valueOf(j), this.path, 0.0F, 0.0F, this.paint);
                  }
               } else if (j % 10 == 0) {
                  // Other tens start 20 px inside their large tick instead of 15.
                  this.lineStartX = (this.radius - this.largeTickLength - 20.0F) * (float)Math.sin((double)j * Math.PI / (double)180);
                  this.lineStartY = (this.radius - this.largeTickLength - 20.0F) * (float)Math.cos((double)j * Math.PI / (double)180);
                  this.lineEndX = (this.radius - this.largeTickLength - 20.0F - this.paint.getTextSize() * (float)String.valueOf(j).length() + 1.0F) * (float)Math.sin((double)j * Math.PI / (double)180);
                  this.lineEndY = (this.radius - this.largeTickLength - 20.0F - this.paint.getTextSize() * (float)String.valueOf(j).length() + 1.0F) * (float)Math.cos((double)j * Math.PI / (double)180);
                  this.path.moveTo(this.lineStartX, this.lineStartY);
                  this.path.lineTo(this.lineEndX, this.lineEndY);
                  if (canvas != null) {
                     canvas.drawTextOnPath(String.valueOf(j), this.path, 0.0F, 0.0F, this.paint);
                  }
               }

               if (next >= 360) {
                  if (canvas != null) {
                     // Undoes the centering and both rotations, so each line block starts from an
                     // untouched canvas.
                     canvas.restoreToCount(r);
                  }

                  // First line, dashed on its far side, with the swept arc
                  if (canvas != null) {
                     canvas.save();
                  }

                  if (canvas != null) {
                     canvas.translate(this.center.x, this.center.y);
                  }

                  Paint linePaint = this.paint;
                  Context context = this.getContext();
                  linePaint.setColor(CommonUtils.getColor(R.color.primary, context));
                  if (canvas != null) {
                     // Rotating by -angle turns the x axis toward the dial mark for angle; for
                     // example, -90 points it at the 90 mark at the top.
                     canvas.rotate(-this.angle);
                  }

                  if (canvas != null) {
                     canvas.drawLine(0.0F, 0.0F, this.radius, 0.0F, this.paint);
                  }

                  this.paint.setPathEffect(this.dashEffect);
                  if (canvas != null) {
                     // Only the half behind the center is dashed; the effect is cleared right
                     // after, so the lines drawn later are solid.
                     canvas.drawLine(0.0F, 0.0F, -this.radius, 0.0F, this.paint);
                  }

                  this.paint.setPathEffect(null);
                  this.paint.setStyle(Paint.Style.FILL);
                  // Both gradient stops use the same color, so the wedge is one flat color.
                  SweepGradient shader = new SweepGradient(0.0F, 0.0F, CommonUtils.getColor(R.color.second_color_30, null, 2), CommonUtils.getColor(R.color.second_color_30, null, 2));
                  this.paint.setShader(shader);
                  if (canvas != null) {
                     // The sweep is positive, which Android draws clockwise, so it runs from the
                     // line back to the 0° mark: angle 90 fills the quarter between 12 and 3
                     // o'clock, and 360 gives a sweep of 0 and no wedge.
                     canvas.drawArc(this.getOvalRectF(), 0.0F, this.angle % (float)360, true, this.paint);
                  }

                  this.paint.setShader(null);
                  if (canvas != null) {
                     canvas.restore();
                  }

                  // Second line
                  if (canvas != null) {
                     canvas.save();
                  }

                  if (canvas != null) {
                     canvas.translate(this.center.x, this.center.y);
                  }

                  linePaint = this.paint;
                  context = this.getContext();
                  linePaint.setColor(CommonUtils.getColor(R.color.red, context));
                  if (canvas != null) {
                     // Same convention as the first line; the second line is solid on both sides
                     // and has no wedge.
                     canvas.rotate(-this.secondLineAngle);
                  }

                  if (canvas != null) {
                     canvas.drawLine(0.0F, 0.0F, this.radius, 0.0F, this.paint);
                  }

                  if (canvas != null) {
                     canvas.drawLine(0.0F, 0.0F, -this.radius, 0.0F, this.paint);
                  }

                  if (canvas != null) {
                     canvas.restore();
                  }

                  // Center point
                  if (canvas != null) {
                     canvas.save();
                  }

                  this.paint.setColor(-1);
                  if (canvas != null) {
                     canvas.translate(this.center.x, this.center.y);
                  }

                  if (canvas != null) {
                     // A 5 px white dot over the pivot where both lines cross.
                     canvas.drawCircle(0.0F, 0.0F, 5.0F, this.paint);
                  }

                  // Without a canvas nothing was saved here, so the method returns before restore.
                  if (canvas == null) {
                     return;
                  }

                  canvas.restore();
                  return;
               }

               j = next;
            }
         }

         degrees = radians;
      }
   }

   @Override
   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Half the smaller side keeps the dial inside the view; for example, 1080 × 1920 gives
      // radius 540 and center (540, 960), and ticks and labels extend inward from this rim.
      this.radius = (float)Math.min(w, h) / 2.0F;
      this.center.x = (float)w / (float)2;
      this.center.y = (float)h / (float)2;
   }

   /**
    * Only records the value; onDraw does not depend on it.
    */
   public final void setCurrentLine(LineType line) {
      this.currentLine = line;
   }

   public final DegreesChangedListener getDegreesChangedListener() {
      return this.degreesListener;
   }

   public final void setDegreesChangedListener(DegreesChangedListener listener) {
      this.degreesListener = listener;
   }

   /**
    * Receives both line angles in degrees, the first line's angle before the second's.
    */
   public interface DegreesChangedListener {
      void onDegreesChanged(float firstDegrees, float secondDegrees);
   }

   public static enum LineType {
      LINE1,
      LINE2;
   }
}
