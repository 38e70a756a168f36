package style

/** How strongly an element stands out: the primary color for PRIMARY, the secondary one else. */
enum class Emphasis {
    PRIMARY,
    SECONDARY,
}
