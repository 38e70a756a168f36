/*
 * Immutable MeldeNor view state that records whether a guest nomination event arrived and whether
 * a valid code was scanned. isInvalidCodeScanned is derived from the scan flag, and changes are
 * made through the static copy. Equality and hashing use only the two constructor inputs.
 */
package app.parking.ui;

import app.state5.Listener;

public final class State implements Listener {
    public final boolean guestNominationEventReceived;
    public final boolean isInvalidCodeScanned;
    public final boolean isValidCodeScanned;

    public State(boolean guestNominationEventReceived, boolean isValidCodeScanned) {
        this.guestNominationEventReceived = guestNominationEventReceived;
        this.isValidCodeScanned = isValidCodeScanned;
        // Derived rather than passed in, so it is always the opposite of isValidCodeScanned and a
        // state is never both valid and invalid.
        this.isInvalidCodeScanned = !isValidCodeScanned;
    }

    // Mask bit 1 keeps the current guest flag, bit 2 keeps the current scan flag.
    public static State copy(State state, boolean guestNominationEventReceived, boolean isValidCodeScanned, int mask) {
        // For example, copy(s, true, false, 2) sets the guest flag to true and keeps s's scan
        // flag, which is how StateCollector records a nomination.
        if ((mask & 1) != 0) {
            guestNominationEventReceived = state.guestNominationEventReceived;
        }
        if ((mask & 2) != 0) {
            isValidCodeScanned = state.isValidCodeScanned;
        }
        return new State(guestNominationEventReceived, isValidCodeScanned);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof State)) {
            return false;
        }
        if (this.guestNominationEventReceived != ((State) obj).guestNominationEventReceived) {
            return false;
        }
        // isInvalidCodeScanned needs no comparison here, because it follows from
        // isValidCodeScanned.
        return this.isValidCodeScanned == ((State) obj).isValidCodeScanned;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.guestNominationEventReceived);
        // The two Boolean hashes are combined with the usual multiplier 31: for guest true and
        // scan false, 1231 * 31 + 1237 gives 39398.
        return Boolean.hashCode(this.isValidCodeScanned) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "State(guestNominationEventReceived=" + this.guestNominationEventReceived + ", isValidCodeScanned=" + this.isValidCodeScanned + ')';
    }
}
