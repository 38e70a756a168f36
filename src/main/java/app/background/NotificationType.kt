package app.background

/** The kind of a notification, as the push message's type names it. */
typealias NotificationType = background.ActivityKind
