/*
 * Save button handler. It hides the keyboard for the content field, shows the loading indicator,
 * and then requests the failure-check permission set. On denial, SaveFailedAction dismisses the
 * loading and shows a toast; on grant, LaunchCoroutineAction starts the save coroutine.
 */
package app.image;

import android.view.View;

import com.pelnerix.etool.base.widget.EToolEditText;
import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity;

import app.base.BaseActivity;
import app.permission.PermissionUtils;
import app.util2.EditTextUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * 保存按钮的点击回调。
 */
public final class SaveClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final Text2ImageActivity activity;

    public SaveClickListener(Text2ImageActivity text2ImageActivity) {
        super(1);
        this.activity = text2ImageActivity;
    }

    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Text2ImageActivity text2ImageActivity = this.activity;
        Text2ImageActivity text2ImageActivity2 = this.activity;
        EditTextUtils.hideKeyboard((EToolEditText) text2ImageActivity2.getBinding().etContent);
        // Loading is shown before the permission request so that it covers the wait; on the denial
        // path it is dismissed by SaveFailedAction.
        BaseActivity.showLoading(text2ImageActivity, false, false, null, false, null, 31, null);
        // The denial action is passed before the grant action, which matches the order
        // requestWithFailureCheck expects.
        PermissionUtils.requestWithFailureCheck(this.activity, new SaveFailedAction(this.activity), new LaunchCoroutineAction(this.activity));
        return Unit.INSTANCE;
    }
}
