package app.places2;

import java.util.List;

import travel.TravelData;

import map.overlay.GeoLocation;

/**
 * Full venue contract; the leading getters repeat those in VenueBasics.
 */
public interface VenueDetails {
    String getAddress();

    String getPhone();

    TravelData getCategory();

    String getDescription();

    Address2 getSchedule();

    List getTags();

    GeoLocation getLocation();

    String getName();

    Contact getStatus();

    Boolean isOpen();

    PlaceReview getOwner();

    List getPhotos();
}
