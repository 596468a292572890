package uk.co.eldavan.base.model;

/**
 * A row of the alarm station picker. Ids "-123" (surprise me) and "-124" (last played) stand for
 * no one station; a placeholder row invites the user to add favourites.
 */
public class AlarmStationItem {
    public String id;
    public String name;
    public boolean enabled = true;
    public boolean isSelectedForAlarm;
    public boolean isPlaceholder;
}
