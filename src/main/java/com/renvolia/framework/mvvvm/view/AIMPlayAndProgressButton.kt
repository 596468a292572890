/*
 * Combines a play button and a progress bar, inflated from a layout, and switches between them
 * according to the player's playback state. The drawables and the buffering option come from XML
 * attributes. The drawables are stored in properties whose setters forward them to the play button
 * once it exists. The child views are found only after inflation, in onFinishInflate or in the
 * code-only constructor, and until then any call that needs them does nothing.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.graphics.drawable.DrawableCompat
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.mvvvm.R

open class AIMPlayAndProgressButton : FrameLayout {
    private var playButton: AIMPlayButton? = null
    private var prgBar: ProgressBar? = null
    /**
     * Set only from the XML attribute. When true, buffering swaps the play button for the progress
     * bar instead of showing both.
     */
    private var hidePlayButtonWhenBuffering: Boolean? = false

    /**
     * Setting this before the child views are found only stores the value; onFinishInflate applies
     * it later.
     */
    var playDrawable: Drawable? = null
        set(value) {
            field = value
            playButton?.setPlayDrawable(value)
        }
    var stopDrawable: Drawable? = null
        set(value) {
            field = value
            playButton?.setStopDrawable(value)
        }
    var pauseDrawable: Drawable? = null
        set(value) {
            field = value
            playButton?.setPauseDrawable(value)
        }

    constructor(context: Context) : super(context) {
        initializeViews(context)
        // Built in code, so onFinishInflate never runs; the child views are looked up here instead.
        playButton = findViewById(R.id.btnPlayButton)
        prgBar = findViewById(R.id.prgBar)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AIMPlayAndProgressButton, 0, 0)
        // The drawables are read and stored before the layout is inflated, while playButton is
        // still null, so their setters do not reach the button yet.
        init(a, context)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AIMPlayAndProgressButton, defStyle, 0)
        init(a, context)
        a.recycle()
    }

    fun setContentDescription(play: String?, pause: String?, stop: String?) {
        playButton?.setContentDescription(play, pause, stop)
    }

    private fun setDrawables(a: TypedArray) {
        playDrawable = a.getDrawable(R.styleable.AIMPlayAndProgressButton_ppbPlayDrawable)
        stopDrawable = a.getDrawable(R.styleable.AIMPlayAndProgressButton_ppbStopDrawable)
        pauseDrawable = a.getDrawable(R.styleable.AIMPlayAndProgressButton_ppbPauseDrawable)
    }

    private fun init(a: TypedArray, context: Context) {
        hidePlayButtonWhenBuffering = a.getBoolean(R.styleable.AIMPlayAndProgressButton_ppbHidePlayButtonWhenBuffering, false)
        setDrawables(a)
        initializeViews(context)
    }

    private fun initializeViews(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.play_and_progress_button, this)
    }

    /**
     * For example, BUFFERING with the option off shows the progress bar and leaves the play
     * button's visibility as it was. Any state other than BUFFERING shows the play button and
     * hides the bar.
     */
    fun setPlaybackState(playbackState: AIMPlayerEvent.PlaybackState, canPause: Boolean?) {
        playButton?.setPlaybackState(playbackState, canPause)

        if (playbackState == AIMPlayerEvent.PlaybackState.BUFFERING && hidePlayButtonWhenBuffering == true) {
            playButton?.visibility = View.GONE
            prgBar?.visibility = View.VISIBLE
        } else if (playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) {
            prgBar?.visibility = View.VISIBLE
        } else {
            playButton?.visibility = View.VISIBLE
            prgBar?.visibility = View.GONE
        }
    }
    fun setProgressColor(color: Int){
        prgBar?.let {
            // Does nothing before the progress bar has been found.
            DrawableCompat.setTint(it.indeterminateDrawable, color)
        }
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        // When inflated from a layout, the child views are looked up here, so before this the other
        // methods change nothing on them.
        playButton = findViewById(R.id.btnPlayButton)
        prgBar = findViewById(R.id.prgBar)

        // Pushes the drawables read in the constructor, which their setters could not apply before
        // the button was found.
        playButton?.setPlayDrawable(playDrawable)
        playButton?.setStopDrawable(stopDrawable)
        playButton?.setPauseDrawable(pauseDrawable)
    }
}
