/*
 * Hosts the alarm editing screens for one alarm, the first held in RadioplayerAlarms, and creates
 * and stores a default alarm when none exists. A main fragment fills the container with no back
 * stack entry. Each detail screen (time, repeat days, station, volume) replaces it and adds an
 * entry, so an empty back stack marks the main screen. Child screens show a Done button and the
 * main screen shows Save and Cancel; back, Done and Cancel pop one level, or finish the activity
 * from the main screen, while Save persists first. The shown fragment's class and alarm are saved
 * in the instance state and replayed in create, and dark mode changes recolour the views.
 */
package uk.co.eldavan.base.controller.activity.alarm;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvolia.framework.debug.log.Log;

import java.util.HashMap;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.fragment.alarm.AlarmFragment;
import uk.co.eldavan.base.controller.fragment.alarm.AlarmMainFragment;
import uk.co.eldavan.base.controller.fragment.alarm.AlarmRepeatFragment;
import uk.co.eldavan.base.controller.fragment.alarm.AlarmStationPickerFragment;
import uk.co.eldavan.base.controller.fragment.alarm.AlarmTimeFragment;
import uk.co.eldavan.base.controller.fragment.alarm.AlarmVolumeFragment;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.model.RadioplayerAlarms;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.receiver.AlarmReceiver;

/**
 * AlarmActivity
 *
 * Activity hosting the alarm screens as fragments.
 */
public class AlarmActivity extends FragmentActivity implements AlarmMainFragment.AlarmMainFragmentListener, AlarmFragment.AlarmFragmentListener, DarkMode.DarkModeListener {

    // Constants
    private final static String FRAGMENT_CLASS_STATE_KEY = "fragment_alarm_class_state", SAVED_ALARM_STATE_KEY = "saved_alarm_state";
    /**
     * NUM_WEEKDAYS picks the branch for the first five day names, and DAYS_IN_WEEK caps how many
     * names from the day array are used, so a longer array still yields at most seven map entries.
     */
    private final static int NUM_WEEKDAYS = 5, DAYS_IN_WEEK = 7;

    // Main ui
    protected AlarmFragment mCurrentFragment = null; // Current alarm fragment
    protected String currentAlarmId = "1"; // Default alarm ID
    /**
     * Working alarm; create replaces it with the saved bundle value, and onSave and onDone replace
     * it with the shown fragment's alarm.
     */
    private RadioplayerAlarms.AlarmItem alarm; // The current alarm
    private Button btnSave, btnCancel, btnDone;
    private TextView txtVwHeader;
    private ViewGroup lytBackground, lytHeader;
    private View vwDivider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clear the backstack
        clearBackStack();

        // Goes through an overridable hook; any replacement layout needs the same view ids, as
        // they are looked up further down in this method.
        setAlarmActivityContentView();

        // Retrieve or create the alarm; only the first alarm is used
        RadioplayerAlarms.repopulateFromCache(this);

        // If theres no alarm inside the radio player alarms entry
        if(RadioplayerAlarms.ITEMS.size() == 0) {
            // Create a new alarm entry
            String uniqueAlarmID = RadioplayerAlarms.getUniqueId();
            // The title is the default title, a space and the unique id, so a default title T and
            // id 3 give "T 3".
            String defaultAlarmTitle = getResources().getString(R.string.alarm_default_title);
            HashMap<String, Boolean> days = new HashMap<>();

            // Add the days of the week, all switched off by default
             String[] daysArray = getResources().getStringArray(R.array.alarm_days_full);
             // Day names come from the localized array and serve as the map keys, so the keys
             // follow the device language; every day starts as false.
             for( int i = 0; i < daysArray.length; i++) {
                 // Stops after seven names; with an eight-name array the eighth is left out.
                 if (i >= DAYS_IN_WEEK) {
                     break;
                 }

                 if(i < NUM_WEEKDAYS) {
                     days.put(daysArray[i], false);
                 } else {
                     days.put(daysArray[i], false);
                 }
             }

            // Create the new alarm
            alarm = new RadioplayerAlarms.AlarmItem(defaultAlarmTitle + " " +uniqueAlarmID);
            alarm.days = days;

            // If there are recent services, set a default station id
            ObservableArrayList<Services.Service> recentServices = RPMainApplication.getInstance().getRecentServices();
            if(recentServices != null && recentServices.size() > 0 ) {
                // The station id is preset only when at least one recent service exists; otherwise
                // the alarm keeps whatever AlarmItem gives it.
                alarm.stationId = "-124";
            }

            // Add the new alarm to the in memory list as well as disk
            RadioplayerAlarms.addItem(alarm, this);
        } else {
            // Only the first stored alarm is edited here; any further entries in ITEMS are left as
            // they are.
            alarm = RadioplayerAlarms.ITEMS.get(0);
        }

