/*
 * Exposes one alarm's enabled flag, time, weekday repeats and snooze as LiveData and writes each
 * user change back through an alarm provider. init must run first: it stores the provider and
 * alarm, fills the LiveData and registers as a listener, and onCleared unregisters. Handlers save
 * only on a real change and may also switch the alarm on. Provider events for the same alarm id
 * turn the switch off or reload every field.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.alarm

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.alarm.AIMAlarmListener
import com.renvolia.framework.base.alarm.AIMAlarmProvider
import com.renvolia.framework.base.alarm.AIMAlarmType
import com.renvolia.framework.mvvvm.model.Time
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel
import java.util.Calendar

class AlarmVM : AIMLifecycleViewModel(), AIMAlarmListener {

    /**
     * Reading this or alarm before init, including in onCleared, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alarmProvider: AIMAlarmProvider<*, AIMAlarmType>

    private lateinit var alarm: AIMAlarmType
    /**
     * When true, any time, day or snooze edit also enables the alarm.
     */
    private var enableAlarmOnUpdate = false

    val alarmEnabled = MutableLiveData<Boolean>()
    val alarmTime = MutableLiveData<Time>()
    val monday = MutableLiveData<Boolean>()
    val tuesday = MutableLiveData<Boolean>()
    val wednesday = MutableLiveData<Boolean>()
    val thursday = MutableLiveData<Boolean>()
    val friday = MutableLiveData<Boolean>()
    val saturday = MutableLiveData<Boolean>()
    val sunday = MutableLiveData<Boolean>()
    val snooze = MutableLiveData<Int>()

    fun init(alarmProvider: AIMAlarmProvider<*, AIMAlarmType>, alarm: AIMAlarmType, enableAlarmOnUpdate: Boolean = false) {
        this.alarmProvider = alarmProvider
        this.alarm = alarm
        this.enableAlarmOnUpdate = enableAlarmOnUpdate
        initUI(alarm)
        alarmProvider.addAlarmListener(this)
    }

    private fun initUI(alarm: AIMAlarmType) {

        alarmEnabled.value = alarm.isEnabled
        // An alarm unknown to the provider takes the current time, also written into the alarm so
        // a later save keeps it; created at 07:42, it shows and stores 07:42.
        if (alarmProvider.exists(alarm)) {
            alarmTime.value = Time(alarm.hour, alarm.minute)
        } else {
            val cal = Calendar.getInstance()
            alarmTime.value = Time(cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE])
            alarm.hour = cal[Calendar.HOUR_OF_DAY]
            alarm.minute = cal[Calendar.MINUTE]
        }

        setAlarmDays(alarm)
        snooze.value = alarm.snoozeMin

    }

    /**
     * Index 0 of repeatDays() maps to Sunday and 6 to Saturday; onAlarmDayChanged takes the same
     * indices.
     */
    private fun setAlarmDays(alarm: AIMAlarmType) {
        sunday.value = alarm.repeatDays()[0]
        monday.value = alarm.repeatDays()[1]
        tuesday.value = alarm.repeatDays()[2]
        wednesday.value = alarm.repeatDays()[3]
        thursday.value = alarm.repeatDays()[4]
        friday.value = alarm.repeatDays()[5]
        saturday.value = alarm.repeatDays()[6]
    }

    fun onAlarmEnableChange(enabled: Boolean?) {
        if (enabled != null) {
            // The LiveData is set even when nothing changed, while the provider is written only on
            // a real change.
            alarmEnabled.value = enabled
            if (alarm.isEnabled != enabled) {
                alarm.isEnabled = enabled
                alarmProvider.putAlarm(alarm)
            }
        }
    }

    fun onAlarmSnoozeChange(snoozeMins: Int?) {
        if (snoozeMins != null) {
            if (alarm.snoozeMin != snoozeMins) {
                alarm.snoozeMin = snoozeMins
                alarmProvider.putAlarm(alarm)
                snooze.value = snoozeMins
                // onAlarmEnableChange saves a second time only when the alarm was off.
                if (enableAlarmOnUpdate) onAlarmEnableChange(true)
            }

        }
    }

    fun onAlarmDayChanged(day: Int?, isSet: Boolean) {
        if (day != null) {
            if (alarm.repeatDays()[day] != isSet) {
                // The flag is written into what repeatDays() returns, then all seven day values
                // are republished.
                alarm.repeatDays()[day] = isSet
                alarmProvider.putAlarm(alarm)
                setAlarmDays(alarm)
                if (enableAlarmOnUpdate) onAlarmEnableChange(true)
            }
        }

    }

    fun onAlarmTimeChanged(time: Time?) {
        if (time != null) {
            // Compares with the shown time rather than with the alarm's fields.
            if (alarmTime.value != time) {
                alarm.hour = time.hour
                alarm.minute = time.minute
                alarmProvider.putAlarm(alarm)
                alarmTime.value = time

                if (enableAlarmOnUpdate) onAlarmEnableChange(true)
            }
        }

    }

    override fun onAlarmCanceled(canceledAlarm: AIMAlarmType) {
        if (canceledAlarm.id == alarm.id) alarmEnabled.value = false
    }

    override fun onAlarmUpdated(alarm: AIMAlarmType) {
        if (alarm.id != this.alarm.id) return
        alarmProvider.removeAlarmListener(this)
        // The UI is reloaded from the incoming object, while the alarm field keeps its original
        // reference.
        initUI(alarm)
        alarmProvider.addAlarmListener(this)
    }

    override fun onCleared() {
        alarmProvider.removeAlarmListener(this)
    }
}
