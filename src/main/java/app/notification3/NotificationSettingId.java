package app.notification3;

/**
 * The notification topics the user can switch on and off in the notification settings; Marketing
 * also carries the marketing consent. The backend names each service by its {@link #getValue() value}.
 */
public enum NotificationSettingId {
    Charging,
    Climate,
    AuxiliaryHeating,
    Departure,
    Doors,
    Lights,
    Maintenance,
    Location,
    Marketing;

    /** The service id that the backend's notification settings use: the topic's name. */
    public String getValue() {
        return name();
    }
}
