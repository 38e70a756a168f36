package app.beacon;

/**
 * Exposes the scanner's current state as a BeaconId.
 */
public abstract class BeaconScannerStateHolder {
    public abstract BeaconId getState();
}
