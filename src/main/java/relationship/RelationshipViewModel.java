/*
 * Keeps the relationship screen's state across configuration changes: the keypad keys, the answer
 * chain being built, the selected sex and the WebView that runs the calculation script.
 * queryRelationship turns a RelationshipOption into a JavaScript call on that WebView. It then
 * suspends until EvalCallback resumes it with the result. The webView field has to be assigned
 * before any query.
 */
package relationship;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.lifecycle.ViewModel;

import datasource.BaseDataSource;
import app.logging.ETool;
import app.util2.JsonUtils;

public final class RelationshipViewModel extends ViewModel {
    /**
     * Keypad entries, in the order the constructor adds them.
     */
    public final BaseDataSource items = new BaseDataSource(null);
    public final StringBuilder answer = new StringBuilder();

    public WebView webView;

    /**
     * Holds 1 or 0 as set by CheckChangeListener; starts at 1.
     */
    public int sex = 1;

    public int flag = 1;


    public RelationshipViewModel() {
        // Mask 8 forces isEnable to true. Mask 14 also resets displayText to "" and sex to 1 for
        // the X and C keys.
        this.items.add(new RelationshipButton("父", "爸爸", 1, false, 8));
        this.items.add(new RelationshipButton("母", "妈妈", 0, false, 8));
        this.items.add(new RelationshipButton("X", (String) null, 0, false, 14));
        this.items.add(new RelationshipButton("C", (String) null, 0, false, 14));
        this.items.add(new RelationshipButton("兄", "哥哥", 1, false, 8));
        this.items.add(new RelationshipButton("姐", "姐姐", 0, false, 8));
        // The four-argument constructor applies no defaults, so this key keeps isEnable false and
        // the binder shows it gray.
        this.items.add(new RelationshipButton("夫", "老公", 1, false));
        this.items.add(new RelationshipButton("妻", "老婆", 0, false, 8));
        this.items.add(new RelationshipButton("弟", "弟弟", 1, false, 8));
        this.items.add(new RelationshipButton("妹", "妹妹", 0, false, 8));
        this.items.add(new RelationshipButton("子", "儿子", 1, false, 8));
        this.items.add(new RelationshipButton("女", "女儿", 0, false, 8));
    }


    /**
     * Throws UninitializedPropertyAccessException when webView was never set.
     */
    public final WebView getWebView() {
        WebView view = this.webView;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        return view;
    }

    public final Object queryRelationship(RelationshipOption opt, kotlin.coroutines.Continuation<? super String> completion) {
        kotlin.coroutines.Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(completion);

        // SafeContinuation lets the callback resume either synchronously or later, and getOrThrow
        // below reports which.
        kotlin.coroutines.SafeContinuation continuation = new kotlin.coroutines.SafeContinuation<>(intercepted);

        String script;
        try {
            StringBuilder builder = new StringBuilder();
            String json = JsonUtils.Instance.toJson(opt);

            script = builder.append("javascript:relationship(").append(json).append(");").toString();
            // EvalCallback resumes the continuation once evaluation finishes; until then the
            // coroutine stays suspended.
            this.getWebView().evaluateJavascript(script, (ValueCallback)(new EvalCallback(continuation)));
        }
        catch (Exception e) {
            // Any failure, including an unset webView from getWebView, is logged and resumes with
            // "", so the caller gets an empty result rather than waiting.
            ETool.INSTANCE.logError(e);
            continuation.resumeWith("");
        }

        // Returns "" when the catch path already resumed; otherwise it returns the suspension
        // marker, so the coroutine waits for EvalCallback.
        return continuation.getOrThrow();

    }


    /** The chain built with the keypad (the same builder as answer). */
    public final StringBuilder getRelationShipText() {
        return this.answer;
    }
}
