package app.loyalty;

/**
 * Store of the loyalty member account; the session holder that implements it keeps its state.
 */
public interface AccountRepository {
}
