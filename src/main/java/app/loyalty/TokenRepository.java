package app.loyalty;

/**
 * Store of the member's transactions; the session holder that implements it keeps their state.
 */
public interface TokenRepository {
}
