/*
 * Screen base that passes the input field's text to a subclass's encrypt or decrypt and shows the
 * result in a scrollable output field, which copies itself to the clipboard when tapped. Both
 * buttons save the submitted text in inputText. The input's change listener compares each edit
 * against that saved text to clear stale output. Subclasses must supply encrypt. Decrypt returns
 * an empty string unless overridden, so the output then just repeats the input.
 */
package app.cipher

import android.content.ClipboardManager
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import app.base.BaseToolActivity
import app.clipboard.ClipboardCopier
import app.databinding.ActivityEncryptBinding
import app.util2.hideKeyboard
import app.logging.ETool
import app.util2.getResString as resString
import app.util2.setClickWithDelay
import app.util2.showToast as toast
import app.observer.setVisible
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException

abstract class CipherActivity : BaseToolActivity() {

    val binding by lazy { ActivityEncryptBinding.inflate(layoutInflater) }

    /**
     * Text last submitted by either button. It is compared against later edits to decide whether
     * the shown output still matches the input.
     */
    var inputText = ""

    @Throws(UnsupportedEncodingException::class)
    open fun decrypt(input: String): String = ""

    @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class)
    abstract fun encrypt(input: String): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.inputEditText.setTextChangeListener { currentInputText ->
            binding.btnClear.setVisible(binding.inputEditText.text.isNullOrEmpty().not())
            // Output is cleared only when the edited text differs from the last submission, so
            // typing back to exactly that text keeps the result.
            if (currentInputText != inputText) {
                binding.outputEditText.text = ""
            }
        }

        binding.outputEditText.movementMethod = ScrollingMovementMethod.getInstance()

        binding.btnClear.setClickWithDelay {
            binding.inputEditText.setText("")
        }

        binding.btnEncrypt.setClickWithDelay {
            inputText = binding.inputEditText.text.toString()
            val output = try {
                encrypt(inputText)
            } catch (e: Exception) {
                ETool.logError(e)
                // Any exception makes the input itself the output, and the success toast below is
                // still shown.
                inputText
            }
            binding.inputEditText.hideKeyboard()

            resString(R.string.encrypt_success).toast()
            // An empty result also falls back to the input, so empty output appears only for an
            // empty submission.
            binding.outputEditText.text = output.ifEmpty { inputText }
        }

        binding.btnDecrypt.setClickWithDelay {
            inputText = binding.inputEditText.text.toString()
            val output = try {
                decrypt(inputText)
            } catch (e: Exception) {
                ETool.logError(e)
                inputText
            }
            binding.inputEditText.hideKeyboard()

            resString(R.string.decrypt_success).toast()
            binding.outputEditText.text = output.ifEmpty { inputText }
        }

        // 点击输出内容复制到剪贴板
        binding.outputEditText.setClickWithDelay {
            val text = binding.outputEditText.text.toString()
            // Empty output copies nothing and shows no toast.
            if (text.isNotEmpty()) {
                val clipboardManager = SystemServiceProvider.requireSystemService(
                    "clipboard",
                    "null cannot be cast to non-null type android.content.ClipboardManager"
                ) as ClipboardManager
                // The toast shows whatever string the copy call returns.
                ClipboardCopier.copy(null, text, clipboardManager, R.string.copy_success).toast()
            }
        }
    }

}
