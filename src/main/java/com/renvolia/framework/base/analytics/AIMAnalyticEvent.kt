/*
 * Models one analytics event as a mutable record: an event type, an optional page class, a map of
 * placeholder values and a map of free-form string parameters. Callers build it step by step,
 * filling the placeholder map through putValue, which returns the same instance so calls can be
 * chained. Event names and placeholder names come from implementations of the nested EventType and
 * PlaceHolderType interfaces. The Event and PlaceHolder enums supply a predefined set, and each
 * constant overrides the name getter with a fixed string. The class only stores these pieces and
 * never reads or interprets them, leaving that to whatever code later consumes the event.
 */
package com.renvolia.framework.base.analytics

/**
 * Both constructor properties are var, so the type and page can be changed after creation; page
 * stays null unless a Class is passed.
 */
class AIMAnalyticEvent(var eventType: AIMAnalyticEvent.EventType, var page: Class<*>? = null)
{
    /**
     * Keys are PlaceHolderType instances, so an enum constant or any other implementation can
     * serve as a key; the HashMap keeps one value per key, gives no ordering, and the var property
     * can be replaced wholesale.
     */
    var values: HashMap<AIMAnalyticEvent.PlaceHolderType, String> = HashMap()
    /**
     * String-keyed extras kept separate from the placeholder values; no method here writes to it,
     * so callers fill or reassign it directly.
     */
    var additionalParameters: HashMap<String, String> = HashMap()

    /**
     * Stores value under key and hands back this same event, allowing chains such as
     * event.putValue(PlaceHolder.SCREEN_NAME, "Home").putValue(PlaceHolder.PLATFORM, "android").
     */
    fun putValue(key: AIMAnalyticEvent.PlaceHolderType, value: String): AIMAnalyticEvent
    {
        // Putting the same key twice keeps only the last value: SCREEN_NAME set to "A" and then to
        // "B" leaves "B", and the previous value that put returns is discarded.
        values.put(key, value)
        // Because the same instance is returned rather than a copy, every call in a chain mutates
        // one shared event.
        return this
    }

    /**
     * Any implementation can name an event, so callers are not limited to the Event enum below.
     */
    interface EventType
    {
        // The string the event is known by; the Event constants return fixed lower-case,
        // underscore-separated names such as session_start.
        val eventName: String
    }

    /**
     * Marks a type usable as a key in the values map; implementations other than PlaceHolder are
     * accepted as keys too.
     */
    interface PlaceHolderType
    {
        // Every PlaceHolder constant wraps its own constant name in hash signs here, for example
        // #APP_NAME#.
        val placeHolderName: String
    }

    /**
     * <p>
     *     The {@link ParameterType} is similar to the place holder but there is just a String name
     * </p>
     */
    interface ParameterType
    {
        // Only the name is declared, with no default getter, so every implementation must supply
        // one.
        val parameterName: String
    }


    /**
     * Predefined [AIMAnalyticEvent.EventType]s with their event names
     */
    enum class Event : AIMAnalyticEvent.EventType
    {
        // Each constant overrides eventName with a getter returning a fixed string that need not
        // match the constant's own name: OPEN_APPLICATION reports session_start, PAGE_VIEW reports
        // screen_view and NETWORK_CONNECTION_CHANGE reports network_connection_changed.
        OPEN_APPLICATION                    {override val eventName: String
                                                get() = "session_start" },
        CLOSE_APPLICATION                   {override val eventName: String
                                                get() = "session_stop" },
        LOCATION_ENABLED                    {override val eventName: String
                                                get() = "location_enabled" },

        STREAM_START                        {override val eventName: String
                                                get() = "stream_start" },
        STREAM_PAUSE                        {override val eventName: String
                                                get() = "stream_pause" },
        STREAM_RESUME                       {override val eventName: String
                                                get() = "stream_resume" },
        STREAM_STOP                         {override val eventName: String
                                                get() = "stream_stop" },
        STREAM_ERROR                        {override val eventName: String
                                                get() = "stream_error" },

        PODCAST_START                       {override val eventName: String
                                                get() = "podcast_start" },
        PODCAST_PAUSE                       {override val eventName: String
                                                get() = "podcast_pause" },
        PODCAST_RESUME                      {override val eventName: String
                                                get() = "podcast_resume" },
        PODCAST_STOP                        {override val eventName: String
                                                get() = "podcast_stop" },
        PODCAST_ERROR                       {override val eventName: String
                                                get() = "podcast_error" },

        YOUTUBE_VIDEO_START                 {override val eventName: String
                                                get() = "youtube_video_start" },
        YOUTUBE_VIDEO_PAUSE                 {override val eventName: String
                                                get() = "youtube_video_pause" },
        YOUTUBE_VIDEO_RESUME                {override val eventName: String
                                                get() = "youtube_video_resume" },
        YOUTUBE_VIDEO_STOP                  {override val eventName: String
                                                get() = "youtube_video_stop" },
        YOUTUBE_VIDEO_ERROR                 {override val eventName: String
                                                get() = "youtube_video_error" },

