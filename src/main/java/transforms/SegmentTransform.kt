package transforms

/**
 * One of the small string mappings used by the loggers, picked by [kind]. Kind 12 maps a
 * '$'-separated part of a class name for a log line: the part as it is.
 */
class SegmentTransform(private val kind: Int) : (String) -> String {
    override fun invoke(segment: String): String = when (kind) {
        12 -> segment
        else -> throw IllegalArgumentException("SegmentTransform kind $kind")
    }
}
