/*
 * Checked exception whose shared NOT_YET_DELIVERED instance reports a vehicle that is not yet
 * delivered; because the instance is reused, its stack trace comes from class loading.
 */
package app.vehicle.delivery;

public final class UnknownAccount extends Exception {
    public static final UnknownAccount NOT_YET_DELIVERED = new UnknownAccount("Vehicle was not yet delivered");

    public UnknownAccount(String detailMessage) {
        super(detailMessage);
    }
}
