package app.map5;

import app.analytics3.ActionKind;

/**
 * The navigator as the map actions hold it; the app's Navigator implements it.
 */
public interface HttpClient {
    void navigateTo(ActionKind action);
    void navigateToMaps();
}
