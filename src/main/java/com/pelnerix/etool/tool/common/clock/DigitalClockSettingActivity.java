/*
 * Collects digital clock settings (text size, text and background colors, style and mode) in
 * fields and sends them to the "tool_common/digital_clock" screen when show is tapped. Each color
 * swatch opens a picker whose listener writes the chosen color back and repaints the swatch. The
 * seek bar sets the size when a drag ends. The radio groups get listeners built with this
 * activity. Fields start at size 70, white text on black, style 1 and mode 0.
 */
package com.pelnerix.etool.tool.common.clock;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.SeekBar;

import app.base.BaseToolActivity;
import app.dialog3.ColorPickerDialog;
import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;

import clockoption.ClockModeChangeListener;
import clockoption.ClockStyleChangeListener;

import com.pelnerix.etool.databinding.ActivityDigitalClockSettingBinding;

// 数字时钟设置
@HostAndPathAnno(hostAndPath = "tool_common/digital_clock_setting")
public final class DigitalClockSettingActivity extends BaseToolActivity {

	public final kotlin.Lazy binding = kotlin.LazyKt.lazy(() -> ActivityDigitalClockSettingBinding.inflate(getLayoutInflater()));

	public final static int DEFAULT_INDEX = 0;

	public final int screenId = ToolManager.INSTANCE.getIdByPath("tool_common/digital_clock_setting");

	/**
	 * For seek bar progress 0 to 100 this lies in 50..70. The start value 70 matches the initial
	 * progress of 100, since 50 + 1.0 * 20 = 70.
	 */
	public int textSize = 70;

	public String textColor = "#FFFFFF";

	public String backgroundColor = "#000000";

	public int clockStyle = 1;

	public int clockMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getBinding().getRoot());
		setTitle(getString(R.string.digital_clock));

		CommonUtils.showMiniAppDialog(this);

		getBinding().seekBar.setProgress(100);
		getBinding().seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if(null == seekBar) {
					return;
				}

				// Updated only when a drag ends, not on each progress step. Progress 50 gives 50 +
				// 0.5 * 20 = 60; the cast truncates, so 33 gives 56.6 and then 56.
				textSize = (int) (50 + ((seekBar.getProgress() / 100f) * 20));
			}
		});

		// Swatches show the starting colors before any pick; the picker listeners repaint them
		// later.
		getBinding().ivTextColor.setBackgroundColor(Color.parseColor(textColor));
		getBinding().ivBgColor.setBackgroundColor(Color.parseColor(backgroundColor));

		ViewClickUtils.setClickWithDelay(getBinding().ivTextColor, 0L, it -> {
			String alertTips = getString(R.string.text_color_title);
			// The current color is passed as the picker's starting value.
			ColorPickerDialog.showColorPicker(this, textColor, alertTips, new TextColorListener(this));
			return kotlin.Unit.INSTANCE;
		}, 1);

		ViewClickUtils.setClickWithDelay(getBinding().ivBgColor, 0L, it -> {
			String alertTips = getString(R.string.bg_color_title);
			ColorPickerDialog.showColorPicker(this, backgroundColor, alertTips, new BackgroundColorListener(this));
			return kotlin.Unit.INSTANCE;
		}, 1);

		getBinding().rgClockStyle.setOnCheckedChangeListener(new ClockStyleChangeListener(this, DEFAULT_INDEX));
		getBinding().rgClockMode.setOnCheckedChangeListener(new ClockModeChangeListener(this));

		ViewClickUtils.setClickWithDelay(getBinding().btnShow, 0L, it -> {
			NavigationHelper navigationHelper = NavigationHelper.INSTANCE;

			// Fields are read at tap time, so the latest picks and slider value are sent.
			NavigationRequest request = NavigationHelper.createNavigation(this);
			request.setPath("tool_common/digital_clock");
			request.putString("text_color", textColor);
			request.putString("background_color", backgroundColor);
			request.putInt("text_size", textSize);
			request.putInt("style", clockStyle);
			request.putInt("mode", clockMode);
			request.enterAnim = R.anim.slide_in_bottom;
			request.navigate();
			return kotlin.Unit.INSTANCE;
		}, 1);

	}

	@Override
	public int getToolId() {
		return screenId;
	}

	public final ActivityDigitalClockSettingBinding getBinding() {
		return (ActivityDigitalClockSettingBinding) binding.getValue();
	}
}
