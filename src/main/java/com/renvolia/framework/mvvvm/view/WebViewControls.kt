package com.renvolia.framework.mvvvm.view

/**
 * Drives an [AIMWebView] from its callback.
 */
interface WebViewControls {

    fun init()

    fun reload()

    fun goForward()

    fun goBack()

    fun loadUrl(url: String)

    /**
     * Detaches the callback from the view.
     */
    fun clearDown()
}
