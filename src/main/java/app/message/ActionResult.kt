package app.message

/** What the user did with a snackbar message that ActionExecutor showed (its action performed, or dismissed). */
typealias ActionResult = app.action5.ActionOutcome
