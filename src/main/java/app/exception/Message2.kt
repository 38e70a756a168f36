package app.exception

/**
 * The message list's name for a message of the inbox: the same [Message] (the message holder stores the one the
 * lookup finds as its info, and the Koin definitions build it as Message).
 */
typealias Message2 = Message
