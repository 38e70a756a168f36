package app.biometric.spin;

/**
 * Marker type for the channel between the S-PIN flows and the activity; implementers are cast to
 * their concrete class at use.
 */
public interface ItemRepository {
}
