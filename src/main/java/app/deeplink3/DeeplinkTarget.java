package app.deeplink3;

/**
 * Marker type with no members: a holder of the pending deeplink that the link getter and setter
 * cast to Payload.
 */
public interface DeeplinkTarget {
}
