package app.wallpaper2;

import android.net.Uri;

import androidx.lifecycle.b0_2;

import media.VideoPlayer;

/**
 * Holds one VideoPlayer and the chosen URI, owned by the ViewModel rather than the activity.
 */
public final class WallpaperViewModel extends b0_2 {
    public final VideoPlayer player;
    public Uri videoUri;

    public WallpaperViewModel() {
        player = new VideoPlayer();
    }
}
