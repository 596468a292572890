/*
 * An image button that shows a play, stop or pause icon, chosen from the player's playback state
 * and whether pausing is allowed, and sets a matching accessibility description. Icons come from
 * styled XML attributes in the constructors or from the setters. The state arrives through
 * setPlaybackState, which stores it and swaps the image. The stored state and flag let the
 * three-text setContentDescription recompute the description when new texts arrive later. Setting
 * an icon only stores it; the shown image changes on the next setPlaybackState call.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.mvvvm.R

open class AIMPlayButton : AIMImageView {

    /**
     * These start as UNKNOWN and false, so descriptions set before any state is known resolve to
     * the play text.
     */
    private var playbackState: AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN
    private var canPause: Boolean = false
    private var playDrawable: Drawable? = null
    private var stopDrawable: Drawable? = null
    private var pauseDrawable: Drawable? = null

    private var contentDescriptionPlay: String? = null
    private var contentDescriptionPause: String? = null
    private var contentDescriptionStop: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Reads the pb* drawables and recycles the array once they are stored, since TypedArray is
        // a pooled resource.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AIMPlayButton, 0, 0)
        setDrawables(a)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        // The same as above, but defStyle is passed as the default style attribute, so a theme
        // style can supply the icons.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AIMPlayButton, defStyle, 0)
        setDrawables(a)
        a.recycle()
    }

    fun setPlayDrawable(drawable: Drawable?) {
        playDrawable = drawable
    }

    fun setStopDrawable(drawable: Drawable?) {
        stopDrawable = drawable
    }

    fun setPauseDrawable(drawable: Drawable?) {
        pauseDrawable = drawable
    }

    fun setContentDescription(play: String?, pause: String?, stop: String?) {
        contentDescriptionPlay = play
        contentDescriptionPause = pause
        contentDescriptionStop = stop
        // Reapplies the description for the stored state, so the new texts take effect at once.
        this.setContentDescription(playbackState, canPause)
    }

    private fun setDrawables(a: TypedArray) {
        // An attribute missing from the XML yields null, which leaves that icon empty.
        setPlayDrawable(a.getDrawable(R.styleable.AIMPlayButton_pbPlayDrawable))
        setStopDrawable(a.getDrawable(R.styleable.AIMPlayButton_pbStopDrawable))
        setPauseDrawable(a.getDrawable(R.styleable.AIMPlayButton_pbPauseDrawable))
    }

    fun setPlaybackState(playbackState: AIMPlayerEvent.PlaybackState, canPause: Boolean?) {
        this.playbackState = playbackState
        this.canPause = canPause ?: false
        // PLAYING or BUFFERING with canPause true shows pause. The same two states otherwise show
        // stop, and every other state shows play. For example, BUFFERING with canPause null shows
        // stop and stores canPause as false.
        if ((playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) && canPause == true) {
            setImageDrawable(pauseDrawable)
        } else if (playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) {
            setImageDrawable(stopDrawable)
        } else {
            setImageDrawable(playDrawable)
        }
        this.setContentDescription(playbackState, canPause)
    }

    fun setContentDescription(playbackState: AIMPlayerEvent.PlaybackState, canPause: Boolean?) {
        // Uses the same rule as setPlaybackState, so the icon and the description always match. A
        // null text clears the description.
        setContentDescription((if ((playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) && canPause == true) {
            contentDescriptionPause
        } else if (playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) {
            contentDescriptionStop
        } else {
            contentDescriptionPlay
        }))
    }

}
