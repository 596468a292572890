/*
 * Base fragment that relays user actions such as playable item taps, shares, download deletes and
 * back presses to the hosting activity as navigation requests. The class is generic over a view
 * model, an activity callback type and a data binding. onAttach casts the context to the callback
 * type. onCreateView reads the cast flag from config and subscribes to the shared top-inset
 * observable, and onStart pushes the current inset into the view model. onDestroyView
 * unsubscribes, clears the view model and drops the binding's viewModel variable, and onDetach
 * drops the callback, so handlers check both for null. The page-loading and observer methods here
 * are empty hooks for subclasses.
 */
package uk.co.eldavan.base.controller.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.renvolia.framework.base.download.AIMDownloadRequest;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.controller.fragment.AimFragment;
import com.renvolia.framework.download.DownloadManager;

import java.util.Observer;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.insets.WindowInsetsManager;
import uk.co.eldavan.base.model.BearerIP;
import uk.co.eldavan.base.model.RadioPlayerItem.Schedule;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.Services.Service;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.model.section.RPSection.SectionType;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

public class RPFragment<T extends RPFragmentVM, Z extends RPFragment.RPFragmentCallback, B extends ViewDataBinding> extends AimFragment implements RPPlayableItemVM.PlayableItemInterface, Observer {

    /**
     * Implemented by the hosting activity, which onAttach casts to Z; each method is a navigation
     * or share request that the activity carries out.
     */
    public interface RPFragmentCallback {

        void showMore(Service service, SectionType sectionType);

        void loadMorePage(RPSection RPSection, String title);

        void loadMorePage(RPSection RPSection, Service service);

        void loadStationPage(Service service);

        void loadShowPage(Service service, boolean showEpisodes);

        void loadAZPage(SectionType sectionType, String title);

        void loadCategoriesPage(SectionType sectionType, String title, String imageURL);

        void loadLocationPrefPage();

        void showCovid19Page();

        void showWrongWayDriverPage();

        void showStationSchedule(Service service);

        void onShare(Service service);

        void onFragmentBackPressed();
    }

