/*
 * Events a web view reports: attachment, loading states, page start and finish, and URL override
 * decisions.
 */
package com.renvolia.framework.mvvvm.view

interface WebViewCallback {

    fun onAttached(controls: WebViewControls)

    fun onLoading()

    fun onLoadError()

    fun onLoaded()

    fun onPageStarted(url: String)

    fun onPageFinished(url: String)

    fun shouldOverrideUrlLoading(url: String): Boolean
}
