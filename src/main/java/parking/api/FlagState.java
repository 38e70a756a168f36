package parking.api;

/**
 * In-memory flags of the parking screen: whether it is ready and whether the feature is enabled.
 */
public final class FlagState {
    public boolean ready;
    public boolean enabled;
}
