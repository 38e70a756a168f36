package app.telemetry;

/**
 * What supplies telemetry its Android context (context.ContextHolder holds one); it has no members.
 */
public interface TelemetryProvider {
}
