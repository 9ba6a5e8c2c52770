/*
 * Receives the lower and upper bounds of an int range.
 */
package ui;

public interface IntRangeListener {
    void setMinValue(int value);

    void setMaxValue(int value);
}
