/*
 * Shared state for an active charging session with a 20000 ms duration. Any two instances are
 * equal, which matches the constant hash code.
 */
package app.veltelio;

public final class ActiveChargingSession extends ChargingSessionState {
    public static final ActiveChargingSession ActiveSession = new ActiveChargingSession(20000L);

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ActiveChargingSession) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return 998687056;
    }

    public final String toString() {
        return "ActiveChargingSession";
    }

    public ActiveChargingSession(long durationMs) {
        super(durationMs);
    }
}
