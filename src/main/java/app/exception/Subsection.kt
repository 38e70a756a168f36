package app.exception

/**
 * The part of the message list that is shown; the list opens on [Activity].
 */
enum class Subsection {
    Activity,
}
