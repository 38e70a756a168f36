package app.serialization

/**
 * A point in time as the serialized models and the history screens carry it.
 */
typealias InstantTimestamp = kotlinx.datetime.Instant
