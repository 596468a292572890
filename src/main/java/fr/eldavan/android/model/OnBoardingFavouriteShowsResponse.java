/*
 * Gson fills item from the JSON item array of the onboarding reply.
 */
package fr.eldavan.android.model;

import java.util.List;

public class OnBoardingFavouriteShowsResponse {
    public List<SeriesItem> item;
}
