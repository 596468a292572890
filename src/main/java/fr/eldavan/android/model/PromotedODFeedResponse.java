/*
 * Gson fills item from the JSON item array; the manager skips null entries.
 */
package fr.eldavan.android.model;

import java.util.List;

public class PromotedODFeedResponse {
    public List<SeriesItem> item;
}
