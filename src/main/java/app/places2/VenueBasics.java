package app.places2;

import travel.TravelData;

import map.overlay.GeoLocation;

/**
 * Minimal venue fields shared with VenueDetails.
 */
public interface VenueBasics {
    String getAddress();

    String getPhone();

    TravelData getCategory();

    String getDescription();

    GeoLocation getLocation();

    String getName();
}
