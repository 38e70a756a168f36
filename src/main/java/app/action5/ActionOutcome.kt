package app.action5

/** How a shown [ActionRequest] ended: the user tapped its action, or it went away. */
enum class ActionOutcome {
    PerformAction,
    Dismiss,
}
