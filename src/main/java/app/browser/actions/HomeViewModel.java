/*
 * ViewModel that holds the home screen's typed input, starting as an empty string.
 */
package app.browser.actions;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {
    public String input = "";
}
