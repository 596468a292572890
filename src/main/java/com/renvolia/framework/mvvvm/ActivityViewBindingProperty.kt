/*
 * Creates an activity's data-binding layout on the first property read and caches that binding.
 * The first read registers a destroy observer, sets the layout as the activity's content and makes
 * the activity the binding's lifecycle owner. Later reads return the cached binding.
 */
package com.renvolia.framework.mvvvm

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingProperty<T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) :
    ReadOnlyProperty<AppCompatActivity, T> {

    private var viewBinding: T? = null

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T =
        viewBinding
            ?: run {
                thisRef.lifecycle.addObserver(lifecycleObserver)
                createBinding(thisRef)
            }
                .apply {
                    setLifecycleOwner(thisRef)
                }
                .also { viewBinding = it }

    private fun createBinding(activity: Activity): T =
        DataBindingUtil.setContentView<ViewDataBinding>(activity, layoutRes) as T

    private val lifecycleObserver = BindingLifecycleObserver()

    private inner class BindingLifecycleObserver : DefaultLifecycleObserver {

        private val mainHandler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Clearing is posted rather than done at once, so code still running in the same
            // destroy pass gets the cached binding instead of calling setContentView again.
            mainHandler.post { viewBinding = null }
        }
    }

}
