package alertmodel;

/**
 * How an alert of the parking assistant is resolved: the user has to act, or the app waits until
 * the vehicle reports a change.
 */
public enum AlertType {
    USER_ACTION_REQUIRED,
    WAITING_FOR_CHANGE_ON_VEHICLE
}
