/*
 * Asks for the microphone permission; once granted, it starts the recorder and runs a
 * DecibelSampler in a coroutine. onDestroy cancels the coroutine, then stops and releases the
 * recorder. The binding is assembled by hand from activity_decibel_meter, and the meter extension
 * returns its decibelMeter view.
 */
package com.pelnerix.etool.tool.common.decibelmeter

import android.Manifest
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseToolActivity
import app.binding.ActivityBinding
import app.permission.PermissionUtils2
import app.util2.showToast
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The meter view as the sampler names it. */
val ActivityBinding.meter: DecibelMeterView get() = decibelMeter

@HostAndPathAnno(hostAndPath = "tool_common/decibel_meter")
class DecibelMeterActivity : BaseToolActivity() {

    override val toolId = ToolManager.getIdByPath("tool_common/decibel_meter")

    val binding: ActivityBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_decibel_meter, null, false)
        // The !! throws on the first access to binding if the layout has no decibelMeter view;
        // onCreate makes that access.
        ActivityBinding(view as ConstraintLayout, ViewBindings.findChildViewById(view, R.id.decibelMeter)!!)
    }

    val recorderHelper = RecorderHelper()
    var thresholdHigh = 0f
    var thresholdLow = 0f
    val smoothingFactor = 2f
    private var sampling: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.decibel_meter))
        // Both failure callbacks show a hint and finish. Only the last callback starts anything,
        // and it starts the recorder before launching the sampler. If that callback never runs,
        // sampling and recorder stay null, and onDestroy has nothing to cancel or release.
        PermissionUtils2.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), { denied() }, { denied() }) {
            recorderHelper.start()
            sampling = launch { DecibelSampler(this@DecibelMeterActivity).sample(this) }
        }
    }

    private fun denied() {
        showToast(getString(R.string.please_open_record_permission))
        finish()
    }

    override fun onDestroy() {
        sampling?.cancel()
        recorderHelper.stop()
        super.onDestroy()
    }
}
