/*
 * Requests uninstalling the given package through the app's navigation layer, then dismisses the
 * dialog.
 */
package app.dialog;

import android.net.Uri;

import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util2.UninstallErrorHandler;
import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UninstallAction extends Lambda implements Function1 {

    public final AppInfoDialog dialog;

    public UninstallAction(AppInfoDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        BaseActivity context = this.dialog.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // For example, com.example.app gives the URI package:com.example.app, which becomes the
        // request intent's data.
        Uri uri = Uri.parse("package:" + it);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(\"package:$packageName\")");
        NavigationHelper helper = NavigationHelper.INSTANCE;
        NavigationRequest request = NavigationHelper.createNavigation(context);
        request.intent.setData(uri);
        // The data is set on the request's intent directly, while the DELETE action goes through
        // the request; both are set before start.
        request.setAction("android.intent.action.DELETE");
        // UninstallErrorHandler is registered as the request's error handler before start is
        // called.
        request.setErrorHandler(UninstallErrorHandler.INSTANCE);
        request.start();
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
