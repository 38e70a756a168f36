package app.textfield

/** The kind of a status sign or indicator, which picks its icon and colour. */
enum class SignKind {
    Neutral,
    Positive,
    Warning,
    Alert,
}
