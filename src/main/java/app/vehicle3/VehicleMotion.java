package app.vehicle3;

/**
 * Why the parking position is missing, as the vehicle reports it; app.flow.transform.VehicleStateMapper
 * maps it by order to VehiclePositionWarning (position unavailable, then in motion).
 */
public enum VehicleMotion {
    POSITION_UNAVAILABLE,
    IN_MOTION
}