        PAGE_VIEW                           {override val eventName: String
                                                get() = "screen_view" },

        PODCAST_ITEM_DOWNLOAD_STARTED       {override val eventName: String
                                                get() = "podcast_download_started" },
        PODCAST_ITEM_DOWNLOAD_COMPLETE      {override val eventName: String
                                                get() = "podcast_download_complete" },

        NETWORK_CONNECTION_CHANGE           {override val eventName: String
                                                get() = "network_connection_changed" },
        CAR_DIRECTORY_NAVIGATION            {override val eventName: String
                                                get() = "car_directory_navigation" },
        CAR_DIRECTORY_ITEM_SELECTED         {override val eventName: String
                                                get() = "car_directory_item_selected" },
        CHROMECAST_SESSION_START            {override val eventName: String
                                                get() = "chromecast_session_start" },
        CHROMECAST_SESSION_END              {override val eventName: String
                                                get() = "chromecast_session_end"}

    }

    /**
     * Predefined place holder keys for the {@code values} map {@code HashMap<AIMAnalyticEvent.PlaceHolderType, String>}
     */
    enum class PlaceHolder : AIMAnalyticEvent.PlaceHolderType
    {
        // Each placeholder name is the constant's own name between hash signs, so SCREEN_NAME
        // gives #SCREEN_NAME#; keeping that pattern for new constants keeps the names distinct.
        // LOCATION_ENABLED here is separate from the Event constant of the same name, which
        // reports location_enabled.
        SCREEN_NAME                                 {override val placeHolderName: String
                                                        get() = "#SCREEN_NAME#"},

        APP_NAME                                    {override val placeHolderName: String
                                                        get() = "#APP_NAME#"},
        VERSION_NUMBER                              {override val placeHolderName: String
                                                        get() = "#VERSION_NUMBER#"},

        NOW_PLAYING_STATION_ID                      {override val placeHolderName: String
                                                        get() = "#NOW_PLAYING_STATION_ID#"},
        NOW_PLAYING_STATION_NAME                    {override val placeHolderName: String
                                                        get() = "#NOW_PLAYING_STATION_NAME#"},
        AUDIO_ROOT                                  {override val placeHolderName: String
                                                        get() = "#AUDIO_ROOT#"},
        STREAM_LISTENING_DURATION                   {override val placeHolderName: String
                                                        get() = "#STREAM_LISTENING_DURATION#"},
        STREAM_TOTAL_LISTENING_DURATION             {override val placeHolderName: String
                                                        get() = "#STREAM_TOTAL_LISTENING_DURATION#"},

        NOW_PLAYING_PODCAST_ID                      {override val placeHolderName: String
                                                        get() = "#NOW_PLAYING_PODCAST_ID#"},
        NOW_PLAYING_PODCAST_TITLE                   {override val placeHolderName: String
                                                        get() = "#NOW_PLAYING_PODCAST_TITLE#"},
        PODCAST_LISTENING_DURATION                  {override val placeHolderName: String
                                                        get() = "#PODCAST_LISTENING_DURATION#"},
        PODCAST_TOTAL_LISTENING_DURATION            {override val placeHolderName: String
                                                        get() = "#PODCAST_TOTAL_LISTENING_DURATION#"},
        PODCAST_POSITION                            {override val placeHolderName: String
                                                        get() = "#PODCAST_POSITION#"},
        PODCAST_DURATION                            {override val placeHolderName: String
                                                        get() = "#PODCAST_DURATION#"},

        LOCATION_ENABLED                            {override val placeHolderName: String
                                                        get() = "#LOCATION_ENABLED#"},
        NETWORK_CONNECTION_TYPE                     {override val placeHolderName: String
                                                        get() = "#NETWORK_CONNECTION_TYPE#"},
        NETWORK_CARRIER_NAME                        {override val placeHolderName: String
                                                        get() = "#NETWORK_CARRIER_NAME#"},
        PLATFORM                                    {override val placeHolderName: String
                                                        get() = "#PLATFORM#"},
        ERROR_DESCRIPTION                           {override val placeHolderName: String
                                                        get() = "#ERROR_DESCRIPTION#"},
        CHROMECAST_CONNECTION_NAME                  {override val placeHolderName: String
                                                        get() = "#CHROMECAST_CONNECTION_NAME#"},

        CAR_DIRECTORY_NAME                          {override val placeHolderName: String
                                                        get() = "#CAR_DIRECTORY_NAME#"},
        CAR_PLATFORM                                {override val placeHolderName: String
                                                        get() = "#CAR_PLATFORM#"},
        CAR_ITEM_NAME                               {override val placeHolderName: String
                                                        get() = "#CAR_ITEM_NAME#"},

        YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION      {override val placeHolderName: String
                                                        get() = "#YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION#"},
        YOUTUBE_VIDEO_LISTENING_DURATION            {override val placeHolderName: String
                                                        get() = "#YOUTUBE_VIDEO_LISTENING_DURATION#"},
        YOUTUBE_VIDEO_TITLE                         {override val placeHolderName: String
                                                        get() = "#YOUTUBE_VIDEO_TITLE#"}
    }
}
