/*
 * WebView wrapper that enables JavaScript, a wide viewport and zoom, and reports page events to a
 * single WebViewCallback through its own view client and chrome client. setCallback passes the
 * callback to both clients and hands it a WebViewControls object, through which the callback can
 * reload, navigate, load URLs, rerun init or detach itself. The clients hold their own copies of
 * the callback, so both must be updated together, and clearDown empties them. The two binding
 * adapters attach a callback and load a URL or an HTML string, or detach the current callback when
 * the bound one is null.
 */
package com.renvolia.framework.mvvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.databinding.BindingAdapter

import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e

open class AIMWebView : WebView {

    private var aimWebViewClient: MyWebViewClient? = null
    private var aimWebChromeClient: MyWebChromeClient? = null

    private var callback: WebViewCallback? = null

    /**
     * Each control delegates to the view. clearDown first detaches the callback from the view and
     * both clients, then empties the clients' references.
     */
    private val controls = object : WebViewControls {

        override fun init() {
            this@AIMWebView.init()
        }

        override fun reload() {
            this@AIMWebView.reload()
        }

        override fun goForward() {
            this@AIMWebView.goForward()
        }

        override fun goBack() {
            this@AIMWebView.goBack()
        }

        override fun loadUrl(url: String) {
            this@AIMWebView.loadUrl(url)
        }

        override fun clearDown() {
            this@AIMWebView.setCallback(null)
            this@AIMWebView.clearDown()
        }

    }

    constructor(context: Context) : super(context) {
        // Every constructor runs init, so the clients exist before any setCallback call.
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs){
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        init()
    }

    private fun clearDown() {
        aimWebViewClient?.clearDown()
        aimWebChromeClient?.clearDown()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun init() {

        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)

        // At construction the callback is still null, and a later setCallback fills it in.
        // Rerunning init through the controls replaces both clients with new ones that hold the
        // current callback.
        aimWebViewClient = MyWebViewClient().apply {
            setCallback(callback)
        }
        aimWebChromeClient = MyWebChromeClient().apply {
            setCallback(callback)
        }

        aimWebViewClient?.let {
            webViewClient = it
        }
        webChromeClient = aimWebChromeClient


    }

    fun loadHtml(html: String) {
        // The base URL and history URL are null, and the string is loaded as UTF-8 HTML.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    fun setCallback(callback: WebViewCallback?) {
        // onAttached runs before the callback is stored, and it does not run at all for null.
        callback?.onAttached(controls)
        this.callback = callback
        aimWebViewClient?.setCallback(callback)
        aimWebChromeClient?.setCallback(callback)
    }

    private class MyWebChromeClient : WebChromeClient() {

        private var callback: WebViewCallback? = null

        internal fun setCallback(callback: WebViewCallback?) {
            this.callback = callback
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            d(this, "Loading: $newProgress%")

            // Each progress event fires one of the two, e.g. 79 gives onLoading and 80 or more
            // gives onLoaded, so onLoaded can fire several times for one page.
            when {
                newProgress >= 80 -> callback?.onLoaded()
                else -> callback?.onLoading()
            }

        }

        override fun onJsAlert(
            view: WebView,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {

            // Shows the message as a toast and confirms the result at once, so the page's script
            // goes on; returning true marks the alert as handled.
            Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            result?.confirm()
            return true
        }

        override fun onJsConfirm(
            view: WebView,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {

            Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            // Returning false leaves the confirm dialog to the WebView's default handling after
            // the toast.
            return false

        }

        override fun onJsPrompt(
            view: WebView,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {

            Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            return false
        }

        fun clearDown() {
            callback = null
        }

    }

    private class MyWebViewClient : WebViewClient() {

        private var callback: WebViewCallback? = null

        internal fun setCallback(callback: WebViewCallback?) {
            this.callback = callback
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {

            // Without a callback this returns false, and the WebView loads the URL itself.
            return callback?.shouldOverrideUrlLoading(url) ?: false
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            callback?.onPageStarted(url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            callback?.onPageFinished(url)
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // Only onLoadError is reported; the error code, description and URL are dropped.
            callback?.onLoadError()
        }

        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            e(
                this,
                "The WebView rendering process crashed!"
            )
            // Returning true reports the renderer loss as handled, so the app process is not
            // killed. The view is removed and destroyed, and the callback is told of the failure.
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
            callback?.onLoadError()
            return true
        }

        fun clearDown() {
            callback = null
        }

    }

}

@BindingAdapter(value = ["webUrl", "callback"])
fun AIMWebView.initWithUrl(webUrl: String, callback: WebViewCallback?) {
    // Loading happens only when a callback is bound; a null callback detaches the current one and
    // loads nothing.
    callback?.let {
        setCallback(it)
        loadUrl(webUrl)
    } ?: run {
        setCallback(null)
    }
}

@BindingAdapter(value = ["html", "callback"])
fun AIMWebView.initWithHtml(html: String, callback: WebViewCallback?) {
    callback?.let {
        setCallback(it)
        loadHtml(html)
    } ?: run {
        setCallback(null)
    }
}
