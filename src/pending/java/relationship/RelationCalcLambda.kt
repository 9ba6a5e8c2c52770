/*
 * Computes a relationship from the fragment's input field. Empty input gets a toast. Otherwise it
 * records the input, shows a calculating label, queries the view model with a "chain" option,
 * shows the result and restores the button label. It may also reveal the guide views once.
 */
package relationship

import android.view.View
import app.observer.ViewUtils
import app.storage.AppSettings
import app.util2.UIUtil
import com.pelnerix.etool.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RelationCalcLambda(private val fragment: RelationShipFragment2, private val view: View) {

    suspend fun run() {
        val input = fragment.binding.etInput.text.toString()
        if (input.isEmpty()) {
            UIUtil.showToast(R.string.relationship_cal_tips)
            return
        }
        val flag = fragment.viewModel.flag
        ViewUtils.performHaptic(view)
        fragment.lastInput = input
        fragment.binding.btnCalculate.text = fragment.getString(R.string.calculating)
        val option = RelationshipOption(
            text = input,
            sex = flag,
            type = "chain"
        )
        delay(100L)
        val result = fragment.viewModel.queryRelationship(option)
        // An empty result is replaced by the failure string before it is shown.
        var show = result.ifEmpty { fragment.getString(R.string.relationship_failed) }
        fragment.binding.btnCalculate.text = fragment.getString(R.string.relationship_cal)
        fragment.binding.tvResult.text = show
        // 显示新手引导
        if (AppSettings.INSTANCE.guideCopy) {
            ViewUtils.appearView(fragment.binding.layoutPop)
            ViewUtils.appearView(fragment.binding.ivTriangle)
            // Cleared at once, so the guide appears only on the first calculation while the
            // setting is true.
            AppSettings.INSTANCE.guideCopy = false
            // 5秒后隐藏引导
            fragment.launch { GuideLambda(fragment).run() }
        }
    }
}
