package app.ui.callback;

import app.alerts.EventSink;

/**
 * Receives a sink paired with an action value for that sink to handle.
 */
public interface ActionDispatcher {
    void dispatch(EventSink sink, mu.a_2 action);
}