        // The views are looked up before create, which sets the header text and applies the dark
        // mode colours to them.
        btnSave = findViewById(R.id.butSave);
        btnCancel = findViewById(R.id.butCancel);
        btnDone = findViewById(R.id.butDone);
        txtVwHeader = findViewById(R.id.txtVwHeader);
        lytBackground = findViewById(R.id.lytBackground);
        lytHeader = findViewById(R.id.lytHeader);
        vwDivider = findViewById(R.id.vwDivider);

        // Load the fragments
        create(savedInstanceState);

        // Start listening for dark mode changes
        DarkMode.getInstance().startListeningForDarkModeChanges(this);
    }

    /**
     * Overridable so a subclass can supply another layout; it must contain the view ids that
     * onCreate looks up right after this call.
     */
    protected void setAlarmActivityContentView() {
        setContentView(R.layout.activity_alarm);
    }

    // Loads the main fragment and restores any previously shown child fragment
    protected void create(Bundle savedInstanceState) {

        // An empty name matches no screen below, so a fresh start shows only the main screen.
        String fragmentClassName = "";
        if(savedInstanceState != null) {
            // Restore value of members from saved state
            alarm = (RadioplayerAlarms.AlarmItem)savedInstanceState.getSerializable(SAVED_ALARM_STATE_KEY);
            // getString returns null when the key is absent, which the null check below handles;
            // the alarm read from the bundle replaces the one loaded in onCreate.
            fragmentClassName = savedInstanceState.getString(FRAGMENT_CLASS_STATE_KEY);
        }

        // Load the default fragment
        mCurrentFragment = (AlarmFragment)loadFragment(null, AlarmMainFragment.newInstance(alarm), AlarmMainFragment.class.getName(), R.id.container0, false);

        // Default screen - Alarm section header
        if(mCurrentFragment != null) {
            // Header for the main screen; a restored child screen below overwrites it with its own
            // title.
            txtVwHeader.setText(R.string.alarm_title_alarm);
        }

        /*
        * Restore the fragment that was active when the state was saved.
        * */
        if( fragmentClassName != null) {
            // Names are compared as Class.toString output, which is "class " plus the full name,
            // matching what onSaveInstanceState stores; the main screen's name matches no branch,
            // so nothing extra loads.
            if(fragmentClassName.equals(AlarmTimeFragment.class.toString())) {
                loadTimeFragment(alarm);
            } else if(fragmentClassName.equals(AlarmRepeatFragment.class.toString())) {
                loadRepeatFragment(alarm);
            } else if(fragmentClassName.equals(AlarmStationPickerFragment.class.toString())) {
                loadStationPickerFragment(alarm);
            } else if(fragmentClassName.equals(AlarmVolumeFragment.class.toString())) {
                loadVolumeFragment(alarm);
            }
        }

        // Set the darkmode
        setDarkMode(DarkMode.getInstance().isDarkModeOn());
    }

    // Dark mode interface
    @Override
    public void onDarkModeChange(boolean isDarkModeOn) {
        // Called by DarkMode while this activity is registered, from onCreate until onDestroy.
        setDarkMode(isDarkModeOn);
    }

    /**
     * Each view is null checked, so a layout from setAlarmActivityContentView that lacks one of
     * them skips it instead of failing. Light mode uses rp_color for the header text and divider
     * and black button text; dark mode uses white text on background_dark with a grey_45 divider.
     */
    private void setDarkMode(boolean isDarkModeOn) {
        // Set the background
        if(lytBackground != null) {
            lytBackground.setBackgroundResource(isDarkModeOn ? R.color.background_dark : R.color.background);
        }

        // Set the header background
        if(lytHeader != null) {
            lytHeader.setBackgroundResource(isDarkModeOn ? R.color.background_dark : android.R.color.white);
        }

        // Set the header text
        if(txtVwHeader != null) {
            Resources resources = getResources();
            final int headerTextColour = isDarkModeOn ? resources.getColor(android.R.color.white) : resources.getColor(R.color.rp_color);
            txtVwHeader.setTextColor(headerTextColour);
        }

        if(btnCancel != null) {
            Resources resources = getResources();
            final int btnTextColour = isDarkModeOn ? resources.getColor(android.R.color.white) : resources.getColor(android.R.color.black);
            btnCancel.setTextColor(btnTextColour);
            // The left and right selectors shape the paired Cancel and Save buttons, while Done
            // uses the single button selector.
            btnCancel.setBackgroundResource(isDarkModeOn ? R.drawable.dialog_button_left_dark_selector : R.drawable.dialog_button_left_selector);
        }

        if(btnSave != null) {
            Resources resources = getResources();
            final int btnTextColour = isDarkModeOn ? resources.getColor(android.R.color.white) : resources.getColor(android.R.color.black);
            btnSave.setTextColor(btnTextColour);
            btnSave.setBackgroundResource(isDarkModeOn ? R.drawable.dialog_button_right_dark_selector : R.drawable.dialog_button_right_selector);
        }

        if(btnDone != null) {
            final int btnTextColour = isDarkModeOn ? getResources().getColor(android.R.color.white) : getResources().getColor(android.R.color.black);
            btnDone.setTextColor(btnTextColour);
            btnDone.setBackgroundResource(isDarkModeOn ? R.drawable.dialog_single_button_dark_selector : R.drawable.dialog_single_button_selector);
        }

        if(vwDivider != null) {
            vwDivider.setBackgroundResource(isDarkModeOn ? R.color.grey_45 : R.color.rp_color);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pops the back stack entries present when the activity starts, each pop including the entry
     * itself, before any fragment is loaded.
     */
    private void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        int backStackEntryCount = fm.getBackStackEntryCount();
        for(int i = 0; i < backStackEntryCount; ++i) {
            fm.popBackStack(getSupportFragmentManager().getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    // Click handler for the when the hardware back button is pressed
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Schedules or cancels the alarm for a.id through AlarmReceiver and mirrors the outcome in
     * isSet; nothing is persisted here.
     */
    public void toggleAlarm(RadioplayerAlarms.AlarmItem a, boolean toggle) {
        if(!toggle) {
            // Turn off the alarm
            RadioplayerAlarms.disable(AlarmReceiver.class, this, a.id);
            a.isSet = false;
        } else {
            // Turn on the alarm
            RadioplayerAlarms.enable(AlarmReceiver.class, this, a.id);
            a.isSet = true;
        }
    }

    /**
     * Shows the alarm time screen
     */
    protected Fragment loadTimeFragment(RadioplayerAlarms.AlarmItem a) {
        // The time screen is pushed on the back stack, so back or Done returns to the main screen;
        // header and buttons change only when loadFragment accepted the transaction.
        Fragment sm = AlarmTimeFragment.newInstance(a);
        mCurrentFragment = (AlarmTimeFragment)loadFragment(null, sm, AlarmTimeFragment.class.getName(), R.id.container0, true);
        if(mCurrentFragment != null) {
            setChildScreenButtons();
            txtVwHeader.setText(R.string.alarm_title_alarm_time);
        }
        return sm;
    }

    /*
    * Shows the station picker screen
    */
    protected Fragment loadStationPickerFragment(RadioplayerAlarms.AlarmItem a) {
        // Same pattern as loadTimeFragment, with the station header.
        Fragment sm = AlarmStationPickerFragment.newInstance(a);
        mCurrentFragment = (AlarmStationPickerFragment)loadFragment(null, sm, AlarmStationPickerFragment.class.getName(), R.id.container0, true);
        if(mCurrentFragment != null) {
            setChildScreenButtons();
            txtVwHeader.setText(R.string.alarm_title_alarm_station);
        }
        return sm;

    }

    /*
    * Shows the repeat and the days alarm view
    * */
    protected Fragment loadRepeatFragment(RadioplayerAlarms.AlarmItem a) {
        Fragment sm = AlarmRepeatFragment.newInstance(a);
        mCurrentFragment = (AlarmRepeatFragment)loadFragment(null, sm, AlarmRepeatFragment.class.getName(), R.id.container0, true);
        if(mCurrentFragment != null) {
            setChildScreenButtons();
            txtVwHeader.setText(R.string.alarm_title_alarm_repeat);
        }
        return sm;
    }


    // Shows the volume alarm slider to change the alarm volume
    private Fragment loadVolumeFragment(RadioplayerAlarms.AlarmItem a) {
        Fragment sm = AlarmVolumeFragment.newInstance(a);
        mCurrentFragment = (AlarmVolumeFragment)loadFragment(null, sm, AlarmRepeatFragment.class.getName(), R.id.container0, true);
        if(mCurrentFragment != null) {
            setChildScreenButtons();
            txtVwHeader.setText(R.string.alarm_title_alarm_volume);
        }
        return sm;
    }

    /**
     * Builds one replace transaction on the given container. animations must hold exactly four
     * resource ids, used in order as enter, exit, pop enter and pop exit; any other length, a null
     * fragment or tag, or a container id of 0 returns null without committing. commit is
     * asynchronous, so the fragment is returned before it is attached.
     */
    private Fragment loadFragment(int[] animations, Fragment fragment, String fragmentTag, int layoutId, boolean addToBackStack){
        // Fragment manager and transaction
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if(animations != null) {
            if (animations.length != 4) {
                Log.d("Couldn't add fragment invalid animation");
                return null;
            }
            fragmentTransaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
        }

        if (fragment == null || fragmentTag == null ||  layoutId == 0){
            Log.d("Couldn't add fragment invalid parameters");
            return null;
        }

        if(addToBackStack) {
            fragmentTransaction.addToBackStack(fragmentTag);
        }

        // Replace the container content with the fragment
        fragmentTransaction.replace(layoutId, fragment);
        fragmentTransaction.commit();
        return fragment;
    }

    @Override
    public void onAlarmDetailChange(RadioplayerAlarms.AlarmItem alarmDetail) {
        // Any reported change marks the alarm as set, without calling toggleAlarm or saving.
        alarmDetail.isSet = true;
    }

    // Back screen navigation
    // ----------------------

    private boolean isHomeFragment() {
        // Only child screens add back stack entries, so zero entries means the main screen is
        // shown.
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.getBackStackEntryCount() == 0;
    }

    // Save the current instance of the fragment
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Invoke the superclass to handle it's generic savings first
        super.onSaveInstanceState(outState);

        // Look up the fragment currently shown in the container
        mCurrentFragment = (AlarmFragment)getSupportFragmentManager().findFragmentById(R.id.container0);

        // The fragment attached to the container is read fresh rather than taken from the field;
        // when nothing is attached neither key is written and create restores only the main
        // screen.
        if (mCurrentFragment != null) {
            // Save the users current alarm as well as the fragment in place
            outState.putSerializable(FRAGMENT_CLASS_STATE_KEY, mCurrentFragment.getClass().toString());
            // Storing the fragment's alarm keeps unsaved edits across recreation; create passes it
            // to the main screen and to the restored child screen.
            outState.putSerializable(SAVED_ALARM_STATE_KEY, mCurrentFragment.getAlarm());
        }

    }

    @Override
    public void onSelectStation() {
        // Each main screen callback pushes one child screen built from the activity's working
        // alarm.
        loadStationPickerFragment(alarm);
    }

    @Override
    public void onSelectAlarmTime() {
        loadTimeFragment(alarm);
    }

    @Override
    public void onSelectRepeatDays() {
        loadRepeatFragment(alarm);
    }

    @Override
    public void onSelectVolume() {
        loadVolumeFragment(alarm);
    }

    @Override
    public RadioplayerAlarms.AlarmItem getAlarm() {
        // Lets the fragments read the activity's working alarm through the listener interface.
        return alarm;
    }

    public void onSave(View view) {
        // Save the alarm
        if(mCurrentFragment == null) {
            return;
        }
        // The shown fragment's alarm becomes the working alarm before the stored list is updated
        // and persisted.
        alarm = mCurrentFragment.getAlarm();
        RadioplayerAlarms.updateAlarm(alarm, this);

        // Persist the alarms
        RadioplayerAlarms.persist(this);
        if(alarm.isSet) {
            // The toast appears only for an alarm marked set; analytics are recorded either way.
            Toast.makeText(this, getResources().getString(R.string.alarm_set), Toast.LENGTH_SHORT).show();
        }

        RPAnalyticsManager.getInstance(RPMainApplication.getInstance()).alarmSet(alarm);

        // Save is visible only on the main screen, where the back stack is empty, so goBack
        // finishes the activity.
        goBack();
    }

    public void onCancel(View view) {
        // Leaves without updating or persisting anything; from the main screen this finishes the
        // activity.
        goBack();
    }

    public void onDone(View view) {
        // Save the alarm from the current screen
        alarm = mCurrentFragment.getAlarm();
        goBack();
    }

    private void goBack() {
        // The pop runs at once so the main screen is current again. Buttons and header are reset
        // to match it.
        if(!isHomeFragment()) {
            // popBackStackImmediate applies the pop at once, so the lookup below finds the main
            // fragment; with a plain popBackStack it would still find the child being removed.
            getSupportFragmentManager().popBackStackImmediate();
            mCurrentFragment = (AlarmFragment)getSupportFragmentManager().findFragmentById(R.id.container0);
            setHomeScreenButtons();
            txtVwHeader.setText(R.string.alarm_title_alarm);
        } else {
            // close the activity
            finish();
        }
    }

    /**
     * The main screen offers Save and Cancel; setChildScreenButtons swaps them for Done.
     */
    private void setHomeScreenButtons() {
        btnSave.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnDone.setVisibility(View.GONE);
    }

    private void setChildScreenButtons() {
        btnSave.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnDone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Unregisters from DarkMode to match the registration in onCreate, so no callbacks reach
        // the destroyed activity.
        super.onDestroy();

        // Stop listening for dark mode changes
        DarkMode.getInstance().stopListeningForDarkModeChanges(this);
    }
}
