package app.parking.data;

import app.analytics3.ActionKind;

/**
 * The navigator as the parking data side holds it; the app's Navigator implements it.
 */
public interface ParkingDataSource extends MeldeNorFlags {
    void navigateTo(ActionKind action);
}
