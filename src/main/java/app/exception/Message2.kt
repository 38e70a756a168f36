package app.exception

/**
 * The message list's name for a message of the inbox: the same [Message] (the message holder stores the one the
 * lookup finds as its info, and the Koin definitions build it as Message).
 */
typealias Message2 = Message

/** The message's id under the name the message list reads it by. */
val Message.messageId: Int
    get() = id
