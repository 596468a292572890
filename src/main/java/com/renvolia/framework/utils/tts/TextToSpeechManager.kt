/*
 * Wraps one shared TextToSpeech engine in a singleton that becomes usable only after the engine's
 * onInit callback reports success. init stores the listener and locale, shuts down any earlier
 * engine, clears the ready flag and builds a new engine with the manager as its callback. onInit
 * then applies the locale, installs a progress listener that forwards to the current
 * progressListener, and marks the manager ready before notifying the init listener. Calls to speak
 * made before that point are logged and dropped. The context-taking speak overloads post to the
 * main looper and either speak at once or run init first and speak from its callback.
 */
package com.renvolia.framework.utils.tts

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.annotation.RequiresApi
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import java.util.HashMap
import java.util.Locale

/**
 * Manages text-to-speech initialisation and playback
 */
object TextToSpeechManager : TextToSpeech.OnInitListener {

    /**
     * Set by init and invoked at the end of each onInit, whether the status is success or failure.
     */
    private var initListener: TextToSpeechManagerInitListener? = null
    /**
     * Replaced by each private speak call and cleared after onDone or onError, so only the most
     * recent caller receives progress events.
     */
    private var progressListener: TextToSpeechManagerProgressListener? = null

    private var locale: Locale? = null
    /**
     * False from init until a successful onInit; speak checks it so the engine is not used before
     * it is ready.
     */
    private var initialised = false

    private var tts : TextToSpeech? = null

    /**
     * Callback interface for init
     */
    interface TextToSpeechManagerInitListener {
        fun onInit(initStatus: Int)
    }

    fun init(context: Context, listener: TextToSpeechManagerInitListener, locale: Locale?) {
        initListener = listener
        this.locale = locale
        // Releases any earlier engine before a new one is built; initialised is reset because the
        // new engine must call back again before speaking.
        tts?.shutdown()
        initialised = false
        tts = TextToSpeech(context, this)
    }

    /**
     * Callback interface for progress
     */
    interface TextToSpeechManagerProgressListener {
        fun onDone(utteranceId: String)
        fun onError(utteranceId: String)
        fun onStart(utteranceId: String)
    }

    fun speak(words: String, flushQueue: Boolean) {

        d("speak($words)")
        if (initialised) {
            if (flushQueue) {
                // With flushQueue, QUEUE_FLUSH drops anything still playing or queued; otherwise
                // QUEUE_ADD appends the new text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ttsGreater21(words)
                } else {
                    @Suppress("DEPRECATION")
                    ttsUnder20(words)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The manager's hash code serves as the utterance id, so every utterance on
                    // API 21 and above carries the same id.
                    tts?.speak(words, TextToSpeech.QUEUE_ADD, null, hashCode().toString() + "")
                } else {
                    val map = HashMap<String, String>()
                    // Before API 21 the utterance id travels in the params map under the
                    // "utteranceId" key, here with the fixed value "MessageId".
                    map["utteranceId"] = "MessageId"
                    @Suppress("DEPRECATION")
                    tts?.speak(words, TextToSpeech.QUEUE_ADD, map)
                }
            }
        } else {
            e("TextToSpeech not initialised")
        }
    }

    @Suppress("deprecation")
    private fun ttsUnder20(text: String) {
        val map = HashMap<String, String>()
        map["utteranceId"] = "MessageId"
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, map)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun ttsGreater21(text: String) {
        val utteranceId = hashCode().toString() + ""
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }

    /**
     * Used by the convenience overloads: the listener is installed before the text is queued, so
     * this message's progress events reach it.
     */
    private fun speak(words: String, flushQueue: Boolean, listener: TextToSpeechManagerProgressListener?) {
        progressListener = listener
        speak(words, flushQueue)
    }

    override fun onInit(initStatus: Int) {

        d("onInit($initStatus)")
        if (initStatus == TextToSpeech.SUCCESS) {

            when {
                // Any language, country or variant match applies the locale. Unsupported locales
                // and missing data keep the engine default.
                (tts?.isLanguageAvailable(locale) ?: TextToSpeech.LANG_NOT_SUPPORTED) >= TextToSpeech.LANG_AVAILABLE -> tts?.language = locale
                else -> d("Using default language")
            }

            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    progressListener?.onStart(utteranceId)
                }

                override fun onDone(utteranceId: String) {
                    progressListener?.onDone(utteranceId)
                    // Clearing after completion keeps later utterances from reporting to a
                    // listener that belonged to an earlier message.
                    progressListener = null
                }

                override fun onError(utteranceId: String) {
                    progressListener?.onError(utteranceId)
                    progressListener = null
                }
            })

            // Set only on SUCCESS; after a failed init the flag stays false and later speak calls
            // just log an error.
            initialised = true
        }

        // Called for failures too, which lets the convenience overloads report onError when the
        // engine could not start.
        initListener?.onInit(initStatus)
    }

    /**
     * Convenience method for speaking a message with no init listener
     * @param context the context
     * @param message the message to speak
     * @param listener the progress listener
     */
    fun speak(context: Context, message: String, listener: TextToSpeechManagerProgressListener?) {

        // Posting to the main looper runs the ready check, init and speak on the main thread
        // whatever thread the caller is on.
        Handler(Looper.getMainLooper()).post {
            if (initialised) {
                speak(message, true, listener)
            } else {
                init(context, object : TextToSpeechManagerInitListener {
                    override fun onInit(initStatus: Int) {
                        if (initStatus == TextToSpeech.SUCCESS) {
                            speak(message, true, listener)
                        } else {
                            // The message text is passed in place of an utterance id, since no
                            // utterance was queued.
                            listener?.onError(message)
                        }
                    }
                }, Locale.getDefault())
            }
        }
    }

    /**
     * Convenience method for speaking a message with no init listener
     * @param context the context
     * @param message the message to speak
     * @param listener the progress listener
     * @param locale the locale
     */
    fun speak(context: Context, message: String, listener: TextToSpeechManagerProgressListener?, locale: Locale?) {

        Handler(Looper.getMainLooper()).post {
            if (initialised) {
                speak(message, true, listener)
            } else {
                init(context, object : TextToSpeechManagerInitListener {
                    override fun onInit(initStatus: Int) {
                        if (initStatus == TextToSpeech.SUCCESS) {
                            speak(message, true, listener)
                        } else {
                            listener?.onError(message)
                        }
                    }
                }, locale ?: Locale.getDefault())
            }
        }
    }

}
