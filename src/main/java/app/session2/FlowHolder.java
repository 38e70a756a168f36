package app.session2;

/**
 * A holder of event channels that screens and receivers share (such as the event channel holder).
 */
public interface FlowHolder {
}
