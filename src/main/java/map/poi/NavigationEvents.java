package map.poi;

import kotlinx.coroutines.Job;

import app.route2.Waypoint;

/**
 * Event stream plus callbacks for the map screen's listener, errors and messages.
 */
public interface NavigationEvents {
    Job getEvents();

    void setListener(Waypoint pendingState);

    void showError(String str);

    void showMessage(String str);

    // The detail drawers' phone and web links (StationDetailViewModel, PoiDetailsRepository).
    void callPhone(String phoneNumber);

    void openWebsite(String web);
}
