/*
 * A value pair of a VehicleIconState and an int text, with equality, hashing and printing defined
 * over both fields.
 */
package app.vehicle;

import app.vehicle.status.VehicleIconState;

public final class VehicleInfoState {
    public final VehicleIconState vehicleIconState;
    public final int text;

    public VehicleInfoState(VehicleIconState vehicleIconState, int i) {
        this.vehicleIconState = vehicleIconState;
        this.text = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleInfoState)) {
            return false;
        }
        VehicleInfoState vehicleInfoState = (VehicleInfoState) obj;
        // The icon states are compared with ==, by reference, while text is compared as a plain
        // int.
        return this.vehicleIconState == vehicleInfoState.vehicleIconState && this.text == vehicleInfoState.text;
    }

    @Override
    public final int hashCode() {
        // hash = text + 31 × icon hash, so icon hash 2 with text 5 gives 67. A null
        // vehicleIconState throws NullPointerException here.
        return Integer.hashCode(this.text) + (this.vehicleIconState.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "VehicleInfoState(vehicleIconState=" + this.vehicleIconState + ", text=" + this.text + ")";
    }
}
