/*
 * State for no charging session, shared as NoSession with a 90000 ms (90 s) duration. Any two
 * instances are equal and share one hash code.
 */
package app.veltelio;

public final class NoChargingSession extends ChargingSessionState {
    public static final NoChargingSession NoSession = new NoChargingSession(90000);

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof NoChargingSession) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return 451106229;
    }

    public final String toString() {
        return "NoChargingSession";
    }

    public NoChargingSession(long durationMs) {
        super(durationMs);
    }
}
