package uk.co.eldavan.base.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One recommendation: a station id, whether it is on-demand, and the factors behind it
 * ("Affinity", "Geo", "Musicmatch", "OnDemand", "Trending").
 */
public class RecommendedItem {
    public String id;
    public boolean onDemand;
    public List<String> factors = new ArrayList<>();
}
