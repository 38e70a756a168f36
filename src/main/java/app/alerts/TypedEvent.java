package app.alerts;

import alertmodel.AlertType;

/**
 * Zu Unterscheidung der typen von events
 */
public interface TypedEvent extends Event {
    AlertType getType();
}
