package app.parking3;

import app.state5.Listener;

/**
 * View state holding one flag. equals, hashCode and toString use only isSelected, so two states
 * with the same flag compare equal.
 */
public final class PaidParkingState implements Listener {
    public final boolean isSelected;

    public PaidParkingState(boolean z) {
        this.isSelected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaidParkingState)) {
            return false;
        }
        // Only another PaidParkingState can match; a PayGasStationsState with the same flag and
        // the same toString text is still unequal.
        return this.isSelected == ((PaidParkingState) obj).isSelected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSelected);
    }

    @Override
    public final String toString() {
        return new StringBuilder("State(isSelected=").append(this.isSelected).append(")").toString();
    }
}
