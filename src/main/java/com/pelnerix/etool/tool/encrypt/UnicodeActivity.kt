package com.pelnerix.etool.tool.encrypt

import android.os.Bundle
import app.cipher.CipherActivity
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager

@HostAndPathAnno(hostAndPath = "tool_encrypt/unicode")
class UnicodeActivity: CipherActivity() {

    private val pageId = ToolManager.instance.getIdByPath(PATH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.unicode)
    }

    override fun encrypt(input: String): String {
        return buildString {
            for (i in input.toCharArray()) {
                append("\\u")
                append(i.code.toString(16))
            }
        }
    }

    override fun decrypt(input: String): String {
        return buildString {
            // 第一个"\u"之前的内容被忽略
            for (i in input.split("\\u").drop(1)) {
                // Only code points up to FFFF map back to a single character, matching the
                // per-char encoding in encrypt().
                append(i.toInt(16).toChar())
            }
        }
    }

    override val toolId: Int get() {
        return pageId
    }

    companion object {
        private const val PATH = "tool_encrypt/unicode"
    }
}
