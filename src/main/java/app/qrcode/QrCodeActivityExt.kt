/*
 * Each function parses one number field of the QR screen. getMargin and getTwoCodeMargin give 0
 * for empty or non-integer text, so "12" yields 12 and "1.5" yields 0.
 */
package app.qrcode

import com.pelnerix.etool.tool.image.qrcode.CreateQRCodeActivity

// Receiver forms of the QR screen's number fields, for createQrCode. A field that does not parse
// counts as its default, as in CreateQRCodeActivity.getQrCodeSize/getLogoSize.

fun CreateQRCodeActivity.getQrCodeSize(): Int = CreateQRCodeActivity.getQrCodeSize(this)

/**
 * Calls the class's static getLogoSize with this screen, so its parsing rules apply unchanged.
 */
fun CreateQRCodeActivity.getLogoSize(): Int = CreateQRCodeActivity.getLogoSize(this)

/** White border around the logo (et_logo_padding), default 0. */
fun CreateQRCodeActivity.getMargin(): Int =
    try { binding.etLogoPadding.text.toString().toInt() } catch (e: Exception) { 0 }

/** Corner radius of the logo (et_logo_round), default 0. */
fun CreateQRCodeActivity.getTwoCodeMargin(): Int =
    try { binding.etLogoRound.text.toString().toInt() } catch (e: Exception) { 0 }
