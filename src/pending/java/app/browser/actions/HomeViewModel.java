package app.browser.actions;

import androidx.lifecycle.b0_2;

/**
 * Holds the home screen's typed URL text.
 */
public final class HomeViewModel extends b0_2 {
    /**
     * Starts empty, never null.
     */
    public String input = "";
}
