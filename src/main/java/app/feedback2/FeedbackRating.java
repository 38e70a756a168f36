package app.feedback2;

/**
 * The user's overall verdict in a piece of feedback.
 */
public enum FeedbackRating {
    Good,
    Neutral,
    Bad
}
