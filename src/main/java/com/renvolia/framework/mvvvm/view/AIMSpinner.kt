package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner whose selection listener can be bound (see AIMSpinnerKt).
 */
open class AIMSpinner : AppCompatSpinner {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Told the selected position and row id, or that the selection went away.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, id: Long)
        fun onNothingSelected()
    }
}
