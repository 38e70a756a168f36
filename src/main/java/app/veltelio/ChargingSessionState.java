/*
 * Base of the charging session states; each is fixed to a duration in milliseconds at
 * construction.
 */
package app.veltelio;

public abstract class ChargingSessionState {
    public final long durationMs;

    public ChargingSessionState(long durationMs) {
        this.durationMs = durationMs;
    }
}
