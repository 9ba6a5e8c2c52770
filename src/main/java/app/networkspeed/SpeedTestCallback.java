/*
 * Handles a speed-test download request. Failures are only logged. A successful body is read to
 * its end in 2048-byte chunks and discarded, after which onDone is invoked so the caller can take
 * its next step.
 */
package app.networkspeed;

import java.io.IOException;
import java.io.InputStream;

import app.logging.ETool;

import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedTestCallback implements Callback {

    public final Function0<Unit> onDone;

    public SpeedTestCallback(Function0<Unit> onDone) {
        this.onDone = onDone;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        ETool.INSTANCE.logError(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        InputStream inputStream = null;
        ResponseBody body = response.body();
        // A response without a body returns here without calling onDone.
        if (body == null) {
            return;
        }
        byte[] buffer = new byte[2048];
        try {
            inputStream = body.byteStream();
            // Drain the whole body; only the transfer itself matters
            while (inputStream.read(buffer) != -1) {
            }
            this.onDone.invoke();
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
        } catch (Throwable throwable) {
            // Any other throwable closes the stream before being rethrown, so the stream is closed
            // on every exit path.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            throw throwable;
        }
        if (inputStream == null) {
            return;
        }
        try {
            inputStream.close();
        } catch (IOException ignored) {
        }
    }
}
