/*
 * Hosts a single web page, taken from the launching intent's URL, inside an activity with an
 * optional title bar, a progress indicator and support for full-screen video. onCreate configures
 * the WebView, loads the page and attaches the page client, Chrome client, download handler and JS
 * bridge, and onDestroy detaches and destroys them in the reverse direction. The view model holds
 * the current URL, which is updated as pages start or http links are followed. Back handling goes
 * through finish(), which first walks the WebView history. Pausing requests audio focus and
 * resuming gives it up.
 */
package com.pelnerix.etool.content.module.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.ConsoleMessage
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import app.base.BaseActivity
import app.base.showLoading
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ActivityTracker
import app.observer.makeGone
import app.observer.makeVisible
import app.observer.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.layout.LoadingBinding
import app.logging.ETool
import app.navigation.NavigationHelper
import permission.requestWithFailureCheck
import app.picker.PickImageAction
import app.picker.ShowChooseImageFailed
import statusbar.StatusBarConfig
import app.util2.CommonUtils
import webview.JsBridge
import webview.WebLongClickListener
import webview.WebViewModel

@HostAndPathAnno(hostAndPath = "content/web_view")
class WebViewActivity : BaseActivity() {
    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * A missing extra becomes an empty string, which onCreate treats as a failed load.
     */
    private val contentUrl: String by lazy {
        intent.getStringExtra("content_url").orEmpty()
    }

    val binding: LoadingBinding by lazy {
        LoadingBinding.inflate(layoutInflater)
    }

    val webView: WebView by lazy {
        WebView(this)
    }

    val viewModel: WebViewModel by viewModels()

    /**
     * Defaults to true, so callers must pass false explicitly to get LOAD_NO_CACHE.
     */
    private val useCache: Boolean by lazy {
        intent.getBooleanExtra("use_cache", true)
    }

    override fun isTitleEnabled(): Boolean {
            // 全屏则不显示标题栏
            return !intent.getBooleanExtra("is_full_screen", false)
        }

    override fun isPhotoEditPage(): Boolean {
            // 是否全屏显示
            return intent.getBooleanExtra("is_full_screen", false)
        }

    /**
     * Every finish request, including the back button, first hides the keyboard and then steps
     * back one page while history exists, so the activity only closes from the first page; with an
     * empty URL the lazy WebView is created here with no history, so it closes at once.
     */
    override fun finish() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (isPhotoEditPage) {
            // 全屏时隐藏进度条
            binding.progressBar.makeGone()
        }

