package com.renvolia.framework.mvvvm.model

import android.content.Context
import android.graphics.Typeface

/**
 * Holds the app's fonts, each loaded once from assets and kept under its file name, so views can
 * look them up by that name (e.g. from their font attribute).
 */
object TypefaceManager {

    private val typefaces = HashMap<String, Typeface>()

    /**
     * Loads a font file from assets and keeps it under the file name, e.g. "Sintony-Bold.ttf".
     */
    @JvmStatic
    fun addTypeface(context: Context, file: String) {
        typefaces[file] = Typeface.createFromAsset(context.assets, file)
    }

    /**
     * @return the font added under this name, or null when none was
     */
    @JvmStatic
    fun getTypeface(name: String): Typeface? = typefaces[name]
}
