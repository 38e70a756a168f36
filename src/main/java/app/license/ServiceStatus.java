package app.license;

/**
 * Licence status of one subscribed service as the backend reports it (NOT_LICENSED, EXPIRED,
 * PENDING, PROLONGABLE, LICENSED); anything else counts as a defect.
 */
public enum ServiceStatus {
    NotLicensed,
    Expired,
    Pending,
    Prolongable,
    Licensed,
    Defect
}
