/*
 * Turns a typed amount into uppercase Chinese currency text as the user types. Each input change
 * runs numberTransform, shows its result in the label and enables the confirm button only for a
 * non-empty result. The confirm button copies the label text and shows the value returned by the
 * copy as a toast. numberTransform returns empty text for empty or unparsable input and builds the
 * integer and decimal parts separately.
 */
package com.pelnerix.etool.tool.common.money

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import app.util2.unsafeLazy
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import app.util2.setClickWithDelay
import app.util2.showToast
import app.clipboard.ClipboardCopier
import kotlin.math.floor
import app.base.BaseToolActivity
import app.binding.MoneyTransformBinding

/**
 * EToolName: [R.string.money_transform]
 */
@HostAndPathAnno(hostAndPath = "tool_common/money_transform")
class MoneyTransformActivity : BaseToolActivity() {

    override val toolId: Int =
        ToolManager.getIdByPath("tool_common/money_transform")

    private val binding by unsafeLazy {
        MoneyTransformBinding.inflate(layoutInflater)
    }

    companion object {
        const val FLAG_NONE = 0x00000000
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.money_transform))

        binding.input.setTextChangeListener {
            val rmb = numberTransform(it)
            binding.label.text = rmb
            binding.confirmButton.isEnabled = rmb.isNotEmpty()
        }

        binding.confirmButton.setClickWithDelay(action = {
            val text = binding.label.text.toString()
            if (text.isNotEmpty()) {
                ClipboardCopier.copy(
                    text,
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
                    R.string.copy_success
                ).showToast()
            }
        })

    }

    /**
     * Converts a decimal amount into uppercase Chinese currency text.
     */
    private fun numberTransform(input: String): String {
        if (input.isEmpty()) {
            return ""
        }

        try {
            // Any input that parses to zero, such as "0.00", gets the fixed zero result here,
            // because the digit logic below would leave only 整.
            if (input.toDouble() == 0.0) {
                return "零圆整"
            }
        } catch (e: Exception) {
            return ""
        }

        val fraction = arrayOf("角", "分")
        val digit = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
        val unit = arrayOf(arrayOf("圆", "万", "亿"), arrayOf("", "拾", "佰", "仟"))

        val parts = input.split(".").toTypedArray()
        var head = floor(input.toDouble()).toInt()
        var result = ""

        // Walks four-digit groups from the lowest, ending them in 圆, 万 or 亿. For example, with
        // 10005 the low group 0005 builds 零仟零佰零拾伍, which the patterns below collapse to 零伍, giving
        // 零伍圆; the next group prepends 壹万, giving 壹万零伍圆.
        for (i in unit[0].indices) {
            if (head <= 0) break
            var s = ""
            // A group of all zeros above the lowest adds only a 零 in front of the text so far,
            // with no unit.
            if (head % 10000 == 0 && i != 0) {
                head /= 10000
                s = "零$result"
            } else {
                for (j in unit[1].indices) {
                    if (head <= 0) break
                    s = digit[head % 10] + unit[1][j] + s
                    head /= 10
                }
                s = "(零.)+".toPattern().matcher(s).replaceAll("零")
                s = "^$".toPattern().matcher(s).replaceAll("零")
                s = "(零零)+".toPattern().matcher(s).replaceAll("零")
                s += unit[0][i] + result
            }
            // Moves a 零 sitting just before this group's unit, or the previous group's unit, to
            // after it, so zeros trail the unit where the final cleanup can merge or drop them.
            result = s.replace("零" + unit[0][i], unit[0][i] + "零")
            if (i > 0) {
                result = result.replace("零" + unit[0][i - 1], unit[0][i - 1] + "零")
            }
        }

        var tail = ""
        if (parts.size > 1) {
            val decimalPart = parts[1]
            // Only the first two decimal digits count, as 角 and 分; any further digits are dropped
            // without rounding.
            val length = if (2 < decimalPart.length) {
                2
            } else {
                decimalPart.length
            }

            if (length > 0) {
                for (index in 0 until length) {
                    val number = decimalPart.substring(index, index + 1).toInt()
                    if (number != 0) {
                        // A zero 角 followed by a non-zero 分 inserts 零 when there is an integer
                        // part, e.g. "12.05" gives 壹拾贰圆零伍分.
                        if (result.isNotEmpty() && tail.isEmpty() && index > 0) {
                            tail = "零"
                        }
                        tail += digit[number] + fraction[index]
                    }
                }
            }

        }
        // With no non-zero decimal digit the text ends in 整; the next two lines collapse pairs of
        // 零 and drop a 零 right before 整.
        result += if (tail.isNotEmpty()) tail else "整"
        result = "(零零)+".toPattern().matcher(result).replaceAll("零")
        result = result.replace("零整", "整")
        return result
    }

}
