/*
 * Click handler that flips the activity's bold flag, rebuilds the text style, and marks the
 * clicked view selected to match.
 */
package app.image;

import android.view.View;

import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class BoldToggleListener extends Lambda<Unit> implements Function1<View, Unit> {
	
	public final Text2ImageActivity activity;
	
	public BoldToggleListener(Text2ImageActivity text2ImageActivity) {
		super(1);
		this.activity = text2ImageActivity;
	}
	
	public Unit invoke(View view) {
		View toggled = view;
		Intrinsics.checkNotNullParameter(toggled, "it");
		Text2ImageActivity text2ImageActivity = this.activity;
		text2ImageActivity.bold = !text2ImageActivity.bold;
		text2ImageActivity.applyTextStyle();
		// The selection is read from the flag after the flip, so the button and the flag agree;
		// for example, false becomes true and the button shows selected.
		toggled.setSelected(this.activity.bold);
		return Unit.INSTANCE;
	}
}
