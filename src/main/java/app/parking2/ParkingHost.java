/*
 * Empty marker type; ParkingFlagReader casts its host to ParkingPreferences to reach the store.
 */
package app.parking2;

public interface ParkingHost {
}
