/*
 * Runs a shopping helper screen: a text field feeds a query coroutine, and two buttons show or
 * remove the floating views named "ball" and "tool". The query button is enabled, and the clear
 * button visible, only while the field is non-empty. Both floating-view buttons first check the
 * draw-over-apps permission on Android 6.0 and later. When it is missing they show a dialog that
 * can open the system setting; otherwise show runs ToolLauncher and hide removes both views.
 */
package com.pelnerix.etool.tool.auxiliary.shopping;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;

import app.base.BaseToolActivity;
import app.dialog3.MessageDialog;
import app.floating.FloatViewManager;
import app.observer.ViewUtils;
import app.picker.DismissDialogAction;
import app.picker.StartIntentAndDismiss;
import app.shopping.QueryCoroutineKt;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;

import app.util2.EditTextUtils;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.AppManager;
import com.pelnerix.etool.base.manager.ToolManager;

import bindings.ActivityShoppingHelperBinding;

// 购物助手
@HostAndPathAnno(hostAndPath = "tool_auxiliary/shopping_helper")
public final class ShoppingHelperActivity extends BaseToolActivity {
	/**
	 * Inflated on the first getBinding call, so setContentView and every listener below share one
	 * binding instance.
	 */
	public final kotlin.Lazy binding = kotlin.LazyKt.lazy(() -> ActivityShoppingHelperBinding.inflate(getLayoutInflater()));

	// Resolved lazily from Koin on first access
	public final kotlin.Lazy okHttpClient = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new OkHttpClientProvider(this, null, null));

	public final int screenId = ToolManager.INSTANCE.getIdByPath("tool_auxiliary/shopping_helper");

	public final static int DEFAULT_ID = 0;

	public final ActivityShoppingHelperBinding getBinding() {
		return (ActivityShoppingHelperBinding) binding.getValue();
	}

	@Override
	public int getToolId() {
		return screenId;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getBinding().getRoot());
		setTitle(getString(R.string.shopping_helper));

		getBinding().etContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text, as after clear sets "", disables query and hides clear; one
				// character enables query and shows clear.
				getBinding().btnQuery.setEnabled(getBinding().etContent.getText().length() > 0);
				ViewUtils.setVisible(getBinding().btnClear, getBinding().etContent.getText().length() > 0);
			}
		});

		// Setting the text fires the watcher above, which updates both buttons.
		ViewClickUtils.setClickWithDelay(getBinding().btnClear, 0L, it -> {
			getBinding().etContent.setText("");
			return kotlin.Unit.INSTANCE;
		}, 1);

		ViewClickUtils.setClickWithDelay(getBinding().btnQuery, 0L, it -> {
			EditTextUtils.hideKeyboard(getBinding().etContent);
			// The keyword is copied out as a String before launching, so later edits do not change
			// a running query.
			String keyword = getBinding().etContent.getText().toString();

			// Runs in the coroutine scope this activity provides, adding nothing to its context
			// and starting at once.
			kotlinx.coroutines.BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> QueryCoroutineKt.queryShopping(this, keyword, continuation));
			return kotlin.Unit.INSTANCE;
		}, 1);

		ViewClickUtils.setClickWithDelay(getBinding().btnShow, 0L, it -> {
			AppManager.INSTANCE.isPackageInstalled("com.taobao.taobao");
			ToolLauncher launcher = ToolLauncher.INSTANCE;

			String alertTips = getString(R.string.alert_permission_tips);
			// Settings.canDrawOverlays exists only from API 23; below that the overlay permission
			// is granted at install, so the check is skipped.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
				MessageDialog.Builder builder = new MessageDialog.Builder(this);
				builder.setContent(alertTips);
				builder.setRightText(CommonUtils.getString(R.string.to_open, null, 2));
				builder.setLeftText(CommonUtils.getString(R.string.cancel, null, 2));
				builder.leftTextColor = CommonUtils.getColor(R.color.gray1, this);
				builder.rightTextColor = CommonUtils.getColor(R.color.on_surface, this);
				// The right button opens the overlay settings screen and dismisses; the left only
				// dismisses. Either way nothing is shown until the user grants the permission and
				// taps again.
				builder.setOnRightClick(new StartIntentAndDismiss(this, intent));
				builder.setOnLeftClick(DismissDialogAction.INSTANCE);
				builder.build().show();
			} else {
				// With permission granted, ToolLauncher replaces any existing floating views with
				// a fresh "tool" view.
				launcher.invoke();
			}
			return kotlin.Unit.INSTANCE;
		}, 1);

		ViewClickUtils.setClickWithDelay(getBinding().btnHide, 0L, it -> {
			String alertTips = getString(R.string.alert_permission_tips);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
				MessageDialog.Builder builder = new MessageDialog.Builder(this);
				builder.setContent(alertTips);
				builder.setRightText(CommonUtils.getString(R.string.to_open, null, 2));
				builder.setLeftText(CommonUtils.getString(R.string.cancel, null, 2));
				builder.leftTextColor = CommonUtils.getColor(R.color.gray1, this);
				builder.rightTextColor = CommonUtils.getColor(R.color.on_surface, this);
				builder.setOnRightClick(new StartIntentAndDismiss(this, intent));
				builder.setOnLeftClick(DismissDialogAction.INSTANCE);
				builder.build().show();
			} else {
				// These are the same view names ToolLauncher removes before showing.
				FloatViewManager.INSTANCE.removeView2("ball");
				FloatViewManager.INSTANCE.removeView2("tool");
			}

			return kotlin.Unit.INSTANCE;
		}, 1);
	}

}
