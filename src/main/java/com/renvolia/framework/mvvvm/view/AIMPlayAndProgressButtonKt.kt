/*
 * Data-binding adapters that let layout XML drive an AIMPlayAndProgressButton: its playback state
 * and pause flag, the three state icons and their tints, the progress color and the three spoken
 * descriptions. Each adapter forwards to the button. Most of them return early on a null bound
 * value, so an absent or null expression leaves the current setting in place.
 */
package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.color

/**
 * A null bound state is not skipped. It is passed on as UNKNOWN, so it is still applied.
 */
@BindingAdapter("playbackState", "canPause") fun AIMPlayAndProgressButton.setPlaybackState(newValue: AIMPlayerEvent.PlaybackState?, canPause: Boolean?) {
    this.setPlaybackState(newValue ?: AIMPlayerEvent.PlaybackState.UNKNOWN, canPause)
}

@BindingAdapter(value = ["playDrawableColor"], requireAll = false) fun AIMPlayAndProgressButton.setPlayDrawableColor(playDrawableColor: Int?) {
    playDrawableColor?.apply {
        // Tints only the drawable present when this binding runs. If none is set yet, the color is
        // dropped, and a drawable assigned later is not recolored here.
        playDrawable?.color(this)
    }
}

@BindingAdapter(value = ["stopDrawableColor"], requireAll = false) fun AIMPlayAndProgressButton.setStopDrawableColor(stopDrawableColor: Int?) {
    stopDrawableColor?.apply {
        stopDrawable?.color(this)
    }
}

@BindingAdapter(value = ["pauseDrawableColor"], requireAll = false) fun AIMPlayAndProgressButton.setPauseDrawableColor(pauseDrawableColor: Int?) {
    pauseDrawableColor?.apply {
        pauseDrawable?.color(this)
    }
}

@BindingAdapter("playDrawable") fun AIMPlayAndProgressButton.setPlayDrawable(playDrawable: Drawable?) {
    this.playDrawable = playDrawable
}

@BindingAdapter("stopDrawable") fun AIMPlayAndProgressButton.setStopDrawable(stopDrawable: Drawable?) {
    this.stopDrawable = stopDrawable
}

@BindingAdapter("pauseDrawable") fun AIMPlayAndProgressButton.setPauseDrawable(pauseDrawable: Drawable?) {
    this.pauseDrawable = pauseDrawable
}

@BindingAdapter(value = ["progressColor"], requireAll = false)
fun AIMPlayAndProgressButton.setColor(color: String?) {
    // A null string returns before parsing. Otherwise toColor turns the text into an Int, which is
    // handed to setColor.
    this.setColor((color ?: return).toColor())
}

@BindingAdapter(value = ["progressColor"], requireAll = false)
fun AIMPlayAndProgressButton.setColor(color: Int?) {
    this.setProgressColor(color ?: return)
}

@BindingAdapter(value = ["contentDescriptionPlay", "contentDescriptionPause", "contentDescriptionStop"], requireAll = false)
fun AIMPlayAndProgressButton.setContentDescription(play: String?, pause: String?, stop: String?) {
    this.setContentDescription(play, pause, stop)
}
