/*
 * Base activity that hosts the app's fragments and carries out their navigation, sharing and
 * dialog requests through the fragment callback it implements. onCreate restarts the app if the
 * framework is no longer initialised; otherwise it sets orientation by screen size, applies dark
 * mode from the system configuration and subscribes to the shared top-inset observable, whose
 * value it passes to the view model. Most page loads build a Bundle and push the target fragment
 * through an AIMFragmentTransaction with fade animations, adding it to the back stack. Back press,
 * restartApp and onDestroy share keepAppInitialised, which stops handlePotentialAppExit from
 * shutting the app down when the root activity goes away. onDestroy nulls vm, binding and rpApp,
 * so callbacks that can arrive later check for null first.
 */
package uk.co.eldavan.base.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.smartdevicelink.proxy.rpc.enums.LockScreenStatus;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.controller.activity.AimChromecastActivity;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.lifecycle.AppLifecycleManager;
import com.renvolia.framework.utils.AIMFragmentTransaction;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import fr.eldavan.android.view.fragment.RPLocationOnBoardingFragment;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.controller.fragment.az.RPAZFragment;
import uk.co.eldavan.base.controller.fragment.covid19.RPCovid19Fragment;
import uk.co.eldavan.base.controller.fragment.datamanagment.RPDataManagementFragment;
import uk.co.eldavan.base.controller.fragment.episode.RPEpisodeFragment;
import uk.co.eldavan.base.controller.fragment.homefragments.catchup.RPCatchupFragment;
import uk.co.eldavan.base.controller.fragment.homefragments.home.RPHomeFragment;
import uk.co.eldavan.base.controller.fragment.homefragments.search.RPSearchFragment;
import uk.co.eldavan.base.controller.fragment.more.RPMoreFragment;
import uk.co.eldavan.base.controller.fragment.moremenu.MoreMenuSheetDialogFragment;
import uk.co.eldavan.base.controller.fragment.settings.RPSettingsFragment;
import uk.co.eldavan.base.controller.fragment.show.RPShowFragment;
import uk.co.eldavan.base.controller.fragment.station.RPStationFragment;
import uk.co.eldavan.base.controller.fragment.station.schedule.RPStationScheduleFragment;
import uk.co.eldavan.base.controller.fragment.wwd.RPWrongWayDriverSettingsFragment;
import uk.co.eldavan.base.fordsync.LockScreenActivity;
import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.manager.insets.WindowInsetsManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPShareUtils;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.viewmodel.activity.RPActivityVM;

/**
 * T is the view model type and B the data binding type. This class never assigns vm or binding, so
 * a subclass must set them; until then the dark mode, inset and rating-dialog paths skip the view
 * model.
 */
