/*
 * Stores a glyph's shapes, width, character, style and font family; its hash combines the
 * character, family and style.
 */
package app.animation;

import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

/**
 * Represents a character in the font.
 */
public class FontCharacter {
    public final List<ShapeGroup> shapes;
    public final double width;
    public final char character;
    public final String style;
    public final String fontFamily;

    public FontCharacter(List<ShapeGroup> shapes, char character, double size, double width, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    /**
     * Multiplies by 31 at each step; e.g. 'A' (65), family hash 1 and style hash 2 gives
     * (65*31+1)*31+2 = 62498. A null family or style throws NullPointerException.
     */
    public static int hashFor(char character, String fontFamily, String style) {
        return (character * 31 + fontFamily.hashCode()) * 31 + style.hashCode();
    }

    @Override public int hashCode() {
        return hashFor(character, fontFamily, style);
    }
}
