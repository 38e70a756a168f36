package logging

/**
 * The area that a log line belongs to; it is written into the line's tag.
 */
enum class LogCategory {
    Kitten,
    Http,
    Bff,
}
