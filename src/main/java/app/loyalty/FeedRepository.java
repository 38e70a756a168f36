package app.loyalty;

/**
 * Store of the member's enrolment, referral and selected tab.
 */
public interface FeedRepository {
}
