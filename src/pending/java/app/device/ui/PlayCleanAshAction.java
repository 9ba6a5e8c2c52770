/*
 * Starts playback for CleanAshActivity: marks it running, points its media player at a remote
 * audio file and begins asynchronous preparation. It registers the activity as prepared and
 * completion listener, then swaps the start button for the pause button.
 */
package app.device.ui;

import android.widget.Button;

import app.observer.ViewUtils;

import com.pelnerix.etool.tool.device.CleanAshActivity;

import fb.j_2;

public final class PlayCleanAshAction extends j_2 implements eb.a_2 {
  public final CleanAshActivity activity;

  public PlayCleanAshAction(CleanAshActivity cleanAshActivity) {
    super(0);
    this.activity = cleanAshActivity;
  }

  @Override
  public Object invoke() {
    try {
      CleanAshActivity cleanAshActivity = this.activity;
      cleanAshActivity.running = true;
      cleanAshActivity.getMediaPlayer().setDataSource("https://cdn.example/source/clean_ash.mp3");
      this.activity.getMediaPlayer().prepareAsync();
      this.activity.getMediaPlayer().setOnPreparedListener(this.activity);
      this.activity.getMediaPlayer().setOnCompletionListener(this.activity);
      Button button = this.activity.getBinding().btnStart;
      v.d_2.i(button, "binding.btnStart");
      ViewUtils.makeGone(button);
      Button button2 = this.activity.getBinding().btnPause;
      v.d_2.i(button2, "binding.btnPause");
      ViewUtils.makeVisible(button2);
      return sa.j_2.a;
    } catch (Throwable throwable) {
      // If the media player throws, running stays true and the buttons are left unchanged, since
      // the swap comes last.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions (e.g. from setDataSource) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
