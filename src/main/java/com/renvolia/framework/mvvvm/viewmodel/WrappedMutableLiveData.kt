/*
 * Mutable holder for an optional MutableLiveData that can be swapped or left null.
 */
package com.renvolia.framework.mvvvm.viewmodel

import androidx.lifecycle.MutableLiveData

class WrappedMutableLiveData<T>(var data: MutableLiveData<T>? = null)
