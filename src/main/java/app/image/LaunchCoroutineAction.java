/*
 * Action that starts the image save. It launches a coroutine that uses the activity as its scope
 * and runs the save routine for that activity.
 */
package app.image;

import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LaunchCoroutineAction extends Lambda<Unit> implements Function0<Unit> {
	
	public final Text2ImageActivity activity;
	
	public LaunchCoroutineAction(Text2ImageActivity text2ImageActivity) {
		super(0);
		this.activity = text2ImageActivity;
	}
	
	public Unit invoke() {
		Text2ImageActivity text2ImageActivity = this.activity;
		// EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT start
		// schedules the body at once.
		BuildersKt.launch(text2ImageActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveImageCoroutineKt.SaveImageCoroutine(text2ImageActivity, continuation));
		return Unit.INSTANCE;
	}
}
