package app.loyalty;

/**
 * Store of the member's badges; the session holder that implements it keeps their state.
 */
public interface BookmarkRepository {
}
