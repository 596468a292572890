package fr.eldavan.android.model;

import java.util.List;

/**
 * Gson target: the ids of the stations onboarding suggests as favourites.
 */
public class OnBoardingFavouritesResponse {
    public List<String> services;
}
