package app.warning

/**
 * The user's answer to a warning dialog (Positive, Negative or Dismiss), as the dialog's callback reports it
 * (app.modules3.SwitchLambda kind 15) and the RequestHandler that showed the warning returns it.
 */
typealias WarningType = app.analytics3.ActionKind