public abstract class RPActivity<T extends RPActivityVM, B extends ViewDataBinding>
        extends AimChromecastActivity
        implements RPFragment.RPFragmentCallback {

    /**
     * Taken from the application singleton when the activity is constructed and set to null in
     * onDestroy. Methods that may run after destruction return early when it is null.
     * hasAppBeenDestroyed and handlePotentialAppExit call getInstance() directly instead, so they
     * still work after it has been cleared.
     */
    protected RPMainApplication rpApp = RPMainApplication.getInstance();
    protected T vm;
    /**
     * the data binding for this activity
     */
    protected B binding;
    /**
     * When true, handlePotentialAppExit does not exit the app as this activity is destroyed. It is
     * set by restartApp and by a back press while audio is playing.
     */
    protected boolean keepAppInitialised;
    protected int topNotchInset;
    /**
     * Fires whenever the shared top-inset field changes. It is registered in onCreate and removed
     * in onDestroy, so the singleton does not keep this inner object, and with it the activity,
     * alive.
     */
    private Observable.OnPropertyChangedCallback onWindowInsetChangeListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable observable, final int propertyId) {
            setTopInset(WindowInsetsManager.getInstance().topInset);
        }
    };


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the framework has been torn down, relaunch from scratch and skip all setup below,
        // including the inset subscription.
        if (hasAppBeenDestroyed()) {
            restartApp(false);
            return;
        }
        setOrientation();
        // Dark mode is applied from the current configuration here at creation; later changes
        // arrive through onConfigurationChanged.
        detectDarkMode(getResources().getConfiguration());
        // Lowers how much memory Glide's caches may use, relative to their default size.
        Glide.get(this).setMemoryCategory(MemoryCategory.LOW);

        WindowInsetsManager.getInstance().topInset
                .addOnPropertyChangedCallback(onWindowInsetChangeListener);
    }


    /**
     * Turn on dark mode
     */
    protected void setDarkModeOn() {
        // Dark mode goes to the current fragment first, then to the view model if one is set, then
        // to the global DarkMode singleton. The order of setDarkModeOff below matches.
        if (mCurrentFragment instanceof RPFragment) {
            ((RPFragment) mCurrentFragment).setDarkModeOn();
        }
        if(vm != null){
            vm.setDarkModeOn();
        }
        DarkMode.getInstance().setDarkModeOn();
    }

    /**
     * Turn off dark mode
     */
    protected void setDarkModeOff() {
        if (mCurrentFragment instanceof RPFragment) {
            ((RPFragment) mCurrentFragment).setDarkModeOff();
        }
        if(vm != null){
            vm.setDarkModeOff();
        }
        DarkMode.getInstance().setDarkModeOff();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The listener only fires on changes. A subclass typically assigns vm after
        // super.onCreate, so the current value is pushed again here to make sure the view model
        // receives it.
        setTopInset(WindowInsetsManager.getInstance().topInset);
    }

    /**
     * A null field does nothing. A null value is passed as 0, so an unset inset gives the view
     * model 0 rather than null.
     */
    private void setTopInset(final ObservableField<Integer> safeTopInset) {
        if (safeTopInset == null) {
            return;
        }
        final Integer topInset = safeTopInset.get();
        if (vm != null) {
            vm.setTopNotchInset(topInset == null ? 0 : topInset);
        }
    }

    protected void setOrientation() {
        if (rpApp == null) {
            return;
        }
        // The boolean resource is chosen by resource qualifiers. Large screens follow the sensor
        // and may rotate; all other screens are locked to portrait.
        if (rpApp.getResources().getBoolean(R.bool.isLargeScreen)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Relaunches the app's launcher activity in a fresh task and finishes every activity in this
     * task's affinity. The flag is stored before finishing so that onDestroy, through
     * handlePotentialAppExit, sees it. If the package has no launch intent, the method returns
     * without finishing, but the flag is already set.
     */
    public void restartApp(final boolean keepAppInitialised) {
        Log.i("restartApp()");
        this.keepAppInitialised = keepAppInitialised;
        final Intent i =
                getPackageManager()
                        .getLaunchIntentForPackage(
                                getApplication().getPackageName());
        if (i == null) {
            return;
        }
        // CLEAR_TASK with NEW_TASK wipes any activities still in the task, so the relaunched
        // activity becomes the new root.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        ActivityCompat.finishAffinity(this);
    }

    public void initMediaRouter() {
        // Cast discovery starts only when the inherited chromecastEnabled flag is true.
        if (chromecastEnabled) {
            AimChromecast.getInstance().startCastDiscovery();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the app is being restarted from onCreate, skip the lock-screen check.
        if (hasAppBeenDestroyed()) {
            return;
        }
        // The lock-screen status is a static value shared across activities. While it is REQUIRED,
        // every resume of any RPActivity starts the lock screen on top again.
        if (LockScreenActivity.LOCKSCREEN_STATUS == LockScreenStatus.REQUIRED) {
            final Intent i = new Intent(this, LockScreenActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // NO_USER_ACTION suppresses the user-leave-hint callback on this activity when the
            // lock screen covers it.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(i);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Records the new orientation in the application, then re-evaluates dark mode, because a
        // night-mode change also arrives here when the activity handles configuration changes
        // itself.
        if (rpApp != null) {
            rpApp.setDeviceOrientation(newConfig.orientation);
        }
        detectDarkMode(newConfig);
    }

    private void detectDarkMode(final Configuration newConfig) {
        if (newConfig == null || rpApp == null) {
            return;
        }
        // The app-level setting overrides the system: when it is disabled, dark mode is forced off
        // and the application is not notified of a state.
        if (!rpApp.isDarkModeEnabled()) {
            setDarkModeOff();
            return;
        }
        // Masking keeps only the night bits of uiMode. NIGHT_YES and NIGHT_NO switch the mode and
        // notify the application. UI_MODE_NIGHT_UNDEFINED matches no case, so the current mode and
        // the application's state stay unchanged.
        final int nightModeFlags = newConfig.uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                rpApp.noitifyDarkModeState(true);
                setDarkModeOn();
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                rpApp.noitifyDarkModeState(false);
                setDarkModeOff();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The view model is cleared down while it is still referenced. Then the inset listener is
        // removed and the references are dropped. The exit check runs before super.onDestroy.
        if(vm != null){
            vm.clearDown();
        }
        WindowInsetsManager.getInstance().topInset.removeOnPropertyChangedCallback(onWindowInsetChangeListener);
        vm = null;
        binding = null;
        rpApp = null;
        handlePotentialAppExit();
        super.onDestroy();
    }

    protected void handlePotentialAppExit() {
        // The app exits only when all four conditions hold. For example, destroying an activity
        // stacked above the root fails isTaskRoot and exits nothing. A back press during playback
        // sets keepAppInitialised, so playback survives.
        if (isTaskRoot() && !keepAppInitialised
                && !RPMainApplication.getInstance().isAppInitialising()
                && RPMainApplication.getInstance().isAppInitialised()) {
            RPMainApplication.getInstance().exit();
        }
    }

    /**
     * Show the contextual rating dialog
     */
    public void showContextualRatingDialog() {
        // Each of the three buttons reports to its own view-model method. If the view model has
        // already been cleared, the click returns before calling it or dismissing the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.rate_app_dialog_title);
        builder.setMessage(R.string.rate_app_dialog_message);
        builder.setPositiveButton(R.string.rate_app_dialog_rate_button,
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int which) {

                        if (vm == null) {
                            return;
                        }
                        vm.ratingDialogPositive();
                        dialog.dismiss();
                    }
                });
        builder.setNeutralButton(R.string.rate_app_dialog_cancel_button,
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        if (vm == null) {
                            return;
                        }
                        vm.ratingDialogCancel();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(R.string.rate_app_dialog_later_button,
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                        if (vm == null) {
                            return;
                        }
                        vm.ratingDialogNegative();
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Shows the rate app flow
     */
    public void rateApp() {
        // Hands the rating flow to the application with this activity as context; it does nothing
        // once the activity has been destroyed.
        if (rpApp == null) {
            return;
        }
        rpApp.rateApp(this);
    }


    /**
     * @return true if the app has been destroyed
     */
    protected boolean hasAppBeenDestroyed() {
        // False means the application's framework is no longer initialised, and onCreate and
        // onResume then treat the app as needing a restart.
        return !RPMainApplication.getInstance().frameworkInitialised;
    }

    public int getTopNotchInset() {
        return topNotchInset;
    }

    @Override
    protected boolean handleBackPress() {
        // app is the application instance held by the superclass; without it, the back press is
        // left to default handling.
        if (app == null) {
            return false;
        }
        // This is the last screen when there is no back stack or a home-type fragment is showing,
        // and this activity is the task root. For example, two back-stack entries with the home
        // fragment current still count as the last screen.
        if ((mFragmentManager.getBackStackEntryCount() == 0 || currentFragmentIsAHomeFragment())
                && isTaskRoot()) {
            // Playback is on-demand audio that is not paused, or live audio playing. In that case
            // only the activity is finished and the app stays initialised so audio continues.
            // Otherwise the app exits before finishing. Both paths consume the press.
            if (app.isOnDemandPlaying() && !app.isOnDemandPaused() || app.isPlaying()) {
                keepAppInitialised = true;
                finish();
                return true;
            } else {
                app.exit();
                finish();
            }
            return true;
        }
        return false;
    }

    /**
     * isAssignableFrom also matches subclasses of the home and catch-up fragments. The search
     * fragment must match its exact class, so a subclass of it is not treated as home.
     */
    protected boolean currentFragmentIsAHomeFragment() {
        if (mCurrentFragment == null) {
            return false;
        }
        final Class fragmentClass = mCurrentFragment.getClass();
        // A program's own home and catch-up fragments count as home fragments too.
        return (RPHomeFragment.class.isAssignableFrom(fragmentClass)
                ||
                RPCatchupFragment.class.isAssignableFrom(fragmentClass)
                ||
                fragmentClass == RPSearchFragment.class);
    }

    @Override
    public void onFragmentBackPressed() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // Pops the top back-stack entry; FragmentManager runs the pop asynchronously.
        fragmentManager.popBackStack();
    }

    @Override
    public void loadShowPage(final Services.Service selectedService,
                             final boolean shouldPlayEpisode) {
        // The show page receives the on-demand service id under service_id. is_downloaded is
        // computed now from the download manager, so the flag reflects the state at the moment of
        // navigation.
        if (rpApp == null || selectedService == null) {
            return;
        }

        final Bundle args = new Bundle();
        args.putString("service_id", selectedService.getODServiceId());
        args.putString("series_id", selectedService.getSeriesId());
        args.putBoolean("episode_view", shouldPlayEpisode);
        args.putBoolean("is_downloaded", DownloadManager.INSTANCE.isContentDownloaded(selectedService));

        if (!shouldPlayEpisode) {
            // Tags are Class.toString() values, for example "class
            // uk.co.eldavan.base.controller.fragment.show.RPShowFragment". When the show page is
            // already current, the old fragment is removed and a new one is attached under the
            // same tag in a single transaction, instead of pushing a second one through the
            // builder.
            if (Utils.safeStringCompare(RPShowFragment.class.toString(),
                    mCurrentFragmentTag)) {
                final String newFragmentTag = RPShowFragment.class.toString();
                int[] anim = new int[]{R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out};
                ensureTransaction(anim);
                removeFragment(getFragment(mCurrentFragmentTag, null), anim);
                Fragment rpShowFragment = new RPShowFragment();
                rpShowFragment.setArguments(args);
                mCurrentFragment = attachFragment(com.renvolia.framework.R.id.lytContentFrame,
                        rpShowFragment, newFragmentTag, true, anim);
                // The current fragment and tag are updated by hand on this path, so
                // currentFragmentIsAHomeFragment and later tag comparisons see the new page.
                mCurrentFragmentTag = newFragmentTag;
                commitTransactions();
            } else {
                new AIMFragmentTransaction.Builder(RPShowFragment.class, this)
                        .setArgs(args)
                        .setAnim(
                                new int[]{R.anim.fade_in, R.anim.fade_out,
                                        R.anim.fade_in, R.anim.fade_out})
                        .setAddToBackStack(true).build().execute();
            }
        } else {
            // The episode branch mirrors the show branch: it replaces the current fragment in
            // place when an episode page is already showing, and otherwise pushes a new one.
            if (Utils.safeStringCompare(RPEpisodeFragment.class.toString(),
                    mCurrentFragmentTag)) {
                final String newFragmentTag = RPEpisodeFragment.class
                        .toString();
                int[] anim = new int[]{R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out};
                ensureTransaction(anim);
                removeFragment(getFragment(mCurrentFragmentTag, null), anim);
                Fragment rpEpisodeFragment = new RPEpisodeFragment();
                rpEpisodeFragment.setArguments(args);
                mCurrentFragment = attachFragment(com.renvolia.framework.R.id.lytContentFrame,
                        rpEpisodeFragment, newFragmentTag, true, anim);
                mCurrentFragmentTag = newFragmentTag;
                commitTransactions();
            } else {
                new AIMFragmentTransaction.Builder(RPEpisodeFragment.class, this)
                        .setArgs(args)
                        .setAnim(
                                new int[]{R.anim.fade_in, R.anim.fade_out,
                                        R.anim.fade_in, R.anim.fade_out})
                        .setAddToBackStack(true).build().execute();
            }
        }
    }

    @Override
    public void loadStationPage(final Services.Service selectedService) {
        if (rpApp == null || selectedService == null) {
            return;
        }

        final Bundle args = new Bundle();
        // Unlike the show page, the station page gets the live service id under service_id and the
        // on-demand id under service_od_id.
        args.putString("service_id", selectedService.getLiveServiceId());
        args.putString("service_od_id", selectedService.getODServiceId());

        new AIMFragmentTransaction.Builder(RPStationFragment.class, this)
                .setArgs(args)
                .setAnim(
                        new int[]{R.anim.fade_in, R.anim.fade_out,
                                R.anim.fade_in, R.anim.fade_out}).setAddToBackStack(true)
                .build().execute();
    }

    @Override
    public void loadMorePage(final RPSection selectedSection,
                             final Services.Service selectedService) {
        if (selectedSection == null) {
            return;
        }

        final Bundle args = new Bundle();
        // For the three search section types, the current query is appended in quotes. For
        // example, title "Stations" with query "jazz" gives: Stations "jazz". Without rpApp only
        // the title is used.
        if (selectedSection.sectionType == RPSection.SectionType.SEARCH_STATIONS
                || selectedSection.sectionType == RPSection.SectionType.SEARCH_EPISODES
                || selectedSection.sectionType == RPSection.SectionType.SEARCH_SERIES) {
            args.putString("more_page_title",
                    rpApp == null ? selectedSection.title.get() :
                            selectedSection.title.get() + " \"" + rpApp.getSearchQuery() + "\"");
        } else {
            args.putString("more_page_title", selectedSection.title.get());
        }
        args.putString("no_content_text",
                selectedSection.emptyStateTitle);
        args.putInt("section_type", selectedSection.sectionType.getValue());
        args.putBoolean("can_manual_refresh",
                selectedSection.canManualRefresh);

        // service_id is added only when a service is given, so the more page must cope with its
        // absence.
        if (selectedService != null) {
            args.putString("service_id", selectedService.getId());
        }

        // The application may supply its own more-page class; RPMoreFragment is used once rpApp
        // has been cleared.
        new AIMFragmentTransaction.Builder(rpApp == null ? RPMoreFragment.class : rpApp.getMoreFragmentClass(), this)
                .setArgs(args)
                .setAnim(
                        new int[]{R.anim.fade_in, R.anim.fade_out,
                                R.anim.fade_in, R.anim.fade_out}).setAddToBackStack(true)
                .build().execute();
    }

    @Override
    public void loadAZPage(final RPSection.SectionType sectionType, final String jumpToLetter) {
        // Both arguments are required. The title is always the all-stations header string,
        // whatever the section type.
        if (sectionType == null || jumpToLetter == null) {
            return;
        }

        final Bundle args = new Bundle();
        args.putString("jump_to_letter", jumpToLetter);
        args.putString("title", getString(R.string.header_all_stations_title));
        args.putInt("section_type", sectionType.getValue());

        new AIMFragmentTransaction.Builder(RPAZFragment.class, this)
                .setArgs(args)
                .setAnim(
                        new int[]{R.anim.fade_in, R.anim.fade_out,
                                R.anim.fade_in, R.anim.fade_out})
                .setAddToBackStack(true)
                .build().execute();
    }

    @Override
    public void loadMorePage(final RPSection section,
                             final String items) {
        if (section == null) {
            return;
        }

        // The more page for the section, under the title given (e.g. the category tapped).
        final Bundle args = new Bundle();
        // Unlike the other loadMorePage, the title comes from the given string as is, not from the
        // section, and no service id is passed.
        args.putString("more_page_title", items);
        args.putString("no_content_text",
                section.emptyStateTitle);
        args.putInt("section_type", section.sectionType.getValue());
        args.putBoolean("can_manual_refresh",
                section.canManualRefresh);

        new AIMFragmentTransaction.Builder(rpApp == null ? RPMoreFragment.class : rpApp.getMoreFragmentClass(), this)
                .setArgs(args)
                .setAnim(
                        new int[]{R.anim.fade_in, R.anim.fade_out,
                                R.anim.fade_in, R.anim.fade_out}).setAddToBackStack(true)
                .build().execute();
    }

    @Override
    public void loadCategoriesPage(final RPSection.SectionType sectionType,
                                   final String id,
                                   final String title) {
        // sectionType is not checked, and getValue is called on it directly, so it must be
        // non-null. The fragment receives only the title and section type.
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("section_type", sectionType.getValue());

        new AIMFragmentTransaction.Builder(RPAZFragment.class, this)
                .setArgs(args)
                .setAnim(
                        new int[]{R.anim.fade_in, R.anim.fade_out,
                                R.anim.fade_in, R.anim.fade_out})
                .setAddToBackStack(true)
                .build().execute();
    }

    @Override
    public void loadLocationPrefPage() {
        Bundle args = new Bundle();
        // Tells the onboarding fragment that it was opened from the settings page rather than from
        // first-run onboarding.
        args.putBoolean("coming_from_settings_page", true);
        new AIMFragmentTransaction.Builder(RPLocationOnBoardingFragment.class, RPActivity.this)
                .setArgs(args)
                .setAnim(
                        new int[]{R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                                R.anim.fade_out})
                .setAddToBackStack(true).build().execute();
    }

    public void loadSettingsPage() {
        // Pushed with no arguments, using the same fade animations and back-stack entry as the
        // other pages; the pages below follow the same pattern.
        new AIMFragmentTransaction.Builder(RPSettingsFragment.class, this)
                .setAnim(
                        new int[]{R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                                R.anim.fade_out})
                .setAddToBackStack(true).build().execute();
    }

    public void showDataManagementPage() {
        new AIMFragmentTransaction.Builder(RPDataManagementFragment.class, this)
                .setAnim(
                        new int[]{R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                                R.anim.fade_out})
                .setAddToBackStack(true).build().execute();
    }

    @Override
    public void showWrongWayDriverPage() {
        new AIMFragmentTransaction.Builder(RPWrongWayDriverSettingsFragment.class, this)
                .setAnim(
                        new int[]{R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                                R.anim.fade_out})
                .setAddToBackStack(true).build().execute();
    }

    @Override
    public void showCovid19Page() {
        new AIMFragmentTransaction.Builder(RPCovid19Fragment.class, this)
                .setAnim(
                        new int[]{R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                                R.anim.fade_out})
                .setAddToBackStack(true).build().execute();
    }

    @Override
    public void showStationSchedule(final Services.Service selectedService) {
        if (selectedService == null) {
            return;
        }

        final Bundle args = new Bundle();
        // The schedule page is keyed by getId(), not by the live or on-demand id used elsewhere.
        args.putString("service_id", selectedService.getId());

        new AIMFragmentTransaction.Builder(RPStationScheduleFragment.class, this)
                .setArgs(args)
                .setAnim(
                        new int[]{R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                                R.anim.fade_out})
                .setAddToBackStack(true).build().execute();
    }

    public void applyDisplayMetrics(final DisplayMetrics displayMetrics) {
        // Fills the caller's object in place with the default display's metrics; nothing is
        // returned.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    public void onShare(final Services.Service selectedService) {
        // The subject is computed now, but the message is built asynchronously. rpApp is checked
        // again in the callback because onDestroy may have cleared it in the meantime. A null
        // message cancels the share.
        if (rpApp == null || selectedService == null) {
            return;
        }
        final String shareSubject = RPUtils.getShareSubject(rpApp);
        RPUtils.generateShareMessage(this, rpApp, selectedService, new RPUtils.ShareMessageCallback() {
            @Override
            public void onComplete(String shareMessage) {
                if (shareMessage == null || rpApp == null) {
                    return;
                }
                String shareImagePath = RPUtils.generateShareImage(selectedService);
                share(shareSubject, shareMessage, shareImagePath, selectedService);
            }
        });

    }

    /**
     * Same flow as onShare; only the message generator differs.
     */
    public void onShareSeries(final Services.Service selectedService) {
        if (rpApp == null || selectedService == null) {
            return;
        }
        final String shareSubject = RPUtils.getShareSubject(rpApp);
        RPUtils.generateSeriesShareMessage(this, rpApp, selectedService, new RPUtils.ShareMessageCallback() {
            @Override
            public void onComplete(String shareMessage) {
                if (shareMessage == null || rpApp == null) {
                    return;
                }
                String shareImagePath = RPUtils.generateShareImage(selectedService);
                share(shareSubject, shareMessage, shareImagePath, selectedService);
            }
        });
    }

    public void share(final String shareSubject,
                      final String shareMessage,
                      final String shareMessageImagePath,
                      final Services.Service selectedService) {

        // Passes the message, optional image path, launcher icon and service to the share helper.
        RPShareUtils.share(RPActivity.this,
                shareMessage,
                shareMessageImagePath,
                R.drawable.launcher,
                selectedService);
    }

    @Override
    public void showMore(Services.Service service, RPSection.SectionType section) {
        // A finishing or destroyed activity does not show the bottom sheet.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        MoreMenuSheetDialogFragment.newInstance(service, section)
                .show(getSupportFragmentManager(), "MoreMenuSheetDialogFragment");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass is called first, so the activity's normal permission dispatch runs before
        // the lifecycle manager sees the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward the result to AppLifecycleManager
        AppLifecycleManager.INSTANCE.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
