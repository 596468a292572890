/*
 * Hosts the main tabbed screen. It reads intent extras into pending fields, builds the home view
 * model with three tab ids and labels, and swaps the home, catch-up and search fragments when the
 * view model asks. Pending work (expanding the player panel, opening the alarm page or a new
 * episode's show, a wrong-way-driver push role, a deep-link task) is handled once in onResume and
 * then cleared so it does not repeat. The status bar style follows the current fragment and dark
 * mode. Location permission results enable the wrong-way-driver feature or start location
 * monitoring, and offer a retry after a denial.
 */
package uk.co.eldavan.base.controller.activity.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ryanharter.android.tooltips.ToolTip;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.renvolia.framework.utils.AIMFragmentTransaction;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.FutureTask;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.activity.playbar.RPPlaybarActivity;
import uk.co.eldavan.base.controller.adapter.home.RPHomePage;
import uk.co.eldavan.base.controller.fragment.datamanagment.RPDataManagementFragmentCallback;
import uk.co.eldavan.base.controller.fragment.episode.RPEpisodeFragmentCallback;
import uk.co.eldavan.base.controller.fragment.homefragments.catchup.RPCatchupFragment;
import uk.co.eldavan.base.controller.fragment.homefragments.catchup.RPCatchupFragmentCallback;
import uk.co.eldavan.base.controller.fragment.homefragments.home.RPHomeFragment;
import uk.co.eldavan.base.controller.fragment.homefragments.home.RPHomeFragmentCallback;
import uk.co.eldavan.base.controller.fragment.homefragments.search.RPSearchFragment;
import uk.co.eldavan.base.controller.fragment.homefragments.search.RPSearchFragmentCallback;
import uk.co.eldavan.base.controller.fragment.more.RPMoreFragmentCallback;
import uk.co.eldavan.base.controller.fragment.moremenu.MoreMenuSheetDialogCallback;
import uk.co.eldavan.base.controller.fragment.settings.RPSettingsFragmentCallback;
import uk.co.eldavan.base.controller.fragment.show.RPShowFragmentCallback;
import uk.co.eldavan.base.controller.fragment.station.RPStationFragmentCallback;
import uk.co.eldavan.base.controller.fragment.wwd.RPWrongWayDriverSettingsFragmentCallback;
import uk.co.eldavan.base.databinding.ActivityRphomeBinding;
import uk.co.eldavan.base.fordsync.SdlReceiver;
import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.manager.onboarding.CategoriesOnBoardingFragmentCallback;
import uk.co.eldavan.base.manager.onboarding.LocationOnBoardingFragmentCallback;
import uk.co.eldavan.base.manager.wrongwaydriver.RPWrongWayDriverManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.view.RPToolTipLayout;
import uk.co.eldavan.base.view.RPToolTipView;
import uk.co.eldavan.base.viewmodel.activity.home.RPHomeActivityVM;

/**
 * Home activity.
 */
