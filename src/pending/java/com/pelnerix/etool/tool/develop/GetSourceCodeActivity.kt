/*
 * Fetches the page at a URL the user types and lets them copy the shown output by tapping it. The
 * button handler rejects empty or invalid input, adds https when the text does not start with
 * http, and enqueues an asynchronous OkHttp call whose response goes to SourceCodeCallback, which
 * receives this activity.
 */
package com.pelnerix.etool.tool.develop

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import base.AppContext
import base.BaseToolActivity
import callback.SourceCodeCallback
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolRegistry
import databinding.ActivityGetSourceCodeBinding
import keyboard.hideKeyboard
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import strings.isValidUrl
import strings.string
import ui.onClick
import app.util2.showToast as toast

@HostAndPathAnno(hostAndPath = "tool_develop/get_source_code")
class GetSourceCodeActivity : BaseToolActivity(), KoinComponent {
    /** 工具ID */
    override val toolId = ToolRegistry.getToolId("tool_develop/get_source_code")
    /**
     * Inflated on first access; onCreate reaches it through setContentView before any listener is
     * attached.
     */
    val binding: ActivityGetSourceCodeBinding by lazy { ActivityGetSourceCodeBinding.inflate(layoutInflater) }
    /**
     * Resolved from Koin on first use, which is the first valid button tap.
     */
    private val okHttpClient by inject<OkHttpClient>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.get_source_code))

        binding.btnGetSource.onClick {
            val url = binding.etUrl.text.toString()
            if (url.isEmpty()) {
                string(R.string.url_hint).toast()
                return@onClick
            }
            binding.etUrl.hideKeyboard()
            if (url.isValidUrl()) {
                // Without a scheme, default to https
                val targetUrl = if (url.startsWith("http")) url else "https://$url"
                val request = Request.Builder()
                    .url(targetUrl)
                    .build()
                // Returns at once; the response is handled inside SourceCodeCallback, not here.
                okHttpClient.newCall(request).enqueue(SourceCodeCallback(this))
            } else {
                string(R.string.invalid_url).toast()
            }
        }
        binding.tvOutput.onClick {
            val output = binding.tvOutput.text.toString()
            // With empty output the tap does nothing and shows no toast.
            if (output.isNotEmpty()) {
                val manager = AppContext.get().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                manager.setPrimaryClip(ClipData.newPlainText(null, output))
                string(R.string.copy_success).toast()
            }
        }
    }
}
