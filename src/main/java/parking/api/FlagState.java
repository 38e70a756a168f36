package parking.api;

/**
 * In-memory flags of the parking screen: whether it is ready and whether the feature is enabled.
 */
public final class FlagState {
    public boolean ready;
    public boolean enabled;
    /** The id of the fuelling session that the flag was raised for (the session screen opens it). */
    public String id;
}
