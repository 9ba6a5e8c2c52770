/*
 * Holds the VideoPlayer and the chosen video Uri, so both survive configuration changes of the
 * screen.
 */
package app.wallpaper2;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import media.VideoPlayer;

public final class WallpaperViewModel extends ViewModel {
    public final VideoPlayer player;
    public Uri videoUri;

    public WallpaperViewModel() {
        player = new VideoPlayer();
    }
}
