/*
 * Runs an in-app browser around a WebView that is created in code, with a URL/search input bar,
 * toolbar buttons and a one-time guide bubble. onCreate configures the WebView, attaches
 * PageWebViewClient and ChromeClient, loads the "key_url" extra and binds each toolbar and helper
 * view to an action object built around this activity. PageWebViewClient keeps viewModel.input in
 * step with the page being loaded and hands non-http links to other apps, while ChromeClient
 * drives the progress bar, title and a fullscreen landscape custom view. Keyboard callbacks show
 * or hide the input helper row, and finish() steps back through web history before closing.
 */
package com.pelnerix.etool.tool.common.browser

import android.annotation.SuppressLint
import android.webkit.URLUtil
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout

import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.KeyBoardDetector
import com.pelnerix.etool.base.manager.ToolManager

import app.base.BaseActivity
import app.browser.actions.AppendDotAction
import app.browser.actions.AppendDotCnAction
import app.browser.actions.AppendDotComAction
import app.browser.actions.AppendDotNetAction
import app.browser.actions.AppendHttpAction
import app.browser.actions.AppendHttpsAction
import app.browser.actions.AppendWwwAction
import app.browser.actions.BackLongClickAction
import app.browser.actions.ClearButtonVisibilityAction
import app.browser.actions.ClearUrlAction
import app.browser.actions.CloseAction
import app.browser.actions.GoForwardAction
import app.browser.actions.HomeViewModel
import app.browser.actions.NoOpAudioFocusListener
import app.browser.actions.ReloadStopAction
import app.browser.actions.ToolClickAction as ShowHomeAction
import app.browser.actions.SubmitAction
import app.browser.actions.SyncUrlAction
import app.browser.actions.ToggleFavoriteAction
import app.browser.actions.UrlSubmitListener
import app.history.DatabaseHolder
import app.util2.hideKeyboard as hideSoftKeyboard
import app.logging.ETool
import app.util2.ScreenUtilKt.navigationBarHeight as bottomInsetHeight
import app.storage.AppSettings
import util.dpToPx
import util.dpToPxInt
import util.getColor
import util.isUrl
import util.navigationBarHeight
import util.setClickAndLongClick
import util.setClickWithDelay
import app.observer.ViewUtils

import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.browser.actions.GuideHiddenListener

import com.github.florent37.viewanimator.ViewAnimator

import databinding.ActivityBrowserBinding

