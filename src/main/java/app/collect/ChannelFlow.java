package app.collect;

/**
 * Joins state access with a mutable flow channel; it declares nothing of its own.
 */
public interface ChannelFlow extends StateSource, MutableFlowChannel {
}
