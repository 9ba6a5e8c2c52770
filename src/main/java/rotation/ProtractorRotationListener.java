/*
 * Adds each rotation step to whichever protractor line is active, then reports both angles to the
 * view's listener. Begin returns true so the detector keeps sending steps; end does nothing.
 */
package rotation;

import com.pelnerix.etool.tool.common.protractor.ProtractorView;

import gesture.RotationGestureDetector;

/**
 * Turns the protractor's current line by the two-finger rotation and reports both angles, kept in
 * 0..360 degrees.
 */
public final class ProtractorRotationListener implements RotationGestureDetector.OnRotationGestureListener {

    public final ProtractorView view;

    public ProtractorRotationListener(ProtractorView view) {
        this.view = view;
    }

    @Override
    public boolean onRotateBegin(RotationGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onRotate(RotationGestureDetector detector) {
        float delta = detector.getRotationDegreesDelta();
        // Any line other than LINE1 turns the second angle.
        if (view.currentLine == ProtractorView.LineType.LINE1) {
            view.angle = normalize(view.angle + delta);
        } else {
            view.secondLineAngle = normalize(view.secondLineAngle + delta);
        }
        // Both angles are reported, even though only one changed.
        if (view.degreesListener != null) {
            view.degreesListener.onDegreesChanged(view.angle, view.secondLineAngle);
        }
        return true;
    }

    @Override
    public void onRotateEnd(RotationGestureDetector detector) {
    }

    private static float normalize(float degrees) {
        // Java's % keeps the sign, so -30 stays -30 and then becomes 330, while 370 becomes 10.
        float result = degrees % 360f;
        return result < 0f ? result + 360f : result;
    }
}