    /**
     * Assigned by subclasses; its viewModel variable is cleared and the reference dropped in
     * onDestroyView.
     */
    protected B binding;
    /**
     * Supplied by subclasses and set to null in onDestroyView after clearDown, which is why every
     * use is guarded.
     */
    protected T vm;
    /**
     * Non-null only between onAttach and onDetach.
     */
    protected Z fragmentCallback;
    protected RPMainApplication rpApp;
    /**
     * Only computed when the framework is initialised; otherwise it stays false, which skips cast
     * discovery and the cast observer removal in onDestroyView.
     */
    protected boolean chromecastEnabled;
    /**
     * Written only by setNotchInset on Android P or later; it stays 0 on older systems.
     */
    protected int topNotchInset;
    /**
     * Held in a field so that the same instance can be removed in onDestroyView; it re-reads the
     * manager's inset rather than the observable passed in.
     */
    private Observable.OnPropertyChangedCallback onWindowInsetChangeListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            setTopInset(WindowInsetsManager.getInstance().topInset);
        }
    };

    /**
     * set dark mode on
     */
    public void setDarkModeOn() {
        // Calls made before the view model exists or after onDestroyView are ignored.
        if(vm == null) return;
        vm.setDarkModeOn();
    }

    /**
     * set dark mode off
     */
    public void setDarkModeOff() {
        if(vm == null) return;
        vm.setDarkModeOff();
    }

    // * lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
        super.onCreateView(inflater, container, savedInstanceState);
        rpApp = RPMainApplication.getInstance();
        if (rpApp.frameworkInitialised) {
            // Casting counts as enabled only when the value is present and equals "true" in any
            // letter case; any other text leaves it off.
            chromecastEnabled = rpApp.config.hasValue("app", "chromecastEnabled") && rpApp.config.getValue("app", "chromecastEnabled").equalsIgnoreCase("true");
        }
        // Added on each onCreateView and removed in onDestroyView, so each view lifetime holds one
        // subscription.
        WindowInsetsManager.getInstance().topInset.addOnPropertyChangedCallback(onWindowInsetChangeListener);
        return rootView;
    }

    protected void setTopInset(ObservableField<Integer> topInset) {
        if(topInset == null) return;
        // An unset value becomes an inset of 0.
        Integer integer = topInset.get();
        if(vm != null) {
            vm.setTopNotchInset(integer == null ? 0 : integer);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener fires only on change, so an inset set before this fragment subscribed would
        // never reach the view model without this read.
        setTopInset(WindowInsetsManager.getInstance().topInset);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (vm != null) {
            // Runs before vm is set to null below so the view model can release its own resources.
            vm.clearDown();
        }
        WindowInsetsManager.getInstance().topInset.removeOnPropertyChangedCallback(onWindowInsetChangeListener);

        // remove chromecast observer
        if (chromecastEnabled && AimChromecast.getInstance().isInitialised())
            AimChromecast.getInstance().deleteObserver(this);

        vm = null;
        rpApp = null;
        if(binding != null) {
            try {
                // Clears the layout's viewModel variable so the binding no longer points at the
                // discarded model; a failure is only logged so that the rest of teardown still
                // runs.
                binding.setVariable(BR.viewModel,null); //reset vm in xml
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // * RPPlayableItemVM.PlayableItemInterface

    /**
     * on section selected
     */
    @Override
    public void onServiceSelected(Service service, SectionType sectionType) {
        // check item and callback
        if(rpApp == null || getActivity() == null || service == null) return;

        // Schedule items split three ways: a live slot opens the station page, a past slot opens
        // the show page with episodes, and a future slot does nothing.
        if(sectionType == SectionType.SCHEDULE_EPISODES) {
            // live schedule item to station page, past show to show page
            Schedule schedule = service.getSchedule();
            if (schedule == null) {
                return;
            }

            if(schedule.isLive()) {
                BearerIP bearer = service.getIPBearer();
                if(bearer == null) {
                    return;
                }
                // The station is found through the service's IP bearer, so the station page shows
                // the live service with that id, not the schedule item itself.
                String scheduleServiceId = bearer.stationId;
                if (fragmentCallback != null) {
                    fragmentCallback.loadStationPage(Services.getInstance().getLiveServiceById(scheduleServiceId));
                }
            } else {
                /*
                 * On selecting a future episode, do nothing
                 */
                if(!schedule.isFutureContent()) {
                    if(fragmentCallback != null) {
                        fragmentCallback.loadShowPage(service, true);
                    }
                }
            }
        } else {
            // Each listed section type opens the show page; every other section type opens the
            // station page for the selected service itself.
            if(sectionType == SectionType.WHATS_ON_CATCHUP || sectionType == SectionType.WHATS_ON_SHOWS || sectionType == SectionType.SEARCH_EPISODES || sectionType == SectionType.SEARCH_SUGGESTION_EPISODES || sectionType == SectionType.SEARCH_SERIES
                    || sectionType == SectionType.FAVOURITE_SHOWS || sectionType == SectionType.FAVOURITE_EPISODES || sectionType == SectionType.LATEST_EPISODES || sectionType == SectionType.WHATS_ON_MORE_FROM
                    || sectionType == SectionType.OD_CATEGORY || sectionType == SectionType.RECOMMENDED_ON_DEMAND || sectionType == SectionType.SHOW_EPISODES || sectionType == SectionType.DOWNLOADS) {
                // episodes and shows to show page
                boolean loadEpisodesPageOnSelection = true;
                // Show and series lists open the show page without the episode view:
                // FAVOURITE_SHOWS gives loadShowPage(service, false), while FAVOURITE_EPISODES
                // gives loadShowPage(service, true).
                if (sectionType == SectionType.WHATS_ON_SHOWS || sectionType == SectionType.RECOMMENDED_ON_DEMAND || sectionType == SectionType.OD_CATEGORY || sectionType == SectionType.SEARCH_SERIES || sectionType == SectionType.FAVOURITE_SHOWS)
                    loadEpisodesPageOnSelection = false;
                if (fragmentCallback != null) {
                    fragmentCallback.loadShowPage(service, loadEpisodesPageOnSelection);
                }
            } else {
                // show station to player page
                if (fragmentCallback != null) {
                    fragmentCallback.loadStationPage(service);
                }
            }
        }
    }

    /**
     * Deletion is deferred. The snackbar offers undo, and the download is removed only when the
     * snackbar closes by a route other than its action. The vm parameter hides the field of the
     * same name.
     */
    @Override
    public void onDeleteDownload(final AIMDownloadRequest downloadRequest, final RPPlayableItemVM vm) {
        final Activity activity = getActivity();
        if(downloadRequest == null || vm == null || activity == null) return;
        final View lytCoordinator = activity.findViewById(R.id.lytCoordinator);
        final View playbar = activity.findViewById(R.id.expanded_playbar_layout);
        // The coordinator hosts the snackbar and the playbar anchors it above the player; if
        // either is missing, nothing is shown and nothing is deleted.
        if(lytCoordinator == null || playbar == null) return;
        final Snackbar snackbar = Snackbar.make(lytCoordinator, R.string.download_removed, Snackbar.LENGTH_SHORT);
        snackbar.setAction(R.string.undo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vm.undoDelete();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.rp_color));
        snackbar.setAnchorView(playbar);
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                // DISMISS_EVENT_ACTION means undo was tapped; a timeout, a swipe or replacement by
                // another snackbar all go on to delete.
                if(event != DISMISS_EVENT_ACTION) {
                    DownloadManager.INSTANCE.deleteDownload(downloadRequest);
                }
            }
        });
        snackbar.show();
    }

    /**
     * show toast
     * @param messageId the string resource id of the message to show
     */
    public void toast(final int messageId) {
        // Negative ids are rejected; 0 still passes this check.
        if(getActivity()==null || messageId <0 ) return;

        Toast.makeText(getActivity(), messageId,  Toast.LENGTH_SHORT).show();
    }

    public int getTopNotchInset() {
        return topNotchInset;
    }

    // * on attach

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast is unchecked, so at runtime it only tests the host against
            // RPFragmentCallback, the erasure of Z; a host lacking it fails with a message naming
            // this fragment class.
            fragmentCallback = (Z) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement fragment callback for " + this.getClass().getSimpleName());
        }
    }

    // * metrics

    public void applyDisplayMetrics(DisplayMetrics metrics) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Fills the caller's metrics object in place; the object is left untouched when the
        // fragment is detached.
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
    }

    private void setNotchInset(Activity activity) {
        if(activity == null) return;
        // Below Android P neither the field nor the view model changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            // With no cutout the inset is 0; otherwise it is the cutout's safe top inset in
            // pixels.
            int notchInset = displayCutout == null ? 0 : displayCutout.getSafeInsetTop();
            topNotchInset = notchInset;
            if(vm != null) {
                vm.setTopNotchInset(topNotchInset);
            }
        }
    }

    // * share

    public void share(Service service)
    {
        if(service == null) return;
        if (fragmentCallback != null) {
            fragmentCallback.onShare(service);
        }
    }

    // * chromecast

    public void initMediaRouter() {
        // Discovery starts only when the config flag enabled casting in onCreateView.
        if (chromecastEnabled) {
            // start discovering Cast devices
            AimChromecast aimCast = AimChromecast.getInstance();
            aimCast.startCastDiscovery();
        }
    }

    // * back pressed

    public void onFragmentBackPressed() {
        // override for back pressed
    }

    /**
     * Goes through the activity's onFragmentBackPressed, not this fragment's empty hook of the
     * same name.
     */
    public void close() {  // closes the fragment page and returns to previous section screen..
        if(fragmentCallback==null) return;
        fragmentCallback.onFragmentBackPressed();
    }

    // * on detach

    @Override
    public void onDetach() {
        super.onDetach();
        // Every later navigation call becomes a no-op.
        fragmentCallback = null;
    }

    // * share callback

    @Override
    public void onShare(Service service) {
        // Unlike share(), a null service is passed on to the activity.
        if(fragmentCallback==null) return;
        fragmentCallback.onShare(service);
    }

    // * page loading

    public void loadAZPage(SectionType sectionType, String title) {
    }

    /**
     * These page methods share names with the callback but do nothing here; navigation goes
     * through fragmentCallback.
     */
    public void loadCategoriesPage(SectionType sectionType, String title, String imageURL) {
    }

    public void loadLocationPrefPage() {
    }

    public void loadMorePage(RPSection RPSection, String title) {
    }

    public void loadMorePage(RPSection RPSection, Service service) {
    }

    public void loadShowPage(Service service, boolean showEpisodes) {
    }

    public void loadStationPage(Service service) {
    }

    /**
     * Group selection is ignored at this level.
     */
    @Override
    public void onGroupSelected(Services.GroupService groupService) {
    }

    public void showCovid19Page() {
    }

    public void showWrongWayDriverPage() {
    }

    // * observer

    @Override
    public void update(java.util.Observable observable, Object o) {
        // empty override
    }
}
