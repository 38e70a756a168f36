/*
 * State for a pending charging session, shared as PendingSession with a 10000 ms duration.
 * Equality depends only on the class, so every instance equals every other and hashes alike.
 */
package app.veltelio;

public final class PendingChargingSession extends ChargingSessionState {
    public static final PendingChargingSession PendingSession = new PendingChargingSession(10000);

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof PendingChargingSession) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return 1808076829;
    }

    public final String toString() {
        return "PendingChargingSession";
    }

    public PendingChargingSession(long durationMs) {
        super(durationMs);
    }
}
