/*
 * Gson model: item lists brands, each with an id, name and series.
 */
package fr.eldavan.android.model;

import java.util.List;

public class ODBrandsFeedResponse {

    public List<Brand> item;

    public static class Brand {
        public int rpId;
        public String brandName;
        public List<SeriesItem> series;
    }
}
