package app.mapscreen;

import app.analytics3.ActionKind;

/**
 * The navigator as the map screen holds it; the app's Navigator implements it.
 */
public interface ToStringHelper {
    void navigateTo(ActionKind action);
}
