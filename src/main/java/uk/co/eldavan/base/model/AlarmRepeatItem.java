package uk.co.eldavan.base.model;

/**
 * A row of the alarm repeat list: a day name and whether the alarm repeats on it.
 */
public class AlarmRepeatItem {
    public String title;
    public boolean selected;

    public AlarmRepeatItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }
}
