package app.vehicle.sender

/** The shortcut handlers' name for the sender that the wrapper holds. */
typealias StatusSender = app.wrapper.ErrorCallbackTask
