package app.image;

import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity;

import kotlin.jvm.functions.Function0;

import internal.CoroutineBuildersKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LaunchCoroutineAction extends Lambda implements Function0<Unit> {
	
	public final Text2ImageActivity activity;
	
	public LaunchCoroutineAction(Text2ImageActivity text2ImageActivity) {
		super(0);
		this.activity = text2ImageActivity;
	}
	
	public Unit invoke() {
		Text2ImageActivity text2ImageActivity = this.activity;
		// Starts SaveImageCoroutine in the activity's own scope, with default dispatcher and start
		// options.
		CoroutineBuildersKt.launch(text2ImageActivity, null, 0, new SaveImageCoroutine(text2ImageActivity, null), 3, (Object) null);
		return Unit.INSTANCE;
	}
}
