package app.timing

/** A point on the monotonic clock: [value] is nanoseconds since [ElapsedTime] was initialized. */
class Instant(val value: Long)
