package p2ccontrol

/**
 * The car the connection manager talks to in the debug modes with a fixed diagnostic (DEFAULT_DIAGNOSTIC,
 * STATIC_PEDESTRIAN_KEY): the app's simulated car, the same controller as the other debug modes use (assumed: the
 * merged code named two controllers of one shape; only app.p2c2.P2CController exists).
 */
typealias P2CRelayController = app.p2c2.P2CController
