/*
 * Button handler for a message dialog that opens the scheme URI as an ACTION_VIEW intent from the
 * settings fragment.
 */
package app.setting

import android.content.Intent
import android.net.Uri
import app.dialog3.MessageDialog
import app.logging.ETool

/**
 * Dialog button action: opens [appScheme] in the app that handles it, then closes the dialog.
 */
class OpenSchemeAction(
    private val fragment: SettingFragment,
    private val appScheme: String
) : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appScheme))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        } catch (e: Exception) {
            // A failed launch, such as no app handling the scheme, is only logged.
            ETool.logError(e)
        }
        // This runs after the try, so the dialog closes whether or not the launch worked.
        dialog.dismiss()
    }
}
