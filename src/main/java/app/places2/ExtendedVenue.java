package app.places2;

import java.util.List;

/**
 * Same as a venue, plus a list of items.
 */
public interface ExtendedVenue extends VenueDetails, VenueBasics {
    List getItems();
}
