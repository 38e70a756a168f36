package app.c2p

/**
 * The DDA status of the high-priority frame is the parking message's DdaState (sent as its ordinal).
 */
typealias DdaStatus = app.parking.message.DdaState
