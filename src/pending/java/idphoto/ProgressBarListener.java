package idphoto;

import android.widget.LinearLayout;

import com.pelnerix.etool.office.photo.IdPhotoEditActivity;
import app.observer.ViewUtils;

/**
 * Image-load listener that toggles the small progress bar.
 */
public final class ProgressBarListener implements l2.i_2.b_2 {
    public final IdPhotoEditActivity activity;

    @Override
    public void a(l2.i_2 request, l2.j_2.a_2 metadata) {
        v.d_2.j(metadata, "metadata");

        LinearLayout linearLayout = this.activity.getBinding().layoutSmallBar;
        v.d_2.i(linearLayout, "binding.layoutSmallBar");
        ViewUtils.makeVisible(linearLayout);
    }

    /**
     * Hides the bar; every other callback here, errors included, shows it.
     */
    @Override
    public void b(l2.i_2 request) {
        LinearLayout linearLayout = this.activity.getBinding().layoutSmallBar;
        v.d_2.i(linearLayout, "binding.layoutSmallBar");
        ViewUtils.makeGone(linearLayout);
    }

    @Override
    public void c(l2.i_2 request) {
        v.d_2.j(request, "request");

        LinearLayout linearLayout = this.activity.getBinding().layoutSmallBar;
        v.d_2.i(linearLayout, "binding.layoutSmallBar");
        ViewUtils.makeVisible(linearLayout);
    }

    @Override
    public void d(l2.i_2 request, Throwable throwable) {
        v.d_2.j(throwable, "throwable");

        LinearLayout linearLayout = this.activity.getBinding().layoutSmallBar;
        v.d_2.i(linearLayout, "binding.layoutSmallBar");
        ViewUtils.makeVisible(linearLayout);
    }

    public ProgressBarListener(IdPhotoEditActivity idPhotoEditActivity) {
        this.activity = idPhotoEditActivity;
    }
}
