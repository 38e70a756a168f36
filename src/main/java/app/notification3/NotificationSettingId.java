package app.notification3;

/**
 * The notification topics the user can switch on and off in the notification settings; Marketing
 * also carries the marketing consent.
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
    Marketing
}