        updateTitleBar {
            it.leftView.icon = R.drawable.icon_back_white
        }
        // 有地址则加载页面，否则提示失败并关闭
        if (contentUrl.isNotEmpty()) {
            // Stored first because the initial load below reads the URL back from the view model.
            viewModel.setUrl(contentUrl)
            binding.container.addView(webView)
            webView.setDownloadListener(DownloadHandler())
            val settings = webView.settings
            //按参数决定是否使用缓存
            settings.cacheMode = if (useCache) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
            //是否开启 DOM Storage API 权限。默认是关闭的，也就是不能访问 H5 的 localStorage。
            settings.domStorageEnabled = true
            //设置与Js交互权限
            settings.javaScriptEnabled = true
            //设置可以访问本地文件
            settings.allowFileAccess = true
            //是否自动加载图片
            settings.loadsImagesAutomatically = true
            //设置编码格式
            settings.defaultTextEncodingName = "utf-8"
            //启用数据库
            settings.databaseEnabled = true
            //适应屏幕宽度
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            //设置启动地理定位
            settings.setGeolocationEnabled(true)
            //设置支持缩放
            settings.setSupportZoom(true)
            //设置视频播放。不需要用户手势来播放音频和视频
            settings.mediaPlaybackRequiresUserGesture = false
            // The bridge name must match the one removed in onDestroy.
            webView.addJavascriptInterface(JsBridge(), "EToolJsBridge")
            webView.webChromeClient = ChromeClient()
            webView.webViewClient = PageWebViewClient()
            webView.loadUrl(viewModel.url)
            webView.setOnLongClickListener(WebLongClickListener(this, 0))
        } else {
            // The activity finishes immediately after this, so the toast is posted through the
            // currently tracked activity; nothing is shown if the string is empty or no activity
            // is tracked.
            val toastStr = CommonUtils.getString(R.string.load_url_failed, null, 2)
            if (toastStr.isNotEmpty()) {
                ActivityTracker.currentBaseActivity()?.let { activity ->
                    activity.launch(Dispatchers.Main) {
                        Toast.makeText(activity, toastStr, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            finish()
        }
    }

    override fun onDestroy() {
        // Any failure during teardown is logged, not thrown, so super.onDestroy always runs.
        try {
            // Detached from the container before destroy; removing a WebView that was never added
            // does nothing.
            binding.container.removeView(webView)
            webView.webChromeClient = null
            webView.setDownloadListener(null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                webView.setOnScrollChangeListener(null)
            }
            webView.removeJavascriptInterface("EToolJsBridge")
            webView.destroy()
        } catch (e: Exception) {
            ETool.logError(e)
        }
        super.onDestroy()
    }

    /** 音频焦点监听 */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener {
    }

    override fun onPause() {
        super.onPause()
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Retries the transient focus request up to ten times and stops at the first grant; if
        // none succeeds, the loop just ends.
        for (i in 0 until 10) {
            val result = audioManager.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Releases the focus taken in onPause, using the same listener instance that was used for
        // the request.
        audioManager.abandonAudioFocus(audioFocusListener)
    }

    inner class PageWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Keeps the view model's URL in step with every page that starts loading, redirects
            // included.
            viewModel.setUrl(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url ?: return false
            val uriStr = url.toString()
            // The "http" prefix matches https too; returning false lets the WebView load the link
            // itself. Any other scheme, such as a custom app link, goes to in-app navigation and
            // returns true even if navigation throws, so the WebView never tries to load it.
            return if (uriStr.startsWith("http")) {
                viewModel.setUrl(url.toString())
                false
            } else {
                try {
                    NavigationHelper.createNavigation(this@WebViewActivity).apply {
                        setUrl(url.toString())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.start()
                } catch (e: Exception) {
                    ETool.logError(e)
                }
                true
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Every SSL error cancels the load, so such pages never display.
            handler?.cancel()
        }
    }

    inner class ChromeClient : WebChromeClient() {
        @SuppressLint("SourceLockedOrientationActivity")
        override fun onHideCustomView() {
            // 恢复为竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            StatusBarConfig.create(this@WebViewActivity).run {
                backgroundColor = R.color.white
                setLightStatusBar(true, 0.2f)
                style = 4
                translucent = true
                commit()
            }
            // 取消全屏
            webView.makeVisible()
            updateTitleBar {
                it.immersive = true
            }
            binding.container.makeVisible()
            // Removes the custom video view added in onShowCustomView and keeps only the WebView.
            // Iterating backwards keeps the indices that are still to be visited valid; e.g. with
            // children [webView, video], i=1 is removed and i=0 is kept.
            for (i in binding.container.childCount - 1 downTo 0) {
                if (binding.container.getChildAt(i) !== webView) {
                    binding.container.removeViewAt(i)
                }
            }
            super.onHideCustomView()
        }

        /**
         * In full-screen mode a loading dialog replaces the bar. For example, 42 shows the dialog,
         * or sets the bar to 42 and keeps it visible, while 100 dismisses the dialog or hides the
         * bar.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (isPhotoEditPage) {
                // 全屏时用加载框代替进度条
                if (newProgress < 100) {
                    showLoading(false)
                } else {
                    dismissLoading()
                }
            } else {
                binding.progressBar.setProgress(newProgress)
                binding.progressBar.setVisible(newProgress < 100)
            }
        }

        /**
         * Undone by onHideCustomView: the orientation is switched to landscape, the page is hidden
         * and the video view is added beside the WebView in the same container.
         */
        override fun onShowCustomView(view: View?, callback: CustomViewCallback) {
            // 横屏显示
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            StatusBarConfig.create(this@WebViewActivity).run {
                fullScreen()
                style = 1
                translucent = false
                commit()
            }
            // 隐藏网页
            webView.makeGone()
            updateTitleBar {
                it.immersive = false
            }
            binding.container.makeVisible()
            binding.container.addView(view)
            super.onShowCustomView(view, callback)
        }

        /**
         * Returning true claims the callback; after a successful pick it receives an array holding
         * exactly one image URI.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            val activity = this@WebViewActivity
            activity.requestWithFailureCheck(
                ShowChooseImageFailed.INSTANCE,
                PickImageAction(activity) {
                    filePathCallback?.onReceiveValue(arrayOf(it))
                }
            )
            return true
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        /**
         * The page's title, possibly null, becomes the activity title shown in the title bar.
         */
        override fun onReceivedTitle(view: WebView?, title: String?) {
            setTitle(title)
            super.onReceivedTitle(view, title)
        }
    }

    /**
     * Downloads are not handled in the app; the URL is handed to whichever app answers
     * ACTION_VIEW. If no app can open it, startActivity throws, and that exception is ignored with
     * no message to the user.
     */
    inner class DownloadHandler : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            val context: Context = this@WebViewActivity
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                // 静默异常
            }
        }
    }
}
