package uk.co.eldavan.base;

/**
 * Type of feed from Promoted OD.
 */
public interface PromotedODFeedType {
}
