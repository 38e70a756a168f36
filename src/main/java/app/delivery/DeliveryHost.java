package app.delivery;

import app.analytics3.ActionKind;

/**
 * The navigator as the delivery screens hold it; the app's Navigator implements it.
 */
public interface DeliveryHost {
    void navigateTo(ActionKind action);
    void navigateToHome();
    void navigateToDefault();
}
