package app.notification3;

/**
 * The notification topics the user can switch on and off in the notification settings; Marketing
 * also carries the marketing consent. The backend names each service by its {@link #getValue() value}.
 * Declared in the order the settings rows read by ordinal (SettingsUpdateLambda's labels, subtitles
 * and icons, 0 to 12: the topics of {@link NotificationTopic}, Marketing the general one and
 * Maintenance the health one).
 */
public enum NotificationSettingId {
    Marketing,
    Fuel,
    Lights,
    Location,
    Charging,
    Doors,
    Departure,
    Climate,
    Maintenance,
    Security,
    Range,
    Parking,
    AuxiliaryHeating;

    /** The service id that the backend's notification settings use: the topic's name. */
    public String getValue() {
        return name();
    }
}
