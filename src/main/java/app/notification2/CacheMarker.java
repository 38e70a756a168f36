/*
 * Marker type with no members; FlowBuilder and EventDispatch cast it to ChannelFactory.
 */
package app.notification2;

public interface CacheMarker {}
