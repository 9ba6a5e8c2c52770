/*
 * Both maps are built once when the class loads, from one table of pairs, so they always agree.
 * Keys of morseByCodePoint are code points of upper-case letters, digits and punctuation;
 * lower-case letters have no entries.
 */
package morse;

import java.util.HashMap;
import java.util.Map;

/**
 * International Morse code: morseByCodePoint gives a character's code in dots and dashes,
 * codePointByMorse gives the character of a code written with 0 for a dot and 1 for a dash.
 */
public final class MorseTable {
    public static final Map<Integer, String> morseByCodePoint = new HashMap<>();
    public static final Map<String, Integer> codePointByMorse = new HashMap<>();

    private static final String[][] CODES = {
            {"A", ".-"}, {"B", "-..."}, {"C", "-.-."}, {"D", "-.."}, {"E", "."}, {"F", "..-."},
            {"G", "--."}, {"H", "...."}, {"I", ".."}, {"J", ".---"}, {"K", "-.-"}, {"L", ".-.."},
            {"M", "--"}, {"N", "-."}, {"O", "---"}, {"P", ".--."}, {"Q", "--.-"}, {"R", ".-."},
            {"S", "..."}, {"T", "-"}, {"U", "..-"}, {"V", "...-"}, {"W", ".--"}, {"X", "-..-"},
            {"Y", "-.--"}, {"Z", "--.."},
            {"0", "-----"}, {"1", ".----"}, {"2", "..---"}, {"3", "...--"}, {"4", "....-"},
            {"5", "....."}, {"6", "-...."}, {"7", "--..."}, {"8", "---.."}, {"9", "----."},
            {".", ".-.-.-"}, {",", "--..--"}, {"?", "..--.."}, {"'", ".----."}, {"!", "-.-.--"},
            {"/", "-..-."}, {"(", "-.--."}, {")", "-.--.-"}, {"&", ".-..."}, {":", "---..."},
            {";", "-.-.-."}, {"=", "-...-"}, {"+", ".-.-."}, {"-", "-....-"}, {"_", "..--.-"},
            {"\"", ".-..-."}, {"$", "...-..-"}, {"@", ".--.-."},
    };

    static {
        for (String[] code : CODES) {
            // Each key is a single character, so its first code point identifies it; for example
            // "A" gives 65.
            int codePoint = code[0].codePointAt(0);
            morseByCodePoint.put(codePoint, code[1]);
            // The reverse key uses digits, so ".-" is stored as "01". Every code in the table is
            // distinct, so no entry overwrites another.
            codePointByMorse.put(code[1].replace('.', '0').replace('-', '1'), codePoint);
        }
    }

    private MorseTable() {
    }
}
