package uk.co.eldavan.base.model;

/**
 * Marks a feed whose results go to the show categories manager.
 */
public interface ShowCategoriesFeedType {
}
