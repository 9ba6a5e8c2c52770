/*
 * Formats JSON typed into the input field and shows the result, or a red error message, in the
 * output field. The parse button runs JsonUtils.format inside try/catch/finally. The clear button
 * empties both fields and resets color and scroll, and tapping the output copies it to the
 * clipboard. A text listener shows the clear button only while the input has text. Text color is
 * shared state: a failure sets it red, so both the parse and clear paths reset it first.
 */
package com.pelnerix.etool.tool.common.json

import app.logging.ETool
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import app.util2.unsafeLazy
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import app.util2.JsonUtils
import app.util2.getColor
import app.util2.setClickWithDelay
import app.util2.showToast
import app.clipboard.ClipboardCopier
import app.base.BaseToolActivity
import w6.JsonParseBinding
import app.observer.ViewUtils

/**
 * EToolName: [R.string.json_parse]
 */
@HostAndPathAnno(hostAndPath = "tool_common/json_parse")
class JsonParseActivity : BaseToolActivity() {

    /**
     * The tool id is looked up by the same path string given in HostAndPathAnno.
     */
    override val toolId: Int = ToolManager.getIdByPath("tool_common/json_parse")

    override val guideResId: Int? = R.string.json_parse_guide

    /**
     * Inflated on first access; setContentView in onCreate triggers it before any listener reads
     * it.
     */
    private val binding by unsafeLazy {
        JsonParseBinding.inflate(layoutInflater)
    }

    companion object {
        const val FLAG_NONE = 0x00000000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.json_parse))

        binding.btnParse.setClickWithDelay(action = {
            val formatter: (String) -> String = JsonUtils::format
            binding.outputEditText.setTextColor(getColor(R.color.on_surface, this@JsonParseActivity))
            val text = this@JsonParseActivity.binding.inputEditText.text.toString()
            if (text.isEmpty()) {
                showToast(msgResId = R.string.json_parse_empty)
                // Returning here skips the try block and its finally, so an empty input leaves the
                // scroll position and keyboard unchanged.
                return@setClickWithDelay
            }

            try {
                val result = formatter(text)
                binding.outputEditText.setText(result)
            } catch (e: Exception) {
                ETool.logError(e)
                binding.outputEditText.setTextColor(Color.RED)
                // The message is the failed-parse string followed directly by the exception
                // message, or the string alone when the message is null.
                val error = StringBuilder(getString(R.string.json_parse_failed))
                e.message?.let {
                    error.append(it)
                }
                binding.outputEditText.setText(error)
            } finally {
                // Runs after both success and failure: scrolls back to the top and hides the soft
                // keyboard.
                binding.scrollView.scrollTo(0, 0)
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
        })

        binding.btnClear.setClickWithDelay(action = {
            binding.inputEditText.text?.clear()
            binding.outputEditText.setText("")
            binding.outputEditText.setTextColor(getColor(R.color.on_surface, this@JsonParseActivity))
            binding.scrollView.scrollTo(0, 0)
        })

        binding.outputEditText.setClickWithDelay(action = {
            if (binding.outputEditText.text?.isNotEmpty() == true) {
                ClipboardCopier.copy(
                    binding.outputEditText.text.toString(),
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
                    R.string.copy_success
                ).showToast()
            }

        })

        binding.inputEditText.setTextChangeListener {
            ViewUtils.setVisible(binding.btnClear, it.isNotEmpty())
        }

    }

}
