package app.loyalty;

/**
 * Source of the loyalty programme's content for the reward screens.
 */
public interface ContentRepository {
}
