package app.spin2;

import com.google.android.gms.internal.measurement.J0_2;

/**
 * Value holder; equality covers all three fields.
 */
public final class SpinStatus {

    public final ParkingManeuver state;

    public final int remainingTries;

    public final long lockedWaitingTime;

    public SpinStatus(ParkingManeuver clutchingStage, int i, long j) {
        this.state = clutchingStage;
        this.remainingTries = i;
        this.lockedWaitingTime = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpinStatus)) {
            return false;
        }
        SpinStatus other = (SpinStatus) obj;
        ParkingManeuver clutchingStage = this.state;
        if (clutchingStage != other.state) {
            return false;
        }
        if (this.remainingTries != other.remainingTries) {
            return false;
        }
        // The waiting time is compared through yu.a_2 rather than with ==.
        if (!yu.a_2.d(this.lockedWaitingTime, other.lockedWaitingTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines fields in 31 multiples, state first, then remainingTries, then the waiting
        // time.
        int hash = J0_2.y(this.remainingTries, this.state.hashCode() * 31, 31);
        // Read but unused; the result does not depend on it.
        int companion = yu.a_2.g;
        return Long.hashCode(this.lockedWaitingTime) + hash;
    }

    @Override
    public final String toString() {
        // The waiting time is formatted by yu.a_2 rather than printed as a raw long.
        String waitingTime = yu.a_2.o(this.lockedWaitingTime);
        return "SpinStatus(state=" + this.state + ", remainingTries=" + this.remainingTries + ", lockedWaitingTime=" + waitingTime + ")";
    }
}
