package app.config

/**
 * How the MQTT client connects: the broker's URI, the client id and the user name; the subclasses
 * add the credentials (a password, or a token for TextConfig).
 */
abstract class MqttConfiguration(
    val serverUri: String,
    val clientId: String,
    val username: String?,
)
