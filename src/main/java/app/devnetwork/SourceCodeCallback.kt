/*
 * Handles the page-source request through OkHttp. Both methods run on OkHttp's worker thread,
 * which is why the text is handed to the UI thread before it reaches the view.
 */
package app.devnetwork

import app.logging.ETool
import app.util2.showToast
import com.pelnerix.etool.R
import com.pelnerix.etool.tool.develop.network.GetSourceCodeActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Answer of the page-source request: the page's text goes to the output view (on the main
 * thread); a failed request shows why.
 */
class SourceCodeCallback(private val activity: GetSourceCodeActivity) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        ETool.logError(e)
        // A null exception message becomes an empty string in the formatted text.
        activity.showToast(activity.getString(R.string.source_code_failed, e.message.orEmpty()))
    }

    override fun onResponse(call: Call, response: Response) {
        // string() reads the whole body and a missing body gives empty text. Error status codes
        // also arrive here, and their body is shown the same way.
        val source = response.body()?.string().orEmpty()
        activity.runOnUiThread {
            activity.binding.tvOutput.text = source
        }
    }
}
