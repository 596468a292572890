package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import uk.co.eldavan.base.controller.fragment.station.schedule.day.RPStationScheduleDayFragment;
import uk.co.eldavan.base.model.Services;

/**
 * Pages of a station's schedule: one page per day, listing that day's programmes.
 */
public class RPStationScheduleViewPager extends RPViewPager {

    public RPStationScheduleViewPager(Context context) {
        super(context);
    }

    public RPStationScheduleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the pager one day page per map entry, titled with its key, in the map's order. Nothing
     * is set until both the map and the fragment manager are known.
     */
    @BindingAdapter(value = {"scheduleDays", "fragmentManager"})
    public static void setViewPager(RPStationScheduleViewPager viewPager, LinkedHashMap<String, ObservableArrayList<Services.Service>> daysToServicesMap, FragmentManager fragmentManager) {
        if (daysToServicesMap == null || fragmentManager == null) {
            return;
        }
        final List<String> days = new ArrayList<>(daysToServicesMap.keySet());
        final List<ObservableArrayList<Services.Service>> services = new ArrayList<>(daysToServicesMap.values());
        viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return RPStationScheduleDayFragment.newInstance(services.get(position));
            }

            @Override
            public int getCount() {
                return days.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return days.get(position);
            }
        });
    }
}
