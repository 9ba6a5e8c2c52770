/*
 * Runs the system ping command on a host typed by the user and streams its output into tvOutput.
 * The button handler derives the host, starts the process in a coroutine launched from this
 * activity and awaits readOutput. readOutput reads lines on the IO dispatcher and updates the view
 * on the main thread, and the button stays disabled until that read ends.
 */
package com.pelnerix.etool.tool.develop.network

import android.content.ClipboardManager
import android.webkit.URLUtil
import android.net.Uri
import android.os.Bundle
import app.base.BaseToolActivity
import app.clipboard.ClipboardCopier
import app.databinding.ActivityPingBinding
import app.util2.setClickNoneTouchAndLongClick
import app.util2.setClickWithDelay
import app.util2.showToast
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import com.pelnerix.etool.base.manager.ToolManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InputStream

@HostAndPathAnno(hostAndPath = "tool_develop/ping")
class PingActivity : BaseToolActivity() {

    private val pageId = ToolManager.instance.getIdByPath("tool_develop/ping")

    override val toolId: Int get() = pageId

    val binding: ActivityPingBinding by lazy {
        ActivityPingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.ping))
        binding.btnPing.setClickWithDelay {
            binding.btnPing.isEnabled = false
            val urlStr = binding.etHost.text.toString().trim()
            val finalUrl = if (URLUtil.isNetworkUrl(urlStr)) urlStr else "https://$urlStr"
            val uri = Uri.parse(finalUrl)
            val host = uri.host
            binding.tvOutput.text = ""
            // -s 56 sets the payload size in bytes and -w 5 sets a five-second deadline for the
            // run.
            val command = "ping -s 56 -w 5 $host"
            val outputList = ArrayList<String>()
            launch {
                val process = Runtime.getRuntime().exec(command)
                // Awaiting the deferred means the button is re-enabled only after every output
                // line has been read.
                readOutput(process.inputStream, this@PingActivity, outputList).await()
                binding.btnPing.isEnabled = true
            }
        }
        binding.tvOutput.setClickNoneTouchAndLongClick {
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
        binding.etHost.setTextChangeListener {
            val editable = binding.etHost.text
            // Tracks the field: empty text disables the button, and any text enables it.
            binding.btnPing.isEnabled = !(editable.isNullOrEmpty())
        }

    }

    companion object {
        // reads the command output line by line on the IO dispatcher and shows it
        @JvmStatic
        suspend fun readOutput(
            stream: InputStream,
            activity: PingActivity,
            list: MutableList<String>,
        ) = activity.async(Dispatchers.IO) {
            stream.bufferedReader().useLines { lines ->
                for (line in lines) {
                    // Each line is appended, then the whole list is joined and written on the main
                    // thread, so the view holds every line so far; rewriting all the text for each
                    // line costs more as the output grows.
                    list.add(line)
                    withContext(Dispatchers.Main) {
                        activity.binding.tvOutput.text = list.joinToString("\n")
                    }
                }
            }
        }
    }
}
