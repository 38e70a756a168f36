package app.message

/** An error with the message shown for it: the event ActionResolver shows (as viewmodel6's screens name it). */
typealias ErrorMessage = app.action5.ActionEvent
