/*
 * Runs a download speed test. A tap sets testing, records a received-byte baseline, launches
 * NetworkSpeedLoop in the activity's scope and enqueues the first OkHttp download of testUrl. A
 * second tap drops the flag. testing is the state everything shares: startNextDownload refuses to
 * enqueue once it is false, and onDestroy clears it before cancelling the recorded calls.
 * speedSamples holds the per-interval rates from which averageSpeed and formatSpeed build the
 * result.
 */
package com.pelnerix.etool.tool.common.network

import android.net.TrafficStats
import android.os.Bundle
import app.base.BaseToolActivity
import app.networkspeed.SpeedTestCallback
import app.networkspeed.StopSpeedTestAction
import app.networkspeed.UpdateResultContinuation
import app.observer.ViewUtils
import app.util2.setClickWithDelay
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import com.pelnerix.etool.databinding.ActivityNetworkSpeedBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Network speed test: downloads [testUrl] again and again for 15 s while NetworkSpeedLoop samples
 * the bytes received, then shows the lowest, average and highest speed.
 */
@HostAndPathAnno(hostAndPath = "tool_common/network_speed_test")
class NetworkSpeedActivity : BaseToolActivity() {

    override val toolId = ToolManager.getIdByPath("tool_common/network_speed_test")

    val binding: ActivityNetworkSpeedBinding by lazy { ActivityNetworkSpeedBinding.inflate(layoutInflater) }

    /** Bytes per second, one per sampling interval that received anything. */
    @JvmField
    val speedSamples = mutableListOf<Long>()

    /** When the test started (ms); downloads are chained until 15 s have passed. */
    @JvmField
    var bytesAtLastSample = 0L
    /**
     * Baseline of TrafficStats.getTotalRxBytes(), taken when a test starts.
     */
    var lastRxBytes = 0L
    var lastSampleTime = 0L

    @JvmField
    var testing = false

    @JvmField
    var speedJob: Job? = null

    /**
     * Each enqueued download call is recorded here so onDestroy can cancel any still running.
     * OkHttp ignores cancel on a finished call.
     */
    @JvmField
    val activeCalls = mutableListOf<Call>()

    /**
     * One client for the screen, so every chained download shares its connection pool.
     */
    private val client = OkHttpClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.network_speed_test))
        binding.startButton.setClickWithDelay {
            if (testing) {
                // The loop sees the flag, stops and shows the result.
                testing = false
            } else {
                // testing must be true before startNextDownload runs, because that function
                // returns without enqueuing otherwise.
                testing = true
                // Read before the first request is enqueued, so the first download's bytes all
                // fall after the baseline.
                lastRxBytes = TrafficStats.getTotalRxBytes()
                binding.startButton.setText(R.string.test_network_speed_stop)
                // The loop runs in the activity's own coroutine scope, and speedJob keeps its
                // handle.
                speedJob = launch { NetworkSpeedLoop(this@NetworkSpeedActivity).run { invoke() } }
                startNextDownload(this)
            }
        }
    }

    override fun onDestroy() {
        // Cleared before cancelling, so a callback fired by the cancellation cannot chain another
        // download through startNextDownload.
        testing = false
        activeCalls.forEach { it.cancel() }
        super.onDestroy()
    }

    companion object {
        const val INITIAL_STATE = 0

        /** The file the test downloads: setting etool.speed.test.url, else the backend's download. */
        val testUrl: String
            get() = System.getProperty("etool.speed.test.url")
                ?: (System.getProperty("etool.base.url", "https://backend.example/") + "download")

        /**
         * Prepares the screen for a new run: hides the old result and shows the progress bar from
         * zero.
         */
        @JvmStatic
        fun resetSpeedView(activity: NetworkSpeedActivity) {
            ViewUtils.makeGone(activity.binding.tvResult)
            ViewUtils.makeVisible(activity.binding.progressBar)
            activity.binding.progressBar.progress = 0
        }

        @JvmStatic
        fun startNextDownload(activity: NetworkSpeedActivity) {
            // This guard ends the download chain: once testing is false, no new request is built.
            if (!activity.testing) return
            // testUrl is read again on every call, so a changed system property applies to the
            // next download.
            val call = activity.client.newCall(Request.Builder().url(testUrl).build())
            activity.activeCalls.add(call)
            @Suppress("UNCHECKED_CAST")
            call.enqueue(SpeedTestCallback(StopSpeedTestAction(activity) as () -> Unit))
        }

        /** Shows the result (UpdateResultContinuation) on the main thread. */
        @JvmStatic
        fun launchSpeedTest(activity: NetworkSpeedActivity) {
            // Starts UpdateResultContinuation as the coroutine body in the activity's scope. The
            // cast gives it the suspend-lambda type that launch expects.
            @Suppress("UNCHECKED_CAST")
            activity.launch(block = UpdateResultContinuation(activity, null) as suspend CoroutineScope.() -> Unit)
        }

        /**
         * Mean of the samples, truncated to whole bytes per second; samples 1000 and 2001 give
         * 1500. An empty list gives 0 instead of the NaN that average() returns.
         */
        @JvmStatic
        fun averageSpeed(activity: NetworkSpeedActivity): Long =
            if (activity.speedSamples.isEmpty()) 0L else activity.speedSamples.average().toLong()

        @JvmStatic
        fun formatSpeed(activity: NetworkSpeedActivity, bytesPerSecond: Long): String {
            val kb = bytesPerSecond / 1024.0
            return if (kb < 1024) String.format("%.1f KB/s", kb) else String.format("%.2f MB/s", kb / 1024)
        }
    }
}
