package fr.eldavan.android.model;

import java.util.List;

/**
 * Gson target: a category of stations (e.g. "Music", "News"), the ids of its stations, and
 * whether onboarding offers it.
 */
public class StationCategory {
    public String id;
    public String name;
    public boolean onboarding;
    public List<String> services;
}
