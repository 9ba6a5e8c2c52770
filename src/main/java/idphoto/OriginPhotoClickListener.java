/*
 * Handles a tap on the origin-photo entry by launching ResetColorSelectionJob in the activity's
 * coroutine scope with an empty context and the default start.
 */
package idphoto;

import android.view.View;

import com.pelnerix.etool.office.photo.IdPhotoEditActivity;

public final class OriginPhotoClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final IdPhotoEditActivity activity;

    @Override
    public kotlin.Unit invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        // Changing the selection is left to the job. Rebinding row 0 with selectedIndex 0 makes
        // CustomColorTabBinder show the cached bitmap.
        kotlinx.coroutines.BuildersKt.launch(this.activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetColorSelectionJob(this.activity, null));
        return kotlin.Unit.INSTANCE;
    }

    public OriginPhotoClickListener(IdPhotoEditActivity idPhotoEditActivity) {
        super(1);
        this.activity = idPhotoEditActivity;
    }
}
