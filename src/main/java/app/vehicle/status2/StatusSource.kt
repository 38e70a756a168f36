package app.vehicle.status2

import app.wrapper.Wrapper

/**
 * Where the shortcut handlers send the app's launcher shortcuts; [Wrapper] is the one kind, and
 * holds the sender that adds and removes them.
 */
interface StatusSource

/** The type the handlers' owner is resolved by: the wrapper that the module registers. */
typealias StatusOwner = Wrapper

/** The handlers' name for their owner. */
typealias BraveLinViewModel = StatusSource
