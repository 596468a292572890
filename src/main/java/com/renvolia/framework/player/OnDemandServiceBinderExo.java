/*
 * Plays a playlist of on-demand audio items through ExoPlayer, building on the superclass's
 * playlist index, notification and listener state. The player is built on the main thread. Calls
 * that touch it from other threads are posted to the main thread through mainThreadHandler.
 * startStreaming either builds a media source on a new streamer thread and hands it to the main
 * player, or, when gapless playback is on and the second player is ready, swaps the two players
 * and starts preparing the next item in the freed one. Two listener fields turn player state
 * changes into service states, audio events, notifications and auto-advance. The starting and
 * stopping flags cover the gap before the player reports a state.
 */
package com.renvolia.framework.player;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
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
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.renvolia.framework.R;
import com.renvolia.framework.model.MetaData;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * Receives ExoPlayer metadata, event and analytics callbacks and ICY metadata. The state handling
 * that drives playback lives in the two listener fields below, not in this object's own callbacks.
 */
public class OnDemandServiceBinderExo extends OnDemandServiceBinder implements MetadataOutput, Player.EventListener, AnalyticsListener, IcyMetadataCallback {
    private static final String TAG = "OnDemandServiceBdrExo";

    /**
     * Set by stopStreaming and cleared by the next state change or error on the main player. While
     * it is true, isPlaying reports false even if the player is still buffering.
     */
    private boolean stopping = false;
    /**
     * Set just before the streamer thread starts. It is cleared by the first main-player state
     * change or by a failure while building the source, and lets isPlaying report true before the
     * player leaves idle.
     */
    private boolean starting = false;
    /**
     * Static, so it is shared by every instance. These interceptors are added only to the client
     * built for the main stream in startStreaming, not to the one setupPendingStream builds.
     */
    private static ArrayList<Interceptor> streamInterceptors = new ArrayList<Interceptor>();
    public static boolean useOkHttpIcyDataSource = true;

    /**
     * Shared base client. Each stream derives its own client through newBuilder, so per-stream
     * protocol and interceptor settings never change this instance.
     */
    protected static final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Passed unchanged to every OkHttpDataSourceFactory this class creates.
     */
    protected Map<String, String> headers;
    /**
     * Volatile because stopStreaming and the main-thread swap both read and write it. It becomes
     * the main streamer when the players are swapped.
     */
    protected volatile Thread streamerPending;

    /**
     * A null interceptor is ignored. The same interceptor added twice is kept twice. Only streams
     * started after the call see the addition.
     */
    public static void addStreamInterceptor(Interceptor interceptor) {
        if (interceptor == null) return;
        streamInterceptors.add(interceptor);
    }

    protected String userAgent = null; //User agent may be set if want to send a custom one in HTTP requests
    public String getUserAgent()
    {
        // Falls back to the JVM's http.agent system property when no custom agent has been set.
        return (userAgent != null) ? userAgent : System.getProperty("http.agent");
    }

    // EXO
    private SimpleExoPlayer exoPlayer;
    /**
     * Second player for gapless playback. In this class it is assigned only by the swap in
     * startStreaming, which hands it the previous main player.
     */
    private SimpleExoPlayer exoPlayerPending;
    /**
     * Swapped together with the players in startStreaming so each renderer stays paired with its
     * player.
     */
    private MediaCodecAudioRenderer audioRenderer;
    private MediaCodecAudioRenderer audioRendererPending;

    /**
     * Handler that logs every message it receives and does nothing else.
     */
    private class HLSOnDemandEventHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // The base Handler does nothing with the message; it is logged afterwards.
            super.handleMessage(msg);

