package uk.co.eldavan.stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stub server's catalogue, read from the JSON files in stubs/catalogue: stations (with their
 * categories, places and tracks), shows and podcast episodes, each station's day plan and the
 * featured lists. Everything that depends on the time (the programmes of a day, what is on air,
 * which catch-up episodes exist) is worked out here from the plan and the current time.
 */
public class Catalogue {

    /** A category of stations (Pop, News, ...). */
    public static class Category {
        public String id;
        public String name;
        public boolean onboarding;
    }

    /** A place with the local stations heard within radiusKm of it. */
    public static class Location {
        public String id;
        public String name;
        public double latitude;
        public double longitude;
        public double radiusKm;
    }

    /** A track a music station plays. */
    public static class Track {
        public String name;
        public String artist;
    }

    /** A live station; location is null for a national one. */
    public static class Station {
        public String id;
        public String name;
        public String description;
        public String colour;
        public List<String> categories = new ArrayList<>();
        public String location;
        public int toneHz;
        public String twitter;
        public String facebook;
        public String dab;
        public String fm;
        /** The low-quality stream is given as a .pls playlist. */
        public boolean lqPlaylist;
        /** The station's own web page, under the server's web/, which its page shows; null for none. */
        public String webPage;
    }

    /** An on-demand genre; also the show categories. */
    public static class Genre {
        public String id;
        public String name;
    }

    /** A podcast episode as listed in the catalogue. */
    public static class PodcastEpisode {
        public String name;
        public String description;
        public int ageDays;
        public int minutes;
    }

    /**
     * A series: a podcast with its own episodes, or a radio show whose past programmes are its
     * catch-up episodes for catchupDays days.
     */
    public static class Series {
        public String id;
        public String rpId;
        public String name;
        public String description;
        public String genre;
        public String colour;
        public int catchupDays;
        public boolean podcast;
        public List<PodcastEpisode> episodes = new ArrayList<>();
    }

    /** One entry of a station's day plan, on the days named (every day when none). */
    public static class Slot {
        public String start;
        public int minutes;
        public String name;
        public String description;
        public String series;
        public List<String> days;
    }

    /** The featured and promoted lists. */
    public static class Featured {
        public List<String> trending = new ArrayList<>();
        public List<String> featuredStations = new ArrayList<>();
        public List<String> featuredCategories = new ArrayList<>();
        public List<String> onboardingStations = new ArrayList<>();
        public List<String> onboardingSeries = new ArrayList<>();
        public List<String> promotedSeries = new ArrayList<>();
        public Covid covid = new Covid();
    }

    /** Stations and series carrying COVID-19 information. */
    public static class Covid {
        public List<String> live = new ArrayList<>();
        public List<String> series = new ArrayList<>();
    }

    /** A programme of a station's plan on a given day. */
    public static class Programme {
        public Station station;
        public Slot slot;
        public Series series;
        public Instant start;
        public Instant stop;

        public String getId() {
            return "c-" + station.id + "-" + PROGRAMME_ID_TIME.format(start);
        }

        public String getName() {
            return series != null ? series.name : slot.name;
        }

        public String getDescription() {
            return series != null ? series.description : slot.description;
        }

        public boolean covers(Instant time) {
            return !time.isBefore(start) && time.isBefore(stop);
        }
    }

    /** An on-demand episode: a podcast episode or a past programme of a radio show. */
    public static class Episode {
        public String id;
        public Series series;
        public String name;
        public String description;
        public Instant availableStart;
        public Instant availableStop;
        public long durationMs;
        /** The programme it was, for catch-up; null for a podcast episode. */
        public Programme programme;
    }

    private static final DateTimeFormatter PROGRAMME_ID_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmm").withZone(ZoneId.of("UTC"));
    private static final int PODCAST_AVAILABLE_DAYS = 60;

    public String timeZone;
    public List<Category> categories = new ArrayList<>();
    public List<Location> locations = new ArrayList<>();
    public Map<String, List<Track>> tracks = new LinkedHashMap<>();
    public List<Station> stations = new ArrayList<>();
    public List<Genre> genres = new ArrayList<>();
    public List<Series> series = new ArrayList<>();
    public Map<String, List<Slot>> schedules = new LinkedHashMap<>();
    public Featured featured = new Featured();

