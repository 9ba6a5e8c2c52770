/*
 * Permission-granted callback for the icon button. It holds the converted bitmap and launches
 * IconSaveCoroutine with the dialog and that bitmap. It launches in the dialog's activity scope
 * rather than the dialog's own scope, so cancelling the dialog scope in onDestroy leaves the save
 * running.
 */
package app.dialog;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SaveIconAction extends Lambda implements Function0 {

    public final AppInfoDialog dialog;
    public final Bitmap bitmap;

    public SaveIconAction(AppInfoDialog dialog, Bitmap bitmap) {
        super(0);
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public Object invoke() {
        AppInfoDialog dialog = this.dialog;
        BuildersKt.launch(dialog.context, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> IconSaveCoroutineKt.IconSaveCoroutine(dialog, this.bitmap, continuation));
        return Unit.INSTANCE;
    }
}
