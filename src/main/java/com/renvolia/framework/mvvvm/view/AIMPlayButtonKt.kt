/*
 * Binding adapters that let layout XML set an AIMPlayButton's playback state, pause flag, icons
 * and descriptions, each forwarding to the matching member method.
 */
package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import com.renvolia.framework.base.player.AIMPlayerEvent

/**
 * A null bound state is applied as UNKNOWN, which selects the play icon and the play description.
 */
@BindingAdapter("playbackState", "canPause") fun AIMPlayButton.setPlaybackState(newValue: AIMPlayerEvent.PlaybackState?, canPause: Boolean?) {
    this.setPlaybackState(newValue ?: AIMPlayerEvent.PlaybackState.UNKNOWN, canPause)
}

@BindingAdapter("playDrawable") fun AIMPlayButton.setPlayDrawable(playDrawable: Drawable?) {
    this.setPlayDrawable(playDrawable)
}

@BindingAdapter("stopDrawable") fun AIMPlayButton.setStopDrawable(stopDrawable: Drawable?) {
    this.setStopDrawable(stopDrawable)
}

@BindingAdapter("pauseDrawable") fun AIMPlayButton.setPauseDrawable(pauseDrawable: Drawable?) {
    this.setPauseDrawable(pauseDrawable)
}

/**
 * Because requireAll is false, any text missing from the XML arrives as null.
 */
@BindingAdapter(value = ["contentDescriptionPlay", "contentDescriptionPause", "contentDescriptionStop"], requireAll = false)
fun AIMPlayButton.setContentDescription(play: String?, pause: String?, stop: String?) {
    this.setContentDescription(play, pause, stop)
}
