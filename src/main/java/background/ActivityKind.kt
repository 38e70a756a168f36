package background

/**
 * The kind of a push message: the type value that the message carries and its code. Its kinds are
 * LiveActivityKind (a charging live-activity update) and Custom (any other type value).
 */
abstract class ActivityKind(open val value: Any, val code: Int)
