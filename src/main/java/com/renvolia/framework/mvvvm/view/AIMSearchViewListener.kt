package com.renvolia.framework.mvvvm.view

/**
 * Receives the query text of an [AIMSearchView]; each answer is true when the event was handled.
 */
interface AIMSearchViewListener {

    fun onQueryTextSubmit(query: String?): Boolean

    fun onQueryTextChange(newText: String?): Boolean
}
