/*
 * Models a radio station or programme built from one JSON object, holding its names, images,
 * links, live or on-demand audio streams and per-station broadcast schedules. populate fills most
 * fields and calls getStreams for live streams. Only when no live streams exist does it also read
 * on-demand streams, station ids, series and locations. getStreams also sets the item's start and
 * stop times as a side effect, and isValid later reads them. The stream pickers choose from the
 * parsed arrays by bit rate, and live selection skips streams flagged failed until
 * resetLiveStreamStates clears the flags. One static DateTimeManager, shared by all instances,
 * parses and formats every time in the device's default time zone.
 */
package uk.co.eldavan.base.model;

import androidx.databinding.ObservableField;

import com.renvolia.framework.utils.dtm.DateTimeManager;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.utils.RPUtils;

public class RadioPlayerItem extends Bearer {
    
    /**
     * The widest image must reach 72% of this, 288, or imageUrl is cleared.
     */
    private static final int MAX_IMAGE_WIDTH = 400;
    /**
     * 68,000, compared with AudioStreamItem.bitRate values; getLiveStream uses the same figure as
     * a literal.
     */
    private static final int MOBILE_MAXIMUM_BITRATE = 68 * 1000;
    /**
     * Days added to the current time when a stream entry leaves stopTime null.
     */
    private static final int DEFAULT_EXPIRY_DAYS = 14;
    /**
     * Shared by all instances; the static block registers its output formats and sets output to
     * the default time zone before any instance parses.
     */
    private static DateTimeManager dtm = new DateTimeManager();
    static {
        dtm.addDateTimeOutputFormat("dd-MM-yyyy HH:mm");
        dtm.addDateTimeOutputFormat("HH:mm");
        dtm.setOutputTimeZone(TimeZone.getDefault());
    }
    /**
     * The object passed to populate, kept by reference and returned by getJSONObject.
     */
    public JSONObject json;
    public String id;
    public int expiryTimestamp;
    /**
     * Filled by populate from liveStreams and sorted by descending bit rate; null when the JSON
     * has no such array.
     */
    public AudioStreamItem[] liveStreams;
    public AudioStreamItem[] onDemandStreams;
    public String name;
    public String description;
    public String serviceName;
    public String stationId;
    public String seriesId;
    public String facebookId;
    // The starting time of this item, as a Date object
    public Date startTime;
    // The starting time of this item, in ms from Epoch (UNIX time)
    public long startTimeMs;
    // The finishing time of this item, as a Date object
    public Date stopTime;
    public String twitterId;
    // The alphanumeric key of this item
    public String alphanumericKey;
    // The colour assigned to this item
    public String backgroundColourHint;
    // URL of the image associated with this item
    public String imageUrl;
    // website url
    public String websiteUrl;
    // The rectangular image URL
    public String rectangularImage;
    // onDemand stations array
    public String[] odRpIds;
    // External player deep link
    public String externalPlayerDeepLink;
    // External player audio alert link
    public String externalPlayerAudioAlert;
    /**
     * live is set when liveStreams parsed to a non-null array; onDemand is set only when live is
     * false and on-demand streams exist.
     */
    public boolean live = false;
    public boolean onDemand = false;
    public boolean favouriteSeries = false;
    /**
     * Starts at 0; hasEpisodes checks it is above zero.
     */
    public ObservableField<Integer> noOfEpisodes = new ObservableField<>(0);
    public String nameHighlight;
    public String descriptionHighlight;
    public String serviceNameHighlight;
    public byte[] stationImageAsBytes;
    public String firstBroadcastDateLegacy;
    public String startTimeTextLegacy;
    public String stopTimeTextLegacy;
    public Date scheduledStartTimeLegacy;
    public Date scheduledStopTimeLegacy;
    public int progress = 0;
    // schedule per rpId
    public HashMap<String, Schedule> scheduleRPIDMap = new HashMap<>();

    /**
     * Returns null when populate stored no schedule for that rpId.
     */
    public Schedule getScheduleForRpId(String rpId) {
        return scheduleRPIDMap.get(rpId);
    }

    public long getStopTime() {
        // Epoch milliseconds of stopTime, or 0 when it is unset.
        return stopTime != null ? stopTime.getTime() : 0;
    }

