package uk.co.eldavan.base.model;

import java.util.Date;

/**
 * One entry of a station's on-air list: either the programme on air (a programme item) or the
 * track playing (a song item, which has an artist).
 */
public class OnAirItem {

    public static final String TYPE_PROGRAMME = "PI";
    public static final String TYPE_SONG = "SI";

    /** TYPE_PROGRAMME or TYPE_SONG. */
    public String type;
    public String name;
    public String artist;
    public String description;
    public String imageUrl;
    public Date startTime;
    public Date endTime;
}
