package app.feedback

/**
 * The rating picked on the feedback form; None until the user picks one. The order is the original's: the rating
 * icons (app.quaralix.RatingIconLambda) read it by ordinal (0 negative, 1 neutral, 2 positive, 3 none).
 */
enum class Rating {
    Negative,
    Neutral,
    Positive,
    None,
}