@HostAndPathAnno(hostAndPath = "tool_common/browser")
class BrowserActivity : BaseActivity(), KeyBoardDetector.KeyboardListener {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Fades the guide bubble and its triangle from opaque to transparent over 500 ms, only
         * while groupGuide is VISIBLE; otherwise the let yields null, the ?.run block is skipped
         * and the call does nothing. GuideHiddenListener receives the activity when the animation
         * stops.
         */
        @JvmStatic
        fun hideGuide(v: BrowserActivity) {
            v.binding.groupGuide.let {
                if (it.visibility == View.VISIBLE) it
                else null
            }?.run {
                ViewAnimator.animate(v.binding.layoutPop, v.binding.ivTriangle).let { propertyAnimation ->
                    propertyAnimation.property("alpha", 1f, 0f)
                    propertyAnimation.viewAnimator.duration = 500
                    propertyAnimation.decelerate().apply {
                        stopListener = GuideHiddenListener(v)
                        start()
                    }
                }
            }
        }
    }

    /**
     * Inflated on first access, which happens in onCreate's setContentView; hideGuide reaches it
     * through the activity instance passed in.
     */
    val binding: ActivityBrowserBinding by lazy {
        ActivityBrowserBinding.inflate(layoutInflater)
    }

    private val keyBoardDetector by lazy {
        KeyBoardDetector(this)
    }
    /**
     * Cleared by onKeyboardHidden; onKeyboardShown shows the helper row only while this is true,
     * so it must be set before the keyboard appears.
     */
    @JvmField var inputShown: Boolean = false
    /**
     * When true, finish() skips web-history navigation and closes at once.
     */
    @JvmField var closeOnBack = false
    private val viewModel by viewModels<HomeViewModel>()

    /**
     * Looked up once at construction and used in onCreate's favourite query; a non-null row there
     * marks the favourite button as selected.
     */
    @JvmField val homePageId = ToolManager.getIdByPath("tool_common/browser_home")

    val webView by lazy {
        WebView(this@BrowserActivity)
    }

    override fun isTitleEnabled(): Boolean {
        return false
    }

    override fun applyStatusBar() {
        ImmersionBar.with(this).apply {
            setColor(R.color.white)
            setLightMode(true, 0.2F)
            setFitsSystemWindow(true)
        }.commit()
    }

    /**
     * The soft keyboard is hidden first so it does not outlive the page or the activity. Because
     * finish() itself is overridden, any call to it steps back one page while history exists and
     * closeOnBack is false, and only closes the activity after that.
     */
    override fun finish() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        if (webView.canGoBack() && !closeOnBack) {
            webView.goBack();//返回前一个页面
        } else {
            super.finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra becomes an empty string, which is what loadUrl below then receives.
        viewModel.input = intent.getStringExtra("key_url") ?: ""
        binding.webViewContainer.addView(webView)

        // Downloads are not handled in the WebView; DownloadHandler passes their URLs on to
        // another app.
        webView.setDownloadListener(DownloadHandler())
        with(webView.settings) {
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            javaScriptEnabled = true
            allowFileAccess = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            databaseEnabled = true
            // Together with loadWithOverviewMode, pages are laid out at their own viewport width
            // and zoomed out to fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
            setGeolocationEnabled(true)
            setSupportZoom(true)
        }
        webView.setWebChromeClient(ChromeClient())
        webView.webViewClient = PageWebViewClient()
        // The load is started only after both clients are attached, so the first page's callbacks
        // already reach them.
        webView.loadUrl(viewModel.input)

        // Keeps the activity from being registered twice, which would deliver each keyboard event
        // twice.
        if (!keyBoardDetector.listeners.contains(this)) {
            keyBoardDetector.listeners.add(this)
        }

        binding.btnFavourite.setClickWithDelay(action = ToggleFavoriteAction(this))
        binding.btnRefresh.setClickWithDelay(action = ReloadStopAction(this))
        binding.btnForward.setClickWithDelay(action = GoForwardAction(this))
        binding.tvUrlTitle.setClickWithDelay(action = SyncUrlAction(this))
        binding.btnBack.setClickAndLongClick(action = CloseAction(this), longAction = BackLongClickAction(this))
        binding.layoutPop.setClickWithDelay(action = ShowHomeAction(this))

        binding.btnGo.setClickWithDelay(action = SubmitAction(this))
        // Each text change in etUrl is handed as a String to ClearButtonVisibilityAction.
        binding.etUrl.textChangeListener = ClearButtonVisibilityAction(this) as (String) -> Unit
        binding.ivClear.let { it.setClickWithDelay(action = ClearUrlAction(this)) }
        binding.etUrl.setOnEditorActionListener(UrlSubmitListener(this))
        binding.tvDot.setClickWithDelay(action = AppendDotAction(this))
        binding.tvHttp.setClickWithDelay(action = AppendHttpAction(this))
        binding.tvHttps.setClickWithDelay(action = AppendHttpsAction(this))
        binding.tvWww.setClickWithDelay(action = AppendWwwAction(this))
        binding.tvCom.setClickWithDelay(action = AppendDotComAction(this))
        binding.tvCn.setClickWithDelay(action = AppendDotCnAction(this))
        binding.tvNet.setClickWithDelay(action = AppendDotNetAction(this))

        // The guide shows only once: the setting is cleared right after showing, so later launches
        // skip it. The bubble slides from 5 dp below its place up to rest over 500 ms.
        if (AppSettings.INSTANCE.guideBrowser) {
            ViewUtils.makeVisible(binding.groupGuide)
            ViewAnimator.animate(binding.layoutPop, binding.ivTriangle).also { builder ->
                builder.property("translationY", dpToPx(5f), 0f)
                builder.viewAnimator.duration = 500
                builder.decelerate().start()
            }
            AppSettings.INSTANCE.guideBrowser = false
        }

        // Height is 50 dp plus the navigation bar height; at density 3 with a 48 px bar that gives
        // 150 + 48 = 198 px.
        binding.toolBar.layoutParams.height = dpToPxInt(50) + navigationBarHeight()

        // The favourite lookup runs first and the 5-second wait starts only after it returns, so
        // the guide hides 5 s plus the query time after launch; hideGuide does nothing if the
        // guide was never shown.
        launch {
            DatabaseHolder.getDatabase().favouriteDao().getById(homePageId)?.also {
                binding.btnFavourite.isSelected = true
            }
            delay(5000)
            hideGuide(this@BrowserActivity)
        }

        binding.btnBack.imageTintList = ColorStateList.valueOf(getColor(R.color.on_surface, this))
        binding.btnRefresh.imageTintList = ColorStateList.valueOf(getColor(R.color.on_surface, this))
        binding.btnForward.imageTintList = ColorStateList.valueOf(getColor(R.color.on_surface, this))
    }

    fun loadInputUrl() {
        (binding.etUrl.text ?: "").toString().trim().let {
            if (it.isEmpty()) null
            else it
        }?.let {
            binding.etUrl.hideSoftKeyboard()
            if (it.isUrl()) {
                if (!URLUtil.isNetworkUrl(it)) "https://$it"
                else it
            } else {
                "$searchUrlPrefix$it"
            }
        }?.run {
            webView.loadUrl(this)
        }
    }

    /**
     * Query prefix of the search page; the typed text follows "wd=".
     */
    private val searchUrlPrefix = "https://www.baidu.com/s?wd="

    /**
     * The same instance is passed to requestAudioFocus and abandonAudioFocus, so the abandon in
     * onResume matches the request made in onPause.
     */
    val audioFocusListener: AudioManager.OnAudioFocusChangeListener = NoOpAudioFocusListener.INSTANCE

    inner class DownloadHandler : DownloadListener {
        /**
         * Opens the download URL with ACTION_VIEW in a new task; userAgent, contentDisposition,
         * mimetype and length are not used. Any exception, for example when no app handles the
         * URL, is swallowed without logging.
         */
        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                // opening the link is best effort
            }
        }
    }

    override fun onKeyboardHidden() {
        ViewUtils.makeGone(binding.groupInput)
        inputShown = false
    }

    /**
     * Places the helper row just above the keyboard: its bottom margin is the navigation bar
     * height plus the keyboard height, e.g. 48 + 700 = 748 px. requestLayout is needed because the
     * params are changed in place, which alone does not trigger a new layout.
     */
    override fun onKeyboardShown(keyboardHeight: Int) {
        if (inputShown) {
            ViewUtils.makeVisible(binding.groupInput)
            (binding.helperLayout.layoutParams as ConstraintLayout.LayoutParams).let {
                it.bottomMargin = bottomInsetHeight() + keyboardHeight
                binding.helperLayout.requestLayout()
            }
        }
    }

    inner class PageWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Clears the refresh button's loading state; ChromeClient also clears it when progress
            // reaches 100.
            binding.btnRefresh.isActivated = false
        }

        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Every page start, including redirects, overwrites the input with the URL now
            // loading.
            viewModel.input = url
        }

        /**
         * A null request returns false and the WebView loads it itself. URLs whose text starts
         * with "http" (so http and https) stay in the WebView and are recorded in viewModel.input.
         * Any other scheme, such as tel: or mailto:, is offered to other apps, and true tells the
         * WebView not to load it even when no app could open it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url ?: return false
            return when {
                url.toString().startsWith("http") -> {
                    viewModel.input = url.toString()
                    false
                }

                else -> {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
                        startActivity(intent)
                    } catch (e: Exception) {
                        ETool.logError(e)
                    }
                    true
                }
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Cancels every load that hits a certificate error, so such pages never display; a
            // null handler is ignored.
            handler?.cancel()
        }
    }

    inner class ChromeClient : WebChromeClient() {

        /**
         * Progress 0..99 shows the bar and activates the refresh button; 100 hides the bar and
         * deactivates it. The placeholder title is set only while no title text is shown yet.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.progressBar.progress = newProgress
            ViewUtils.setVisible(binding.progressBar, newProgress in 0..99)
            if (binding.tvUrlTitle.text.isNullOrEmpty()) {
                binding.tvUrlTitle.text = getString(R.string.loading_url_title)
            }
            binding.btnRefresh.isActivated = newProgress in 0..99
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            // Overwrites the placeholder, and a null title clears the text.
            binding.tvUrlTitle.text = title
            super.onReceivedTitle(view, title)
        }

        @SuppressLint("SourceLockedOrientationActivity")
        override fun onHideCustomView() {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ImmersionBar.with(this@BrowserActivity).apply {
                setColor(R.color.white)
                setLightMode(true, 0.2F)
                setNavigationBarMode(4)
                setFitsSystemWindow(true)
            }.commit()
            ViewUtils.makeVisible(webView)
            ViewUtils.makeVisible(binding.toolBar)
            ViewUtils.makeGone(binding.container)
            binding.container.removeAllViews()
            super.onHideCustomView()
        }

        @SuppressLint("SourceLockedOrientationActivity")
        override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            ImmersionBar.with(this@BrowserActivity).apply {
                setFullScreen()
                setNavigationBarMode(1)
                setFitsSystemWindow(false)
            }.commit()
            ViewUtils.makeGone(webView)
            ViewUtils.makeGone(binding.toolBar)
            ViewUtils.makeVisible(binding.container)

            binding.container.addView(view)
            super.onShowCustomView(view, callback)
        }

    }

    /**
     * The WebView is detached from its parent and its listeners are cleared before destroy(). Any
     * exception is logged, so super.onDestroy() still runs.
     */
    override fun onDestroy() {
        try {
            binding.webViewContainer.removeView(webView)
            webView.setWebChromeClient(null)
            webView.setDownloadListener(null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                webView.setOnScrollChangeListener(null)
            }
            webView.destroy()
        } catch (e: Exception) {
            ETool.logError(e)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Asks for transient focus up to ten times, stopping at the first
        // AUDIOFOCUS_REQUEST_GRANTED; if none of the ten is granted, the loop simply ends.
        for (i in 0..9) {
            val result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) break
        }
    }

    override fun onResume() {
        super.onResume()
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Releases the focus taken in onPause; on the first resume there is none to release.
        audioManager.abandonAudioFocus(audioFocusListener)
    }

}
