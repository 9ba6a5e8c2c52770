/*
 * Keyboard and text-insertion helpers for views, exposed to Java as EditTextUtils statics.
 */
@file:JvmName("EditTextUtils")

package app.util2

import android.content.Context
import android.view.View
import android.widget.EditText
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/** Inserts [text] at the cursor, replacing any selected text. */
fun EditText.insertText(text: String) {
    val editable = this.text ?: return
    // selectionStart and selectionEnd may be reversed, or -1 with no cursor; ordering and clamping
    // gives a valid range, so with no cursor the text goes in at 0.
    val start = minOf(selectionStart, selectionEnd).coerceAtLeast(0)
    val end = maxOf(selectionStart, selectionEnd).coerceAtLeast(0)
    editable.replace(start, end, text)
}

/** Focuses this field and shows the soft keyboard for it. */
fun EditText.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}
