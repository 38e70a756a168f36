/*
 * Combines VenueDetails and VenueBasics into one type with no members of its own.
 */
package app.places2;

public interface Venue extends VenueDetails, VenueBasics {
}
