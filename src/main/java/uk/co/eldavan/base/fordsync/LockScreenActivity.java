package uk.co.eldavan.base.fordsync;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smartdevicelink.proxy.rpc.enums.LockScreenStatus;

import java.lang.ref.WeakReference;

import uk.co.eldavan.base.R;

/**
 * The screen shown over the app while a Ford SYNC head unit requires it (the app is then used from
 * the car). LOCKSCREEN_STATUS is the head unit's latest word; every app page checks it when it
 * comes to the front, and a change is applied to the page in front at once.
 */
public class LockScreenActivity extends Activity {

    public static LockScreenStatus LOCKSCREEN_STATUS = LockScreenStatus.OFF;

    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    /**
     * Keeps track of the page in front, so a status change can be applied to it.
     */
    public static void registerActivityLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumedActivity.get() == activity) resumedActivity = new WeakReference<>(null);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Shows the lock screen when REQUIRED, takes it away otherwise.
     */
    public static void updateLockScreenStatus(Context context, LockScreenStatus status) {
        LOCKSCREEN_STATUS = status;
        Activity front = resumedActivity.get();
        if (status == LockScreenStatus.REQUIRED && !(front instanceof LockScreenActivity)) {
            Intent intent = new Intent(context, LockScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            context.startActivity(intent);
        } else if (status != LockScreenStatus.REQUIRED && front instanceof LockScreenActivity) {
            front.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.launcher);
        layout.addView(logo);
        TextView message = new TextView(this);
        message.setText(R.string.lockscreen_message);
        message.setGravity(Gravity.CENTER);
        layout.addView(message);
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LOCKSCREEN_STATUS != LockScreenStatus.REQUIRED) finish();
    }

    /**
     * The lock screen cannot be left while it is required.
     */
    @Override
    public void onBackPressed() {
        if (LOCKSCREEN_STATUS != LockScreenStatus.REQUIRED) super.onBackPressed();
    }
}
