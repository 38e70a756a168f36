package map.poi;

import app.analytics3.ActionKind;

/**
 * The navigator as the POI actions hold it; the app's Navigator implements it.
 */
public interface NavigatorHost {
    void navigateTo(ActionKind action);
    void handleDeepLink(String deeplink, boolean clearBackStack, boolean addChildDestinationsToBackStack);
}
