/*
 * Adds an optional password to the broker URL, client id and username passed to MqttConfiguration.
 */
package app.config

class MqttConfig(mqttBrokerUrl: String, clientId: String, username: String?, val password: String?) : MqttConfiguration(mqttBrokerUrl, clientId, username)
