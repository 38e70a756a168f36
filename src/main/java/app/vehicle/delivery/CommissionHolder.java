package app.vehicle.delivery;

public interface CommissionHolder {
    /**
     * Returns the vehicle identifier this holder refers to.
     */
    VehicleIdentifier getVehicle();
}
