/*
 * Continuation object for the suspending showFunctionPopup on ToolFragment. Its untyped fields
 * keep that function's locals across suspension points. label tracks which point was reached, and
 * result holds the value delivered on resumption.
 */
package app.tool.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// showPopWindow 挂起函数的续体
@DebugMetadata(c = "com.pelnerix.etool.content.module.main.ToolFragment", f = "ToolFragment.kt", l = {175, 181}, m = "showPopWindow")
public final class ShowPopWindowContinuation extends ContinuationImpl {
    public Object item;
    public Object view;
    public Object host;
    public Object tool;
    public Object list;
    public Object anchorView;
    public Object popupWindow;
    public Object flags;
    public Object position;
    public int label;
    public Object result;
    public final ToolFragment fragment;

    public ShowPopWindowContinuation(ToolFragment toolFragment, Continuation<? super ShowPopWindowContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = toolFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumption. showFunctionPopup is
        // then re-entered with null arguments and this continuation, from which it restores its
        // state.
        this.label |= Integer.MIN_VALUE;
        return ToolFragment.showFunctionPopup(this.fragment, null, null, this);
    }
}
