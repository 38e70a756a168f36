package car.version

/** The car's protocol version as the connection holds it and posts it to its session. */
data class PiloPaVersionMessage(val piloPaVersion: PiloPaVersion)
