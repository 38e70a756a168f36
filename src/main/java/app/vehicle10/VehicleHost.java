package app.vehicle10;

import app.analytics3.ActionKind;

/**
 * The navigator as the vehicle screens hold it; the app's Navigator implements it.
 */
public interface VehicleHost {
    void navigateTo(ActionKind action);
    void navigateToLogin(boolean clearBackStack);
}
