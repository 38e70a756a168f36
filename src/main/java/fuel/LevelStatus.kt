package fuel

/**
 * A tank's level as the range screen rates it: by ordinal, [Ok] shows no warning, [Warning] and [Alert] milder
 * ones, and the rest share the last one; a missing tank counts as [Unknown].
 */
enum class LevelStatus {
    Ok,
    Warning,
    Alert,
    Empty,
    Unknown
}
