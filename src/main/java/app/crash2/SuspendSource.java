/*
 * Empty marker type; FlowCollectorAdapter accepts it but casts it to CrashTimestampStore before
 * use.
 */
package app.crash2;

public interface SuspendSource {
}
