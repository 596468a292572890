package fr.eldavan.android.model;

import java.util.List;

/**
 * Gson target: the places onboarding lets the user pick as their location.
 */
public class OnBoardingLocationResponse {
    public List<LocationSuggestion> locations;

    public static class LocationSuggestion {
        public String name;
        /** The place's point, which the feeds that take a location are sent; null when not given. */
        public Double latitude;
        public Double longitude;
    }
}
