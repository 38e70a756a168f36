/*
 * Charging session state that carries a start timestamp and always has a 10000 ms duration.
 */
package app.veltelio;

import app.compose3.ComposeNavHelper;

public final class StartStopChargingSessionCmdSent extends ChargingSessionState {
    public final long startTimestamp;

    public StartStopChargingSessionCmdSent(long startTimestamp) {
        super(10000L);
        this.startTimestamp = startTimestamp;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartStopChargingSessionCmdSent)) {
            return false;
        }
        StartStopChargingSessionCmdSent startStopChargingSessionCmdSent = (StartStopChargingSessionCmdSent) o;
        // Equality and hash use only startTimestamp, since the duration is the same for all
        // instances.
        return this.startTimestamp == startStopChargingSessionCmdSent.startTimestamp;
    }

    public final int hashCode() {
        return Long.hashCode(this.startTimestamp);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StartStopChargingSessionCmdSent(startTimestamp=");
        // appendAndToString receives the timestamp, the closing parenthesis and the builder that
        // already holds the prefix.
        return ComposeNavHelper.appendAndToString(this.startTimestamp, ")", sb);
    }
}
