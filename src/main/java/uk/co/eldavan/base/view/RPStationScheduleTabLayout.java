package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;

import java.util.LinkedHashMap;

import uk.co.eldavan.base.model.Services;

/**
 * Day tabs of a station's schedule: one tab per day, titled with the day's key.
 */
public class RPStationScheduleTabLayout extends RPTabLayout {

    public RPStationScheduleTabLayout(Context context) {
        super(context);
    }

    public RPStationScheduleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPStationScheduleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes one tab for each day of the schedule, in the map's order. The pager linked to this
     * layout gives the same titles once its pages are set.
     */
    @BindingAdapter(value = {"scheduleDays"})
    public static void setViewPager(RPStationScheduleTabLayout tabLayout, LinkedHashMap<String, ObservableArrayList<Services.Service>> daysToServicesMap) {
        tabLayout.removeAllTabs();
        if (daysToServicesMap == null) {
            return;
        }
        for (String day : daysToServicesMap.keySet()) {
            tabLayout.addTab(tabLayout.newTab().setText(day));
        }
    }
}
