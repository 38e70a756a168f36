package app.feedback

/** The rating picked on the feedback form; None until the user picks one. */
enum class Rating {
    None,
    Negative,
    Neutral,
    Positive,
}
