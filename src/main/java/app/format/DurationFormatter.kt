package app.format

/**
 * A duration (in milliseconds) together with the callback that receives it; rememberDurationFormatter
 * keeps one per duration.
 */
class DurationFormatter(
    val duration: Long,
    val content: (Long) -> Unit,
)
