package app.dialog

/** How a shown [DialogRequest] ended: the user tapped its action, or it went away. */
typealias DialogResult = app.action5.ActionOutcome
