package app.parking.data;

/**
 * The navigator as the parking actions (license plate, map parking, consent, sessions) hold it;
 * they cast it back to the app's Navigator, which implements it through ParkingDataSource.
 */
public interface MeldeNorFlags {
}
