package map.poi;

import Bu.l0;

import app.route2.Waypoint;

/**
 * Event stream plus callbacks for the map screen's listener, errors and messages.
 */
public interface NavigationEvents {
    l0 getEvents();

    void setListener(Waypoint pendingState);

    void showError(String str);

    void showMessage(String str);
}
