/*
 * Splits the query string of a URL typed into a text field into key/value rows, and can copy the
 * same pairs as JSON. The parse and export buttons both read the current text; when it is empty
 * they show the hint toast and stop, and otherwise they call parseParams. Parse rebuilds the
 * result rows from the returned map. Export serializes the map and hands it to ClipboardCopier,
 * whose returned message is shown as a toast. The result layout is the only state the handlers
 * share, and its child count decides whether the export button is visible when the text changes.
 */
package com.pelnerix.etool.tool.develop.url

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.base.manager.ToolManager
import com.pelnerix.etool.databinding.ActivityParseUrlParamsBinding
import com.pelnerix.etool.databinding.ItemUrlParamBinding
import app.base.BaseApplication
import app.base.BaseToolActivity
import app.util2.CommonUtils
import app.clipboard.ClipboardCopier
import app.util2.JsonUtils
import app.util.setClickWithDelay
import app.util2.ToastShowJob
import app.logging.ETool
import app.observer.setVisible
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HostAndPathAnno(hostAndPath = "tool_develop/url_params")
class ParseUrlParamsActivity : BaseToolActivity() {

    /**
     * Looked up by the same path that the route annotation declares.
     */
    override val toolId: Int = ToolManager.instance.getIdByPath("tool_develop/url_params")

    val binding: ActivityParseUrlParamsBinding by lazy {
        ActivityParseUrlParamsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.url_params))
        binding.etUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The export button stays visible while rows from an earlier parse are still
                // listed, even if the text no longer matches them.
                binding.btnExport.setVisible(binding.layoutResult.childCount != 0)
            }
        })
        binding.btnParse.setClickWithDelay(block = object : (View) -> Unit {
            override fun invoke(p1: View) {
                val url = binding.etUrl.text.toString()
                if (url.isEmpty()) {
                    val tips = CommonUtils.getString(R.string.url_hint)
                    if (tips.isNotEmpty()) {
                        val currentBaseActivity = ActivityTracker.currentBaseActivity() ?: return
                        currentBaseActivity.launch(Dispatchers.Main) {
                            ToastShowJob(currentBaseActivity, tips)
                        }
                    }
                    return
                }
                // Export becomes visible even when the parse yields no pairs.
                binding.btnExport.setVisible()
                val data = parseParams(url)
                // Old rows are dropped so each parse shows only the current URL's pairs, in the
                // HashMap's iteration order rather than the order they appear in the URL.
                binding.layoutResult.removeAllViews()
                data.forEach { (t, u) ->
                    val itemBinding = ItemUrlParamBinding.inflate(layoutInflater)
                    itemBinding.etKey.setText(t)
                    itemBinding.etValue.setText(u)
                    binding.layoutResult.addView(itemBinding.root)
                }
            }

        })
        binding.btnExport.setClickWithDelay(block = object : (View) -> Unit {
            override fun invoke(p1: View) {
                val url = binding.etUrl.text.toString()
                if (url.isEmpty()) {
                    val tips = CommonUtils.getString(R.string.url_hint)
                    if (tips.isNotEmpty()) {
                        val currentBaseActivity = ActivityTracker.currentBaseActivity() ?: return
                        currentBaseActivity.launch(Dispatchers.Main) {
                            ToastShowJob(currentBaseActivity, tips)
                        }
                    }
                    return
                }
                // Export parses the text again instead of reading the rows, so edits made in the
                // row fields are not copied.
                val data = parseParams(url)
                val clipboard =
                    BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val tips = ClipboardCopier.copy(
                    null,
                    JsonUtils.toJson(data),
                    clipboard,
                    R.string.copy_success
                )
                if (tips.isNotEmpty()) {
                    val currentBaseActivity = ActivityTracker.currentBaseActivity() ?: return
                    currentBaseActivity.launch(Dispatchers.Main) {
                        ToastShowJob(currentBaseActivity, tips)
                    }
                }
            }

        })
    }

    // Collects the URL-decoded key=value pairs found after the '?' of the url
    fun parseParams(url: String): Map<String, String> {
        try {
            val data = HashMap<String, String>()
            val splitStr = url.replace("?", ";")
            if (!splitStr.contains(";")) {
                return data
            }
            val split = splitStr.split(";")
            if (split.isEmpty()) {
                return data
            }
            // Keys are kept as written and are not decoded. A repeated key keeps its last value,
            // so "a=1&a=2" maps a to "2", and "a=b=c" keeps only "b".
            val split2 = split[1].split("&")
            split2.forEach {
                // "q=a%20b" gives key "q" and value "a b". A pair without '=' gets an empty value,
                // and the other pairs are still kept.
                val key = it.split("=")[0]
                val value = URLDecoder.decode(it.split("=").getOrElse(1) { "" }, "UTF-8")
                data[key] = value
            }
            return data
        } catch (e: Exception) {
            ETool.logError(e)
            return mapOf()
        }
    }
}
