package app.telemetry;

/**
 * Holds the start time of each running use case by its label, until its end event is reported.
 */
public final class Listener {
    public final java.util.Map<String, java.time.OffsetDateTime> startTimes = new java.util.concurrent.ConcurrentHashMap<>();
}
