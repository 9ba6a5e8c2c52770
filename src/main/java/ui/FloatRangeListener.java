/*
 * Receives the lower and upper bounds of a float range.
 */
package ui;

public interface FloatRangeListener {
    void setMinValue(float value);

    void setMaxValue(float value);
}
