package app.account2;

/**
 * Marker interface with no members.
 */
public interface Target2 {
}
