/*
 * Gson target for the categories feed: named, typed categories, each listing podcast series.
 */
package fr.eldavan.android.model;

import java.util.ArrayList;
import java.util.List;

public class ShowCategoriesResponse {
    public ArrayList<Category> categories;

    public static class Category {
        public String name;
        public String type;
        public List<SeriesItem> series;
    }
}
