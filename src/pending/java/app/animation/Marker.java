/*
 * Holds a named marker with its start and duration as floats.
 */
package app.animation;

/**
 * Represents a marker in the composition
 */
public class Marker {

    public final String name;
    public final float duration;
    public final float start;

    /**
     * Arguments arrive as start then duration, which is not the order of the fields.
     */
    public Marker(String name, float start, float duration) {
        this.name = name;
        this.duration = duration;
        this.start = start;
    }

}
