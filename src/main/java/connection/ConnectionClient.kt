package connection

/**
 * The broker connection as the subscription and connection-service use cases hold it: the
 * [Connection] that `app.mqtt.MqttConnectionManager` implements (they cast it to the manager).
 */
typealias ConnectionClient = Connection
