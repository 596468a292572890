/*
 * Derives schedule display state for one programme from a playable item's service: the live and
 * future flags, start and end text, progress percentage, station colour and whether a reminder
 * exists. init must run before toggleReminder, since it stores the service that both reminder
 * paths read. toggleReminder asks ShowRemindersManager to add or clear the reminder and flips
 * reminderSet only when the manager reports success. doClearDown cleans up the wrapped playable
 * item.
 */
package uk.co.eldavan.base.viewmodel.view;

import androidx.databinding.Bindable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.manager.showreminders.ShowRemindersManager;
import uk.co.eldavan.base.model.BearerIP;
import uk.co.eldavan.base.model.RadioPlayerItem;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.viewmodel.ViewModel;

public class RPStationScheduleItemVM extends ViewModel<RPStationScheduleItemVM.ViewInterface> {
	@Bindable
	public Services.Service liveService;
	@Bindable
	public String endTime;
	@Bindable
	public String startTime;
	@Bindable
	public int progress;
	@Bindable
	public boolean isLive;
	@Bindable
	public boolean reminderSet;
	@Bindable
	public boolean isFutureContent;
	@Bindable
	public RPPlayableItemVM playableItemVM;
	/**
	 * Opaque black by default, replaced only when a live station is found for a live schedule.
	 */
	@Bindable
	public Integer colorHint = 0xFF000000;
	private Services.Service service;

	public interface ViewInterface extends ViewModel.ViewInterface<RPStationScheduleItemVM> {
	}

	public void init(RPPlayableItemVM playableItemVM) {
		this.playableItemVM = playableItemVM;
		service = playableItemVM.service;

		// Without a service every schedule field keeps its default, but dark mode is still
		// subscribed below.
		if (service != null) {
			RadioPlayerItem.Schedule schedule = service.getSchedule();
			if (schedule != null) {
				isLive = schedule.isLive();
				isFutureContent = schedule.isFutureContent();
				startTime = schedule.startTimeText;
				endTime = schedule.stopTimeText;

				if (isLive) {
					float duration = schedule.duration();
					// Percentage of the slot already elapsed. For example, progress 30 of duration
					// 120 gives round(25.0) = 25.
					progress = Math.round(schedule.progress() / duration * 100);
					BearerIP ipBearer = service.getIPBearer();
					if (ipBearer != null) {
						liveService = Services.getInstance().getLiveServiceById(ipBearer.stationId);
						if (liveService != null) {
							// The stored colour hint has no leading #, so one is added before
							// parsing.
							colorHint = RPViewUtils.parseColor("#" + liveService.getBackgroundColorHint());
						}
					}
				}
			}
			// Reminders are looked up by the service id.
			reminderSet = ShowRemindersManager.getInstance(RPMainApplication.getInstance()).hasReminder(service.id);
		}
		darkModeEnabled = DarkMode.getInstance().isDarkModeOn();
		DarkMode.getInstance().startListeningForDarkModeChanges(this);
	}

	/**
	 * Chooses the action from the current flag; the flag changes only after the manager succeeds.
	 */
	public void toggleReminder() {
		if (reminderSet) {
			clearReminder();
		} else {
			setReminder();
		}
	}

	private void setReminder() {
		if(service == null){
			return;
		}
		RadioPlayerItem.Schedule schedule = service.getSchedule();
		BearerIP ipBearer = service.getIPBearer();
		// A reminder needs a scheduled start time, and its time value becomes the reminder time.
		if (schedule != null && schedule.scheduledStartTime != null) {
			long reminderTime = schedule.scheduledStartTime.getTime();
			if (ShowRemindersManager.getInstance(RPMainApplication.getInstance())
				.setShowReminder(ipBearer == null ? "" : ipBearer.stationId, service.id, reminderTime, service.getServiceName())) {
				reminderSet = true;

				notifyPropertyChanged(BR.reminderSet);
			}
		}
	}

	private void clearReminder() {
		if(service ==null){
			return;
		}
		BearerIP ipBearer = service.getIPBearer();
		// Clearing uses the same station id and service id as setting, including the empty id when
		// there is no bearer.
		if (ShowRemindersManager.getInstance(RPMainApplication.getInstance()).clearShowReminder(
			ipBearer == null ? "" : ipBearer.stationId, service.id, service.getServiceName())) {
			reminderSet = false;
			notifyPropertyChanged(BR.reminderSet);
		}
	}

	@Override
	protected void doClearDown() {
		if (playableItemVM != null) {
			playableItemVM.cleanUp();
		}

	}
}