    /**
     * Each field is read in its own try, so a missing or malformed key leaves only that field at
     * its earlier value or fallback. The result is true when any multimedia entry has equal width
     * and height; it does not report whether parsing succeeded.
     */
    public boolean populate(JSONObject jsonObject) {
        // take a copy of the raw JSONObject
        json = jsonObject;

        // parse and store the information
        boolean isRectangleImage = false;

        try {
            id = jsonObject.getString("id");
            // Seeds odRpIds with the id; on-demand parsing below may replace it with rpId or the
            // odRpIds array.
            odRpIds = new String[1];
            odRpIds[0] = id;
        } catch (JSONException e) {
            /** Do nothing */
        }
        try {
            // A missing or empty name becomes an empty string rather than null.
            name = jsonObject.has("name") && jsonObject.getString("name").length() > 0 ? jsonObject.getString("name") : "";
        } catch (JSONException e) {
            /** Do nothing */
        }
        try {
            // Falls back to name when serviceName is absent, so name must be parsed first.
            serviceName = jsonObject.getString("serviceName");
        } catch (JSONException e) {
            serviceName = name;
        }
        try {
            description = jsonObject.has("description") && jsonObject.getString("description").length() > 0 ? jsonObject.getString("description") : "";
        } catch (JSONException e) {
            /** Do nothing */
        }

        try {
            // Each highlight falls back to its plain field, which is why those fields are parsed
            // before these.
            nameHighlight = jsonObject.getString("nameHighlight");
        } catch (JSONException e) {
            nameHighlight = name;
        }

        try {
            serviceNameHighlight = jsonObject.getString("serviceNameHighlight");
        } catch (JSONException e) {
            serviceNameHighlight = serviceName;
        }

        try {
            descriptionHighlight = jsonObject.getString("descriptionHighlight");
        } catch (JSONException e) {
            descriptionHighlight = description;
        }

        if (id != null && id.equals("329")) {
            Log.d("");
        }

        // check if there are live streams
        try {
            // A non-null result, even an empty array from an empty audioStreams list, marks the
            // item live and skips all on-demand parsing below.
            liveStreams = getStreams(jsonObject, "liveStreams");
            if (liveStreams != null) {
                live = true;
            }
        } catch (JSONException e) {
            Log.e("JSONException: " + e.getMessage());
        }

        try {
            // pick the widest image
            JSONArray jsonArray = jsonObject.getJSONArray("multimedia");
            if (jsonArray != null) {
                int iImageSize = 0;
                // Keeps the url of the widest entry; a missing width, height or url throws out of
                // the loop, keeping the best so far and skipping the minimum-width check.
                for (int iArrayIndex = 0; iArrayIndex < jsonArray.length(); iArrayIndex++) {
                    JSONObject jsonImageSize = jsonArray.getJSONObject(iArrayIndex);

                    int currentImageWidth = jsonImageSize.getInt("width");

                    if (currentImageWidth > iImageSize) {
                        iImageSize = currentImageWidth;
                        imageUrl = jsonImageSize.getString("url");
                    }

                    int currentImageHeight = jsonImageSize.getInt("height");

                    // Any square entry, not only the chosen one, sets the return value.
                    if (currentImageWidth == currentImageHeight) {
                        isRectangleImage = true;
                    }
                }

                // Example: a widest width of 250 is below 400 × 0.72 = 288, so imageUrl is
                // cleared; 300 would be kept.
                if (iImageSize < (MAX_IMAGE_WIDTH * .72f)) {
                    imageUrl = null;
                }
            }
        } catch (JSONException e) {
            /** Do nothing */
        }
        try {
            // parse the social ids
            JSONArray jsonArray = jsonObject.getJSONArray("socialIds");
            if (jsonArray != null) {
                // A missing type or uid throws and abandons the remaining entries; a later
                // facebook or twitter entry overwrites an earlier one.
                for (int iArrayIndex = 0; iArrayIndex < jsonArray.length(); iArrayIndex++) {
                    JSONObject jsonSocialId = jsonArray.getJSONObject(iArrayIndex);
                    if (jsonSocialId != null) {
                        String social = jsonSocialId.getString("type");
                        if (Utils.safeStringCompare(social, "facebook")) {
                            facebookId = jsonSocialId.getString("uid");
                        } else if (Utils.safeStringCompare(social, "twitter")) {
                            twitterId = jsonSocialId.getString("uid");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            /** Do nothing */
        }
        try {

            JSONArray links = jsonObject.getJSONArray("links");

            for (int iArrayIndex = 0; iArrayIndex < links.length(); iArrayIndex++) {
                // Each link has its own try, so one malformed entry skips only itself; only the
                // station-view type is matched ignoring case.
                try {
                    JSONObject jsonObj = links.getJSONObject(iArrayIndex);

                    if (jsonObj.getString("type").equalsIgnoreCase("rp-handheld-station-view")) {
                        websiteUrl = jsonObj.getString("url");
                    } else if (jsonObj.getString("type").equals("rp-external-player")) {
                        externalPlayerDeepLink = jsonObj.getString("url");
                    } else if (jsonObj.getString("type").equals("rp-external-audio-alert")) {
                        externalPlayerAudioAlert = jsonObj.getString("url");
                    }
                } catch (JSONException e) {
                    /** Do nothing */
                }
            }
        } catch (JSONException e) {
            /** Do nothing */
        }
        // parse the alphanumeric key
        try {

            alphanumericKey = jsonObject.getString("alphanumericKey");

        } catch (JSONException e) {
            /** Do nothing */
        }
        try {
            // parse the colour hint
            //check for string length
            backgroundColourHint = jsonObject.has("colour") && jsonObject.getString("colour").length() > 0 ? jsonObject.getString("colour") : "ffffff";
        } catch (JSONException e) {
            /** Do nothing */
        }
        // check if there are OD streams
        if (!live) {
            // Runs only for items without live streams.
            try {
                onDemandStreams = getStreams(jsonObject, "onDemandStreams");
                if (onDemandStreams != null) {
                    onDemand = true;
                }
            } catch (JSONException e) {
                /** Do nothing */
            }
            try {
                // A single rpId sets both odRpIds and stationId; only when it is missing is the
                // odRpIds array read, and stationId is then not set.
                String rpId = jsonObject.getString("rpId");
                odRpIds = new String[1];
                odRpIds[0] = rpId;
                stationId = rpId;
            } catch (JSONException e) {

                // GET NEW RP ID
                try {
                    JSONArray jArr = jsonObject.getJSONArray("odRpIds");
                    // Replaces the id-based array seeded earlier with every listed id.
                    odRpIds = new String[jArr.length()];
                    for (int j = 0; j < odRpIds.length; j++) {
                        odRpIds[j] = jArr.getString(j);
                    }
                } catch (JSONException ex) {
                    /** Do nothing */
                }
            }

            try {
                // series.id becomes seriesId; a missing series object throws and leaves it unset.
                JSONObject series = jsonObject.getJSONObject("series");
                if (series != null) {
                    seriesId = series.getString("id");
                }
            } catch (JSONException e) {
                /** Do nothing */
            }


            try {
                // Each location yields a Schedule; a missing scheduledStart or scheduledStop
                // throws, logs a warning and skips the remaining locations.
                if (jsonObject.has("locations")) {

                    JSONArray jArr = jsonObject.getJSONArray("locations");

                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject obj = jArr.getJSONObject(i);

                        // Locations without their own rpId are grouped under stationId.
                        String rpId = !obj.has("rpId") ? stationId : obj.getString("rpId");

                        String myStart = obj.getString("scheduledStart");
                        String myStop = obj.getString("scheduledStop");

                        Schedule schedule = new Schedule();
                        // A trailing Z is rewritten as +0000 before parsing, so UTC times arrive
                        // with an explicit zero offset.
                        schedule.scheduledStartTime = dtm.parseDateTime(myStart.replaceAll("Z$", "+0000"));
                        schedule.scheduledStopTime = dtm.parseDateTime(myStop.replaceAll("Z$", "+0000"));
                        // Texts are formatted in the output time zone set in the static block.
                        schedule.firstBroadcastDate = dtm.formatDateTime(schedule.scheduledStartTime, "EEEE dd MMM yyyy, HH:mm");
                        schedule.startTimeText = dtm.formatDateTime(schedule.scheduledStartTime, "HH:mm");
                        schedule.stopTimeText = dtm.formatDateTime(schedule.scheduledStopTime, "HH:mm");

                        // keep the earliest schedule per rpId
                        Schedule old = scheduleRPIDMap.get(rpId);
                        // An absent entry, or one with no start, is replaced; otherwise only a
                        // strictly earlier start wins, e.g. 09:00 replaces 10:00 but a second
                        // 10:00 does not.
                        if (old == null || old.scheduledStartTime == null) {
                            scheduleRPIDMap.put(rpId, schedule);
                        } else {
                            if (schedule.scheduledStartTime != null) {
                                if (schedule.scheduledStartTime.getTime() < old.scheduledStartTime.getTime()) {
                                    scheduleRPIDMap.put(rpId, schedule);
                                }
                            }
                        }
                        // The legacy fields always come from the first location, even when a later
                        // one starts earlier or has another rpId.
                        if (i == 0) {
                            scheduledStartTimeLegacy = schedule.scheduledStartTime;
                            scheduledStopTimeLegacy = schedule.scheduledStopTime;
                            firstBroadcastDateLegacy = schedule.firstBroadcastDate;
                            startTimeTextLegacy = schedule.startTimeText;
                            stopTimeTextLegacy = schedule.stopTimeText;
                        }
                    }
                }
            } catch (JSONException e) {
                Log.w("JSONException: " + e.getMessage());
            }
        }

        return isRectangleImage;
    }

    /**
     * Concatenates the category strings with no separator, e.g. News and Talk give NewsTalk;
     * throws when the categories key is missing.
     */
    private String getCategories(JSONObject jsonObject) throws JSONException {
        String temp = new String();
        JSONArray jArr = jsonObject.getJSONArray("categories");

        for (int i = 0; i < jArr.length(); i++) {
            temp = temp + jArr.getString(i);
        }
        return temp;
    }

    /**
     * Reads the named array of stream entries and, for each entry, overwrites the item's
     * startTime, startTimeMs, stopTime and legacy time texts. Returns the audioStreams of the last
     * entry that has that key, sorted by descending bit rate, or null when no entry has it; a
     * missing streamType array throws to the caller.
     */
    private AudioStreamItem[] getStreams(JSONObject jsonObject, String streamType)
            throws JSONException {
        AudioStreamItem[] returnStream = null;
        // get the array of streams
        JSONArray m_streamsJA = jsonObject.getJSONArray(streamType);

        // iterate through them
        for (int iStreamsIndex = 0; iStreamsIndex < m_streamsJA.length(); iStreamsIndex++) {

            // get the stream JSONObject
            JSONObject jsonStream = m_streamsJA.getJSONObject(iStreamsIndex);
            try {

                // If either availability key is missing, the catch logs it and the times from
                // earlier entries stay as they were.
                String availableStartString = jsonStream.getString("availableStart");
                String availableStopString = jsonStream.getString("availableStop");

                // startTimeMs changes only on a successful parse, so it keeps an older value when
                // parsing returns null.
                startTime = dtm.parseDateTime(availableStartString.replaceAll("Z$", "+0000"));
                if (startTime != null) {
                    startTimeMs = startTime.getTime();
                }

                // get the start and stop times
                stopTime = dtm.parseDateTime(availableStopString.replaceAll("Z$", "+0000"));

                startTimeTextLegacy = dtm.formatDateTime(startTime, "HH:mm");
                stopTimeTextLegacy = dtm.formatDateTime(stopTime, "HH:mm");
            } catch (JSONException e) {
                Log.w("JSONException: " + e.getMessage());
            }

            // without a stop time, expire the item DEFAULT_EXPIRY_DAYS from now
            if (stopTime == null) {
                // Stop time becomes now plus DEFAULT_EXPIRY_DAYS, so isValid reports such an item
                // valid for 14 days.
                stopTime = new Date();
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTime(stopTime);
                calendar.add(Calendar.DATE, DEFAULT_EXPIRY_DAYS);
                stopTime.setTime(calendar.getTime().getTime());
            }

            // -1 marks a missing duration; the value is copied to every audio stream of this
            // entry.
            long duration = -1;
            try {
                if (jsonStream.has("duration")) {
                    duration = jsonStream.getLong("duration");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONArray jsonAudioStreamItems;
            if (jsonStream.has("audioStreams")) {
                jsonAudioStreamItems = jsonStream.getJSONArray("audioStreams");
                // Each entry with audioStreams replaces the array built for an earlier entry.
                returnStream = new AudioStreamItem[jsonAudioStreamItems.length()];
                for (int iIndex = 0; iIndex < jsonAudioStreamItems.length(); iIndex++) {
                    returnStream[iIndex] = new AudioStreamItem();
                    JSONObject jsonAudioStreamItem = jsonAudioStreamItems.getJSONObject(iIndex);
                    // get the stream source info
                    if (jsonAudioStreamItem.has("streamSource")) {
                        JSONObject jsonStreamSource = jsonAudioStreamItem.getJSONObject("streamSource");
                        if (jsonStreamSource != null) {
                            returnStream[iIndex].mimeType = jsonStreamSource.getString("mimeValue");
                            returnStream[iIndex].url = jsonStreamSource.getString("url");
                        }
                        if (returnStream[iIndex] != null) {
                            // Media-selector JSON sources also copy their url into mediaSetUrl.
                            if (returnStream[iIndex].mimeType.equalsIgnoreCase("application/vnd.bbc-mediaselector+json")) {
                                returnStream[iIndex].mediaSetUrl = jsonStreamSource.getString("url");
                            }
                        }
                    }
                    // get the bitrate
                    if (jsonAudioStreamItem.has("bitRate")) {
                        JSONObject jsonBitRate = jsonAudioStreamItem.getJSONObject("bitRate");
                        if (jsonBitRate != null) {
                            // Taken from bitRate.target; it stays 0 when absent, which sorts such
                            // streams after any positive rate.
                            returnStream[iIndex].bitRate = jsonBitRate.getInt("target");
                        }
                    }

                    returnStream[iIndex].duration = duration;
                }
                // sort the streams by descending bit rate
                Arrays.sort(returnStream, AudioStreamItem.StreamQualityComparator);
            }
        }
        return returnStream;
    }

    /**
     * With getBest, picks the highest bit rate among streams not flagged failed, so a rate of 0 is
     * never picked; otherwise picks the lowest rate strictly below 68,000. Returns null when
     * nothing qualifies, e.g. all streams failed or every rate is at least 68,000; ties keep the
     * earlier stream.
     */
    public AudioStreamItem getLiveStream(boolean getBest) {
        if ((liveStreams == null) || (liveStreams.length == 0)) {
            return null;
        }
        AudioStreamItem returnStream = null;

        if (getBest) {
            int getBitRate = 0;
            for (int i = 0; i < liveStreams.length; i++) {
                if ((liveStreams[i].bitRate > getBitRate) & !liveStreams[i].failed) {
                    getBitRate = liveStreams[i].bitRate;
                    returnStream = liveStreams[i];
                }
            }
        } else {
            // GET THE LOWEST BIT RATE STREAM BELOW THE MOBILE MAXIMUM
            int getBitRate = 68 * 1000;
            // The start value equals MOBILE_MAXIMUM_BITRATE; e.g. rates 128000, 48000 and 32000
            // return the 32000 stream.
            for (int i = 0; i < liveStreams.length; i++) {
                // is this stream a lower bit rate than the current stream?
                if ((liveStreams[i].bitRate < getBitRate) & !liveStreams[i].failed) {
                    // set the current best stream
                    getBitRate = liveStreams[i].bitRate;
                    returnStream = liveStreams[i];
                }
            }
        }

        return returnStream;
    }

    /**
     * Clears failed on every live stream so getLiveStream considers them all again.
     */
    public void resetLiveStreamStates() {
        if (liveStreams == null) {
            return;
        }
        for (AudioStreamItem liveStream : liveStreams) {
            liveStream.failed = false;
        }
    }

    /**
     * Unlike getLiveStream, ignores failed flags and returns a stream whenever the array is
     * non-empty. With getBest, only a strictly higher rate replaces the pick, so if all rates are
     * 0, index 0 is returned. Otherwise -1 marks no pick yet, so the first stream is taken and
     * then any strictly lower rate, e.g. 96000, 48000, 48000 gives index 1.
     */
    public AudioStreamItem getOnDemandStream(boolean getBest) {
        if (onDemandStreams == null || onDemandStreams.length == 0) {
            return null;
        }
        AudioStreamItem returnStream;

        if (getBest) {
            // the currently highest bit rate
            int getHighestBitRate = 0;
            int relativeStreamNumber = 0;
            for (int i = 0; i < onDemandStreams.length; i++) {
                // is this stream reported as a higher bit rate than the current?
                if (onDemandStreams[i].bitRate > getHighestBitRate) {
                    // set the current highest stream
                    getHighestBitRate = onDemandStreams[i].bitRate;
                    relativeStreamNumber = i;
                }
            }
            returnStream = onDemandStreams[relativeStreamNumber];
        } else {
            // the currently lowest bit rate
            int getLowestBitRate = -1;
            int relativeStreamNumber = 0;
            for (int i = 0; i < onDemandStreams.length; i++) {
                // is this stream reported as a lower bit rate than the current?
                if (onDemandStreams[i].bitRate < getLowestBitRate || getLowestBitRate == -1) {
                    // set the current lowest stream
                    getLowestBitRate = onDemandStreams[i].bitRate;
                    relativeStreamNumber = i;
                }
            }
            returnStream = onDemandStreams[relativeStreamNumber];
        }
        return returnStream;
    }

    /**
     * A null stopTime counts as valid; with startTime set, now must be strictly after the start
     * and before the stop.
     */
    public boolean isValid() {
        if (stopTime == null)
            return true;

        Date now = new Date();
        if (startTime == null) {
            // if the stop time is after now,
            // the current time, then it IS valid
            return now.before(stopTime);
        } else {
            // isValid if now is within the start/stop times
            return now.before(stopTime) && now.after(startTime);
        }
    }

    /**
     * Reads the first location's stop time; an item with no location data counts as upcoming.
     */
    public boolean isUpcoming() {
        if (scheduledStopTimeLegacy == null)
            return true;

        Date now = new Date();
        //return true if the scheduled stop time is in the future
        return now.before(scheduledStopTimeLegacy);
    }

    public JSONObject getJSONObject() {
        return json;
    }

    /**
     * For on-demand items, prefers stationId, then the first odRpIds entry, then id; any other
     * item returns id.
     */
    public String getLiveServiceId() {
        if (onDemand) {
            String liveServiceRpId = stationId;
            if (liveServiceRpId == null) {
                liveServiceRpId = RPUtils.isEmpty(odRpIds) ? null : odRpIds[0];
            }
            return liveServiceRpId == null ? id : liveServiceRpId;
        } else {
            return id;
        }
    }

    public boolean hasEpisodes() {
        // True only for a count above zero.
        return noOfEpisodes != null && noOfEpisodes.get() > 0;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public String getBearerId() {
        return "";
    }


    /**
     * Times and display texts for one broadcast location; the methods below treat a null time as
     * epoch 0.
     */
    public static class Schedule {
        public Date scheduledStartTime;
        public Date scheduledStopTime;
        public String firstBroadcastDate;
        public String startTimeText;
        public String stopTimeText;

        /**
         * Live while start <= now < stop; a null stop gives 0, so such a schedule is never live.
         */
        public boolean isLive() {
            long start = scheduledStartTime != null ? scheduledStartTime.getTime() : 0;
            long end = scheduledStopTime != null ? scheduledStopTime.getTime() : 0;

            long now = Calendar.getInstance().getTimeInMillis();

            return now < end && now >= start;
        }

        /**
         * False when the start is null, since 0 is never after now.
         */
        public boolean isFutureContent() {
            long start = scheduledStartTime != null ? scheduledStartTime.getTime() : 0;
            long now = Calendar.getInstance().getTimeInMillis();

            return start > now;
        }

        /**
         * Length in milliseconds as a float, e.g. 10:00 to 11:00 gives 3,600,000.
         */
        public float duration() {
            long start = scheduledStartTime != null ? scheduledStartTime.getTime() : 0;
            long end = scheduledStopTime != null ? scheduledStopTime.getTime() : 0;
            return end - start;
        }

        /**
         * Milliseconds since the start; negative before it, may exceed duration() after the stop,
         * and counts from epoch when the start is null.
         */
        public float progress() {
            long start = scheduledStartTime != null ? scheduledStartTime.getTime() : 0;
            long now = Calendar.getInstance().getTimeInMillis();
            return now - start;
        }
    }
}
