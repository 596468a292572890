/*
 * Shows repeat-day rows, each a name with a checkbox, in a RecyclerView, and reports checkbox
 * changes to an optional EventListener as the new state plus the row position. Binding copies each
 * AlarmRepeatItem's title and selected flag into a row, and the position reaches the one shared
 * check listener through the checkbox tag. Each DayPickerViewHolder recolours itself for dark mode
 * and registers with DarkMode when it is created and again on every bind, and it unregisters when
 * it is recycled. A null or empty list still yields one row, which binding leaves untouched.
 */
package uk.co.eldavan.base.controller.adapter.alarm;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.model.AlarmRepeatItem;

public class AlarmRepeatAdapter extends RecyclerView.Adapter<AlarmRepeatAdapter.BaseViewHolder> {

    private final RPMainApplication app;
    /**
     * Holds the caller's list by reference, not a copy; getDays returns that same list, so changes
     * made through either side show at the next bind.
     */
    ArrayList<AlarmRepeatItem> days;
    /**
     * View type 1 is a real day row, and 0 is the single filler row shown when the list is null or
     * empty.
     */
    private final static int STATION_PICKER_VIEW_TYPE = 1;
    private final static int NO_STATIONS_VIEW_TYPE = 0;
    private final static String TAG = "AlarmRecyclerViewAdapter";

    private EventListener mEventListener;

    public AlarmRepeatAdapter(Activity activity, ArrayList<AlarmRepeatItem> stationListItems) {
        this.app = (RPMainApplication) activity.getApplication();
        this.days = stationListItems;
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored; the type depends only on whether the list has any items.
        if (days == null || days.size() == 0)
            return NO_STATIONS_VIEW_TYPE;
        else
            return STATION_PICKER_VIEW_TYPE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses the day picker layout, whatever the requested view type
        View v = inflater.inflate(R.layout.alarm_day_picker_row, parent, false);
        // The view type is stored in the holder so onBindViewHolder can leave the filler row
        // unfilled.
        return new DayPickerViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Filler rows get no data, since with an empty list position 0 has no item to read.
        if (holder.viewType == STATION_PICKER_VIEW_TYPE) {
            AlarmRepeatItem stationItem = days.get(position);
            DayPickerViewHolder v = (DayPickerViewHolder) holder;
            // A recycled holder was unregistered in cleanUp, so apply the current mode and register again.
            DarkMode.getInstance().stopListeningForDarkModeChanges(v);
            v.setDarkMode(DarkMode.getInstance().isDarkModeOn());
            DarkMode.getInstance().startListeningForDarkModeChanges(v);
            v.txtVwDayName.setText(stationItem.title);
            // Detaching the listener first keeps the setChecked calls below from firing
            // onSelectionChangeListener and reporting a change the user never made when a recycled
            // checkbox flips state.
            v.checkBoxDaySelected.setOnCheckedChangeListener(null);
            if (stationItem.selected) {
                v.checkBoxDaySelected.setChecked(true);
            } else {
                v.checkBoxDaySelected.setChecked(false);
            }
            // Only the last row hides its divider: with seven days, position 6 gets INVISIBLE and
            // positions 0 to 5 get VISIBLE; INVISIBLE keeps the divider's space, so every row
            // keeps the same height.
            if(position == days.size()-1){
                v.vwDivider.setVisibility(View.INVISIBLE);
            }else{
                v.vwDivider.setVisibility(View.VISIBLE);
            }
            // The position stored here as the checkbox tag is what onSelectionChangeListener reads
            // back, so it is set before the listener is attached.
            v.setPosition(position);
            v.checkBoxDaySelected.setOnCheckedChangeListener(onSelectionChangeListener);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Unregisters the holder from DarkMode so a recycled row gets no colour updates until it
        // is bound again.
        holder.cleanUp();
    }

    @Override
    public int getItemCount() {
        // Returns 1 instead of 0 for a null or empty list so the filler row still appears.
        return days != null && days.size() != 0 ? days.size() : 1;
    }

    public EventListener getEventListener() {
        return mEventListener;
    }

    public void setEventListener(EventListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Base holder that records the view type it was created for; its cleanUp does nothing and is
     * overridden where a listener has to be released.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public int viewType;

        public BaseViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
        }

        // This should hold all the releasing of listeners
        public void cleanUp(){

        }
    }

    /**
     * Row holder that is also a DarkMode listener, registered from construction or bind until
     * cleanUp.
     */
    public static class DayPickerViewHolder extends BaseViewHolder implements DarkMode.DarkModeListener {

        public TextView txtVwDayName;
        public CheckBox checkBoxDaySelected;
        public View vwDivider;
        private int position;

        public void setPosition(int position) {
            this.position = position;
            if (checkBoxDaySelected != null)
                checkBoxDaySelected.setTag(position);
        }

        public DayPickerViewHolder(View v, int viewType) {
            super(v, viewType);
            this.txtVwDayName = (TextView) v.findViewById(R.id.txtVwDayName);
            this.checkBoxDaySelected = (CheckBox) v.findViewById(R.id.checkboxDaySelected);
            this.vwDivider = (View) v.findViewById(R.id.vwDivider);
            // Applies the current mode at once so a new row has the right colours before any
            // change event arrives.
            setDarkMode(DarkMode.getInstance().isDarkModeOn());
            DarkMode.getInstance().startListeningForDarkModeChanges(this);
        }

        private void setDarkMode(boolean isDarkMode){
            Resources res = itemView.getResources();
            this.txtVwDayName.setTextColor(isDarkMode ? res.getColor(android.R.color.white) : res.getColor(android.R.color.black));
            // ColorStateList takes the first matching state set, so the checked entry comes first
            // and the empty set catches every other state: rp_color when checked, otherwise
            // grey_c4 in light mode or white in dark mode.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, new int[]{}
            };

            int[] colorLight = new int[]{
                    res.getColor(R.color.rp_color),
                    res.getColor(R.color.grey_c4)};
            int[] colorDark = new int[]{
                    res.getColor(R.color.rp_color),
                    res.getColor(android.R.color.white)};

            CompoundButtonCompat.setButtonTintList(
                    this.checkBoxDaySelected,
                    isDarkMode ?  new ColorStateList(states, colorDark) :  new ColorStateList(states, colorLight));

            vwDivider.setBackgroundResource(isDarkMode ? R.color.grey_45 : R.color.grey_c4);
        }


        @Override
        public void onDarkModeChange(boolean darkModeOn) {
            setDarkMode(darkModeOn);
        }

        @Override
        public void cleanUp() {
            DarkMode.getInstance().stopListeningForDarkModeChanges(this);
        }
    }

    public interface EventListener {
        void onStationSelectionChange(boolean value, int position);
    }

    /**
     * One instance serves all rows; it reads the position from the tag set in setPosition and
     * sends nothing while no EventListener is set.
     */
    private final CompoundButton.OnCheckedChangeListener onSelectionChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (mEventListener != null)
                mEventListener.onStationSelectionChange(b, (Integer) compoundButton.getTag());
        }
    };

    public ArrayList<AlarmRepeatItem> getDays() {
        return days;
    }
}
