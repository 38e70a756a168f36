package app.loyalty;

/**
 * Store of the member's rewards; the session holder that implements it keeps the selected rewards.
 */
public interface ConfigRepository {
}
