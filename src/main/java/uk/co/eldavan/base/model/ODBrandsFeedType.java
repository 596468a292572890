/*
 * Declares an empty interface with no members.
 */
package uk.co.eldavan.base.model;

public interface ODBrandsFeedType {
}
