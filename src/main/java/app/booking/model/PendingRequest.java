package app.booking.model;

/**
 * What the service booking screen does once the user comes back from a selection screen.
 */
public enum PendingRequest {
    ServiceDetail,
    Service
}
