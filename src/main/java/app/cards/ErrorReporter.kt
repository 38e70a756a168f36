package app.cards

/**
 * One of the payment-card screens' routes (a Koin factory over the navigator, see DatabaseHolder).
 * Its callers only hold it; which screen it opens is not told by any caller, so it carries the
 * navigator and nothing more.
 */
class ErrorReporter(val navigator: DatabaseHolder)
