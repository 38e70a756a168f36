package app.account2;

/**
 * Marker interface with no members: a holder of cached state that can be reset.
 */
public interface Target1 {
}
