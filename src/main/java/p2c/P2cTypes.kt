package p2c

/** The phone-to-car link as the vehicle module's connection (tordelin.connection.VehicleLink) names it. */
typealias P2CCommunicating = connection2.P2cCommunicating

/** The car link's connection state as the vehicle module's connection names it. */
typealias ConnectionStatus = app.c2p.ConnectionState2
