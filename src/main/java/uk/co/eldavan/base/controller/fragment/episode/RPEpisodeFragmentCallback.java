package uk.co.eldavan.base.controller.fragment.episode;

import uk.co.eldavan.base.controller.fragment.RPFragment;

/**
 * The host of the episode page; the page only loads other pages (its show page).
 */
public interface RPEpisodeFragmentCallback extends RPFragment.RPFragmentCallback {
}
