/*
 * Runs after one download finishes. While the value in bytesAtLastSample lies less than 15000 ms
 * before the current time, another download is started. Otherwise the test ends: the speed job is
 * cancelled, testing is cleared, every active call is cancelled, and launchSpeedTest is called on
 * the activity.
 */
package app.networkspeed;

import com.pelnerix.etool.tool.common.network.NetworkSpeedActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;

import kotlinx.coroutines.Job;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class StopSpeedTestAction extends Lambda implements Function0 {
    public final NetworkSpeedActivity activity;

    public StopSpeedTestAction(NetworkSpeedActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        long currentTimeMillis = System.currentTimeMillis();
        NetworkSpeedActivity speedActivity = this.activity;
        // For example, a value 14000 ms before now repeats the download, while one 15000 ms or
        // more before now ends the test.
        if (currentTimeMillis - speedActivity.bytesAtLastSample < 15000L) {
            NetworkSpeedActivity.startNextDownload(speedActivity);
        } else {
            Job speedJob = speedActivity.speedJob;
            if (speedJob != null) {
                speedJob.cancel((java.util.concurrent.CancellationException) null);
            }
            NetworkSpeedActivity currentActivity = this.activity;
            currentActivity.testing = false;
            Iterable<Call> calls = currentActivity.activeCalls;
            // results only gathers one Unit per cancelled call; the effect of the loop is the
            // cancel itself.
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(calls, 10));
            Iterator<Call> iterator = calls.iterator();
            while (iterator.hasNext()) {
                iterator.next().cancel();
                results.add(Unit.INSTANCE);
            }
            NetworkSpeedActivity.launchSpeedTest(this.activity);
        }
        return Unit.INSTANCE;
    }
}
