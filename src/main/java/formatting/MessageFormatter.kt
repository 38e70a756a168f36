package formatting

/**
 * The log-line formatter under the name the size, state and certificate helpers use.
 */
typealias MessageFormatter = app.messages.MessageFormatter
