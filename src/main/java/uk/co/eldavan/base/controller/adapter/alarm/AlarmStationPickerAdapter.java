/*
 * Lists alarm station choices in a RecyclerView, each a name with a radio button, mixed with
 * placeholder rows that show only a name, and reports radio button changes to an optional
 * EventListener as the new state plus the row position. A row's layout follows its item's
 * isPlaceholder flag, and a null or empty list yields a single placeholder row. Binding copies the
 * name and the isSelectedForAlarm and enabled flags into the row, drawing disabled stations at
 * half opacity. Every holder is a StationPickerViewHolder that recolours itself for dark mode; it
 * unregisters from DarkMode when it is recycled and registers again on each bind.
 */
package uk.co.eldavan.base.controller.adapter.alarm;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.model.AlarmStationItem;

public class AlarmStationPickerAdapter extends RecyclerView.Adapter<AlarmStationPickerAdapter.BaseViewHolder> {

    private final RPMainApplication app;
    /**
     * Holds the caller's list by reference; getStationListItems returns that same list, so changes
     * show at the next bind.
     */
    ArrayList<AlarmStationItem> stationListItems;
    /**
     * View type 1 is a selectable station row, and 0 is a placeholder row, used for placeholder
     * items and for a null or empty list.
     */
    private final static int STATION_PICKER_VIEW_TYPE = 1;
    private final static int PLACEHOLDER_VIEW_TYPE = 0;
    private final static String TAG = "AlarmRecyclerViewAdapter";

    private EventListener mEventListener;

    public AlarmStationPickerAdapter(Activity activity, ArrayList<AlarmStationItem> stationListItems) {
        this.app = (RPMainApplication) activity.getApplication();
        this.stationListItems = stationListItems;
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list shows one placeholder row; otherwise the view type comes from
        // each item's isPlaceholder flag.
        if (stationListItems == null || stationListItems.isEmpty())
            return PLACEHOLDER_VIEW_TYPE;
        // With a non-empty list the position indexes it directly, so a placeholder item anywhere
        // in the list gets the placeholder layout.
        if (!stationListItems.get(position).isPlaceholder)
            return STATION_PICKER_VIEW_TYPE;
        else
            return PLACEHOLDER_VIEW_TYPE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = null;
        // Only 0 and 1 come from getItemViewType; any other value would leave v null.
        switch (viewType) {
            case STATION_PICKER_VIEW_TYPE:
                v = inflater.inflate(R.layout.alarm_station_picker_row, parent, false);
                break;
            case PLACEHOLDER_VIEW_TYPE:
                v = inflater.inflate(R.layout.alarm_station_picker_placeholder, parent, false);
                break;
        }
        // Both layouts share one holder class, which is why onBindViewHolder can cast every holder
        // to StationPickerViewHolder.
        return new StationPickerViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // A recycled holder was unregistered from DarkMode, so it is refreshed and registered again.
        StationPickerViewHolder darkModeHolder = (StationPickerViewHolder) holder;
        // Unregistering before registering means a holder bound again without being recycled is
        // still registered only once.
        darkModeHolder.cleanUp();
        darkModeHolder.setDarkMode(DarkMode.getInstance().isDarkModeOn());
        DarkMode.getInstance().startListeningForDarkModeChanges(darkModeHolder);
        // For a null or empty list the single placeholder row gets only its dark mode colours,
        // since there is no item at position 0 to read.
        if (stationListItems == null || stationListItems.isEmpty())
            return;
        AlarmStationItem stationItem = stationListItems.get(position);
        if (holder.viewType == STATION_PICKER_VIEW_TYPE) {
            StationPickerViewHolder v = (StationPickerViewHolder) holder;
            v.txtStationName.setText(stationItem.name);
            // The listener is detached so the setChecked calls below do not report a selection
            // change the user never made.
            v.radButStationSelected.setOnCheckedChangeListener(null);
            if (stationItem.isSelectedForAlarm) {
                v.radButStationSelected.setChecked(true);
            } else {
                v.radButStationSelected.setChecked(false);
            }
            // The position stored here as the radio button tag is what onSelectionChangeListener
            // reads back.
            v.setPosition(position);
            // Disabled stations cannot be toggled and are drawn at 0.5 alpha; enabled ones are set
            // back to 1.0 because a recycled view may still show the 0.5 left by an earlier
            // disabled station.
            v.radButStationSelected.setEnabled(stationItem.enabled);
            if (stationItem.enabled) {
                setAlphaForView(v.txtStationName, 1.0F);
                setAlphaForView(v.radButStationSelected, 1.0F);
            } else {
                setAlphaForView(v.txtStationName, 0.5F);
                setAlphaForView(v.radButStationSelected, 0.5F);
            }
            v.radButStationSelected.setOnCheckedChangeListener(onSelectionChangeListener);
        } else {
            // Placeholder items show only their name.
            StationPickerViewHolder v = (StationPickerViewHolder) holder;
            v.txtStationName.setText(stationItem.name);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops dark mode updates for the recycled row; the next bind registers it again.
        holder.cleanUp();
    }

    @Override
    public int getItemCount() {
        // Returns 1 instead of 0 for a null or empty list so the placeholder row still appears.
        return stationListItems != null && stationListItems.size() != 0 ? stationListItems.size() : 1;
    }

    // Applies a fixed alpha through a zero-length animation that keeps its end state
    private void setAlphaForView(View view, float alpha) {
        // The alpha is held by the animation, not by the view's own alpha property, so it has to
        // be applied again on every bind, as onBindViewHolder does for both enabled and disabled
        // stations.
        AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
        animation.setDuration(0);
        animation.setFillAfter(true);
        view.startAnimation(animation);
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
     * Base holder that records its view type; its cleanUp does nothing and is overridden where a
     * listener has to be released.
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
     * Holder for both row layouts, and also a DarkMode listener that stays registered until
     * cleanUp.
     */
    public static class StationPickerViewHolder extends BaseViewHolder implements DarkMode.DarkModeListener {

        public TextView txtStationName;
        public RadioButton radButStationSelected;
        private View vwDivider;

        private int position;

        /**
         * The null check covers a layout without the radio button; the tag is set only when the
         * button exists.
         */
        public void setPosition(int position) {
            this.position = position;
            if (radButStationSelected != null)
                radButStationSelected.setTag(position);
        }

        public StationPickerViewHolder(View v, int viewType) {
            super(v, viewType);

            this.txtStationName = (TextView) v.findViewById(R.id.txtStationName);
            this.radButStationSelected = (RadioButton) v.findViewById(R.id.radButStationSelected);
            this.vwDivider = v.findViewById(R.id.vwDivider);
            // Applies the current mode at once so a new row has the right colours before any
            // change event arrives.
            setDarkMode(DarkMode.getInstance().isDarkModeOn());
            DarkMode.getInstance().startListeningForDarkModeChanges(this);
        }

        private void setDarkMode(boolean isDarkMode){
            Resources res = itemView.getResources();
            this.txtStationName.setTextColor(isDarkMode ? res.getColor(android.R.color.white) : res.getColor(android.R.color.black));
            // ColorStateList takes the first matching state set, so the checked entry comes first
            // and the empty set matches every other state: rp_color when checked, otherwise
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
            // The tint is applied only when the radio button was found in the inflated layout.
            if (this.radButStationSelected != null)
                CompoundButtonCompat.setButtonTintList(this.radButStationSelected, isDarkMode ? new ColorStateList(states, colorDark) :  new ColorStateList(states, colorLight));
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

    public ArrayList<AlarmStationItem> getStationListItems() {
        return stationListItems;
    }
}
