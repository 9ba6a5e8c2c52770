/*
 * Opens the system application details screen for the given package, using a package-scheme URI
 * built from its parts, then dismisses the dialog. No exception from startActivity is caught here,
 * so a failure propagates to the click handler and the dismiss is skipped.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsAction extends Lambda implements Function1 {

    public final AppInfoDialog dialog;

    public OpenAppSettingsAction(AppInfoDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = this.dialog.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.addFlags(268435456);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", it, null));
        context.startActivity(intent);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
