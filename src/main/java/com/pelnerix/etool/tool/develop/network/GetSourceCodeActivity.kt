/*
 * Fetches the response of a user-entered URL and lets the user copy the shown result. The button
 * handler checks the input, completes a missing scheme and enqueues an asynchronous OkHttp call,
 * passing this activity to SourceCodeCallback. Tapping tvOutput copies its non-empty text to the
 * clipboard.
 */
package com.pelnerix.etool.tool.develop.network

import android.content.ClipboardManager
import android.webkit.URLUtil
import android.os.Bundle
import app.base.BaseToolActivity
import app.clipboard.ClipboardCopier
import app.databinding.ActivityGetSourceCodeBinding
import app.devnetwork.SourceCodeCallback
import app.util2.CommonUtils
import app.util2.setClickWithDelay
import app.util2.showToast
import app.util2.hideKeyboard
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import com.pelnerix.etool.base.manager.ToolManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.component.inject

@HostAndPathAnno(hostAndPath = "tool_develop/get_source_code")
class GetSourceCodeActivity : BaseToolActivity() {

    private val pageId = ToolManager.instance.getIdByPath("tool_develop/get_source_code")

    /**
     * Supplied by Koin through inject and resolved on first use.
     */
    private val httpClient: OkHttpClient by inject()

    override val toolId: Int get() = pageId

    val binding: ActivityGetSourceCodeBinding by lazy {
        ActivityGetSourceCodeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.get_source_code))

        binding.btnGetSource.setClickWithDelay {
            val urlStr = binding.etUrl.text.toString().also {
                // An empty field stops here with a hint toast; the keyboard is hidden only when
                // there is input to send.
                if (it.isEmpty()) {
                    showToast(CommonUtils.getString(R.string.url_hint))
                    return@setClickWithDelay
                } else {
                    binding.etUrl.hideKeyboard()
                }
            }
            if (!CommonUtils.isUrl(urlStr)) {
                showToast(CommonUtils.getString(R.string.invalid_url))
                return@setClickWithDelay
            }
            val finalUrl = if (URLUtil.isNetworkUrl(urlStr)) urlStr else "https://$urlStr"
            val request = Request.Builder()
                .url(finalUrl)
                .build()
            // enqueue returns at once; the response is handled later by SourceCodeCallback on an
            // OkHttp callback thread.
            httpClient.newCall(request).enqueue(SourceCodeCallback(this@GetSourceCodeActivity))
        }
        binding.tvOutput.setClickWithDelay {
            binding.tvOutput.text.toString().also { txt ->
                if (txt.isNotEmpty()) {
                    showToast(
                        ClipboardCopier.copyText(
                            null,
                            txt,
                            SystemServiceProvider.requireSystemService(
                                "clipboard",
                                "null cannot be cast to non-null type android.content.ClipboardManager"
                            ) as ClipboardManager,
                            R.string.copy_success
                        )
                    )
                }
            }
        }
    }
}
