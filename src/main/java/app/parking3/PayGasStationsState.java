package app.parking3;

import app.state5.Listener;

/**
 * View state holding one flag. equals, hashCode and toString use only isSelected, so two states
 * with the same flag compare equal.
 */
public final class PayGasStationsState implements Listener {
    public final boolean isSelected;

    public PayGasStationsState(boolean z) {
        this.isSelected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayGasStationsState)) {
            return false;
        }
        // Only another PayGasStationsState can match; a PaidParkingState with the same flag and
        // the same toString text is still unequal.
        return this.isSelected == ((PayGasStationsState) obj).isSelected;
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
