package uk.co.eldavan.base.model;

/**
 * Marks a feed whose results go to the featured services manager.
 */
public interface FeaturedServicesFeedType {
}
