/*
 * Shows the live back-camera preview behind a protractor overlay once the permission request in
 * onCreate reaches its trailing lambda. That lambda sets the layout, places the degree label and
 * hooks a DegreeTextUpdater to the overlay. When the provider future completes on the main thread,
 * it binds a CameraX Preview to this activity's lifecycle.
 */
package com.pelnerix.etool.tool.common.protractor

import android.content.res.Resources
import android.os.Bundle
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.BaseToolActivity
import app.permission.PermissionUtils
import app.util2.CommonUtils
import app.util2.showToast
import com.pelnerix.etool.databinding.ActivityProtractorBinding
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.base.manager.ToolManager

@HostAndPathAnno(hostAndPath = "tool_common/protractor")
class ProtractorActivity : BaseToolActivity() {

    val binding: ActivityProtractorBinding by lazy {
        ActivityProtractorBinding.inflate(layoutInflater)
    }

    /**
     * Looked up by the same path as the route annotation, so toolId matches the registered tool.
     */
    private val pageId = ToolManager.instance.getIdByPath("tool_common/protractor")

    override val toolId: Int get() = pageId

    override fun isTitleEnabled(): Boolean = false

    override fun isPhotoEditPage(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionUtils.requestWithFallback(
            this,
            {
                // When this lambda runs, the page shows a toast and closes without ever setting
                // its content.
                showToast(CommonUtils.getString(R.string.please_open_camera_permission))
                finish()
            }
        ) {
            setContentView(binding.root)
            val params = binding.tvDegrees.layoutParams as ConstraintLayout.LayoutParams
            val screenWidth = ActivityTracker.getCurrentActivity()?.resources?.displayMetrics?.widthPixels
                ?: Resources.getSystem().displayMetrics.widthPixels
            // Puts the label 50 dp plus one screen width above the bottom; on a 1080 px wide
            // screen at density 3 that is 150 + 1080 = 1230 px.
            params.bottomMargin = CommonUtils.dpToPxInt(50) + screenWidth
            binding.protractorView.degreesChangedListener =
                DegreeTextUpdater(this@ProtractorActivity)
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this@ProtractorActivity)
            //添加监听器
            cameraProviderFuture.addListener(
                {
                    val cameraProvider = cameraProviderFuture.get()
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                    // Unbinding first leaves only this preview bound after the new bind.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(this@ProtractorActivity, CameraSelector.DEFAULT_BACK_CAMERA, preview)
                },
                ContextCompat.getMainExecutor(this@ProtractorActivity)
            )
        }
    }
}
