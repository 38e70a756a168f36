package app.parking;

import app.analytics3.ActionKind;

/**
 * The navigator as the parking actions hold it; the app's Navigator implements it.
 */
public interface MessagesDependencies {
    void navigateTo(ActionKind action);
    void navigateToSubscriptions();
}
