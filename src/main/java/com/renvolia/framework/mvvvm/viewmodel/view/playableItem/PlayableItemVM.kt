/*
 * Mirrors one playable service's state from a shared player into LiveData fields for the UI to
 * observe. init stores the service, a copy of the optional playlist, the player and its progress
 * provider, then registers for player events and fills the fields. PLAYBACK events set pause and
 * seek ability and playback state. PROGRESS and COMPLETE events move the seek bar only while this
 * item's service is the current one. A PLAYING state subscribes to progress callbacks that rewrite
 * the time texts, while STOPPED or PAUSED unsubscribes. A user drag on the seek bar pauses bar
 * updates until the drag ends, and onCleared undoes the registrations.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.playableItem

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEventListener
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMProgressCallback
import com.renvolia.framework.base.player.AIMProgressProviderType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.mvvvm.view.AIMSeekBar
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * View model for a playable item.
 *
 * Some information from [AIMPlayerEvent] is copied to Livedata fields.
 *
 * Values that have changed in the player are copied to the field. E.g. if a source has changed and can no longer pause, then the canPause field will be set to false.
 * The UI should use the field values rather than querying the player directly.
 */
open class PlayableItemVM : AIMLifecycleViewModel(), AIMPlayerEventListener, AIMSeekBar.AIMSeekProgressListener,
        AIMProgressCallback {
    
    /**
     * May be null, in which case isCurrentService is false and the event handlers treat this item
     * as not playing.
     */
    private var service: AIMServiceType? = null
    /**
     * Holds a new list built by init, so clearing it in onCleared leaves the caller's list alone.
     */
    private var playlist: MutableList<AIMServiceType>? = null
    private var player: AIMPlayerType? = null
    /**
     * Read from the player in init and used to add or remove this object as a progress callback.
     */
    private var progressProvider: AIMProgressProviderType? = null
    
    protected fun getPlayer(): AIMPlayerType? {
        return player
    }
    
    protected fun setPlayer(player: AIMPlayerType?) {
        this.player = player
    }
    
    /**
     * Holds null until the first state is set, so togglePlayback does nothing before then.
     */
    var playerState = MutableLiveData<AIMPlayerEvent.PlaybackState?>()
    var canPause = MutableLiveData<Boolean>()
    var canSeek = MutableLiveData<Boolean>()
    var progress = MutableLiveData<Int>()
    var bufferProgress = MutableLiveData<Int>()
    var progressText = MutableLiveData<String>()
    var durationText = MutableLiveData<String>()
    
    /*
    This prevents the user seeing updates for the seekbar while they are changing the progress.
     */
    var seekBarUpdatesEnabled = true
    
    /**
     * Must run before events can arrive, since it registers the listener that onCleared later
     * removes.
     */
    fun init(
            service: AIMServiceType?,
            playlist: List<AIMServiceType>? = null,
            player: AIMPlayerType
    ) {
        this.service = service
        this.playlist = playlist?.toMutableList()
        this.player = player
        progressProvider = player.progressProvider
        player.addPlayerEventListener(this)
        service?.let { initFor(it, player) }
    }
    
    private fun initFor(service: AIMServiceType, player: AIMPlayerType) {
        // If the player is already on this service, its live values are copied; otherwise the
        // saved start position is shown.
        if (isCurrentService(service)) {
            setCanPause(player.currentSource?.canPause() ?: false)
            setCanSeek(player.currentSource?.canSeek() ?: false)
            setODProgressText(player.positionMs, player.durationMs)
            setPlaybackState(player.playbackState)
            setSeekProgress(player.progress)
            setSeekBufferProgress(player.bufferProgress)
        } else {
            initNewService(service, player)
        }
    }
    
    private fun initNewService(
            service: AIMServiceType,
            player: AIMPlayerType
    ) {
        // A null duration becomes -1, which setODProgressText and the progress check below treat
        // as unknown.
        val duration: Long = service.duration ?: -1L
        val startPosition = player.getStartPositionForService(service)
        
        setODProgressText(startPosition, duration)
        
        var newProgress = 0F
        // A negative start position means there is none, and a negative duration means it is
        // unknown, so the seek bar is placed at 0.
        if (startPosition < 0L || duration < 0L) {
            newProgress = 0F
        } else {
            // For example, a start of 30000 ms in a 120000 ms item gives 25F, so the bar shows 25.
            newProgress = (startPosition.toFloat() / duration) * 100
        }
        
        // A start of 0 with a duration of 0 gives 0/0 = NaN, and the previous bar value is kept.
        if (!newProgress.isNaN()) {
            setSeekProgress(newProgress.roundToInt())
        }
    }
    
    fun setCanPause(canPause: Boolean = false) {
        this.canPause.value = canPause
    }
    
    fun setCanSeek(canSeek: Boolean = false) {
        this.canSeek.value = canSeek
    }
    
    /**
     * If the item is not current or has failed, its failure state is reset and playback starts.
     * With a playlist, the whole list plays from this service's index, and nothing plays if the
     * service is not in it. Without a playlist, the service plays itself.
     */
    open fun onPlaybackToggle() {
        if (!isCurrentService(service) || service?.hasFailed() == true) {
            service?.setAllSourcesFailedSate(false)
            playlist?.let { playlist ->
                val position = playlist.indexOf(service)
                if (position >= 0) {
                    player?.play(playlist, position)
                }
            }
            // The elvis operator calls service.play() only when no playlist was given.
            playlist ?: service?.play()
            return
        }
        togglePlayback()
    }
    
    protected fun togglePlayback() {
        // While playing or buffering, the source is paused if it allows that and stopped
        // otherwise.
        if (playerState.value == AIMPlayerEvent.PlaybackState.PLAYING || playerState.value == AIMPlayerEvent.PlaybackState.BUFFERING) {
            player?.let { player ->
                val source = player.currentSource
                if (source != null && source.canPause()) {
                    player.pause()
                } else {
                    player.stop()
                }
            }
            return
        }
        
        // Other states, including null, are ignored.
        if (playerState.value == AIMPlayerEvent.PlaybackState.STOPPED || playerState.value == AIMPlayerEvent.PlaybackState.PAUSED) {
            player?.play()
            return
        }
    }
    
    override fun onUserChangedSeekProgress(progress: Int) {
        val durationInMS = player?.durationMs ?: -1L
        // The percent is converted to milliseconds, so 30 percent of 200000 ms is 2000 × 30 =
        // 60000 ms.
        val progressInMS = (durationInMS / 100F) * progress
        player?.seekTo(progressInMS.toLong())

        // Set directly because the gate in setSeekProgress is still closed at this point.
        this.progress.value = progress
        
        seekBarUpdatesEnabled = true
    }
    
    override fun onUserStartChangedSeekProgress() {
        seekBarUpdatesEnabled = false
    }
    
    private fun setSeekProgress(percent: Int) {
        if (!seekBarUpdatesEnabled)
            return
        progress.value = percent
    }
    
    private fun setSeekBufferProgress(percent: Int) {
        if (!seekBarUpdatesEnabled)
            return
        bufferProgress.value = percent
    }
    
    open fun isCurrentService(service: AIMServiceType?): Boolean {
        // Compares against the service's own player, not this.player.
        return service != null && service.player.currentService == service
    }
    
    
    override fun playerEventReceived(evt: AIMPlayerEvent) {
        when {
            evt.event == AIMPlayerEvent.PlayerEvent.PLAYBACK -> {
                if (isCurrentService(service)) {
                    setCanPause(player?.currentSource?.canPause() ?: false)
                    setCanSeek(player?.currentSource?.canSeek() ?: false)
                    setPlaybackState(evt.playbackState)
                } else {
                    // A non-current item is shown as stopped and not pausable, and canSeek is left
                    // unchanged.
                    setCanPause(false)
                    setPlaybackState(AIMPlayerEvent.PlaybackState.STOPPED)
                }
            }
            evt.event == AIMPlayerEvent.PlayerEvent.PROGRESS -> {
                if (isCurrentService(service)) {
                    // Missing data or missing keys give 0.
                    setSeekProgress(evt.data?.getInt("progress", 0) ?: 0)
                    setSeekBufferProgress(evt.data?.getInt("buffer_progress", 0) ?: 0)
                }
            }
            evt.event == AIMPlayerEvent.PlayerEvent.COMPLETE -> {
                if (isCurrentService(service)) {
                    // Completion fills both bars to 100, subject to the seek-bar gate.
                    setSeekProgress(100)
                    setSeekBufferProgress(100)
                }
                
            }
        }
    }
    
    private fun setPlaybackState(playbackState: AIMPlayerEvent.PlaybackState?) {
        this.playerState.value = playbackState
        // BUFFERING and other states only update the field and leave the progress subscription as
        // it is.
        if (playbackState == AIMPlayerEvent.PlaybackState.PLAYING) {
            listenForPosition()
            return
        }
        
        if (playbackState == AIMPlayerEvent.PlaybackState.STOPPED || playbackState == AIMPlayerEvent.PlaybackState.PAUSED) {
            stopListeningForPosition()
            return
        }
    }
    
    private fun listenForPosition() {
        progressProvider?.addProgressCallback(this)
    }
    
    private fun stopListeningForPosition() {
        progressProvider?.removeProgressCallback(this)
    }
    
    override fun onProgressUpdated(startPositionMs: Long, positionMs: Long, durationMs: Long, bufferProgress: Int) {
        val sourceType: SourceType? = this.player?.currentSource?.sourceType
        
        // A start of -1 means there is no start time, so even IP sources then show elapsed and
        // remaining time.
        if (sourceType == SourceType.IP && startPositionMs != -1L) {
            setLiveProgressText(startPositionMs, positionMs)
        } else {
            setODProgressText(positionMs, durationMs)
        }
    }
    
    private fun setLiveProgressText(startPositionMs: Long, positionMs: Long) {
        // The local hour, minute and second of the clock time are rebuilt as milliseconds since
        // UTC midnight, so generateTimeStr prints the clock time. For example, a local time of
        // 14:05:09 prints as 14:05:09.
        val currentTime = positionMs + startPositionMs
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = (currentTime)
        
        val utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utcCal.clear()
        utcCal.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
        utcCal.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
        utcCal.set(Calendar.SECOND, calendar.get(Calendar.SECOND))
        
        progressText.value = (generateTimeStr(utcCal.timeInMillis))
        // Live playback has no remaining time to show.
        durationText.value = ("-")
    }
    
    private fun setODProgressText(positionMs: Long, durationMS: Long) {
        progressText.value = (generateTimeStr(positionMs))
        
        if (durationMS >= 0) {
            // The remaining time is duration minus position: a position of 65000 ms in 200000 ms
            // gives "01:05" and "-02:15".
            val timeRemaining = positionMs - durationMS
            val positiveTimeRemaining = timeRemaining * -1
            durationText.value = ("-" + generateTimeStr(positiveTimeRemaining))
        } else {
            durationText.value = ("-")
        }
    }
    
    /**
     * Hours appear only when above zero and are padded to two digits, while minutes and seconds
     * are always two digits. For example, 3725000 ms gives "01:02:05" and 59000 ms gives "00:59".
     */
    fun generateTimeStr(mS: Long): String {
        val seconds = mS / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        
        val minutesDisplay = minutes % 60
        val secondDisplay = seconds % 60
        
        var timeStr = ""
        if (hours > 0) {
            timeStr = if (hours < 10) {
                "0$hours"
            } else {
                "" + hours
            }
            timeStr = "$timeStr:"
        }
        
        timeStr = if (minutesDisplay < 10) {
            "${timeStr}0$minutesDisplay"
        } else {
            timeStr + minutesDisplay
        }
        timeStr = "$timeStr:"
        timeStr = if (secondDisplay < 10) {
            "${timeStr}0$secondDisplay"
        } else {
            timeStr + secondDisplay
        }
        
        return timeStr
    }
    
    /**
     * Undoes init's registrations, stops progress callbacks, drops the player and empties the
     * playlist copy.
     */
    public override fun onCleared() {
        super.onCleared()
        player?.removePlayerEventListener(this)
        stopListeningForPosition()
        player = null
        playlist?.clear()
    }

    @Deprecated(message = "setService is Deprecated use setNewService")
    fun setService(to: AIMServiceType?) {
        service = to
        if (to != null) {
            initFor(to, to.player)
        }
    }

    /**
     * Uses the new service's own player, does not touch the registered listener, and skips
     * canPause, canSeek and playback state.
     */
    fun setNewService(to: AIMServiceType?) {
        service = to
        if (to != null) {
            initNewService(to, to.player)
        }
    }

    fun getService(): AIMServiceType? {
        return service
    }
    
    /**
     * Returns the internal mutable list behind a read-only type.
     */
    fun getPlaylist(): List<AIMServiceType>? {
        return playlist
    }
}
