package app.alerts;

/**
 * Alert that tells how it is resolved through its {@link alertmodel.AlertType}.
 */
public interface Alert extends TypedEvent {
}
