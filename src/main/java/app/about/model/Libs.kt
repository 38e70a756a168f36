package app.about.model

/**
 * Groups the libraries with their license names; licenses is a Set, so duplicates collapse.
 */
data class Libs(
    val libraries: List<Library>,
    val licenses: Set<String>,
)
