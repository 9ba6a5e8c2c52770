/*
 * Audio-focus listener that ignores every focus change; one shared INSTANCE serves all requests,
 * as it holds no state.
 */
package app.browser.actions;

import android.media.AudioManager;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;

public final class NoOpAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public static final NoOpAudioFocusListener INSTANCE = new NoOpAudioFocusListener();

    @Override
    public final void onAudioFocusChange(int focusChange) {
        int defaultValue = BrowserActivity.DEFAULT_VALUE;
    }
}
