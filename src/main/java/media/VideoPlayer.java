/*
 * Drives one lazily created MediaPlayer. play resets it, sets the source, looping and volume, and
 * prepares it asynchronously. state records what the caller last asked for, and prepared gates
 * pause and resume, so a pause or resume made while preparing is honoured once preparation ends.
 * release frees the player, and the next play creates a new one.
 */
package media;

import android.media.MediaPlayer;
import android.net.Uri;

import app.base.BaseApplication;
import app.logging.ETool;

/**
 * MediaPlayer wrapper for the video wallpaper: plays a video uri from a position, looping, with
 * the sound on or off.
 */
public final class VideoPlayer {
    public MediaPlayer mediaPlayer;
    public boolean prepared;
    /** 1 while playing, 2 paused, 0 stopped. */
    public int state;
    public boolean muted;

    public final MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    public final void play(Uri uri, int position, boolean looping) {
        MediaPlayer player = getMediaPlayer();
        prepared = false;
        state = 1;
        try {
            player.reset();
            player.setDataSource(BaseApplication.getInstance(), uri);
            player.setLooping(looping);
            // The player exists at this point, so a mute set before the first play takes effect
            // here.
            applyVolume();
            player.setOnPreparedListener(mp -> {
                prepared = true;
                if (position > 0) {
                    mp.seekTo(position);
                }
                // A pause during preparation sets state to 2, so the prepared video then waits for
                // resume.
                if (state == 1) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            // After a data source error, state is 0 and prepared is false, so resume only sets
            // state and starts nothing.
            state = 0;
            ETool.INSTANCE.logError(e);
        }
    }

    /** Kotlin-style defaults: bit 2 leaves position at 0, bit 4 leaves looping on. */
    public static void play(VideoPlayer player, Uri uri, int position, boolean looping, int mask) {
        // Example: mask 6 with position 5000 and looping false plays from 0 with looping on. Mask
        // 0 passes both values through.
        player.play(uri, (mask & 2) != 0 ? 0 : position, (mask & 4) != 0 || looping);
    }

    public static void play$default(VideoPlayer player, Uri uri, int position, boolean looping, int mask) {
        play(player, uri, position, looping, mask);
    }

    public final boolean isPlaying() {
        return prepared && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public final void pause() {
        state = 2;
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public final void resume() {
        state = 1;
        if (prepared && mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public final boolean isMuted() {
        return muted;
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public final void release() {
        state = 0;
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
