package app.alerts;

import model.AlertType;

/**
 * Zu Unterscheidung der typen von events
 */
public interface TypedEvent extends Event {
    AlertType getType();
}
