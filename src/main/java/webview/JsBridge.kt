package webview

/**
 * The object WebViewActivity registers as window.EToolJsBridge. The first commit registers it
 * but keeps none of its methods, so it offers the page none.
 */
class JsBridge
