package uk.co.eldavan.base.model;

/**
 * Marks a feed whose results go to the featured categories manager.
 */
public interface FeaturedCategoriesFeedType {
}
