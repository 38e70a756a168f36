package app.parking.pay;

import app.analytics3.ActionKind;

/**
 * The navigator as the parking payment actions hold it; the app's Navigator implements it.
 */
public interface ProfileStore {
    void navigateTo(ActionKind action);
}
