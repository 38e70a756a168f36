package app.session2;

/**
 * A holder of event channels that screens and receivers share (see app.flowfilter.EventChannelHolder).
 */
public interface FlowHolder {
}