public class RPHomeActivity extends RPPlaybarActivity<RPHomeActivityVM, ActivityRphomeBinding>
		implements RPHomeActivityVM.ViewInterface, DataBindingComponent, RPHomeFragmentCallback, RPSearchFragmentCallback, RPCatchupFragmentCallback,
		RPSettingsFragmentCallback, RPDataManagementFragmentCallback, RPWrongWayDriverSettingsFragmentCallback,
		RPStationFragmentCallback, MoreMenuSheetDialogCallback, LocationOnBoardingFragmentCallback, CategoriesOnBoardingFragmentCallback,
		RPShowFragmentCallback, RPEpisodeFragmentCallback, RPMoreFragmentCallback {

	/**
	 * Set from the "came_from_player_notification" extra; onResume clears it and, if audio is
	 * playing, expands the sliding player panel.
	 */
	private boolean cameFromPlayerNotification;
	/**
	 * Set from the "alarm_edit_request" extra; onResume clears it and opens the alarm page.
	 */
	private boolean alarmEditRequest;

	/**
	 * Null unless the intent carried "wwd_role"; onResume hands it to the view model's pending
	 * push handling and then sets it back to null.
	 */
	private RPWrongWayDriverManager.RoleType wwdRole;

	/**
	 * Series id from a "show_series" extra; onResume opens the show page for any favourite
	 * on-demand service with this id, then clears it.
	 */
	private String newEpisodeSeriesIdExtra;
	/**
	 * Deep-link work set by onNewIntent or by the view model through setFutureDeepLinkTask;
	 * onResume runs it once on the main thread and drops it.
	 */
	private FutureTask<Void> futureDeepLinkTask;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// After this early return, binding and vm stay unset, which is why later callbacks test vm
		// for null.
		if(hasAppBeenDestroyed())
			return;

		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				// getBoolean gives false for a missing key, so a flag that is absent reads as
				// false.
				cameFromPlayerNotification = extras.getBoolean("came_from_player_notification");
				alarmEditRequest = extras.getBoolean("alarm_edit_request");
				// The two branches exclude each other: an intent that carries both "wwd_role" and
				// "show_series" keeps only the role.
				if (extras.containsKey("wwd_role")) {
					wwdRole = RPWrongWayDriverManager.RoleType.valueOf(extras.getInt("wwd_role"));
				}
				else if(extras.containsKey("show_series")) {
					newEpisodeSeriesIdExtra = extras.getString("show_series");
				}
			}
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_rphome, RPDataBindingComponent.getInstance(rpApp));

		// Lay out behind the status bar
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		// Setup the tabs
		List<Integer> pageIcons = new ArrayList<>();
		// The three tab ids are listed in the same order as the three labels below (home, shows,
		// search).
		pageIcons.add(R.id.home_tab_home);
		pageIcons.add(R.id.home_tab_discover);
		pageIcons.add(R.id.home_tab_search);

		List<String> pageLabels = new ArrayList<>();
		pageLabels.add(getString(R.string.nav_live));
		pageLabels.add(getString(R.string.nav_shows));
		pageLabels.add(getString(R.string.nav_search));

		// initial statusbar style
		setStatusBarStyle(true);

		// The view model is created last, after the binding exists and the extras have been read.
		initVM(pageIcons, pageLabels);
	}

	/**
	 * setView comes before init, so the view model already has its view when it starts with the
	 * tab layout and tab lists.
	 */
	protected void initVM(List<Integer> pageTabs, List<String> tabLabels) {
		vm = new RPHomeActivityVM();
		vm.setView(this);
		vm.init(rpApp, R.layout.home_tab_layout, pageTabs, tabLabels);
	}

	@Override
	protected void setDarkModeOn(){
		super.setDarkModeOn();

		// Both dark-mode switches pass the current DarkMode state rather than a fixed value, and
		// they restyle the status bar only after the base class has applied the change.
		setStatusBarForDarkMode(DarkMode.getInstance().isDarkModeOn());
	}

	@Override
	protected void setDarkModeOff(){
		super.setDarkModeOff();

		setStatusBarForDarkMode(DarkMode.getInstance().isDarkModeOn());
	}

	/**
	 * Home and catch-up always get the light style, and any other fragment follows dark mode. With
	 * search showing, dark mode on gives setStatusBarStyle(true) and dark mode off gives false.
	 */
	private void setStatusBarForDarkMode(boolean isDarkModeOn) {
		if(currentFragmentIsHome()) {
			setStatusBarStyle(true);
		} else if(currentFragmentIsCatchup()) {
			setStatusBarStyle(true);
		} else {
			setStatusBarStyle(isDarkModeOn);
		}
	}

	@Override
	public void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		Log.d("onNewIntent()");

		if(rpApp == null) return;

		// If the app was torn down while in the background, the app is restarted instead of
		// handling this intent.
		if(hasAppBeenDestroyed()) {
			restartApp(false);
			return;
		}

		// the app is getting foregrounded, reset some of the 'pending wayward' data
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				// Unlike in onCreate, these fields are only overwritten when the new intent has
				// extras; otherwise the earlier values remain.
				cameFromPlayerNotification = extras.getBoolean("came_from_player_notification");
				alarmEditRequest = extras.getBoolean("alarm_edit_request");
				if (extras.containsKey("wwd_role")) {
					wwdRole = RPWrongWayDriverManager.RoleType.valueOf(extras.getInt("wwd_role"));
				}
				else if(extras.containsKey("show_series")) {
					newEpisodeSeriesIdExtra = extras.getString("show_series");
				}
			}


			if(vm != null) {
				// The task is only prepared here; onResume, which follows delivery of a new
				// intent, runs it.
				futureDeepLinkTask = vm.handleAnyDeepLink();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if(hasAppBeenDestroyed())
			return;

		// handle cameFromPlayerNotification if needs be
		if (cameFromPlayerNotification) {
			cameFromPlayerNotification = false;
			// The panel only expands while live or on-demand audio is playing; the flag has
			// already been cleared either way.
			if (rpApp.isPlaying() || rpApp.isOnDemandPlaying()) {
				// The expansion is posted to the layout's queue and checked against destroyed,
				// because the activity may be gone by the time the runnable runs.
				binding.slidingLayout.post(new Runnable() {
					public void run() {
						if (!destroyed)
							binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
					}
				});
			}
		}

		if(alarmEditRequest) {
			alarmEditRequest = false;
			// Go to the alarm page.
			loadAlarmPage();
		}

		// handle a new episode alert, we are taken directly to show page, then on from there to episode page..
		if(newEpisodeSeriesIdExtra != null) {
			List<Services.Service> ods = rpApp.getFavouriteOnDemands();
			// Every matching favourite calls loadShowPage, and null entries are skipped; clearing
			// the id afterwards stops a later resume from opening it again.
			for (int i = 0; i < ods.size(); i++) {
				Services.Service od = ods.get(i);
				if (od == null) continue;

				if (Utils.safeStringCompare(od.getSeriesId(), newEpisodeSeriesIdExtra)) {
					loadShowPage(od, true);
				}
			}
			newEpisodeSeriesIdExtra = null;
		}

		// handle pending push messages..
		if (vm != null) {
			// wwdRole is null when no role extra arrived; it is cleared after this single
			// hand-off.
			vm.handlePendingPushMessage(wwdRole);
			wwdRole = null;
		}

		// handle any pending deep link task..
		if(futureDeepLinkTask != null) {
			// run() executes the task synchronously on the main thread, and a FutureTask runs its
			// body at most once.
			futureDeepLinkTask.run();
			futureDeepLinkTask = null;
		}
	}


	/**
	 * Collects favourites in serializable form. An on-demand service becomes a map in series, with
	 * its series id under "id" and its live service id under "rpId". Any other type adds only its
	 * live service id to services.
	 */
	public class UserData implements Serializable {

		public ArrayList<String> services;
		public ArrayList<HashMap<String,String>> series;

		public UserData() {
			services = new ArrayList<>();
			series = new ArrayList<>();
		}

		public void addService(final Services.Service service) {
			if (service == null) return;
			if (service.getServiceType() == Services.ServiceType.OD) {
				HashMap<String, String> hm = new HashMap<>();
				hm.put("id", service.getSeriesId());
				hm.put("rpId", service.getLiveServiceId());
				series.add(hm);
			} else {
				services.add(service.getLiveServiceId());
			}
		}

	}


	@Override
	public void bindData(final RPHomeActivityVM rpHomeActivityVM) {
		binding.setViewModel(rpHomeActivityVM);
	}

	// Handle device rotation change for home page
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Save out home/catchup current page and swap for a brand
		// new home/catchup fragment with page indexes set.
		if (currentFragmentIsHome()) {
			// The instanceof check in currentFragmentIsHome makes this cast hold.
			RPHomeFragment home = (RPHomeFragment) mCurrentFragment;

			int homePagePos = home.getCurrentHeaderPosition();

			// Set the position
			Bundle homePosition = home.getArguments() == null ? new Bundle() : home.getArguments();
			// The position goes into the fragment's own arguments, and an existing bundle is
			// reused so its other entries are kept.
			homePosition.putInt("header_start_position", homePagePos);
			// Detaching and then attaching in one transaction rebuilds the fragment's view on the
			// same instance, so it is rebuilt with these updated arguments.
			home.setArguments(homePosition);

			// Refresh the fragment with scrolling preference retained.
			getSupportFragmentManager().beginTransaction()
					.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
					.detach(home)
					.attach(home)
					.commit();
		}
		else if (currentFragmentIsCatchup()) {
			// Same steps as the home branch; any other fragment is left as it is on rotation.
			RPCatchupFragment catchup = (RPCatchupFragment) mCurrentFragment;

			int catchupPagePos = catchup.getCurrentHeaderPosition();

			// Set the position
			Bundle catchupPosition = catchup.getArguments() == null ? new Bundle() : catchup.getArguments();
			catchupPosition.putInt("header_start_position", catchupPagePos);
			catchup.setArguments(catchupPosition);

			// Refresh the fragment with scrolling preference retained.
			getSupportFragmentManager().beginTransaction()
					.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
					.detach(catchup)
					.attach(catchup)
					.commit();
		}
	}

	@Override
	public Fragment getFragment(final String tag, final Bundle args) {
		if(mFragmentManager.findFragmentByTag(tag) == null) {
			// With no fragment registered under the tag, the home fragment already on screen is
			// returned instead of creating a second one. The tag must equal
			// the home fragment class's toString() to match.
			if(Utils.safeStringCompare(tag, rpApp.getHomeFragmentClass().toString()) && currentFragmentIsHome())
				return mCurrentFragment;
		}
		return super.getFragment(tag, args);
	}

	private boolean currentFragmentIsHome() {
		return mCurrentFragment instanceof RPHomeFragment;
	}

	private boolean currentFragmentIsCatchup() {
		return mCurrentFragment instanceof RPCatchupFragment;
	}

	private boolean currentFragmentIsSearch(){
		// This uses an exact class match, unlike the instanceof checks above, so a subclass of
		// RPSearchFragment does not count as search.
		return mCurrentFragment != null && mCurrentFragment.getClass() == RPSearchFragment.class;
	}

	@Override
	public void resetScrollPositionsForCurrentPage() {
	}

	@Override
	public void shouldShowContinue(final boolean shouldShow) {
	}

	@Override
	public void searchFocusChanged(final boolean hasFocus) {
		if (vm == null)
			return;

		// The footer is hidden while search has focus and shown again when focus leaves.
		vm.setFooterVisible(!hasFocus);
	}

	@Override
	public void checkContextualRating() {
		if(rpApp == null) return;

		rpApp.checkContextualRating(this);
	}

	@Override
	public void startSDLService() {
		// Posting to the UI thread lets the caller invoke this from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SdlReceiver.queryForConnectedService(RPHomeActivity.this);
			}
		});
	}

	@Override
	public void showMyRadioDotToolTip(final RPToolTip toolTip) {
		if (toolTip == null) return;

		final RPToolTipView toolTipView = new RPToolTipView(this);
		toolTipView.setTitle((toolTip.title));
		toolTipView.setSubTitle((toolTip.subTitle));
		toolTipView.setButtonTitle((toolTip.buttonText));

		// The anchor is looked up inside the tab layout; if the anchor or the activity-level
		// tooltip container is missing, no tooltip is shown.
		final ViewGroup lytToolTipAnchorPlaybar = binding.tabLayout.findViewById(R.id.home_tab_my_radio);
		final RPToolTipLayout lytTooltipContainerPlaybar = findViewById(R.id.tooltipContainerActivityLevel);
		if ((lytToolTipAnchorPlaybar != null) && (lytTooltipContainerPlaybar != null)) {
			lytToolTipAnchorPlaybar.post(new Runnable() {
				@Override
				public void run() {
					// Building and adding the tooltip is deferred to a runnable posted on the
					// anchor view.
					ToolTip myRadioEpisodesToolTip = new ToolTip.Builder(RPHomeActivity.this)
							.anchor(lytToolTipAnchorPlaybar)
							.gravity(80)
							.color(ContextCompat.getColor(RPHomeActivity.this, R.color.rp_color))
							.pointerSize(35)
							.contentView(toolTipView).build();
					lytTooltipContainerPlaybar.addTooltip(myRadioEpisodesToolTip, toolTip, true);
				}
			});
		}
	}

	/**
	 * A page takes the place of the one shown: the tooltips over the whole screen (cast, player),
	 * which belong to the home, go.
	 */
	@Override
	public Fragment attachFragment(int containerId, Fragment fragment, String tag, boolean addToBackStack, int[] anim) {
		binding.tooltipContainerActivityLevel.dismiss(false);
		return super.attachFragment(containerId, fragment, tag, addToBackStack, anim);
	}

	@Override
	public void loadPage(RPHomePage.Page page) {
		// HOME and CATCHUP force the light status bar, while SEARCH follows dark mode, the same
		// rule as setStatusBarForDarkMode. Each page is added to the back stack.
		switch (page) {
			case HOME: {
				// update the statusbar style
				setStatusBarStyle(true);

				loadFragment(rpApp.getHomeFragmentClass(), null, true);
			} break;
			case CATCHUP: {
				// update the statusbar style
				setStatusBarStyle(true);

				loadFragment(rpApp.getCatchupFragmentClass(), null, true);
			} break;
			case SEARCH: {
				setStatusBarStyle(DarkMode.getInstance().isDarkModeOn());

				// Search is given an empty bundle, while home and catch-up get null arguments.
				loadFragment(RPSearchFragment.class, new Bundle(), true);
			} break;
		}
	}

	@Override
	public void setFutureDeepLinkTask(final FutureTask<Void> futureTask) {
		// Replaces any task that has not yet run.
		this.futureDeepLinkTask = futureTask;
	}

	@Override
	public void showV7MigrationUI() {
		if(rpApp == null) return;

		rpApp.showV7MigrationUI(this);
	}


	protected void showLocationPermissionRationale(final int stringId, final int requestId) {
		// Shared by both location requests: the caller supplies the message and request code, so a
		// retry comes back into onRequestPermissionsResult under the same case. Declining only
		// dismisses the dialog.
		AlertDialog.Builder builder =
				new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setMessage(stringId);
		builder.setPositiveButton(R.string.android_permissions_rational_retry,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ActivityCompat.requestPermissions(RPHomeActivity.this,
								new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
										Manifest.permission.ACCESS_COARSE_LOCATION },
								requestId );
						dialog.dismiss();
					}
				});
		builder.setNegativeButton(R.string.android_permissions_rational_confirmation,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// vm is null when onCreate returned early, and results are then ignored.
		if(vm == null) return;

		switch (requestCode) {
			case Constants.REQUEST_PERMISSION_FINE_LOCATION_WWD: {
				// Only the first result, fine location, is checked; an empty array, as when the
				// request is cancelled, counts as denied.
				if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// The wrong way driver code enables that feature; the app's code starts
					// location monitoring.
					rpApp.setWrongWayDriverEnabled(true);
				} else {
					// This is false once the user has chosen not to be asked again, so then no
					// dialog appears and nothing changes.
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
						showLocationPermissionRationale(R.string.wwd_android_permissions_rational_location_request, Constants.REQUEST_PERMISSION_FINE_LOCATION_WWD);
					}
				}
			} break;
			case Constants.REQUEST_PERMISSION_FINE_LOCATION_APP: {
				if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					rpApp.withPermissionStartMonitoringLocation(false);
				} else {
					// Same rule as the wrong-way-driver case, but with the app's own message and
					// request code.
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
						showLocationPermissionRationale(R.string.android_permissions_rational_location_request, Constants.REQUEST_PERMISSION_FINE_LOCATION_APP);
					}
				}
			} break;
		}
	}

	protected void setStatusBarStyle(final boolean isLightStatusBar) {
		// Up to LOLLIPOP_MR1 the colour is the same for both styles; above it, only the light
		// style gets the tinted colour and the other becomes transparent.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			getWindow().setStatusBarColor(isLightStatusBar ? 0x30000000 : Color.TRANSPARENT);
		}
		else {
			getWindow().setStatusBarColor(0x30000000);
		}
		// The light-status-bar flag is only applied from M onwards, so on older releases only the
		// colour changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decor = getWindow().getDecorView();

			// Check if the system view is already in the appropriate mode
			if ((isLightStatusBar && ((decor.getSystemUiVisibility() & 0xf000) == 0)) ||
					(!isLightStatusBar && ((decor.getSystemUiVisibility() & 0xf000) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR))) {
				return;
			}

			// setting the new ui setting flag
			int newUiOptions = isLightStatusBar ? (decor.getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
					: (decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			// A light request toggles the light-status-bar flag with XOR and a dark request sets
			// it with OR; every other flag, such as the layout flags from onCreate, carries
			// through unchanged.
			decor.setSystemUiVisibility(newUiOptions);
		}
	}

	protected void loadFragment(Class cls, Bundle args, boolean addToBackStackRequired) {
		// Uses the same four fade animations as the rotation refresh in onConfigurationChanged.
		new AIMFragmentTransaction.Builder(cls, this).setArgs(args).setAddToBackStack(addToBackStackRequired)
				.setAnim(new int[]{R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out}).build().execute();
	}


	/** start - location selection callbacks **/

	@Override
	public void onLocationSaved(final String locationName) {
		// Pop the back stack we are now on the initial onboarding screen.
		getSupportFragmentManager().popBackStack();
	}

	/** end - location selection callbacks **/


	/** start - category selection callbacks **/

	@Override
	public void onCategoriesSaved(final List<String> selectedCategories) {
		// Pop the back stack we are now on the initial onboarding screen.
		getSupportFragmentManager().popBackStack();
	}

	/** end - category selection callbacks **/

	@Override
	public void onDestroy() {
		Log.d("onDestroy()");
		super.onDestroy();
	}

	/**
	 * This location callback and the two below it take no action in this activity.
	 */
	@Override
	public void onCustomLocationChanged(final Location location) {
	}

	@Override
	public void onCustomLocationNameChanged(final String customLocationName) {
	}

	@Override
	public void onSelectedCategoryIdsChanged(final List<String> selectedCategories) {
	}
}
