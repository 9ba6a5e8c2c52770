/*
 * Clipboard helpers whose overloads all lead to one method. That method sets a plain-text clip and
 * returns the tip string for tipRes.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.StringRes
import app.util2.CommonUtils

/**
 * Puts plain text on the clipboard and returns the tip to show (the text of [tipRes]).
 */
object ClipboardCopier {

    @JvmStatic
    fun copy(label: String?, text: String, clipboardManager: ClipboardManager, @StringRes tipRes: Int): String {
        // Replaces the clipboard's current primary clip.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text))
        return CommonUtils.getString(tipRes, null, 2)
    }

    /**
     * Uses clipLabel as the clip's label.
     */
    @JvmStatic
    fun copy(context: Context?, text: String, clipboardManager: ClipboardManager, @StringRes tipRes: Int, clipLabel: String?): String =
        copy(clipLabel, text, clipboardManager, tipRes)

    /**
     * Same as the four-argument copy.
     */
    @JvmStatic
    fun copyText(label: String?, text: String, clipboardManager: ClipboardManager, @StringRes tipRes: Int): String =
        copy(label, text, clipboardManager, tipRes)

    /**
     * Copies with no label.
     */
    @JvmStatic
    fun copy(text: String, clipboardManager: ClipboardManager, @StringRes tipRes: Int): String =
        copy(null, text, clipboardManager, tipRes)
}
