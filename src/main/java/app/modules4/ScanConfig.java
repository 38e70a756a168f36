package app.modules4;

/**
 * The vehicle identifier source: the repository that stores the VIN or commission id of the car
 * being set up (garage.render.VehicleIdentifierRepository). CoroutineDispatchers reads its shared
 * identifier flow through it.
 */
public interface ScanConfig {
}
