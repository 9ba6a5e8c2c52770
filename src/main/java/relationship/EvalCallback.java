/*
 * Carries a WebView script result back into a suspended coroutine: the JSON-encoded value is read
 * as a list, joined with "或" and passed to the continuation.
 */
package relationship;

import android.webkit.ValueCallback;

import java.util.List;

import app.util2.JsonUtils;

public final class EvalCallback implements ValueCallback<String> {
    public final kotlin.coroutines.Continuation<String> callback;

    public EvalCallback(kotlin.coroutines.Continuation<? super String> callback) {
        this.callback = (kotlin.coroutines.Continuation<String>) callback;
    }

    @Override
    public void onReceiveValue(String value) {
        List resultList = (List) JsonUtils.gson.fromJson(value, List.class);
        kotlin.coroutines.Continuation<String> continuation = this.callback;
        String result;
        // A null or empty list resumes with "" rather than leaving the coroutine suspended. Limit
        // -1 joins every element with no truncation, so ["a","b"] gives "a或b".
        if (resultList != null && !resultList.isEmpty()) {
            result = kotlin.collections.CollectionsKt.joinToString(resultList, "或", "", "", -1, "...", StringIdentity.INSTANCE);
        }
        else {
            result = "";
        }

        continuation.resumeWith(result);
    }


}
