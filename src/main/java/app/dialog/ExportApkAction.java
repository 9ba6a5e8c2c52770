/*
 * Permission-granted callback for the APK button. It launches ApkCopyCoroutine with the dialog in
 * the dialog's own scope and returns without waiting. The copy is cancelled along with that scope
 * in AppInfoDialog.onDestroy.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExportApkAction extends Lambda implements Function0 {

    public final AppInfoDialog dialog;

    public ExportApkAction(AppInfoDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        AppInfoDialog dialog = this.dialog;
        BuildersKt.launch(dialog.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ApkCopyCoroutineKt.ApkCopyCoroutine(dialog, continuation));
        return Unit.INSTANCE;
    }
}
