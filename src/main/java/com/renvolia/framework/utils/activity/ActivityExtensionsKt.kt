/*
 * Adds Activity helpers for the root view and the status bar. setStatusBarColor always sets the
 * window's status bar colour and chooses light or dark status bar icons. On API 30 and above it
 * uses the root view's WindowInsetsController, deferring the call until layout has finished. Below
 * 30 it toggles one systemUiVisibility flag.
 */
@file:JvmName("ActivityExtensionsKt")

package com.renvolia.framework.utils.activity

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

val Activity.rootView: View
    get() = window.decorView.rootView

/**
 * Status Bar
 */
fun Activity.setStatusBarColor(@ColorInt color: Int, lightStatusBar: Boolean) {
    window?.let {
        if (Build.VERSION.SDK_INT >= 30) {
            rootView.apply view@{
                // Applies the appearance at once only when layout is complete with none pending;
                // otherwise it waits for the next layout change.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    // The second argument is a mask, so passing 0 clears only the light status bar
                    // bit and leaves the other appearance bits unchanged.
                    if (lightStatusBar) windowInsetsController?.setSystemBarsAppearance(
                        APPEARANCE_LIGHT_STATUS_BARS,
                        APPEARANCE_LIGHT_STATUS_BARS
                    )
                    else windowInsetsController?.setSystemBarsAppearance(
                        0,
                        APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing the listener first makes the deferred update run only once.
                            this@view.removeOnLayoutChangeListener(this)
                            if (lightStatusBar) windowInsetsController?.setSystemBarsAppearance(
                                APPEARANCE_LIGHT_STATUS_BARS,
                                APPEARANCE_LIGHT_STATUS_BARS
                            )
                            else windowInsetsController?.setSystemBarsAppearance(
                                0,
                                APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }
                    })
                }
            }
        } else if (Build.VERSION.SDK_INT < 30) {
            // OR sets the light flag while keeping the other visibility flags.
            window.decorView.systemUiVisibility =
                if (lightStatusBar) {
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // Set the status bar text to black
                } else {
                    // AND with the inverse clears only the light status bar flag.
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() // Set the status bar text to white
                }
        }
        // The colour is set immediately, even when the icon appearance is still waiting for
        // layout.
        it.statusBarColor = color
    }
}
