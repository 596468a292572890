package uk.co.eldavan.base.manager.wrongwaydriver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.renvolia.framework.debug.log.Log;

import java.lang.ref.WeakReference;
import java.util.Locale;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.notification.RPNotificationManager;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;

/**
 * Wrong-way driver warnings. A push message says a driver is going the wrong way near the user
 * and whether that driver is the user (YOU) or someone coming towards them (NOT_YOU). With an app
 * page on screen the warning is spoken at once, the radio stopped; otherwise a notification opens
 * the home page with the role, which then starts the warning.
 */
public class RPWrongWayDriverManager {

    /**
     * Who is driving the wrong way; the push message and the "wwd_role" extra carry the ordinal.
     */
    public enum RoleType {
        YOU,
        NOT_YOU;

        public static RoleType valueOf(int ordinal) {
            RoleType[] values = values();
            return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
        }
    }

    /**
     * Told when a spoken warning has finished.
     */
    public interface WWDAudioCallback {
        void onAudioComplete();
    }

    private static final int WWD_NOTIFICATION_ID = 3;
    private static final String UTTERANCE_ID = "wwd_warning";

    private static RPWrongWayDriverManager instance;

    private final RPMainApplication rpApp;
    private WeakReference<AppCompatActivity> currentActivity;
    private TextToSpeech textToSpeech;
    private boolean speechReady;

    private RPWrongWayDriverManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static RPWrongWayDriverManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPWrongWayDriverManager(rpApp);
        }
        return instance;
    }

    /**
     * Prepares the speech engine when the feature is on in the config.
     */
    public void init() {
        if (rpApp == null || !rpApp.isWrongWayDriverEnabledInConfig() || textToSpeech != null) return;
        textToSpeech = new TextToSpeech(rpApp, status -> {
            speechReady = status == TextToSpeech.SUCCESS;
            if (speechReady) textToSpeech.setLanguage(Locale.getDefault());
        });
    }

    public String getWrongWayDriverFAQUrl() {
        if (rpApp == null || rpApp.config == null) return null;
        return rpApp.config.getValue(Constants.CONFIG_ELEMENT_WWD, Constants.CONFIG_ATTR_FAQ_URL);
    }

    public void registerLifeCycleManagement(WeakReference<AppCompatActivity> activity) {
        currentActivity = activity;
    }

    public void unRegisterLifeCycleManagement(WeakReference<AppCompatActivity> activity) {
        if (currentActivity != null && activity != null && currentActivity.get() == activity.get()) {
            currentActivity = null;
        }
    }

    /**
     * A warning push: its "role" data value is the RoleType ordinal. Ignored while the user has
     * the feature off.
     */
    public void wrongWayDriverPushMessageReceived(RemoteMessage remoteMessage) {
        if (rpApp == null || remoteMessage == null || !rpApp.isWrongWayDriverEnabled()) return;
        RoleType role;
        try {
            role = RoleType.valueOf(Integer.parseInt(remoteMessage.getData().get("role")));
        } catch (NumberFormatException e) {
            return;
        }
        if (role == null) return;
        if (currentActivity != null && currentActivity.get() != null) {
            beginWarningForRole(role);
        } else {
            notifyWarning(role);
        }
    }

    private void notifyWarning(RoleType role) {
        NotificationManager manager = (NotificationManager) rpApp.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        Intent intent = new Intent(rpApp, rpApp.getHomeActivityClass());
        intent.putExtra("wwd_role", role.ordinal());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(rpApp, WWD_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(WWD_NOTIFICATION_ID, new NotificationCompat.Builder(rpApp, RPNotificationManager.CHANNEL_REMINDERS)
                .setSmallIcon(R.drawable.launcher)
                .setContentTitle(rpApp.getString(R.string.wwd_notification_title))
                .setContentText(rpApp.getString(role == RoleType.YOU ? R.string.wwd_warning_you : R.string.wwd_warning_not_you))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }

    /**
     * Stops the radio and speaks the warning for the role.
     */
    public void beginWarningForRole(RoleType roleType) {
        if (rpApp == null || roleType == null) return;
        RPPlaybackManager.getInstance(rpApp).stopCurrentService();
        if (roleType == RoleType.YOU) {
            playAudioWrongWayDriverYou(null);
        } else {
            playAudioWrongWayDriverNotYou(null);
        }
    }

    public void playAudioWrongWayDriverYou(WWDAudioCallback callback) {
        speak(R.string.wwd_warning_you, callback);
    }

    public void playAudioWrongWayDriverNotYou(WWDAudioCallback callback) {
        speak(R.string.wwd_warning_not_you, callback);
    }

    private void speak(int text, final WWDAudioCallback callback) {
        if (textToSpeech == null || !speechReady) {
            Log.w("Wrong-way driver warning cannot be spoken");
            if (callback != null) callback.onAudioComplete();
            return;
        }
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                if (callback != null) callback.onAudioComplete();
            }

            @Override
            public void onError(String utteranceId) {
                if (callback != null) callback.onAudioComplete();
            }
        });
        textToSpeech.speak(rpApp.getString(text), TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID);
    }

    public void stopPlayback() {
        if (textToSpeech != null) textToSpeech.stop();
    }

    public void cleanUp() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
            speechReady = false;
        }
        currentActivity = null;
    }
}
