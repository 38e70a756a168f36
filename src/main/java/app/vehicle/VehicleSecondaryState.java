/*
 * A value pair of a VehicleProperty and a Severity, with equality, hashing and printing defined
 * over both fields.
 */
package app.vehicle;

public final class VehicleSecondaryState {
    public final VehicleProperty property;
    public final Severity state;

    public VehicleSecondaryState(VehicleProperty property, Severity severity) {
        this.property = property;
        this.state = severity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleSecondaryState)) {
            return false;
        }
        VehicleSecondaryState vehicleSecondaryState = (VehicleSecondaryState) obj;
        // Both fields are compared with ==, by reference.
        return this.property == vehicleSecondaryState.property && this.state == vehicleSecondaryState.state;
    }

    @Override
    public final int hashCode() {
        // hash = state hash + 31 × property hash, so property hash 1 with state hash 4 gives 35.
        // Either field being null throws NullPointerException here.
        return this.state.hashCode() + (this.property.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "VehicleSecondaryState(property=" + this.property + ", state=" + this.state + ")";
    }
}
