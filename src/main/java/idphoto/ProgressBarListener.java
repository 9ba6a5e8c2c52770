/*
 * Coil request listener that shows or hides the small progress bar of IdPhotoEditActivity as an
 * image request moves through its lifecycle.
 */
package idphoto;

import android.widget.LinearLayout;

import com.pelnerix.etool.office.photo.IdPhotoEditActivity;
import app.observer.ViewUtils;

public final class ProgressBarListener implements coil.request.ImageRequest.Listener {
    public final IdPhotoEditActivity activity;

    @Override
    public void onSuccess(coil.request.ImageRequest request, coil.request.ImageResult.Metadata metadata) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metadata, "metadata");

        LinearLayout linearLayout = this.activity.getBinding().layoutSmallBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutSmallBar");
        ViewUtils.makeVisible(linearLayout);
    }

    @Override
    public void onCancel(coil.request.ImageRequest request) {
        // A cancelled request removes the bar from the layout with makeGone, which frees the space
        // it used.
        LinearLayout linearLayout = this.activity.getBinding().layoutSmallBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutSmallBar");
        ViewUtils.makeGone(linearLayout);
    }

    @Override
    public void onStart(coil.request.ImageRequest request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");

        // The bar is shown when the request starts, so it is visible while loading is under way.
        LinearLayout linearLayout = this.activity.getBinding().layoutSmallBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutSmallBar");
        ViewUtils.makeVisible(linearLayout);
    }

    @Override
    public void onError(coil.request.ImageRequest request, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");

        LinearLayout linearLayout = this.activity.getBinding().layoutSmallBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutSmallBar");
        ViewUtils.makeVisible(linearLayout);
    }

    public ProgressBarListener(IdPhotoEditActivity idPhotoEditActivity) {
        this.activity = idPhotoEditActivity;
    }
}
