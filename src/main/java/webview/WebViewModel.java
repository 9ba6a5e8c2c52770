/*
 * Plain property holder: the address starts empty, and the setter stores whatever it is given,
 * null included.
 */
package webview;

import androidx.lifecycle.ViewModel;

/**
 * Holds the address of the page the web view shows; kept across configuration changes.
 */
public class WebViewModel extends ViewModel {
    private String url = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
