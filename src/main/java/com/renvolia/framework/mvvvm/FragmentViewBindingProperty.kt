/*
 * Binds a fragment's already-created view to its data-binding class on the first property read and
 * caches the result. A read before the view exists fails in requireView. The observer is attached
 * to the view lifecycle, so the cache is cleared when the view is destroyed and a recreated view
 * gets a fresh binding.
 */
package com.renvolia.framework.mvvvm

import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingProperty<T : ViewDataBinding> : ReadOnlyProperty<Fragment, T> {

    private var viewBinding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        viewBinding
            ?: run {
                val view = thisRef.requireView()

                thisRef.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

                DataBindingUtil.bind<T>(view)?.apply {
                    setLifecycleOwner(thisRef.viewLifecycleOwner)
                }.also { viewBinding = it }!!
            }

    private val lifecycleObserver = BindingLifecycleObserver()

    private inner class BindingLifecycleObserver : DefaultLifecycleObserver {

        private val mainHandler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            mainHandler.post { viewBinding = null }
        }

    }

}