            Log.d(TAG, msg.toString());
        }
    };

    /**
     * Building the player is posted to the main looper, so exoPlayer stays null until that
     * runnable runs. This is why every later player access checks for null first.
     */
    public OnDemandServiceBinderExo(final OnDemandService onDemandService) {
        Log.d(TAG, "OnDemandServiceBinderExo ()");

        // EXO Load
        mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // Adaptive track selection lets the selector switch between variants as measured
                // bandwidth changes, which matters mainly for HLS.
                AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(onDemandService, trackSelectionFactory);

                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(onDemandService);
                // Allows extension renderers to be used alongside the built-in decoders when they
                // are present.
                renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(onDemandService).build();

                // Buffering limits come from the on-demand load control held by the AimLoadControl
                // singleton.
                exoPlayer = new SimpleExoPlayer.Builder(onDemandService, renderersFactory)
                        .setTrackSelector(trackSelector)
                        .setLoadControl(AimLoadControl.getInstance().getOnDemandLoadControl())
                        .setBandwidthMeter(bandwidthMeter)
                        .build();
                // isPlaying() and the state checks also run on the streamer thread
                exoPlayer.setThrowsWhenUsingWrongThread(false);
                // Passing true makes the player request and handle audio focus itself for music
                // playback.
                exoPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MUSIC).build(), true);
                exoPlayer.addMetadataOutput(OnDemandServiceBinderExo.this);
                exoPlayer.addListener(OnDemandServiceBinderExo.this);
                exoPlayer.addAnalyticsListener(OnDemandServiceBinderExo.this);
                // EventLogger writes track and playback events to logcat, separately from this
                // class's own analytics callbacks.
                exoPlayer.addAnalyticsListener(new EventLogger(trackSelector));
            }});
    }

    /**
     * Assigned in the constructor before anything is posted, so every later post has a handler
     * bound to the main looper.
     */
    private Handler mainThreadHandler;
    /**
     * Only the pending listener sets this, when the pending player reaches READY. It is cleared
     * when a pending stream is set up, when the pending player errors, and when previous or
     * setCurrentPlaylistIdx stop it. startStreaming swaps players only while it is true.
     */
    private boolean exoPlayerPendingReady = false;

    /**
     * Off by default and changed only through setGaplessAudioEnable.
     */
    private boolean enableGaplessPlayback = false;
    /**
     * Used by the no-argument startStreaming.
     */
    private boolean parseShoutcastMetaData = true;
    /**
     * Holds -1 when mute or unMute found no player. Otherwise it holds the volume read just before
     * that call changed it.
     */
    private float volume = -1;

    @Override
    public void previous() {
        // The pending player was preloaded with the next item in forward order, so moving back
        // makes it wrong. Stopping it and clearing the ready flag makes the next startStreaming
        // build a fresh stream.
        if (enableGaplessPlayback && exoPlayerPending != null) {
            exoPlayerPending.stop();
            exoPlayerPendingReady = false;
        }
        super.previous();
    }

    @Override
    public void setCurrentPlaylistIdx(int index) {
        // A jump to any index also invalidates the preloaded next item, for the same reason as in
        // previous.
        if (enableGaplessPlayback && exoPlayerPending != null) {
            exoPlayerPending.stop();
            exoPlayerPendingReady = false;
        }
        super.setCurrentPlaylistIdx(index);
    }

    public void setGaplessAudioEnable(boolean enable) { this.enableGaplessPlayback = enable; }

    /**
     * Loads the given item into exoPlayerPending on the main thread without playing it. Readiness
     * is reported later, when the pending listener sees READY and sets exoPlayerPendingReady.
     */
    public void setupPendingStream(final OnDemandItem itemPending) {
        Log.d(TAG, "EXO setupPendingStream()");
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String streamUrl;
                    // Low quality is chosen only when lqUrl exists and the network is neither
                    // Wi-Fi nor LAN. For example, on mobile data with lqUrl set, lqUrl is played;
                    // on Wi-Fi, hqUrl is played. Unlike startStreaming, item.fileUri is not
                    // considered here.
                    if (itemPending.lqUrl != null && !Utils.isNetworkWiFiOrLan(appContext)) {
                        Log.d(TAG, "EXO Selected low quality stream (" + itemPending.lqUrl + ")");
                        streamUrl = itemPending.lqUrl;
                    } else {
                        Log.d(TAG, "EXO Selected high quality stream (" + itemPending.hqUrl + ")");
                        streamUrl = itemPending.hqUrl;
                    }
                    Log.d(TAG, "EXO mediaURL (" + streamUrl + ")");
                    Log.d(TAG, "EXO mimeType: " + itemPending.mimeType);

                    MediaSource audioSource = null;

                    List<Protocol> protocols = new ArrayList<>();
                    protocols.add(Protocol.HTTP_1_1);
                    // Restricts the client to HTTP/1.1. No stream interceptors are added here.
                    OkHttpClient okHttpClientPending = okHttpClient.newBuilder().protocols(protocols).build();

                    // Utils.isHLS decides between HLS and progressive from the mime type and the
                    // URL.
                    if (Utils.isHLS(itemPending.mimeType, streamUrl)) {
                        Log.d(TAG, "EXO HLS");
                        DataSource.Factory factory;
                        // A prefix check for "http" also matches "https" URLs.
                        if (streamUrl.startsWith("http")) {
                            factory = new OkHttpDataSourceFactory(okHttpClientPending, getUserAgent(), OnDemandServiceBinderExo.this.headers);
                        } else {
                            // Non-HTTP URLs are read from a file. A single FileDataSource is
                            // opened up front and the factory returns that same instance every
                            // time.
                            DataSpec dataSpecFile = new DataSpec(Uri.parse(streamUrl));
                            final FileDataSource fileDataSource = new FileDataSource();
                            try {
                                fileDataSource.open(dataSpecFile);
                            } catch (FileDataSource.FileDataSourceException e) {
                                e.printStackTrace();
                            }
                            factory = new DataSource.Factory() {
                                @Override
                                public DataSource createDataSource() {
                                    return fileDataSource;
                                }
                            };
                        }
                        // HLS source built with the Uri-based createMediaSource, using the data
                        // source factory chosen above.
                        audioSource =
                                new HlsMediaSource
                                        .Factory(factory)
                                        .createMediaSource(Uri.parse(streamUrl));
                    } else {
                        Log.d(TAG, "EXO Other (AAC+, MP3)");

                        DataSource.Factory factory;
                        if (streamUrl.startsWith("http")) {
                            factory = new OkHttpDataSourceFactory(okHttpClientPending, getUserAgent(), OnDemandServiceBinderExo.this.headers);
                        } else {
                            DataSpec dataSpecFile = new DataSpec(Uri.parse(streamUrl));
                            final FileDataSource fileDataSource = new FileDataSource();
                            try {
                                fileDataSource.open(dataSpecFile);
                            } catch (FileDataSource.FileDataSourceException e) {
                                e.printStackTrace();
                            }
                            factory = new DataSource.Factory() {
                                @Override
                                public DataSource createDataSource() {
                                    return fileDataSource;
                                }
                            };
                        }

                        // Progressive streams such as MP3 or AAC are parsed with the extractors
                        // from AimExtractorsFactory.
                        AimExtractorsFactory extractorsFactory = new AimExtractorsFactory();
                        audioSource = new ProgressiveMediaSource.Factory(factory, extractorsFactory)
                                .createMediaSource(Uri.parse(streamUrl));
                    }

                    // Pending stream
                    // Set playback state listener
                    exoPlayerPending.addListener(exoPlayerPendingEventListener);

                    // The player buffers up to READY but stays silent until the swap in
                    // startStreaming sets play-when-ready.
                    exoPlayerPending.setPlayWhenReady(false);
                    exoPlayerPending.prepare(audioSource);

                    // This runnable already runs on the main thread, and player callbacks are
                    // delivered there after it returns. So this reset cannot overwrite a READY
                    // report from this preparation.
                    exoPlayerPendingReady = false;
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void startStreaming() {
        // Delegates using the field default for ShoutCast metadata parsing.
        startStreaming(parseShoutcastMetaData);
    }


    public void startStreaming(boolean parseShoutcastMetaData) {
        Log.d(TAG, "EXO startStreaming()");
        // Returns before the superclass call when there is no playlist or the index is past the
        // end, so nothing is registered or reported.
        if (playlist == null || playlistIdx >= playlist.size() ) return;
        final OnDemandItem item = playlist.get(playlistIdx);
        super.startStreaming();

        updateRemoteControlClientCompat(item.title, item.description, mDummyAlbumArt);
        // The noisy-audio receiver registered here is unregistered in stopStreaming.
        appContext.registerReceiver(noisyAudioStreamReceiver, intentFilter);

        paused = false;

        // Gapless path: a preloaded player for this item is ready, so it is promoted instead of
        // building a new source.
        if (enableGaplessPlayback && exoPlayerPendingReady) {
            Log.d(TAG, "EXO Use pending audio track");

            // Swap
            final SimpleExoPlayer exoPlayerTemp = exoPlayer;
            final Thread streamerTemp = streamer;
            final MediaCodecAudioRenderer audioRendererTemp = audioRenderer;

            // exoPlayer is reassigned at once on the calling thread, so calls made before the
            // posted runnable runs already target the promoted player. Listener rewiring waits for
            // the main thread.
            exoPlayer = exoPlayerPending;

            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // exoPlayer is null here only if it was cleared between the post and the run.
                    if (exoPlayer == null) return;
                    // Listeners are exchanged so the main listener now drives state and
                    // notifications for the promoted player, while the old player reports only
                    // readiness.
                    exoPlayer.removeListener(exoPlayerPendingEventListener);
                    exoPlayer.addListener(exoPlayerEventListener);
                    exoPlayer.setPlayWhenReady(true);
                    streamer = streamerPending;
                    audioRenderer = audioRendererPending;

                    // Setup new pending stream
                    exoPlayerPending = exoPlayerTemp;
                    exoPlayerPending.removeListener(exoPlayerEventListener);
                    exoPlayerPending.addListener(exoPlayerPendingEventListener);
                    // Silences the old main player, which stays loaded until setupPendingStream
                    // prepares it again.
                    exoPlayerPending.setPlayWhenReady(false);
                    streamerPending = streamerTemp;
                    audioRendererPending = audioRendererTemp;

                    try {
                        // Preloads the item after the one now playing into the freed player. Any
                        // exception from the index lookup or setup is logged here and does not
                        // affect the track that just started.
                        if (enableGaplessPlayback) {
                            OnDemandItem item = playlist.get(getOnDemandNextPlaylistIdx());
                            if (item != null) {
                                setupPendingStream(item);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "EXO Exception: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Normal path: gapless is off or the preloaded player is not ready yet.
            Log.d(TAG, "EXO Buffer normally (enableGaplessPlayback == false || exoPlayerPendingReady == false)");

            // Replacing streamer also makes an older thread's source post fail its streamer check,
            // so that source is never handed to the player.
            if (streamer != null) {
                streamer.interrupt();
                streamer = null;
            }

            // Set before the thread starts so isPlaying, and the notification created below,
            // report playing straight away.
            starting = true;

            // No gapless audio or pending stream not ready for use, so create new stream
            Runnable streamTask = new Runnable() {

                public void run() {
                    try {
                        // Runs on the streamer thread. The buffering notification is skipped in
                        // minimal-notification mode.
                        if (!minimalNotifications && notify != null) {
                            notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage,
                                    appContext.getString(R.string.notification_buffering), item.title, item.description, isPlaying(), paused);
                        }
                        String streamUrl;
                        if (item.fileUri != null) {
                            streamUrl = item.fileUri.toString();
                            if (!streamUrl.startsWith("file://"))
                            {
                                streamUrl = "file://" + streamUrl;
                            }
                        } else if (item.lqUrl != null && !Utils.isNetworkWiFiOrLan(appContext)) {
                            Log.d(TAG, "EXO Selected low quality stream (" + item.lqUrl + ")");
                            streamUrl = item.lqUrl;
                        } else {
                            Log.d(TAG, "EXO Selected high quality stream (" + item.hqUrl + ")");
                            streamUrl = item.hqUrl;
                        }

                        Log.d(TAG, "EXO mediaURL (" + streamUrl +")");
                        Log.d(TAG, "EXO mimeType: " + item.mimeType);

                        MediaSource audioSource = null;

                        List<Protocol> protocols = new ArrayList<>();
                        protocols.add(Protocol.HTTP_1_1);
                        // HTTP/1.1 only, with the static interceptors appended in the order they
                        // were registered.
                        OkHttpClient.Builder okHttpBuilder = okHttpClient.newBuilder().protocols(protocols);
                        for (Interceptor interceptor : streamInterceptors) okHttpBuilder.addInterceptor(interceptor);
                        OkHttpClient okHttpClientFinal = okHttpBuilder.build();

                        if (Utils.isHLS(item.mimeType, streamUrl)) {

                            Log.d(TAG, "EXO HLS");

                            DataSource.Factory factory;
                            if (streamUrl.startsWith("http")) {
                                factory = new OkHttpDataSourceFactory(okHttpClientFinal, getUserAgent(), OnDemandServiceBinderExo.this.headers);
                            } else {
                                // The file is opened and closed once as a check. A
                                // FileDataSourceException is only logged, so building continues.
                                // The factory hands out this single instance.
                                DataSpec dataSpecFile = new DataSpec(Uri.parse(streamUrl));
                                final FileDataSource fileDataSource = new FileDataSource();
                                try {
                                    fileDataSource.open(dataSpecFile);
                                    fileDataSource.close();
                                } catch (FileDataSource.FileDataSourceException e) {
                                    e.printStackTrace();
                                }
                                factory = new DataSource.Factory() {
                                    @Override
                                    public DataSource createDataSource() {
                                        return fileDataSource;
                                    }
                                };
                            }

                            audioSource = new HlsMediaSource.Factory(factory).createMediaSource(Uri.parse(streamUrl));

                        } else {

                            DataSource.Factory factory;
                            if (streamUrl != null && streamUrl.startsWith("http")) {

                                Log.d(TAG, "EXO Other (AAC+, MP3)");

                                factory = new OkHttpDataSourceFactory(okHttpClientFinal, getUserAgent(), OnDemandServiceBinderExo.this.headers);
                            } else if (streamUrl != null && streamUrl.startsWith("rawresource")) {

                                // Opening the raw resource checks that it exists. Unlike the file
                                // branch, a failure here reaches the outer catch and ends the
                                // start with a player error.
                                DataSpec dataSpec = new DataSpec(Uri.parse(streamUrl));
                                final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(appContext);

                                rawResourceDataSource.open(dataSpec);
                                rawResourceDataSource.close();

                                factory = new DataSource.Factory() {
                                    @Override
                                    public DataSource createDataSource() {
                                        return rawResourceDataSource;
                                    }
                                };

                            } else {
                                DataSpec dataSpecFile = new DataSpec(Uri.parse(streamUrl));
                                final FileDataSource fileDataSource = new FileDataSource();
                                try {
                                    fileDataSource.open(dataSpecFile);
                                    fileDataSource.close();
                                } catch (FileDataSource.FileDataSourceException e) {
                                    e.printStackTrace();
                                }
                                factory = new DataSource.Factory() {
                                    @Override
                                    public DataSource createDataSource() {
                                        return fileDataSource;
                                    }
                                };
                            }

                            // The progressive source is built with the MediaItem-based
                            // createMediaSource and the extractors from AimExtractorsFactory.
                            final AimExtractorsFactory extractorsFactory = new AimExtractorsFactory();
                            audioSource = new ProgressiveMediaSource.Factory(factory, extractorsFactory)
                                    .createMediaSource(MediaItem.fromUri(streamUrl));

                        }

                        // The pre-roll starts before the main source is handed over. When
                        // stopStreamDuringPreRoll is set, the thread ends here and this source is
                        // never given to the player.
                        if (preRollUrl != null) {
                            startPreRoll();
                            if (stopStreamDuringPreRoll) return;
                        }

                        final MediaSource finalMediaSource = audioSource;
                        // Records this thread's identity so the main-thread runnable can tell
                        // whether this start is still the current one.
                        final Thread streamerThread = Thread.currentThread();
                        mainThreadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Drops the source when the player is missing, or when
                                // stopStreaming or a newer start has replaced streamer since this
                                // thread began.
                                if (exoPlayer == null || streamer != streamerThread) return;
                                // Load events are delivered on the main thread. Both callbacks of
                                // that listener are empty.
                                finalMediaSource.addEventListener(mainThreadHandler, mediaSourceEventListener);
                                exoPlayer.addListener(exoPlayerEventListener);
                                // Play-when-ready is set before prepare so playback begins as soon
                                // as the player reaches READY.
                                exoPlayer.setPlayWhenReady(true);
                                exoPlayer.setMediaSource(finalMediaSource);
                                exoPlayer.prepare();
                            }
                        });

                    } catch (final Exception e) {
                        Log.e(TAG, "EXO Exception: " + e.getMessage());
                        e.printStackTrace();
                        // A failure while building the source clears starting and ends the start
                        // as a player error does, so isPlaying no longer reports true.
                        stopping = false;
                        starting = false;
                        // The synthetic error is posted to the main thread, where the listener's
                        // real callbacks also run. createForUnexpected wraps the original
                        // exception as the cause.
                        mainThreadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                exoPlayerEventListener.onPlayerError(ExoPlaybackException.createForUnexpected(new RuntimeException(e)));
                            }
                        });
                    }
                }

            };

            // streamer is assigned before start(), so the check against streamerThread in the
            // posted runnable sees this thread as current.
            streamer = new Thread(streamTask); streamer.setPriority(Thread.MAX_PRIORITY); streamer.start();

            try {
                // The next item is preloaded in parallel with the main stream. A lookup or setup
                // failure is logged and does not stop the current start.
                if (enableGaplessPlayback) {
                    OnDemandItem nextItem = playlist.get(getOnDemandNextPlaylistIdx());
                    if (nextItem != null) {
                        setupPendingStream(nextItem);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "EXO Exception: " + e.getMessage());
                e.printStackTrace();
            }

            // The connecting notification uses notificationLine1 and notificationLine2 rather than
            // the item fields. isPlaying is true here because starting was just set.
            notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage,
                    appContext.getString(R.string.notification_connecting), notificationLine1, notificationLine2, isPlaying(), false);

            // BUFFERING is reported straight away, before the player itself sends any state
            // change.
            if (onDemandServiceListener != null) {
                onDemandServiceListener.setState(StreamingApplication.PlayerState.BUFFERING);
                onDemandServiceListener.setPlaylistIdx(playlistIdx);
            }
            fireAudioEvent(StreamingApplication.PlayerState.BUFFERING);
        }
    }

    public void pauseResumeStreaming() {
        // The superclass runs first. The toggle below reads paused as it stands after that call.
        super.pauseResumeStreaming();

        // Returns when the player has not been built yet.
        if (exoPlayer == null) return;

        if (!paused) {
            pause();
        } else {
            resume();
        }
    }

    public void resume() {
        // The player change is posted to the main thread, while state, events and notification are
        // updated at once on the calling thread.
        super.resume();
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (exoPlayer == null) return;
                exoPlayer.setPlayWhenReady(true);
            }
        });
        // currentState must be PLAYING before the progress updater runs, because the updater ends
        // its loop unless the state is PLAYING.
        currentState = StreamingApplication.PlayerState.PLAYING;
        primarySeekBarProgressUpdater();

        if (onDemandServiceListener != null) {
            onDemandServiceListener.setState(StreamingApplication.PlayerState.PLAYING);
        }
        fireAudioEvent(StreamingApplication.PlayerState.PLAYING);

        // Cleared before the notification below, so the notification shows the playing state.
        paused = false;

        if (remoteControlRefreshEnabled)
        {
            updateRemoteControlPlayerState(StreamingApplication.PlayerState.PLAYING);
        }

        // The index check keeps playlist.get in range when the playlist has shrunk.
        if (!minimalNotifications && notify != null && playlist != null && playlistIdx < playlist.size()) {
            OnDemandItem item = playlist.get(playlistIdx);
            notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage,
                    appContext.getString(R.string.notification_buffering), item.title, item.description, isPlaying(), paused);
        }

    }

    public void pause() {
        // Once currentState leaves PLAYING, the progress loop ends itself at its next one-second
        // tick.
        super.pause();
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (exoPlayer == null) return;
                exoPlayer.setPlayWhenReady(false);
            }
        });
        if (onDemandServiceListener != null) {
            onDemandServiceListener.setState(StreamingApplication.PlayerState.PAUSED);
        }
        currentState = StreamingApplication.PlayerState.PAUSED;
        fireAudioEvent(StreamingApplication.PlayerState.PAUSED);
        // Set before the notification so it is built in its paused form.
        paused = true;
        if (remoteControlRefreshEnabled)
        {
            updateRemoteControlPlayerState(StreamingApplication.PlayerState.PAUSED);
        }

        if (!minimalNotifications && notify != null && playlist != null && playlistIdx < playlist.size()) {
            OnDemandItem item = playlist.get(playlistIdx);
            notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage,
                    appContext.getString(R.string.notification_buffering), item.title, item.description, isPlaying(), paused);
        }

    }

    public void stopStreaming() {
        // Because isPlaying is false while stopping is set and paused is cleared below, a second
        // call returns here until a player state change clears stopping.
        if(!isPlaying() && !isPaused()) return; // Nothing to stop if no stream is playing or paused.

        super.stopStreaming();

        try {
            // The receiver may not be registered, for example when no stream was started. The
            // exception from unregistering is ignored.
            appContext.unregisterReceiver(noisyAudioStreamReceiver);
        } catch (Exception e) {}

        if (remoteControlRefreshEnabled)
        {
            updateRemoteControlPlayerState(StreamingApplication.PlayerState.STOPPED);
        }

        lock(false);
        paused = false;
        prepared = false;

        // Interrupting and clearing streamer also makes any source the thread still posts fail its
        // streamer check.
        if (streamer != null) {
            streamer.interrupt();
            streamer = null;
        }

        if (streamerPending != null) {
            streamerPending.interrupt();
            streamerPending = null;
        }

        if (exoPlayer != null) {
            // The stop is posted. The IDLE change it produces reaches the main listener, which
            // clears stopping again.
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (exoPlayer == null) return;
                    exoPlayer.stop();
                }
            });
        }

        // Makes isPlaying false straight away, even though the posted stop has not run yet.
        stopping = true;

        if (onDemandServiceListener != null) {
            onDemandServiceListener.setState(StreamingApplication.PlayerState.STOPPED);
        }
        fireAudioEvent(StreamingApplication.PlayerState.STOPPED);
        lock(false);

        hideNotification();
    }

    /**
     * Counts BUFFERING, READY or a start in progress as playing. READY with play-when-ready off,
     * which is the paused case, also counts. Before the player exists it returns false.
     */
    public boolean isPlaying() {
        if (stopping) return false;
        return (exoPlayer != null && (exoPlayer.getPlaybackState() == Player.STATE_BUFFERING || exoPlayer.getPlaybackState() == Player.STATE_READY || starting));
    }

    /**
     * Returns 0 until a READY state sets prepared. Otherwise it returns the player's duration in
     * milliseconds, cast to int.
     */
    public int getDuration() {
        if (prepared) {
            return (exoPlayer != null) ? (int)exoPlayer.getDuration() : 0;
        } else {
            return 0;
        }
    }

    /**
     * Same rule as getDuration: 0 until READY, then the current position in milliseconds, cast to
     * int.
     */
    public int getPosition() {
        if (prepared) {
            return (exoPlayer != null) ? (int)exoPlayer.getCurrentPosition() : 0;
        } else {
            return 0;
        }
    }

    public void seekTo(final int ms) {
        // The superclass runs first. The player seek is posted to the main thread and skipped when
        // there is no player.
        super.seekTo(ms);
        if (exoPlayer != null) {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (exoPlayer == null) return;
                    exoPlayer.seekTo(ms);
                }
            });
        }
    }


    /**
     * Stops playback and releases both players. The release is posted after stopStreaming's stop,
     * and the main handler runs posts in order, so the stop runs before the release. The service
     * is then stopped itself.
     */
    public void clean() {
        Log.d(TAG, "clean ()");
        stopStreaming();

        // release the player on the main thread.
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (OnDemandServiceBinderExo.this.exoPlayer != null) {
                    OnDemandServiceBinderExo.this.exoPlayer.release();
                }
                if (exoPlayerPending != null) {
                    exoPlayerPending.release();
                }
            }
        });

        lock(false);
        if (notify != null) {
            notify.cancel(NOTIFICATION_ID);
        }
        if (onDemandService != null) {
            onDemandService.stopSelf();
        }
    }

    /**
     * Both the wake lock and the Wi-Fi lock are acquired only when not held and released only when
     * held, so repeated calls with the same value have no effect.
     */
    protected void lock(boolean lock) {
        Log.d(TAG, "lock(" + lock + ")");
        if (lock && !wakeLock.isHeld()) wakeLock.acquire();
        else if (!lock && wakeLock.isHeld()) wakeLock.release();

        if (lock && !wifiLock.isHeld()) wifiLock.acquire();
        else if (!lock && wifiLock.isHeld()) wifiLock.release();
    }

    /**
     * Reports progress and then reschedules itself on handler every 1000 ms. The loop ends at the
     * first tick where there is no player, the state is not PLAYING, stopping is set or the
     * playlist is empty. For example, 30000 ms into a 120000 ms item reports progressPercent 25.
     */
    private void primarySeekBarProgressUpdater() {
        try {
            if (exoPlayer != null && currentState == StreamingApplication.PlayerState.PLAYING && !stopping) {

                if (playlist != null && playlist.size() > 0) {
                    final int duration = (int) exoPlayer.getDuration();
                    final int bufferedPercentage = exoPlayer.getBufferedPercentage();
                    final int progressMs = (int) exoPlayer.getCurrentPosition();
                    float percFlt = (float) progressMs / (float) duration * 100;
                    final int progressPercent = (int) percFlt;
                    Bundle bundle = new Bundle();
                    bundle.putInt("bufferedPercent", bufferedPercentage);
                    bundle.putInt("progressPercent", progressPercent);
                    bundle.putInt("progressMs", progressMs);
                    bundle.putInt("durationMs", duration);
                    fireAudioEvent(StreamingApplication.PlayerState.PROGRESS, bundle);
                    if (onDemandServiceListener != null) {
                        onDemandServiceListener.setProgressPercent(progressPercent);
                        onDemandServiceListener.setBufferPercent(bufferedPercentage);
                    }

                    Runnable notification = new Runnable() {
                        public void run() {
                            primarySeekBarProgressUpdater();
                        }
                    };
                    // Rescheduling happens only on ticks where every check above passed, which is
                    // how the loop ends on pause or stop.
                    handler.postDelayed(notification, 1000);

                    if (infoManager != null && playlistIdx < playlist.size()) {

                        OnDemandItem item = playlist.get(playlistIdx);
                        // When the item has no id, hqUrl is used as its key.
                        String itemUid = item.id != null ? item.id : item.hqUrl;

                        // Stores the position and duration for this item's key in infoManager.
                        infoManager.updateOnDemandInfo(itemUid, progressMs, (int)exoPlayer.getDuration());
                    }
                }

            }
        } catch (Exception e) {
            Log.e(TAG , "Exception: " + e.getMessage());
        }
    }

    @Override
    public void unMute() {
        if (exoPlayer != null) {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (exoPlayer == null) return;
                    // Records the current volume before restoring full volume.
                    volume = exoPlayer.getVolume();
                    if (volume >= 0) {
                        exoPlayer.setVolume(1.0f);
                    }
                }
            });
        } else {
            // With no player, -1 records that there was no volume to read.
            volume = -1;
        }
    }

    @Override
    public void mute() {
        if (exoPlayer != null) {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (exoPlayer == null) return;
                    // Records the volume in effect before silencing.
                    volume = exoPlayer.getVolume();
                    if (volume >= 0) {
                        exoPlayer.setVolume(0.0f);
                    }
                }
            });
        } else {
            volume = -1;
        }
    }

    /**
     * Registered on each main media source; both callbacks are empty.
     */
    private MediaSourceEventListener mediaSourceEventListener = new MediaSourceEventListener() {
        @Override
        public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

        @Override
        public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}
    };

    // Handles state changes
    private Player.EventListener exoPlayerEventListener = new Player.EventListener() {
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

        @Override
        public void onLoadingChanged(boolean isLoading) {}

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

        // Any change of the main player's state clears stopping and starting, so isPlaying falls
        // back to the real playback state.
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.d(TAG, "BUFFER onPlayerStateChanged ("+playWhenReady+", "+playbackState+")");
            stopping = false;
            starting = false;
            switch (playbackState) {
                case Player.STATE_BUFFERING: {
                    Log.d(TAG, "EXO STATE_BUFFERING");
                    if (onDemandServiceListener != null) {
                        onDemandServiceListener.setState(StreamingApplication.PlayerState.BUFFERING);
                    }
                    currentState = StreamingApplication.PlayerState.BUFFERING;
                    fireAudioEvent(StreamingApplication.PlayerState.BUFFERING);
                }
                break;
                case Player.STATE_ENDED: {
                    Log.d(TAG, "EXO STATE_ENDED");
                    // Clearing prepared makes getDuration and getPosition return 0 until the next
                    // READY.
                    prepared = false;

                    // A value above -1 means there is a next item. playlistIdx is advanced before
                    // startStreaming, which reads it. If the gapless player is ready,
                    // startStreaming swaps it in, since it was preloaded with this same next
                    // index.
                    int playlistIdxNext = getOnDemandNextPlaylistIdx();
                    if (playlistIdxNext > -1) {
                        playlistIdx = playlistIdxNext;
                        fireAudioEvent(StreamingApplication.PlayerState.NEXT);

                        stopStreaming();
                        startStreaming();

                    } else {
                        // End of playlist: COMPLETE and then STOPPED are reported, in that order,
                        // to both the listener and the audio events.
                        if (notify != null) notify.cancel(NOTIFICATION_ID);

                        if (onDemandServiceListener != null) {
                            onDemandServiceListener.setState(StreamingApplication.PlayerState.COMPLETE);
                            onDemandServiceListener.setState(StreamingApplication.PlayerState.STOPPED);
                        }

                        currentState = StreamingApplication.PlayerState.COMPLETE;
                        fireAudioEvent(StreamingApplication.PlayerState.COMPLETE);

                        currentState = StreamingApplication.PlayerState.STOPPED;
                        fireAudioEvent(StreamingApplication.PlayerState.STOPPED);
                    }
                }
                break;
                // IDLE only updates currentState; no event is fired.
                case Player.STATE_IDLE:
                    Log.d(TAG, "EXO STATE_IDLE");
                    currentState = StreamingApplication.PlayerState.STOPPED;
                    break;
                case Player.STATE_READY: {
                    Log.d(TAG, "EXO STATE_READY");
                    // READY enables getDuration and getPosition. A pending start position is
                    // applied once, and -1 marks that there is none.
                    prepared = true;

                    if (OnDemandServiceBinderExo.this.seekAtStartPosition != -1) {
                        exoPlayer.seekTo(OnDemandServiceBinderExo.this.seekAtStartPosition);
                        OnDemandServiceBinderExo.this.seekAtStartPosition = -1;
                    }

                    // The paused flag picks the reported state. Only the playing branch restarts
                    // the progress loop.
                    if (!OnDemandServiceBinderExo.this.paused) {
                        if (onDemandServiceListener != null) {
                            onDemandServiceListener.setState(StreamingApplication.PlayerState.PLAYING);
                        }
                        currentState = StreamingApplication.PlayerState.PLAYING;
                        fireAudioEvent(StreamingApplication.PlayerState.PLAYING);

                        primarySeekBarProgressUpdater();
                    } else {
                        if (onDemandServiceListener != null) {
                            onDemandServiceListener.setState(StreamingApplication.PlayerState.PAUSED);
                        }
                        fireAudioEvent(StreamingApplication.PlayerState.PAUSED);
                    }

                    // In minimal-notification mode the notification is created here. Otherwise the
                    // one created while buffering is updated. #STREAM# in the template is replaced
                    // with the item title.
                    if (notify != null && playlist != null && playlistIdx < playlist.size()) {
                        if (isPlaying() || paused) {
                            OnDemandItem item = playlist.get(playlistIdx);
                            if (minimalNotifications) notify.createNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage,
                                    appContext.getString(R.string.notification_playing).replace("#STREAM#", item.title), item.title, item.description, isPlaying(), paused);
                            else notify.updateNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage,
                                    appContext.getString(R.string.notification_playing).replace("#STREAM#", item.title), item.title, item.description, isPlaying(), paused);
                        } else {
                            hideNotification();
                        }
                    }
                }
                break;
            }
            // The remote control is refreshed after every state change, including states the
            // switch ignores.
            refreshRemotControl();
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            Log.e(TAG, "EXO onPlayerError ()");
            Log.e(TAG, "EXO ExoPlaybackException: " + e.getMessage());
            e.printStackTrace();
            stopping = false;
            prepared = false;
            if (notify != null) notify.cancel(NOTIFICATION_ID);
            OnDemandServiceBinderExo.this.lock(false);
            if (onDemandServiceListener != null) {
                onDemandServiceListener.setError("");
                onDemandServiceListener.setState(StreamingApplication.PlayerState.STOPPED);
                currentState = StreamingApplication.PlayerState.STOPPED;
            }
            fireAudioEvent(StreamingApplication.PlayerState.STOPPED);
        }
    };

    /**
     * Listens only to the pending player. It tracks readiness for the gapless swap and never
     * changes the reported playback state.
     */
    private Player.EventListener exoPlayerPendingEventListener = new Player.EventListener() {
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

        @Override
        public void onLoadingChanged(boolean isLoading) {}

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.d(TAG, "BUFFER onPlayerStateChanged ("+playWhenReady+", "+playbackState+") [PENDING]");
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    Log.d(TAG, "EXO STATE_BUFFERING [PENDING]");
                    break;
                case Player.STATE_ENDED:
                    Log.d(TAG, "EXO STATE_ENDED [PENDING]");
                    break;
                case Player.STATE_IDLE:
                    Log.d(TAG, "EXO STATE_IDLE [PENDING]");
                    break;
                case Player.STATE_READY:
                    Log.d(TAG, "EXO STATE_READY [PENDING]");
                    // The only place the ready flag becomes true.
                    exoPlayerPendingReady = true;
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.e(TAG, "EXO onPlayerError()");
            Log.e(TAG, "EXO Error: " + error.getMessage() + " [PENDING]");
            // After a pending error, the next start builds a fresh stream instead of swapping.
            exoPlayerPendingReady = false;
        }
    };

    // METADATA
    @Override
    public void onMetadata(Metadata metadata) {

    }

    /**
     * ICY metadata is recorded with the current time only when a service listener is registered.
     * It is posted for sending only while isPlaying is true.
     */
    @Override
    public void playerMetadata(String meta) {
        Log.d(TAG, "EXO playerMetadata (" + meta + ")");
        if (onDemandServiceListener != null) {
            MetaData metaData = new MetaData(meta, new Date().getTime());
            metaDataList.add(metaData);

            if (isPlayingOnly()) {
                Log.d(TAG, "EXO metadataText: " + meta);
                handler.post(sendMetaDataTask);
            }
        }
    }

    /**
     * Returns exactly what isPlaying returns.
     */
    private boolean isPlayingOnly() {
        return (isPlaying() == true);
    }
}