    /**
     * Reads stations.json, shows.json, schedules.json and featured.json from the folder.
     */
    public static Catalogue load(File folder) throws IOException {
        Gson gson = new Gson();
        Catalogue catalogue = read(gson, new File(folder, "stations.json"), Catalogue.class);
        Catalogue shows = read(gson, new File(folder, "shows.json"), Catalogue.class);
        catalogue.genres = shows.genres;
        catalogue.series = shows.series;
        catalogue.schedules = read(gson, new File(folder, "schedules.json"), new TypeToken<LinkedHashMap<String, List<Slot>>>() {}.getType());
        catalogue.featured = read(gson, new File(folder, "featured.json"), Featured.class);
        return catalogue;
    }

    private static <T> T read(Gson gson, File file, java.lang.reflect.Type type) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        }
    }

    public ZoneId getZone() {
        return ZoneId.of(timeZone);
    }

    // region Look-ups

    public Station getStation(String id) {
        for (Station station : stations) {
            if (station.id.equals(id)) return station;
        }
        return null;
    }

    public Series getSeries(String id) {
        for (Series item : series) {
            if (item.id.equals(id)) return item;
        }
        return null;
    }

    public Category getCategory(String id) {
        for (Category category : categories) {
            if (category.id.equals(id)) return category;
        }
        return null;
    }

    public Genre getGenre(String id) {
        for (Genre genre : genres) {
            if (genre.id.equals(id)) return genre;
        }
        return null;
    }

    public Location getLocation(String id) {
        for (Location location : locations) {
            if (location.id.equals(id)) return location;
        }
        return null;
    }

    public List<Station> getStationsInCategory(String categoryId) {
        List<Station> found = new ArrayList<>();
        for (Station station : stations) {
            if (station.categories.contains(categoryId)) found.add(station);
        }
        return found;
    }

    public List<Series> getSeriesOfStation(String rpId) {
        List<Series> found = new ArrayList<>();
        for (Series item : series) {
            if (item.rpId.equals(rpId)) found.add(item);
        }
        return found;
    }

    // endregion

    // region Places

    /**
     * Great-circle distance in kilometres.
     */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The places whose area holds the point, nearest first.
     */
    public List<Location> getLocationsAt(final double latitude, final double longitude) {
        List<Location> found = new ArrayList<>();
        for (Location location : locations) {
            if (distanceKm(latitude, longitude, location.latitude, location.longitude) <= location.radiusKm) found.add(location);
        }
        Collections.sort(found, new Comparator<Location>() {
            @Override
            public int compare(Location a, Location b) {
                return Double.compare(distanceKm(latitude, longitude, a.latitude, a.longitude), distanceKm(latitude, longitude, b.latitude, b.longitude));
            }
        });
        return found;
    }

    /**
     * The places named: those whose name equals or starts with the text, ignoring case.
     */
    public List<Location> getLocationsNamed(String name) {
        List<Location> found = new ArrayList<>();
        if (name == null || name.trim().isEmpty()) return found;
        String lower = name.trim().toLowerCase(Locale.ENGLISH);
        for (Location location : locations) {
            if (location.name.toLowerCase(Locale.ENGLISH).startsWith(lower)) found.add(location);
        }
        return found;
    }

    /**
     * The local stations of the places, in the order of the places.
     */
    public List<Station> getStationsOf(List<Location> places) {
        List<Station> found = new ArrayList<>();
        for (Location place : places) {
            for (Station station : stations) {
                if (place.id.equals(station.location)) found.add(station);
            }
        }
        return found;
    }

    // endregion

    // region Time

    /**
     * The programmes of the station's plan that start on the day (local time), in order.
     */
    public List<Programme> getProgrammes(Station station, LocalDate day) {
        List<Programme> programmes = new ArrayList<>();
        List<Slot> slots = schedules.get(station.id);
        if (slots == null) return programmes;
        String dayName = day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toLowerCase(Locale.ENGLISH);
        for (Slot slot : slots) {
            if (slot.days != null && !slot.days.contains(dayName)) continue;
            Programme programme = new Programme();
            programme.station = station;
            programme.slot = slot;
            programme.series = slot.series != null ? getSeries(slot.series) : null;
            ZonedDateTime start = ZonedDateTime.of(day, LocalTime.parse(slot.start), getZone());
            programme.start = start.toInstant();
            programme.stop = start.plusMinutes(slot.minutes).toInstant();
            programmes.add(programme);
        }
        Collections.sort(programmes, new Comparator<Programme>() {
            @Override
            public int compare(Programme a, Programme b) {
                return a.start.compareTo(b.start);
            }
        });
        return programmes;
    }

    /**
     * The programmes from daysBefore days before the day of the time to daysAfter days after it.
     */
    public List<Programme> getProgrammes(Station station, Instant time, int daysBefore, int daysAfter) {
        List<Programme> programmes = new ArrayList<>();
        LocalDate today = time.atZone(getZone()).toLocalDate();
        for (int d = -daysBefore; d <= daysAfter; d++) {
            programmes.addAll(getProgrammes(station, today.plusDays(d)));
        }
        return programmes;
    }

    /**
     * The programme on air at the time; null when the plan has a gap then.
     */
    public Programme getOnAir(Station station, Instant time) {
        for (Programme programme : getProgrammes(station, time, 1, 0)) {
            if (programme.covers(time)) return programme;
        }
        return null;
    }

    /**
     * The tracks of the station's first category that has any; empty for a talk station.
     */
    public List<Track> getTracks(Station station) {
        for (String category : station.categories) {
            List<Track> list = tracks.get(category);
            if (list != null && !list.isEmpty()) return list;
        }
        return Collections.emptyList();
    }

    /**
     * The minutes each track plays for.
     */
    public static final int TRACK_MINUTES = 4;

    /**
     * The track playing at the time: the station's list in turn, one every TRACK_MINUTES minutes,
     * each station starting at a different place. Null for a talk station.
     */
    public Track getTrack(Station station, Instant time) {
        List<Track> list = getTracks(station);
        if (list.isEmpty()) return null;
        long slot = time.getEpochSecond() / (TRACK_MINUTES * 60L);
        return list.get((int) ((slot + stations.indexOf(station)) % list.size()));
    }

    /**
     * Where the track playing at the time started.
     */
    public static Instant getTrackStart(Instant time) {
        long length = TRACK_MINUTES * 60L;
        return Instant.ofEpochSecond(time.getEpochSecond() / length * length);
    }

    /**
     * The episodes of the series available at the time, newest first.
     */
    public List<Episode> getEpisodes(Series item, Instant time) {
        List<Episode> episodes = new ArrayList<>();
        if (item.podcast) {
            LocalDate today = time.atZone(getZone()).toLocalDate();
            for (int i = 0; i < item.episodes.size(); i++) {
                PodcastEpisode listed = item.episodes.get(i);
                Episode episode = new Episode();
                episode.id = item.id + "-" + (item.episodes.size() - i);
                episode.series = item;
                episode.name = listed.name;
                episode.description = listed.description;
                episode.availableStart = ZonedDateTime.of(today.minusDays(listed.ageDays), LocalTime.MIDNIGHT, getZone()).toInstant();
                episode.availableStop = episode.availableStart.plus(PODCAST_AVAILABLE_DAYS, ChronoUnit.DAYS);
                episode.durationMs = listed.minutes * 60_000L;
                episodes.add(episode);
            }
        } else if (item.catchupDays > 0) {
            Station station = getStation(item.rpId);
            if (station == null) return episodes;
            for (Programme programme : getProgrammes(station, time, item.catchupDays, 0)) {
                if (programme.series != item || programme.stop.isAfter(time)) continue;
                Instant availableStop = programme.start.plus(item.catchupDays, ChronoUnit.DAYS);
                if (!availableStop.isAfter(time)) continue;
                Episode episode = new Episode();
                episode.id = programme.getId();
                episode.series = item;
                episode.name = item.name + " " + programme.start.atZone(getZone()).format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH));
                episode.description = item.description;
                episode.availableStart = programme.stop;
                episode.availableStop = availableStop;
                episode.durationMs = programme.slot.minutes * 60_000L;
                episode.programme = programme;
                episodes.add(episode);
            }
        }
        Collections.sort(episodes, NEWEST_FIRST);
        return episodes;
    }

    /**
     * Every episode available at the time, newest first.
     */
    public List<Episode> getAllEpisodes(Instant time) {
        List<Episode> episodes = new ArrayList<>();
        for (Series item : series) {
            episodes.addAll(getEpisodes(item, time));
        }
        Collections.sort(episodes, NEWEST_FIRST);
        return episodes;
    }

    /**
     * The episode with the id available at the time; null when there is none.
     */
    public Episode getEpisode(String id, Instant time) {
        for (Series item : series) {
            if (!id.startsWith(item.podcast ? item.id + "-" : "c-" + item.rpId + "-")) continue;
            for (Episode episode : getEpisodes(item, time)) {
                if (episode.id.equals(id)) return episode;
            }
        }
        return null;
    }

    private static final Comparator<Episode> NEWEST_FIRST = new Comparator<Episode>() {
        @Override
        public int compare(Episode a, Episode b) {
            return b.availableStart.compareTo(a.availableStart);
        }
    };

    // endregion
}
