package app.c2p

/**
 * The remote system the car reports as active (normal-priority vehicle info frame, 2 bits, sent and read by ordinal).
 * Values as the app names them.
 */
enum class ActiveRemoteSystem {
    INIT
}
