package app.loyalty;

/**
 * Store of the member's challenges; the session holder that implements it keeps the current challenges.
 */
public interface ArticleRepository {
}
