package app.dialog3

import app.base.BaseActivity

/** Receiver form of [ColorPickerDialog.showColorPicker]: [onResult] gets the picked colour as hex. */
@Suppress("UNCHECKED_CAST")
fun BaseActivity.showColorPicker(color: String, title: String, onResult: (String) -> Any?) =
    ColorPickerDialog.showColorPicker(this, color, title, onResult as (String) -> Unit)
