/*
 * Keeps the finger vectors of a reference event and a current event, so the rotation between them
 * can be read. previousEvent must be set before updateState runs, because updateState reads its
 * pressure and pointers. getRotationDegreesDelta compares the two stored vectors. resetState
 * recycles both stored events and clears the flags for the next gesture.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger rotation state in the manner of almeros' RotateGestureDetector. The owning view feeds
 * the touch events and drives the listener; this keeps the reference event, the current event,
 * their pressures and the angle between them.
 */
public final class RotationGestureDetector {

    public final Context context;
    public final OnRotationGestureListener listener;
    public boolean inProgress;
    public boolean sloppyGesture;
    public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    public float currentPressure;
    public float previousPressure;
    private float previousFingerDiffX;
    private float previousFingerDiffY;
    private float currentFingerDiffX;
    private float currentFingerDiffY;

    public RotationGestureDetector(Context context, OnRotationGestureListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Takes event as the current one and measures it against previousEvent. */
    public void updateState(MotionEvent event) {
        // The earlier copy is recycled before it is replaced, which returns it to the MotionEvent
        // pool.
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        // A copy is kept because the system may reuse the passed event after dispatch.
        currentEvent = MotionEvent.obtain(event);
        MotionEvent previous = previousEvent;
        currentPressure = event.getPressure(event.getActionIndex());
        previousPressure = previous.getPressure(previous.getActionIndex());
        // With one pointer the old vector stays, so the delta is measured against the last
        // two-finger position.
        if (previous.getPointerCount() > 1) {
            previousFingerDiffX = previous.getX(1) - previous.getX(0);
            previousFingerDiffY = previous.getY(1) - previous.getY(0);
        }
        // The same rule applies to the current event: a single-finger event leaves
        // currentFingerDiffX and Y as they were.
        if (event.getPointerCount() > 1) {
            currentFingerDiffX = event.getX(1) - event.getX(0);
            currentFingerDiffY = event.getY(1) - event.getY(0);
        }
    }

    /** A gesture without two fingers on the screen cannot rotate anything. */
    public boolean isSloppyGesture(MotionEvent event) {
        return event.getPointerCount() < 2;
    }

    /**
     * Both events are recycled and nulled, so a stale event never reaches the next gesture.
     */
    public void resetState() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        inProgress = false;
        sloppyGesture = false;
    }

    /**
     * Degrees the line between the two fingers turned since previousEvent, positive when it turned
     * counter-clockwise on screen.
     */
    public float getRotationDegreesDelta() {
        // atan2 gives each finger line's angle. For example, previous (10, 0) is 0 rad and current
        // (0, 10) is π/2, so the result is -90 degrees.
        double diffRadians = Math.atan2(previousFingerDiffY, previousFingerDiffX) - Math.atan2(currentFingerDiffY, currentFingerDiffX);
        return (float) Math.toDegrees(diffRadians);
    }

    public interface OnRotationGestureListener {
        boolean onRotateBegin(RotationGestureDetector detector);

        boolean onRotate(RotationGestureDetector detector);

        void onRotateEnd(RotationGestureDetector detector);
    }
}
