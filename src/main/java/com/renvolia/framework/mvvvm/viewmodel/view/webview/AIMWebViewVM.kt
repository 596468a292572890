/*
 * Holds a web view's content and status as LiveData and relays web view events to an optional
 * client callback. A view attaches through `callback`, handing over its controls, which are
 * initialised and kept for the navigation methods. Loading events update `loading` and `error`
 * before being forwarded to the client. A client first calls initWithUrl or initWithHtml to set
 * the content, reset the flags and register its callback. clearDown releases the controls and both
 * callbacks.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.webview

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.mvvvm.view.WebViewCallback
import com.renvolia.framework.mvvvm.view.WebViewControls
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel

class AIMWebViewVM : AIMLifecycleViewModel() {

    // callback to the viewModel client
    interface AIMWebViewVMCallback {
        fun onAttached(controls: WebViewControls) {}
        fun onLoaded() {}
        fun onLoading() {}
        fun onLoadError() {}
        fun shouldOverrideUrlLoading(url: String): Boolean = false
    }

    private var vmCallback: AIMWebViewVMCallback? = null

    val html = MutableLiveData<String?>()
    val webUrl = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean?>()
    val error = MutableLiveData<Boolean?>()

    var controls: WebViewControls? = null
    var callback: WebViewCallback? = object : WebViewCallback {

        override fun onAttached(controls: WebViewControls) {
            // Kept for home, reload, goBack, goForward and loadUrl, which silently do nothing
            // while this is still null.
            this@AIMWebViewVM.controls = controls
            controls.init()
            // callback to client
            vmCallback?.onAttached(controls)
        }

        override fun onPageFinished(url: String) {
            // do nothing
        }

        override fun onPageStarted(url: String) {
            // do nothing
        }

        override fun onLoaded() {
            loading.value = false
            // callback to client
            vmCallback?.onLoaded()
        }

        override fun onLoading() {
            // A new load clears any earlier error before marking loading.
            error.value = false
            loading.value = true
            // callback to client
            vmCallback?.onLoading()
        }

        override fun onLoadError() {
            // Leaves `loading` as it was, so observers may see both error and loading true.
            error.value = true
            // callback to client
            vmCallback?.onLoadError()
        }

        override fun shouldOverrideUrlLoading(url: String): Boolean {
            // The client's answer wins when a client callback is set. Otherwise any URL other than
            // the initial one is overridden: with webUrl "a", url "b" returns true and "a" returns
            // false. After initWithHtml with no URL set, every non-null url returns true.
            return vmCallback?.shouldOverrideUrlLoading(url) ?: (url != webUrl.value)
        }

    }

    @Deprecated("Not granular enough", ReplaceWith("initWithUrl"))
    fun init(webUrl: String, callback: AIMWebViewVMCallback? = null) {
        this.webUrl.value = webUrl
        initWebView(callback)
    }

    fun initWithUrl(webUrl: String, callback: AIMWebViewVMCallback? = null) {
        this.webUrl.value = webUrl
        initWebView(callback)
    }

    fun initWithHtml(html: String, callback: AIMWebViewVMCallback? = null) {
        this.html.value = html
        initWebView(callback)
    }

    private fun initWebView(callback: AIMWebViewVMCallback? = null) {
        error.value = false
        loading.value = false
        // Replaces any earlier client callback, so only the most recent init call receives events.
        this.vmCallback = callback
    }

    fun home() {
        // Does nothing before attach or when no URL was set, for example after initWithHtml alone.
        this.webUrl.value?.let { controls?.loadUrl(it) }
    }

    fun reload() {
        this.controls?.reload()
    }

    fun goBack() {
        this.controls?.goBack()
    }

    fun goForward() {
        this.controls?.goForward()
    }

    fun loadUrl(url: String) {
        this.controls?.loadUrl(url)
    }

    fun clearDown() {
        controls?.clearDown()
        // After this the view has no callback to report to, and the client receives nothing
        // further.
        this.callback = null
        this.vmCallback = null
    }

}
