package app.connection

/** The car connection's P2C side, as the connections' base class takes it (connection2). */
typealias P2cCommunicating = connection2.P2cCommunicating

/** A car message that arrived before the connection was up and is replayed once it is CONNECTED. */
typealias PendingMessage = car.params.PendingMessage
