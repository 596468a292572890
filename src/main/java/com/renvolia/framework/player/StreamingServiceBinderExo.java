/*
 * Plays live audio streams through ExoPlayer on top of the shared StreamingService binder, and
 * turns player callbacks into PlayerState changes, notifications and audio events. The constructor
 * queues creation of the player on the main looper. startStreaming then resolves the URL and
 * builds the media source on a background streamer thread, and posts the actual prepare back to
 * the main thread. All later player work (seeks, volume, pause, release) is posted to that same
 * main-thread handler, which keeps it in FIFO order after player creation. The stopping and
 * starting flags, set by start/stop and cleared on every player state callback, bridge the gap
 * before ExoPlayer reports a real state.
 */
package com.renvolia.framework.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.EventLogger;
import com.renvolia.framework.model.MetaData;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class StreamingServiceBinderExo extends StreamingServiceBinder implements IcyMetadataCallback, Player.EventListener, MetadataOutput, AnalyticsListener {

	private static final String TAG = "StreamingServiceBdrExo";

	/**
	 * One client shared by every instance; each stream derives its own client from it with
	 * newBuilder, so they share its connection pool.
	 */
	protected static final OkHttpClient okHttpClient = new OkHttpClient();

	public static boolean useOkHttpIcyDataSource = true;
	/**
	 * Static and shared by all instances; every later startStreaming adds all of these, in
	 * insertion order, to its per-stream client.
	 */
	private static final ArrayList<Interceptor> streamInterceptors = new ArrayList<>();

	private SimpleExoPlayer exoPlayer;
	private HLSEventHandler hlsEventHandler;
	private MediaCodecAudioRenderer audioRenderer;

	/**
	 * stopping forces isPlaying() to false from stopStreaming until the next player state
	 * callback; starting forces it to true from startStreaming until that callback, when no real
	 * state is reported yet.
	 */
	private boolean stopping = false;
	private boolean starting = false;

	// Queue of FLV cue point metadata waiting to be sent
	protected ArrayList<Bundle> flvMetaDataList = new ArrayList<>();

	private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

	private MediaSourceEventListener mediaSourceEventListener = new MediaSourceEventListener() {
		@Override
		public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
		}

		@Override
		public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
		}
	};

	/**
	 * Null is ignored; duplicates are kept and would be added to the client twice. Only streams
	 * started after this call use the interceptor.
	 */
	public static void addStreamInterceptor(Interceptor interceptor) {
		if (interceptor == null)
			return;

		streamInterceptors.add(interceptor);
	}

	/**
	 * Streaming Service Binder
	 *
	 * @param streamingService
	 */
	public StreamingServiceBinderExo(StreamingService streamingService) {
		// Track selector, renderers factory and bandwidth meter are built on the calling thread;
		// only the player itself is built on the main looper. exoPlayer therefore stays null until
		// that post runs.
		super();
		Log.d(TAG, "StreamingServiceBinderExo ()");

		AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
		final DefaultTrackSelector trackSelector = new DefaultTrackSelector(streamingService, trackSelectionFactory);

		final DefaultRenderersFactory renderersFactory =
				new DefaultRenderersFactory(streamingService);
		renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

		final BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(streamingService).build();

		// Later posts to mainThreadHandler queue behind this one, so any prepare, seek or volume
		// change posted afterwards finds the player already built.
		mainThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				exoPlayer = new SimpleExoPlayer.Builder(streamingService, renderersFactory).setTrackSelector(trackSelector).setLoadControl(AimLoadControl.getInstance().getStreamingLoadControl()).setBandwidthMeter(bandwidthMeter).build();
				// isPlaying() and the state checks also run on the streamer thread
				exoPlayer.setThrowsWhenUsingWrongThread(false);

				// Implement audio focus
				exoPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MUSIC).build(), true);

				// The player reports metadata, state changes and analytics back to this object.
				// onPlayerStateChanged and onPlayerError drive the state machine.
				exoPlayer.addMetadataOutput(StreamingServiceBinderExo.this);
				exoPlayer.addListener(StreamingServiceBinderExo.this);
				// Exo logging
				exoPlayer.addAnalyticsListener(StreamingServiceBinderExo.this);
				// EventLogger writes ExoPlayer's track and state events to logcat and has no
				// effect on playback.
				exoPlayer.addAnalyticsListener(new EventLogger(trackSelector));
			}
		});

	}

	/**
	 * Sets the URL's of the streams, their mime types, and the required stream to play
	 *
	 * @param mediaUrlLowQuality
	 * @param mediaUrlHighQuality
	 * @param mimeTypeLowQuality
	 * @param mimeTypeHighQuality
	 * @param highQuality
	 */
	@Override
	public void setSelectedStream(String mediaUrlLowQuality, String mediaUrlHighQuality, String mimeTypeLowQuality, String mimeTypeHighQuality, boolean highQuality) {
		Log.d(TAG, "EXO setSelectedStream (" + mediaUrlLowQuality + ", " + mediaUrlHighQuality + ")");
		// Only logs; the URLs, mime types and quality flag are stored by the base class and read
		// by the streamer thread.
		super.setSelectedStream(mediaUrlLowQuality, mediaUrlHighQuality, mimeTypeLowQuality, mimeTypeHighQuality, highQuality);
	}

	@Override
	public synchronized void startStreaming() {
		Log.d(TAG, "EXO startStreaming (" + parseShoutcastMetaData + ")");
		// Uses the parseShoutcastMetaData field as the flag for the overload below.
		startStreaming(parseShoutcastMetaData);
	}

	/**
	 * Starts playing the media stream
	 */
	@Override
	public synchronized void startStreaming(final boolean parseMetaData) {
		// The base class runs before the guard, so it is called even when a stream is already
		// running or there is no context.
		super.startStreaming(parseMetaData);

		Log.d(TAG, "EXO startStreaming (" + parseMetaData + ")");

		// Only start if not already streaming and a context is available
		if (streamer != null || appContext == null)
			return;

		// Until the first player callback, starting makes isPlaying() report true so the UI shows
		// playback as under way.
		starting = true;
		isPaused = false;

		streamer = new Thread(new Runnable() {
			public void run() {
				try {

					// need to check high/low quality here.
					String mediaURL;
					// Low quality is taken only when its URL exists and highQuality is false.
					// Otherwise the high URL is used even if it is null, and a failure there
					// reaches the catch below.
					if ((mediaUrlLowQuality != null && !highQuality)) {

						Log.d(TAG, "EXO Selected low quality stream (" + mediaUrlLowQuality + ")");
						mimeType = mimeTypeLowQuality;

						// HLS URLs are played as given; any other URL first goes through
						// getStreamingUrl with the current playlistIdx.
						if (Utils.isHLS(mimeType, mediaUrlLowQuality)) {
							mediaURL = mediaUrlLowQuality;
						} else {
							// PROGRESSIVE
							mediaURL = getStreamingUrl(mediaUrlLowQuality, playlistIdx, true);
						}
					} else {

						Log.d(TAG, "EXO Selected high quality stream (" + mediaUrlHighQuality + ")");
						mimeType = mimeTypeHighQuality;

						if (Utils.isHLS(mimeType, mediaUrlHighQuality)) {
							mediaURL = mediaUrlHighQuality;
						} else {
							// PROGRESSIVE
							mediaURL = getStreamingUrl(mediaUrlHighQuality, playlistIdx, true);
						}
					}

					Log.d(TAG, "EXO mediaURL (" + mediaURL + ")");

					Log.d(TAG, "EXO mimeType: " + mimeType);

					MediaSource mediaSource = null;

					// explicitly use http1.1
					List<Protocol> protocolsList = new ArrayList<>();
					// Restricting the client to HTTP/1.1 prevents an HTTP/2 upgrade for the stream
					// connection.
					protocolsList.add(Protocol.HTTP_1_1);

					// newBuilder() keeps the shared client's connection pool and interceptors,
					// overrides the protocol list and adds the stream interceptors.
					OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder().protocols(protocolsList);
					for (Interceptor streamInterceptor : streamInterceptors)
						clientBuilder.addInterceptor(streamInterceptor);
					OkHttpClient streamClient = clientBuilder.build();

					// The check uses the resolved URL, which may differ from the one tested above
					// for progressive streams.
					if (Utils.isHLS(mimeType, mediaURL)) {

						// Create Media Source from M3U8 stream URL
						Log.d(TAG, "EXO HLS");

						OkHttpDataSourceFactory dataSourceFactory = new OkHttpDataSourceFactory(streamClient, getUserAgent(), headers);

						Log.d(TAG, "EXO HLS");

						// Chunkless preparation is off, so the player loads a segment to learn the
						// track formats before it reports READY.
						mediaSource = new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(false).createMediaSource(MediaItem.fromUri(mediaURL));

					} else if (Utils.isDASHMimeType(mimeType)) {

						// DASH
						OkHttpDataSourceFactory dataSourceFactory = new OkHttpDataSourceFactory(streamClient, getUserAgent(), headers);
						mediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mediaURL));
					} else {

						Log.d(TAG, "EXO Other (AAC+, MP3)");

						OkHttpDataSourceFactory dataSourceFactory = new OkHttpDataSourceFactory(streamClient, getUserAgent(), headers);
						AimExtractorsFactory extractorsFactory = new AimExtractorsFactory();

						// IF IT LOADS wrong extractor this can go wrong
						mediaSource =
								new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(mediaURL));
					}

					// When stopStreamDuringPreRoll is set, the thread ends here and the media
					// source is never handed to the player.
					if (preRollUrl != null) {
						startPreRoll();
						if (stopStreamDuringPreRoll) return;
					}

					final MediaSource finalMediaSource = mediaSource;
					// Captured so the posted runnable can tell whether this start is still the
					// current one.
					final Thread streamerThread = Thread.currentThread();
					mainThreadHandler.post(new Runnable() {
						@Override
						public void run() {
							// Drops a stale start: stopStreaming nulls streamer and a new start
							// replaces it, so only the latest thread's source is prepared.
							if (exoPlayer == null || streamer != streamerThread) return;

							finalMediaSource.addEventListener(mainThreadHandler, mediaSourceEventListener);

							exoPlayer.addListener(StreamingServiceBinderExo.this);
							// playWhenReady is set before prepare, so playback begins as soon as
							// the player reaches READY.
							exoPlayer.setPlayWhenReady(true);
							exoPlayer.setMediaSource(finalMediaSource);
							exoPlayer.prepare();
						}
					});
				} catch (Exception e) {
					// Any failure while resolving the URL or building the source goes to
					// retryOnError, and stopping is cleared so isPlaying() again reflects the
					// player.
					Log.e(TAG, "Exception: " + e.getMessage());
					e.printStackTrace();
					retryOnError();
					stopping = false;
				}
			}
		});

		// The thread starts immediately; the notification and BUFFERING state below are sent
		// without waiting for it.
		streamer.setPriority(Thread.MAX_PRIORITY);
		streamer.start();
		if (notify != null)
			notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, appContext.getString(com.renvolia.framework.R.string.notification_connecting), notificationLine1, notificationLine2, isPlaying(), false);
		if (streamingServiceListener != null)
			streamingServiceListener.setState(PlayerState.BUFFERING);
		fireAudioEvent(PlayerState.BUFFERING);

		// Local broadcast for FLV
		LocalBroadcastManager.getInstance(appContext).registerReceiver(flvCuePointReceiver,
				new IntentFilter("com.renvolia.framework.player.extractor.flv"));

		// Registered on each successful start and unregistered in stopStreaming, so cue points are
		// only received while a stream is active.
		lock(true);
	}

	@Override
	public void stopStreaming() {
		Log.d(TAG, "EXO stopStreaming ()");
		super.stopStreaming();

		// Local broadcast for FLV
		LocalBroadcastManager.getInstance(appContext).unregisterReceiver(flvCuePointReceiver);

		// clear metadata
		metaDataList.clear();
		// Pending Shoutcast metadata deliveries are cancelled along with the queued list, so no
		// old title appears after a stop.
		handler.removeCallbacks(sendMetaDataTask);

		isPaused = false;

		// Interrupting and nulling streamer makes any prepare still queued by the old thread
		// return early at its streamer check.
		if (streamer != null) {
			streamer.interrupt();
			streamer = null;
		}

		// stops output
		if (exoPlayer != null)
			exoPlayer.stop();

		// Set after stop so isPlaying() returns false right away. The next onPlayerStateChanged
		// clears it.
		stopping = true;

		if (streamingServiceListener != null) {
			streamingServiceListener.setState(PlayerState.STOPPED);
			remoteControlUpdated = true;
			refreshRemoteControls();

			// With the new notification behaviour the notification is left up after a stop.
			if (!useNewNotificationBehaviour) hideNotification();
		}

		fireAudioEvent(PlayerState.STOPPED);

		lock(false);
	}

	@Override
	public boolean isPlaying() {
		if (stopping)
			return false;

		// Example: with starting true and the player still IDLE, this returns true. Once READY
		// arrives, starting is cleared and the answer follows the player state.
		return exoPlayer != null && (exoPlayer.getPlaybackState() == Player.STATE_BUFFERING || exoPlayer.getPlaybackState() == Player.STATE_READY || starting);
	}

	@Override
	public boolean isPlayingOnly() {
		return isPlaying();
	}

	@Override
	public void clean() {
		Log.d(TAG, "clean ()");

		// Context, notification and audio manager are dropped at once, while the player release is
		// posted to the main thread.
		if (notify != null)
			notify.cancel(NOTIFICATION_ID);
		notify = null;

		if (streamingService != null)
			streamingService.stopSelf();

		notificationLargeImage = null;
		audioManager = null;

		appContext = null;

		if (exoPlayer != null) {
			mainThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					// Rechecked because an earlier posted clean may already have released the
					// player.
					if (exoPlayer == null) return;

					if (isPlaying()) exoPlayer.stop();
					exoPlayer.release();
					exoPlayer = null;
				}
			});
		}

		cancelBufferingTimer();

		lock(false);
	}

	@Override
	public void onTimelineChanged(Timeline timeline, int reason) {
		Log.d(TAG, "EXO onTimelineChanged ()");
		Log.d(TAG, "EXO onTimelineChanged ()");
		// An empty timeline has no window to read, so nothing is logged or sent.
		if (exoPlayer == null || timeline.isEmpty()) return;

		Log.d("MSP", "Num Of windows : " + timeline.getWindowCount());
		Log.d("MSP", "Num Of periods : " + timeline.getPeriodCount());
		Log.d("MSP", "Current window idx : " + exoPlayer.getCurrentWindowIndex());
		com.google.android.exoplayer2.Timeline.Window window = new com.google.android.exoplayer2.Timeline.Window();
		timeline.getWindow(exoPlayer.getCurrentWindowIndex(), window);
		Log.d("MSP", "Current window start time ms : " + window.windowStartTimeMs);
		Log.d("MSP", "Current window default pos ms : " + window.getDefaultPositionMs());
		Log.d("MSP", "Current window duration : " + window.getDurationMs());
		Log.d("MSP", "Current window position : " + exoPlayer.getCurrentPosition());
		// Sends a PROGRESS event built from the current window.
		primarySeekBarProgressUpdater(window);
	}

	@Override
	public void onLoadingChanged(boolean isLoading) {
		Log.d(TAG, "EXO onLoadingChanged (" + isLoading + ")");
	}

	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
		Log.d(TAG, "EXO onPlaybackParametersChanged (" + playbackParameters.toString() + ")");
	}

	@Override
	public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
	}

	@Override
	public void onMetadata(Metadata metadata) {
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.google.android.exoplayer2.Player.EventListener#onPlayerStateChanged
	 * (boolean, int)
	 */
	@Override
	public void onPlayerStateChanged(final boolean playWhenReady, int playbackState) {

		Log.d(TAG, "BUFFER onPlayerStateChanged (" + playWhenReady + ", " + playbackState + ")");

		// Any state callback ends both transitional flags, so from here on isPlaying() follows the
		// player's real state.
		stopping = false;
		starting = false;

		switch (playbackState) {

			case Player.STATE_READY:
				// Player is able to immediately play from its current
				// position. The player will be playing if
				// getPlayWhenReady() is true, and paused otherwise.
				Log.d(TAG, "EXO STATE_READY");

				// Pausing sets playWhenReady to false while the player stays READY. The isPaused
				// check stops that callback from announcing PLAYING and resetting the retry count.
				if (!isPaused) {

					onError = false;
					sendAllMetaData();
					retryCount = 0;

					if (streamingServiceListener != null)
						streamingServiceListener.setState(PlayerState.PLAYING);
					fireAudioEvent(PlayerState.PLAYING);

					// A failure while refreshing remote controls is ignored so the state change
					// still completes.
					try {
						remoteControlUpdated = true;
						refreshRemoteControls();
					} catch (Exception e1) {
					}
				}
				break;

			case Player.STATE_BUFFERING:
				// The player is not able to immediately play from its
				// current position.
				// This state typically occurs when more data needs to be
				// loaded.
				Log.d(TAG, "EXO STATE_BUFFERING");

				// Recorded each time buffering starts, including rebuffers during playback.
				bufferStartTime = System.currentTimeMillis();
				if (streamingServiceListener != null)
					streamingServiceListener.setState(PlayerState.BUFFERING);
				fireAudioEvent(PlayerState.BUFFERING);

				remoteControlUpdated = true;
				refreshRemoteControls();
				break;

			case Player.STATE_ENDED:
				// The player has finished playing the media.
				Log.d(TAG, "EXO STATE_ENDED");

				if (streamingServiceListener != null)
					streamingServiceListener.setState(PlayerState.STOPPED);
				fireAudioEvent(PlayerState.STOPPED);

				remoteControlUpdated = true;
				refreshRemoteControls();

				// For a live stream an ended state is treated like an error and handed to the
				// retry logic.
				retryOnError();

				break;

			case Player.STATE_IDLE:
				// this is the initial state, the state when the player is
				// stopped, and when playback fails.
				Log.d(TAG, "EXO STATE_IDLE");
				break;
		}

		// The buffering timer runs only while in BUFFERING. Any other state cancels it, so a READY
		// within the timeout never triggers it.
		if (playbackState == Player.STATE_BUFFERING) {
			startBufferingTimer();
		} else {
			cancelBufferingTimer();
		}

		refreshRemoteControls();
	}

	@Override
	public void onPlayerError(ExoPlaybackException error) {
		Log.e(TAG, "EXO onPlayerError ()");

		Log.e(TAG, "EXO ExoPlaybackException: " + error.getMessage());
		error.printStackTrace();

		retryOnError();
		// Cleared after the retry so isPlaying() reflects the player rather than the stop flag.
		stopping = false;
	}

	@Override
	public void playerMetadata(String metadataText) {
		Log.d(TAG, "EXO playerMetadata (" + metadataText + ")");

		// Without a listener the metadata is dropped, not queued.
		if (streamingServiceListener == null) return;

		// update metadata
		metaDataList.add(new MetaData(metadataText, new Date().getTime()));

		// Metadata is queued while stopped but only scheduled while playing. STATE_READY later
		// sends the backlog through sendAllMetaData.
		if (isPlayingOnly()) {
			// Send metaDAta to the listener of the streaming service
			Log.d(TAG, "EXO metadataText: " + metadataText + " (sending in " + getBufferTime() / 1000 + "secs)");
			// getBufferTime() returns 0 here, so the task runs on the handler's next pass.
			handler.postDelayed(sendMetaDataTask, getBufferTime());
		}
	}

	@Override
	protected AudioEvent.AudioType getCurrentAudioType() {
		final boolean isDynamicAndSeekable = isDynamic() && isSeekable();
		// isSeekable() already requires a dynamic window over three minutes long, so LIVE_SEEKABLE
		// means a live window with a usable rewind range.
		return isDynamicAndSeekable ? AudioEvent.AudioType.LIVE_SEEKABLE : AudioEvent.AudioType.LIVE;
	}

	public void initBuffer(int minBufferMs, int maxBufferMs, long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs) {
	}

	/**
	 * @return - get the current buffer time in ms
	 */
	@Override
	public long getBufferTime() {
		// With 0, Shoutcast and FLV metadata are delivered without delay.
		return 0;
	}

	/**
	 * Unmutes the media stream
	 */
	@Override
	public void unMute() {
		super.unMute();
		// The null check outside only avoids a pointless post. The one inside covers a release by
		// clean() that runs first.
		if (exoPlayer != null) {
			mainThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					if (exoPlayer == null) return;
					exoPlayer.setVolume(1);
				}
			});
		}
	}

	/**
	 * Mutes the media stream
	 */
	@Override
	public void mute() {
		super.mute();
		if (exoPlayer != null) {
			mainThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					if (exoPlayer == null) return;
					exoPlayer.setVolume(0);
				}
			});
		}
	}

	// Seeks back 20 seconds
	@Override
	public void rewind() {
		// Only dynamic, seekable windows longer than three minutes can be rewound; other streams
		// ignore the call.
		if (exoPlayer != null && isDynamic() && isSeekable()) {
			mainThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					if (exoPlayer == null) return;

					com.google.android.exoplayer2.Timeline timeline = exoPlayer.getCurrentTimeline();
					Log.d("MSP", "Num Of windows : " + timeline.getWindowCount());
					Log.d("MSP", "Num Of periods : " + timeline.getPeriodCount());
					Log.d("MSP", "Current window idx : " + exoPlayer.getCurrentWindowIndex());
					com.google.android.exoplayer2.Timeline.Window window = new com.google.android.exoplayer2.Timeline.Window();
					timeline.getWindow(exoPlayer.getCurrentWindowIndex(), window);
					Log.d("MSP", "Current window start time ms : " + window.windowStartTimeMs);
					Log.d("MSP", "Current window default pos us : " + window.defaultPositionUs);

					// Clamped at the window start; example: position 15000 gives max(-5000, 0) =
					// 0.
					long seekBackward = Math.max(getPosition()-20000, 0);

					exoPlayer.seekTo(seekBackward);
					primarySeekBarProgressUpdater(window);
				}
			});
		}
	}

	@Override
	public void forward() {
		if (exoPlayer != null && isDynamic() && isSeekable()) {

			mainThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					if (exoPlayer == null) return;

					com.google.android.exoplayer2.Timeline timeline = exoPlayer.getCurrentTimeline();
					Log.d("MSP", "Num Of windows : " + timeline.getWindowCount());
					Log.d("MSP", "Num Of periods : " + timeline.getPeriodCount());
					Log.d("MSP", "Current window idx : " + exoPlayer.getCurrentWindowIndex());
					com.google.android.exoplayer2.Timeline.Window window = new com.google.android.exoplayer2.Timeline.Window();
					timeline.getWindow(exoPlayer.getCurrentWindowIndex(), window);
					Log.d("MSP", "Current window start time ms : " + window.windowStartTimeMs);
					Log.d("MSP", "Current window default pos us : " + window.defaultPositionUs);

					// Capped at the window's default position; example: position 100000 with
					// default 110000 seeks to 110000, not 120000.
					long seekForward = Math.min(getPosition()+20000, window.getDefaultPositionMs());

					exoPlayer.seekTo(seekForward);

					primarySeekBarProgressUpdater(window);

				}
			});

		}
	}

	@Override
	public void forwardToLive() {
		if (isDynamic() && isSeekable() && exoPlayer != null) {
			mainThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					if (exoPlayer == null) return;

					com.google.android.exoplayer2.Timeline timeline = exoPlayer.getCurrentTimeline();
					Log.d("MSP", "Num Of windows : " + timeline.getWindowCount());
					Log.d("MSP", "Num Of periods : " + timeline.getPeriodCount());
					Log.d("MSP", "Current window idx : " + exoPlayer.getCurrentWindowIndex());
					com.google.android.exoplayer2.Timeline.Window window = new com.google.android.exoplayer2.Timeline.Window();
					timeline.getWindow(exoPlayer.getCurrentWindowIndex(), window);
					Log.d("MSP", "Current window start time ms : " + window.windowStartTimeMs);
					Log.d("MSP", "Current window default pos us : " + window.defaultPositionUs);

					// Jumps straight to the window's default position, the same cap used by
					// forward().
					exoPlayer.seekTo(window.getDefaultPositionMs());

					primarySeekBarProgressUpdater(window);
				}
			});
		}
	}

	@Override
	public long getPosition() {
		// Returns -1 when no player exists, as do getDuration and getStartTime.
		if (exoPlayer == null) return -1;
		return exoPlayer.getCurrentPosition();
	}

	@Override
	public long getDuration() {
		if (exoPlayer == null) return -1;
		return exoPlayer.getDuration();
	}

	@Override
	public long getStartTime() {
		if (exoPlayer == null) return -1;
		com.google.android.exoplayer2.Timeline timeline = exoPlayer.getCurrentTimeline();
		// An empty timeline has no window, so -1 is returned instead of reading one.
		if (timeline.isEmpty()) return -1;
		com.google.android.exoplayer2.Timeline.Window window = new com.google.android.exoplayer2.Timeline.Window();
		timeline.getWindow(exoPlayer.getCurrentWindowIndex(), window);
		return window.windowStartTimeMs;
	}

	@Override
	public void seekTo(final int toMS) {
		// Calls are ignored unless the window is dynamic, seekable and long enough; the target is
		// passed through unclamped.
		if (isSeekable() && isDynamic() && exoPlayer != null) {
			mainThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					if (exoPlayer == null) return;
					try {
						exoPlayer.seekTo(toMS);

						com.google.android.exoplayer2.Timeline timeline = exoPlayer.getCurrentTimeline();
						com.google.android.exoplayer2.Timeline.Window window = new com.google.android.exoplayer2.Timeline.Window();
						timeline.getWindow(exoPlayer.getCurrentWindowIndex(), window);

						primarySeekBarProgressUpdater(window);

					} catch (IllegalArgumentException ste) {
						ste.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void pauseResumeStreaming() {
		// Pause and resume are offered only where the window can be seeked, as in rewind and
		// forward.
		if (isSeekable() && isDynamic() && exoPlayer != null) {
			super.pauseResumeStreaming();

			mainThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					if (exoPlayer != null) {
						// isPaused is toggled on the main thread, so two quick calls queue two
						// posts and flip twice in order.
						if (!isPaused) {
							isPaused = true;

							exoPlayer.setPlayWhenReady(false);
							if (streamingServiceListener != null)
								streamingServiceListener.setState(PlayerState.PAUSED);
							fireAudioEvent(PlayerState.PAUSED);
						} else {
							isPaused = false;

							exoPlayer.setPlayWhenReady(true);
							if (streamingServiceListener != null)
								streamingServiceListener.setState(PlayerState.PLAYING);
							fireAudioEvent(PlayerState.PLAYING);
						}
					}

					refreshRemoteControls();
				}
			});
		}
	}

	private void primarySeekBarProgressUpdater(com.google.android.exoplayer2.Timeline.Window window) {
		try {
			// Only sent while isPlaying() is true; any exception in building the event is logged
			// and that update is skipped.
			if (isPlaying()) {
				long totalDuration = exoPlayer.getDuration();
				// Percent of duration played, rounded; example: position 30000 of 120000 ms gives
				// 25.
				int progressPos = Math.round(exoPlayer.getCurrentPosition() / ((float) getDuration()) * 100f);
				int bufferedPercentage = exoPlayer.getBufferedPercentage();

				// Send new progress event
				final Bundle bundle = new Bundle();
				// Pass over the buffered percent to allow for ringbar
				bundle.putInt("bufferedPercent", bufferedPercentage);
				bundle.putInt("progressPercent", progressPos);
				bundle.putLong("startTimeUTC", window != null ? window.presentationStartTimeMs : -1);
				bundle.putInt("progressMs", (int) exoPlayer.getCurrentPosition());
				bundle.putLong("durationMs", totalDuration);
				bundle.putLong("defaultPosUs", window.defaultPositionUs);
				fireAudioEvent(PlayerState.PROGRESS, bundle);
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception: " + e.getMessage());
		}
	}

	private boolean isDynamic() {
		if (exoPlayer==null) return false;

		try {
			// An IndexOutOfBoundsException from the window lookup is reported as not dynamic.
			return exoPlayer.isCurrentWindowDynamic();
		} catch (IndexOutOfBoundsException ioob) {
			return false;
		}
	}

	private boolean isSeekable() {

		if (exoPlayer==null) return false;

		try {
			// Seekable here also requires a dynamic window longer than three minutes, so a true
			// result implies isDynamic().
			return exoPlayer.isCurrentWindowSeekable() && isCurrentWindowLargeEnough();
		} catch (IndexOutOfBoundsException ioob) {
			return false;
		}
	}

	private boolean isCurrentWindowLargeEnough() {

		if (exoPlayer==null || !(isDynamic() && exoPlayer.isCurrentWindowSeekable())) return false;

		com.google.android.exoplayer2.Timeline timeline = exoPlayer.getCurrentTimeline();

		if (timeline == null) {
			return false;
		}

		com.google.android.exoplayer2.Timeline.Window window = new com.google.android.exoplayer2.Timeline.Window();
		timeline.getWindow(exoPlayer.getCurrentWindowIndex(), window);
		// 3 * 60 * 1000 = 180000 ms; example: a 120000 ms live window is too short to seek in.
		return window.getDurationMs() > 3 * 60 * 1000;
	}

	// HLS EVENT HANDLER CLASS

	public class HLSEventHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only logs each message it receives.
			Log.d(TAG, msg.toString());
		}
	}

	/**
	 * Sends the next queued FLV metadata item
	 */
	protected Runnable sendFlvMetaDataTask = new Runnable() {

		@Override
		public void run() {
			Log.d(TAG, "sendFlvMetaDataTask()");

			// Each received cue posts one task, and each run removes one entry from the head, so
			// cue points go out in arrival order.
			if (flvMetaDataList == null || flvMetaDataList.size() <= 0) return;

			// Get one of the flv meta data items off the queue
			Bundle metaData = flvMetaDataList.remove(0);

			// A broadcast without extras queues null, which is consumed here without firing an
			// event.
			if (metaData == null) return;

			fireMetadataAudioEvent(metaData);
		}

	};

	/**
	 * Receives FLV cue points and queues them to be sent after the buffer time
	 */
	public BroadcastReceiver flvCuePointReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d(TAG, "flvCuePointReceiver()");

			// The intent's extras are queued as is and sent after getBufferTime() ms on the shared
			// handler.
			flvMetaDataList.add(intent.getExtras());

			long bufferTime = getBufferTime();
			Log.d(TAG, "EXO FLV Metadata: currentBufferTime: " + bufferTime);
			Log.d(TAG, "EXO FLV Metadata: Sending in " + bufferTime / 1000 + "secs");
			handler.postDelayed(sendFlvMetaDataTask, bufferTime);
		}

	};

}
