package app.animation;

/**
 * Represents font data: family, name and style.
 */
public class Font {
    public final String family;
    public final String name;
    public final String style;

    /**
     * Family, name and style are fixed at construction and never change afterwards.
     */
    public Font(String family, String name, String style, float ascent) {
        this.family = family;
        this.name = name;
        this.style = style;
    }
}
