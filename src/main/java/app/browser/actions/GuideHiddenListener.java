/*
 * Animation stop callback for the browser guide. Once the fade-out ends, it removes the guide
 * group from the layout and turns off the browser guide setting.
 */
package app.browser.actions;

import com.github.florent37.viewanimator.AnimationListener;
import com.pelnerix.etool.tool.common.browser.BrowserActivity;

import app.observer.ViewUtils;
import app.storage.AppSettings;

/**
 * End of the browser guide's fade-out: hides the guide group and stores that the guide was seen
 * (the browser branch, kind 9, of the first commit's merged p.CallbackAdapter).
 */
public final class GuideHiddenListener implements AnimationListener.Stop {
    public final BrowserActivity activity;

    public GuideHiddenListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        // The group is hidden only after the animation stops, so the fade-out stays visible to its
        // end.
        ViewUtils.makeGone(this.activity.getBinding().groupGuide);
        AppSettings.INSTANCE.setGuideBrowser(false);
    }
}
