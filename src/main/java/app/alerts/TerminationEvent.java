/*
 * Marker grouping termination alerts; adds nothing beyond TypedAlert.
 */
package app.alerts;

public interface TerminationEvent extends TypedAlert {

}
